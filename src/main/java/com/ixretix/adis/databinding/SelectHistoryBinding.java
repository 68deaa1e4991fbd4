/*
 * Binds the two buttons of the select_history layout to fields of a wrapper whose root is a
 * LinearLayout. inflate creates the tree, optionally adds it to a parent, and calls bind. bind
 * finds select_history_call, then select_history_state, and builds the binding. If one is missing,
 * it throws a NullPointerException naming the first id it could not find.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

public final class SelectHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button selectHistoryCall;

  @NonNull
  public final Button selectHistoryState;

  private SelectHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull Button selectHistoryCall, @NonNull Button selectHistoryState) {
    this.rootView = rootView;
    this.selectHistoryCall = selectHistoryCall;
    this.selectHistoryState = selectHistoryState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the inflater always returns the layout
    // root; the manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.select_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectHistoryBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.select_history_call;
      // A view found under this id that is not a Button fails the implicit cast with
      // ClassCastException rather than the missing-view message.
      Button selectHistoryCall = ViewBindings.findChildViewById(rootView, id);
      if (selectHistoryCall == null) {
        break missingId;
      }

      id = R.id.select_history_state;
      Button selectHistoryState = ViewBindings.findChildViewById(rootView, id);
      if (selectHistoryState == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast comes last, so it is checked only when both
      // buttons exist.
      return new SelectHistoryBinding((LinearLayout) rootView, selectHistoryCall,
          selectHistoryState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the state_result layout: a RelativeLayout root holding two buttons, an inner
 * RelativeLayout and an EditView from the app's views package. Both inflate overloads end in bind,
 * which casts the root first, then resolves the four children in order and throws
 * NullPointerException on the first one missing. The root fills both rootView and StateResultRoot.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;
import com.ixretix.adis.views.EditView;

/**
 * A view binding implementation of the {@code state_result} layout file
 * allowing to access the views by id and perform assignments.
 */
public final class StateResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, set from the root cast rather than from a child lookup.
   */
  @NonNull
  public final RelativeLayout StateResultRoot;

  @NonNull
  public final Button button10;

  @NonNull
  public final Button button9;

  @NonNull
  public final RelativeLayout messageFormTxt;

  /**
   * The view with id state_result_text must be an EditView or a subclass; otherwise the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final EditView stateResultText;

  private StateResultBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout StateResultRoot, @NonNull Button button10, @NonNull Button button9,
      @NonNull RelativeLayout messageFormTxt, @NonNull EditView stateResultText) {
    this.rootView = rootView;
    this.StateResultRoot = StateResultRoot;
    this.button10 = button10;
    this.button9 = button9;
    this.messageFormTxt = messageFormTxt;
    this.stateResultText = stateResultText;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root, which bind then searches. parent supplies
    // only layout params here and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.state_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup, so a root that is not a RelativeLayout throws
   * ClassCastException even when children are also missing. The lookups then follow in order:
   * button10, button9, message_form_txt, state_result_text.
   */
  @NonNull
  public static StateResultBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    RelativeLayout StateResultRoot = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.button10;
      Button button10 = ViewBindings.findChildViewById(rootView, id);
      if (button10 == null) {
        break missingId;
      }

      id = R.id.button9;
      Button button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.message_form_txt;
      RelativeLayout messageFormTxt = ViewBindings.findChildViewById(rootView, id);
      if (messageFormTxt == null) {
        break missingId;
      }

      id = R.id.state_result_text;
      EditView stateResultText = ViewBindings.findChildViewById(rootView, id);
      if (stateResultText == null) {
        break missingId;
      }

      return new StateResultBinding((RelativeLayout) rootView, StateResultRoot, button10, button9,
          messageFormTxt, stateResultText);
    }
    // Only a break leaves the block without returning, so id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

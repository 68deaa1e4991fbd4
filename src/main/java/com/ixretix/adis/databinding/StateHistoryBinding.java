/*
 * Inflates or wraps the state_history layout and exposes its root RelativeLayout together with
 * seven children: a button, two edit texts, a list and three text views. The inflate overloads
 * create the view and hand it to bind, which is also the entry point for a view that already
 * exists. bind resolves each child by id in declaration order and stops at the first absent one,
 * throwing NullPointerException with its resource name. The root has no id-named field of its own
 * and is reachable only through getRoot.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

/**
 * A view binding implementation of the {@code state_history} layout file
 * allowing to access the views by id and perform assignments.
 */
public final class StateHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button21;

  @NonNull
  public final EditText editText5;

  @NonNull
  public final EditText editText6;

  @NonNull
  public final ListView stateHistoryList;

  @NonNull
  public final TextView textView65;

  @NonNull
  public final TextView textView66;

  @NonNull
  public final TextView textView68;

  /**
   * Arguments are positional and several share a type, so swapping editText5 and editText6, or two
   * of the TextViews, compiles yet binds the wrong views.
   */
  private StateHistoryBinding(@NonNull RelativeLayout rootView, @NonNull Button button21,
      @NonNull EditText editText5, @NonNull EditText editText6, @NonNull ListView stateHistoryList,
      @NonNull TextView textView65, @NonNull TextView textView66, @NonNull TextView textView68) {
    this.rootView = rootView;
    this.button21 = button21;
    this.editText5 = editText5;
    this.editText6 = editText6;
    this.stateHistoryList = stateHistoryList;
    this.textView65 = textView65;
    this.textView66 = textView66;
    this.textView68 = textView68;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes cannot become layout params; the caller
    // must add the returned view to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.state_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven lookups run in the order button21, editText5, editText6, state_history_list, textView65,
   * textView66, textView68. If both editText6 and textView66 are missing, only editText6 appears
   * in the error. The root is cast to RelativeLayout only at the constructor call, after all
   * lookups succeed.
   */
  @NonNull
  public static StateHistoryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.button21;
      Button button21 = ViewBindings.findChildViewById(rootView, id);
      if (button21 == null) {
        break missingId;
      }

      id = R.id.editText5;
      EditText editText5 = ViewBindings.findChildViewById(rootView, id);
      if (editText5 == null) {
        break missingId;
      }

      id = R.id.editText6;
      EditText editText6 = ViewBindings.findChildViewById(rootView, id);
      if (editText6 == null) {
        break missingId;
      }

      id = R.id.state_history_list;
      ListView stateHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (stateHistoryList == null) {
        break missingId;
      }

      id = R.id.textView65;
      TextView textView65 = ViewBindings.findChildViewById(rootView, id);
      if (textView65 == null) {
        break missingId;
      }

      id = R.id.textView66;
      TextView textView66 = ViewBindings.findChildViewById(rootView, id);
      if (textView66 == null) {
        break missingId;
      }

      id = R.id.textView68;
      TextView textView68 = ViewBindings.findChildViewById(rootView, id);
      if (textView68 == null) {
        break missingId;
      }

      return new StateHistoryBinding((RelativeLayout) rootView, button21, editText5, editText6,
          stateHistoryList, textView65, textView66, textView68);
    }
    // Only a break reaches this point, so id holds the last id assigned, the one whose view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the snackbar_layout layout and exposes its root RelativeLayout plus a button
 * and a text view. Both inflate overloads end in bind, which looks up the two children and throws
 * NullPointerException on the first one that is absent. The root needs no lookup and fills both
 * rootView and snackbarLayoutRoot.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

/**
 * A view binding implementation of the {@code snackbar_layout} layout file
 * allowing to access the views by id and perform assignments.
 */
public final class SnackbarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button snackbarLayoutButton;

  /**
   * Same object as rootView, taken by casting the root instead of searching its children.
   */
  @NonNull
  public final RelativeLayout snackbarLayoutRoot;

  @NonNull
  public final TextView snackbarLayoutText;

  private SnackbarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button snackbarLayoutButton,
      @NonNull RelativeLayout snackbarLayoutRoot, @NonNull TextView snackbarLayoutText) {
    this.rootView = rootView;
    this.snackbarLayoutButton = snackbarLayoutButton;
    this.snackbarLayoutRoot = snackbarLayoutRoot;
    this.snackbarLayoutText = snackbarLayoutText;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than the parent, which bind requires.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.snackbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks snackbar_layout_button before snackbar_layout_text, so if both are missing the error
   * names the button. The root cast sits between the two lookups, so a root that is not a
   * RelativeLayout and lacks the button reports the missing button, not a ClassCastException.
   */
  @NonNull
  public static SnackbarLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.snackbar_layout_button;
      Button snackbarLayoutButton = ViewBindings.findChildViewById(rootView, id);
      if (snackbarLayoutButton == null) {
        break missingId;
      }

      RelativeLayout snackbarLayoutRoot = (RelativeLayout) rootView;

      id = R.id.snackbar_layout_text;
      TextView snackbarLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (snackbarLayoutText == null) {
        break missingId;
      }

      return new SnackbarLayoutBinding((RelativeLayout) rootView, snackbarLayoutButton,
          snackbarLayoutRoot, snackbarLayoutText);
    }
    // id holds the last id assigned before the break, which is the one whose view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the toast_message_layout root and its single text view. bind checks that one child
 * directly, without a labeled block, and throws a NullPointerException naming its id if it is
 * absent.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

public final class ToastMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root returned by getRoot; bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout toastMessageLayoutRoot;

  @NonNull
  public final TextView toastMessageLayoutText;

  private ToastMessageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout toastMessageLayoutRoot,
      @NonNull TextView toastMessageLayoutText) {
    this.rootView = rootView;
    this.toastMessageLayoutRoot = toastMessageLayoutRoot;
    this.toastMessageLayoutText = toastMessageLayoutText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.toast_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastMessageLayoutBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root that is not a RelativeLayout throws ClassCastException
    // before the text view is looked up.
    RelativeLayout toastMessageLayoutRoot = (RelativeLayout) rootView;

    TextView toastMessageLayoutText = ViewBindings.findChildViewById(rootView, R.id.toast_message_layout_text);
    if (toastMessageLayoutText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.toast_message_layout_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ToastMessageLayoutBinding((RelativeLayout) rootView, toastMessageLayoutRoot,
        toastMessageLayoutText);
  }
}

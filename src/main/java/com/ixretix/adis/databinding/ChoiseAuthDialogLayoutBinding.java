/*
 * Holds typed references to the three buttons of the choise_auth_dialog_layout layout and to its
 * RelativeLayout root. Callers either call inflate, which builds the view tree and hands it to
 * bind, or pass an already inflated view straight to bind. bind looks up each button by id and
 * throws before any instance exists if one is missing, so every field of a constructed instance
 * refers to a found view.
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

public final class ChoiseAuthDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button choiseAuthDialogBtn1;

  @NonNull
  public final Button choiseAuthDialogBtn2;

  @NonNull
  public final Button choiseAuthDialogCloseBtn;

  private ChoiseAuthDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button choiseAuthDialogBtn1, @NonNull Button choiseAuthDialogBtn2,
      @NonNull Button choiseAuthDialogCloseBtn) {
    this.rootView = rootView;
    this.choiseAuthDialogBtn1 = choiseAuthDialogBtn1;
    this.choiseAuthDialogBtn2 = choiseAuthDialogBtn2;
    this.choiseAuthDialogCloseBtn = choiseAuthDialogCloseBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiseAuthDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiseAuthDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only to build layout params and leaves the view detached.
    // Attaching happens in the next step, and only when it is requested.
    View root = inflater.inflate(R.layout.choise_auth_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiseAuthDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.choise_auth_dialog_btn1;
      Button choiseAuthDialogBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (choiseAuthDialogBtn1 == null) {
        break missingId;
      }

      id = R.id.choise_auth_dialog_btn2;
      Button choiseAuthDialogBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (choiseAuthDialogBtn2 == null) {
        break missingId;
      }

      id = R.id.choise_auth_dialog_close_btn;
      Button choiseAuthDialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (choiseAuthDialogCloseBtn == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ChoiseAuthDialogLayoutBinding((RelativeLayout) rootView, choiseAuthDialogBtn1,
          choiseAuthDialogBtn2, choiseAuthDialogCloseBtn);
    }
    // id still holds the lookup that failed. For example, if both choice buttons are found but the
    // close button is not, the message names choise_auth_dialog_close_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

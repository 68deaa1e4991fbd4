/*
 * Wraps a view tree inflated from pin_dialog_layout and keeps direct references to its progress
 * bar, its two buttons and its EditView. Both inflate overloads end in bind. bind resolves the
 * four child ids in a fixed order and builds the binding only when all are found. Otherwise it
 * throws, naming the first id that was missing.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;
import com.ixretix.adis.views.EditView;

public final class PinDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loginPB;

  @NonNull
  public final Button pinDialogCloseBtn;

  @NonNull
  public final EditView textDialogEditText;

  @NonNull
  public final Button textDialogOkBtn;

  private PinDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar loginPB,
      @NonNull Button pinDialogCloseBtn, @NonNull EditView textDialogEditText,
      @NonNull Button textDialogOkBtn) {
    this.rootView = rootView;
    this.loginPB = loginPB;
    this.pinDialogCloseBtn = pinDialogCloseBtn;
    this.textDialogEditText = textDialogEditText;
    this.textDialogOkBtn = textDialogOkBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params suited to it. Attaching
    // happens separately below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.pin_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break jumps past the constructor call to the throw, with id still holding the lookup that
    // failed. No lookup after the first failure is tried.
    missingId: {
      id = R.id.loginPB;
      ProgressBar loginPB = ViewBindings.findChildViewById(rootView, id);
      if (loginPB == null) {
        break missingId;
      }

      id = R.id.pin_dialog_close_btn;
      Button pinDialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (pinDialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.text_dialog_edit_text;
      EditView textDialogEditText = ViewBindings.findChildViewById(rootView, id);
      if (textDialogEditText == null) {
        break missingId;
      }

      id = R.id.text_dialog_ok_btn;
      Button textDialogOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (textDialogOkBtn == null) {
        break missingId;
      }

      // The cast expects the passed root to be a RelativeLayout. Any other root type fails here
      // with a ClassCastException instead of the missing-view message.
      return new PinDialogLayoutBinding((RelativeLayout) rootView, loginPB, pinDialogCloseBtn,
          textDialogEditText, textDialogOkBtn);
    }
    // The resource name has the package:id/entry form, so an absent progress bar is reported as
    // package:id/loginPB.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

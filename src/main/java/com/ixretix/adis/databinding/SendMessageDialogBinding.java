/*
 * Turns the send_message_dialog layout into typed fields for two CheckViews, two EditViews and two
 * buttons under a RelativeLayout root. Inflating goes through bind, which can also be called on a
 * view tree the caller already has. bind checks the six children in declaration order and either
 * builds the binding or throws, naming the first ID it could not find. The fields are final and
 * set only by the private constructor.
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
import com.ixretix.adis.views.CheckView;
import com.ixretix.adis.views.EditView;

public final class SendMessageDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * CheckView and EditView fields come from the app's views package; bind only requires that a
   * view of that type exists under each ID.
   */
  @NonNull
  public final CheckView sendMessageDialogArm1;

  @NonNull
  public final CheckView sendMessageDialogArm2;

  @NonNull
  public final Button sendMessageDialogCloseBtn;

  @NonNull
  public final EditView sendMessageDialogEditText;

  @NonNull
  public final EditView sendMessageDialogKomu;

  @NonNull
  public final Button sendMessageDialogOkBtn;

  /**
   * Reached only from bind after all six lookups returned a view, so every field is non-null.
   */
  private SendMessageDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckView sendMessageDialogArm1, @NonNull CheckView sendMessageDialogArm2,
      @NonNull Button sendMessageDialogCloseBtn, @NonNull EditView sendMessageDialogEditText,
      @NonNull EditView sendMessageDialogKomu, @NonNull Button sendMessageDialogOkBtn) {
    this.rootView = rootView;
    this.sendMessageDialogArm1 = sendMessageDialogArm1;
    this.sendMessageDialogArm2 = sendMessageDialogArm2;
    this.sendMessageDialogCloseBtn = sendMessageDialogCloseBtn;
    this.sendMessageDialogEditText = sendMessageDialogEditText;
    this.sendMessageDialogKomu = sendMessageDialogKomu;
    this.sendMessageDialogOkBtn = sendMessageDialogOkBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same RelativeLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static SendMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so bind sees the inflated root and not the parent; the parent,
    // when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.send_message_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendMessageDialogBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    // Lookups run arm1, arm2, close button, edit text, komu, OK button. For example, if
    // send_message_dialog_komu is missing, four views were already found, id holds the komu ID,
    // and that name appears in the exception.
    missingId: {
      id = R.id.send_message_dialog_arm1;
      // The result is assigned as CheckView, so a view of another type under this ID fails with
      // ClassCastException rather than the missing-view message.
      CheckView sendMessageDialogArm1 = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageDialogArm1 == null) {
        break missingId;
      }

      id = R.id.send_message_dialog_arm2;
      CheckView sendMessageDialogArm2 = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageDialogArm2 == null) {
        break missingId;
      }

      id = R.id.send_message_dialog_close_btn;
      Button sendMessageDialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageDialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.send_message_dialog_edit_text;
      EditView sendMessageDialogEditText = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageDialogEditText == null) {
        break missingId;
      }

      id = R.id.send_message_dialog_komu;
      EditView sendMessageDialogKomu = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageDialogKomu == null) {
        break missingId;
      }

      id = R.id.send_message_dialog_ok_btn;
      Button sendMessageDialogOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageDialogOkBtn == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root of the wrong type surfaces here as
      // ClassCastException.
      return new SendMessageDialogBinding((RelativeLayout) rootView, sendMessageDialogArm1,
          sendMessageDialogArm2, sendMessageDialogCloseBtn, sendMessageDialogEditText,
          sendMessageDialogKomu, sendMessageDialogOkBtn);
    }
    // The full resource name of the failed ID makes the message readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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
import com.ixretix.adis.views.CheckView;
import com.ixretix.adis.views.EditView;

/**
 * The type Edit jgut time dialog layout binding.
 */
public final class EditJgutTimeDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button editJgutTimeDialogCloseBtn;

  @NonNull
  public final EditView editJgutTimeDialogEditText;

  @NonNull
  public final TextView editJgutTimeDialogError;

  @NonNull
  public final Button editJgutTimeDialogOkBtn;

  @NonNull
  public final TextView editJgutTimeDialogTitle;

  @NonNull
  public final CheckView editJgutTimeDialogYes;


  /**
   * Private, and called only from bind with six views already null-checked, so the public final
   * fields are never null.
   */
  private EditJgutTimeDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button editJgutTimeDialogCloseBtn, @NonNull EditView editJgutTimeDialogEditText,
      @NonNull TextView editJgutTimeDialogError, @NonNull Button editJgutTimeDialogOkBtn,
      @NonNull TextView editJgutTimeDialogTitle, @NonNull CheckView editJgutTimeDialogYes) {
    this.rootView = rootView;
    this.editJgutTimeDialogCloseBtn = editJgutTimeDialogCloseBtn;
    this.editJgutTimeDialogEditText = editJgutTimeDialogEditText;
    this.editJgutTimeDialogError = editJgutTimeDialogError;
    this.editJgutTimeDialogOkBtn = editJgutTimeDialogOkBtn;
    this.editJgutTimeDialogTitle = editJgutTimeDialogTitle;
    this.editJgutTimeDialogYes = editJgutTimeDialogYes;
  }

  /**
   * The return type is narrowed to RelativeLayout, matching the cast in bind, so callers need no
   * cast of their own.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate edit jgut time dialog layout binding.
   *
   * @param inflater the inflater
   * @return the edit jgut time dialog layout binding
   */
  @NonNull
  public static EditJgutTimeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not applied. The container that later
    // receives the root supplies LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate edit jgut time dialog layout binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the edit jgut time dialog layout binding
   */
  @NonNull
  public static EditJgutTimeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds LayoutParams for parent from the root's attributes but
    // leaves attaching to the addView call below.
    View root = inflater.inflate(R.layout.edit_jgut_time_dialog_layout, parent, false);
    // attachToParent true requires a non-null parent, because parent.addView is called without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind edit jgut time dialog layout binding.
   *
   * @param rootView the root view
   * @return the edit jgut time dialog layout binding
   */
  @NonNull
  public static EditJgutTimeDialogLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // id is assigned before each lookup so that, on a break, it names the first view not found.
      // Reordering lookups changes only which id is reported.
      id = R.id.edit_jgut_time_dialog_close_btn;
      Button editJgutTimeDialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (editJgutTimeDialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.edit_jgut_time_dialog_edit_text;
      EditView editJgutTimeDialogEditText = ViewBindings.findChildViewById(rootView, id);
      if (editJgutTimeDialogEditText == null) {
        break missingId;
      }

      id = R.id.edit_jgut_time_dialog_error;
      TextView editJgutTimeDialogError = ViewBindings.findChildViewById(rootView, id);
      if (editJgutTimeDialogError == null) {
        break missingId;
      }

      id = R.id.edit_jgut_time_dialog_ok_btn;
      Button editJgutTimeDialogOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (editJgutTimeDialogOkBtn == null) {
        break missingId;
      }

      id = R.id.edit_jgut_time_dialog_title;
      TextView editJgutTimeDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (editJgutTimeDialogTitle == null) {
        break missingId;
      }

      id = R.id.edit_jgut_time_dialog_yes;
      CheckView editJgutTimeDialogYes = ViewBindings.findChildViewById(rootView, id);
      if (editJgutTimeDialogYes == null) {
        break missingId;
      }

      // The cast runs only after all six views are found. A root that is not a RelativeLayout
      // throws ClassCastException here.
      return new EditJgutTimeDialogLayoutBinding((RelativeLayout) rootView,
          editJgutTimeDialogCloseBtn, editJgutTimeDialogEditText, editJgutTimeDialogError,
          editJgutTimeDialogOkBtn, editJgutTimeDialogTitle, editJgutTimeDialogYes);
    }
    // Reached only by a break. The exception message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

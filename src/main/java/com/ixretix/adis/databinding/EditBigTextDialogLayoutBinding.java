package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

/**
 * The type Edit big text dialog layout binding.
 */
public final class EditBigTextDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final Button editBigTextDialogCloseBtn;

  @NonNull
  public final EditText editBigTextDialogEditText;

  @NonNull
  public final TextView editBigTextDialogEditTextTitle;

  @NonNull
  public final Button editBigTextDialogOkBtn;


  /**
   * Only bind calls this, with five views it has already null-checked, so every public field is
   * set exactly once and is non-null.
   */
  private EditBigTextDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton clearButton,
      @NonNull Button editBigTextDialogCloseBtn,
      @NonNull EditText editBigTextDialogEditText,
      @NonNull TextView editBigTextDialogEditTextTitle,
      @NonNull Button editBigTextDialogOkBtn) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.editBigTextDialogCloseBtn = editBigTextDialogCloseBtn;
    this.editBigTextDialogEditText = editBigTextDialogEditText;
    this.editBigTextDialogEditTextTitle = editBigTextDialogEditTextTitle;
    this.editBigTextDialogOkBtn = editBigTextDialogOkBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate edit big text dialog layout binding.
   *
   * @param inflater the inflater
   * @return the edit big text dialog layout binding
   */
  @NonNull
  public static EditBigTextDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not turned into LayoutParams until
    // the root is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate edit big text dialog layout binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the edit big text dialog layout binding
   */
  @NonNull
  public static EditBigTextDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build matching LayoutParams. The false flag keeps it from
    // attaching, so attaching happens in one place below.
    View root = inflater.inflate(R.layout.edit_big_text_dialog_layout, parent, false);
    // A true attachToParent with a null parent throws at addView, because parent is used
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind edit big text dialog layout binding.
   *
   * @param rootView the root view
   * @return the edit big text dialog layout binding
   */
  @NonNull
  public static EditBigTextDialogLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // id is updated before each lookup so that, after a break, it holds the id of the first view
      // not found.
      id = R.id.clear_button;
      ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.edit_big_text_dialog_close_btn;
      Button editBigTextDialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBigTextDialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.edit_big_text_dialog_edit_text;
      EditText editBigTextDialogEditText = ViewBindings.findChildViewById(rootView, id);
      if (editBigTextDialogEditText == null) {
        break missingId;
      }

      id = R.id.edit_big_text_dialog_edit_text_title;
      TextView editBigTextDialogEditTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (editBigTextDialogEditTextTitle == null) {
        break missingId;
      }

      id = R.id.edit_big_text_dialog_ok_btn;
      Button editBigTextDialogOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBigTextDialogOkBtn == null) {
        break missingId;
      }

      // The root is cast only after all five children are found. A non-RelativeLayout root throws
      // ClassCastException here.
      return new EditBigTextDialogLayoutBinding((RelativeLayout) rootView, clearButton,
          editBigTextDialogCloseBtn, editBigTextDialogEditText, editBigTextDialogEditTextTitle,
          editBigTextDialogOkBtn);
    }
    // Only reachable by breaking out of the block above. The resource name of the missing id goes
    // into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

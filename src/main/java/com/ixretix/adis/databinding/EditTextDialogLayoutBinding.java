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
import com.ixretix.adis.views.EditView;

/**
 * The type Edit text dialog layout binding.
 */
public final class EditTextDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button editTextDialogCloseBtn;

  @NonNull
  public final EditView editTextDialogEditText;

  @NonNull
  public final TextView editTextDialogError;

  @NonNull
  public final Button editTextDialogNaBtn;

  @NonNull
  public final Button editTextDialogOkBtn;


  /**
   * Only bind calls this, with five views it has null-checked, so each public field is set once
   * and never null.
   */
  private EditTextDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button editTextDialogCloseBtn, @NonNull EditView editTextDialogEditText,
      @NonNull TextView editTextDialogError, @NonNull Button editTextDialogNaBtn,
      @NonNull Button editTextDialogOkBtn) {
    this.rootView = rootView;
    this.editTextDialogCloseBtn = editTextDialogCloseBtn;
    this.editTextDialogEditText = editTextDialogEditText;
    this.editTextDialogError = editTextDialogError;
    this.editTextDialogNaBtn = editTextDialogNaBtn;
    this.editTextDialogOkBtn = editTextDialogOkBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate edit text dialog layout binding.
   *
   * @param inflater the inflater
   * @return the edit text dialog layout binding
   */
  @NonNull
  public static EditTextDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes give no LayoutParams. The container it joins
    // later supplies them.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate edit text dialog layout binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the edit text dialog layout binding
   */
  @NonNull
  public static EditTextDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build matching LayoutParams. false keeps it unattached
    // until addView below.
    View root = inflater.inflate(R.layout.edit_text_dialog_layout, parent, false);
    // A true attachToParent with a null parent fails at addView, since parent is used unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind edit text dialog layout binding.
   *
   * @param rootView the root view
   * @return the edit text dialog layout binding
   */
  @NonNull
  public static EditTextDialogLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so a break leaves id naming the missing view.
      id = R.id.edit_text_dialog_close_btn;
      Button editTextDialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (editTextDialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.edit_text_dialog_edit_text;
      EditView editTextDialogEditText = ViewBindings.findChildViewById(rootView, id);
      if (editTextDialogEditText == null) {
        break missingId;
      }

      id = R.id.edit_text_dialog_error;
      TextView editTextDialogError = ViewBindings.findChildViewById(rootView, id);
      if (editTextDialogError == null) {
        break missingId;
      }

      id = R.id.edit_text_dialog_na_btn;
      Button editTextDialogNaBtn = ViewBindings.findChildViewById(rootView, id);
      if (editTextDialogNaBtn == null) {
        break missingId;
      }

      id = R.id.edit_text_dialog_ok_btn;
      Button editTextDialogOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (editTextDialogOkBtn == null) {
        break missingId;
      }

      // The root is cast only once all five lookups succeed. A non-RelativeLayout root throws
      // ClassCastException here.
      return new EditTextDialogLayoutBinding((RelativeLayout) rootView, editTextDialogCloseBtn,
          editTextDialogEditText, editTextDialogError, editTextDialogNaBtn, editTextDialogOkBtn);
    }
    // Reached only through a break. It throws with the missing view's resource name instead of
    // returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

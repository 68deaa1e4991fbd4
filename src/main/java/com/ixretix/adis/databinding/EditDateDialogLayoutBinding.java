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
 * The type Edit date dialog layout binding.
 */
public final class EditDateDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button editDateDialogCloseBtn;

  @NonNull
  public final EditView editDateDialogEditText;

  @NonNull
  public final TextView editDateDialogError;

  @NonNull
  public final Button editDateDialogOkBtn;


  /**
   * Only bind calls this, passing four views it has already null-checked, so the non-null promise
   * on each field holds.
   */
  private EditDateDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button editDateDialogCloseBtn, @NonNull EditView editDateDialogEditText,
      @NonNull TextView editDateDialogError, @NonNull Button editDateDialogOkBtn) {
    this.rootView = rootView;
    this.editDateDialogCloseBtn = editDateDialogCloseBtn;
    this.editDateDialogEditText = editDateDialogEditText;
    this.editDateDialogError = editDateDialogError;
    this.editDateDialogOkBtn = editDateDialogOkBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate edit date dialog layout binding.
   *
   * @param inflater the inflater
   * @return the edit date dialog layout binding
   */
  @NonNull
  public static EditDateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes create no LayoutParams here.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate edit date dialog layout binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the edit date dialog layout binding
   */
  @NonNull
  public static EditDateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build LayoutParams from the root's attributes. false defers
    // attaching to the addView call below.
    View root = inflater.inflate(R.layout.edit_date_dialog_layout, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind edit date dialog layout binding.
   *
   * @param rootView the root view
   * @return the edit date dialog layout binding
   */
  @NonNull
  public static EditDateDialogLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break it identifies the view that was
      // missing.
      id = R.id.edit_date_dialog_close_btn;
      Button editDateDialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (editDateDialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.edit_date_dialog_edit_text;
      EditView editDateDialogEditText = ViewBindings.findChildViewById(rootView, id);
      if (editDateDialogEditText == null) {
        break missingId;
      }

      id = R.id.edit_date_dialog_error;
      TextView editDateDialogError = ViewBindings.findChildViewById(rootView, id);
      if (editDateDialogError == null) {
        break missingId;
      }

      id = R.id.edit_date_dialog_ok_btn;
      Button editDateDialogOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (editDateDialogOkBtn == null) {
        break missingId;
      }

      // The cast follows all four successful lookups. A root of another type throws
      // ClassCastException here instead.
      return new EditDateDialogLayoutBinding((RelativeLayout) rootView, editDateDialogCloseBtn,
          editDateDialogEditText, editDateDialogError, editDateDialogOkBtn);
    }
    // Only reached by a break. A missing view is reported by resource name through a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

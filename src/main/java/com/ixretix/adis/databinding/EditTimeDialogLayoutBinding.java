/*
 * Wraps the edit_time_dialog_layout layout so callers reach its two buttons, the EditView and the
 * error TextView as typed fields instead of repeated lookups. Both inflate paths end in bind,
 * which finds each child by id inside the inflated tree. bind either builds the binding or throws,
 * naming the first id it could not find. Fields are final and set once in the private constructor,
 * so a binding always holds every view.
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
import com.ixretix.adis.views.EditView;

public final class EditTimeDialogLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's outermost element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button editTimeDialogCloseBtn;

  @NonNull
  public final EditView editTimeDialogEditText;

  @NonNull
  public final TextView editTimeDialogError;

  @NonNull
  public final Button editTimeDialogOkBtn;

  private EditTimeDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button editTimeDialogCloseBtn, @NonNull EditView editTimeDialogEditText,
      @NonNull TextView editTimeDialogError, @NonNull Button editTimeDialogOkBtn) {
    this.rootView = rootView;
    this.editTimeDialogCloseBtn = editTimeDialogCloseBtn;
    this.editTimeDialogEditText = editTimeDialogEditText;
    this.editTimeDialogError = editTimeDialogError;
    this.editTimeDialogOkBtn = editTimeDialogOkBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTimeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false leaves the root detached; callers add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTimeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching is done by addView below, so bind always receives
    // the inflated root and not the parent. When attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.edit_time_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTimeDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.edit_time_dialog_close_btn;
      Button editTimeDialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (editTimeDialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.edit_time_dialog_edit_text;
      EditView editTimeDialogEditText = ViewBindings.findChildViewById(rootView, id);
      if (editTimeDialogEditText == null) {
        break missingId;
      }

      id = R.id.edit_time_dialog_error;
      TextView editTimeDialogError = ViewBindings.findChildViewById(rootView, id);
      if (editTimeDialogError == null) {
        break missingId;
      }

      id = R.id.edit_time_dialog_ok_btn;
      Button editTimeDialogOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (editTimeDialogOkBtn == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      return new EditTimeDialogLayoutBinding((RelativeLayout) rootView, editTimeDialogCloseBtn,
          editTimeDialogEditText, editTimeDialogError, editTimeDialogOkBtn);
    }
    // Reached only via break, with id still holding the failed lookup's id; getResourceName turns
    // it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of the edit_ad_dialog_layout resource in typed, non-null fields, so callers
 * avoid repeated lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind resolves each required child by id and throws a NullPointerException naming the first id it
 * cannot find. All fields are final and set once, so they describe the tree as it was when bind
 * ran.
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

/**
 * The type Edit ad dialog layout binding.
 */
public final class EditAdDialogLayoutBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the supplied view to RelativeLayout, so a layout with another
   * root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button editAdDialogCloseBtn;

  @NonNull
  public final EditView editAdDialogEdit1;

  @NonNull
  public final EditView editAdDialogEdit2;

  /**
   * Found like the other children: findChildViewById searches the root's descendants, so how this
   * layout and the two EditView fields are nested is not checked.
   */
  @NonNull
  public final RelativeLayout editAdDialogEditTextAll;

  @NonNull
  public final TextView editAdDialogEditTitle;

  @NonNull
  public final Button editAdDialogNaBtn;

  @NonNull
  public final Button editAdDialogOkBtn;


  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private EditAdDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button editAdDialogCloseBtn,
      @NonNull EditView editAdDialogEdit1,
      @NonNull EditView editAdDialogEdit2,
      @NonNull RelativeLayout editAdDialogEditTextAll,
      @NonNull TextView editAdDialogEditTitle,
      @NonNull Button editAdDialogNaBtn, @NonNull Button editAdDialogOkBtn) {
    this.rootView = rootView;
    this.editAdDialogCloseBtn = editAdDialogCloseBtn;
    this.editAdDialogEdit1 = editAdDialogEdit1;
    this.editAdDialogEdit2 = editAdDialogEdit2;
    this.editAdDialogEditTextAll = editAdDialogEditTextAll;
    this.editAdDialogEditTitle = editAdDialogEditTitle;
    this.editAdDialogNaBtn = editAdDialogNaBtn;
    this.editAdDialogOkBtn = editAdDialogOkBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate edit ad dialog layout binding.
   *
   * @param inflater the inflater
   * @return the edit ad dialog layout binding
   */
  @NonNull
  public static EditAdDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout_ attributes on the XML root have no container to build
    // LayoutParams from and are dropped.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate edit ad dialog layout binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the edit ad dialog layout binding
   */
  @NonNull
  public static EditAdDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because with true the inflater would return the parent instead
    // of the new root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.edit_ad_dialog_layout, parent, false);
    if (attachToParent) {
      // parent is declared nullable, but passing null with attachToParent true throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind edit ad dialog layout binding.
   *
   * @param rootView the root view
   * @return the edit ad dialog layout binding
   */
  @NonNull
  public static EditAdDialogLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // A failed lookup leaves the labeled block with id still holding the resource it was seeking.
    // Success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.edit_ad_dialog_close_btn;
      Button editAdDialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (editAdDialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.edit_ad_dialog_edit_1;
      EditView editAdDialogEdit1 = ViewBindings.findChildViewById(rootView, id);
      if (editAdDialogEdit1 == null) {
        break missingId;
      }

      id = R.id.edit_ad_dialog_edit_2;
      EditView editAdDialogEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (editAdDialogEdit2 == null) {
        break missingId;
      }

      id = R.id.edit_ad_dialog_edit_text_all;
      RelativeLayout editAdDialogEditTextAll = ViewBindings.findChildViewById(rootView, id);
      if (editAdDialogEditTextAll == null) {
        break missingId;
      }

      id = R.id.edit_ad_dialog_edit_title;
      TextView editAdDialogEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (editAdDialogEditTitle == null) {
        break missingId;
      }

      id = R.id.edit_ad_dialog_na_btn;
      Button editAdDialogNaBtn = ViewBindings.findChildViewById(rootView, id);
      if (editAdDialogNaBtn == null) {
        break missingId;
      }

      id = R.id.edit_ad_dialog_ok_btn;
      Button editAdDialogOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (editAdDialogOkBtn == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a wrong root type surfaces as
      // ClassCastException, not as a missing-view error.
      return new EditAdDialogLayoutBinding((RelativeLayout) rootView, editAdDialogCloseBtn,
          editAdDialogEdit1, editAdDialogEdit2, editAdDialogEditTextAll, editAdDialogEditTitle,
          editAdDialogNaBtn, editAdDialogOkBtn);
    }
    // getResourceName yields the package:type/entry form. For example,
    // com.ixretix.adis:id/edit_ad_dialog_ok_btn is reported when only the OK button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the operation_list_dialog_layout to typed fields: three Buttons, an EditText with a title
 * TextView, a second TextView, a RecyclerView, and the RelativeLayout root, which doubles as
 * operationListDialogAll. bind looks up each child by id and returns an instance only when all
 * seven are present. The first absent one, in the order the lookups run, ends the block and is
 * named in a NullPointerException. Both inflate overloads end in bind, so the same checks apply
 * whether the tree is freshly inflated or supplied by the caller.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

public final class OperationListDialogLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose RelativeLayout return type narrows the View
   * declared by ViewBinding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout operationListDialogAll;

  @NonNull
  public final Button operationListDialogClearBtn;

  @NonNull
  public final Button operationListDialogCloseBtn;

  @NonNull
  public final EditText operationListDialogEditText;

  @NonNull
  public final TextView operationListDialogEditTextTitle;

  @NonNull
  public final TextView operationListDialogNodata;

  @NonNull
  public final RecyclerView operationListDialogRecycle;

  @NonNull
  public final Button operationListDialogRecycleOkBtn;

  private OperationListDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout operationListDialogAll, @NonNull Button operationListDialogClearBtn,
      @NonNull Button operationListDialogCloseBtn, @NonNull EditText operationListDialogEditText,
      @NonNull TextView operationListDialogEditTextTitle, @NonNull TextView operationListDialogNodata,
      @NonNull RecyclerView operationListDialogRecycle,
      @NonNull Button operationListDialogRecycleOkBtn) {
    this.rootView = rootView;
    this.operationListDialogAll = operationListDialogAll;
    this.operationListDialogClearBtn = operationListDialogClearBtn;
    this.operationListDialogCloseBtn = operationListDialogCloseBtn;
    this.operationListDialogEditText = operationListDialogEditText;
    this.operationListDialogEditTextTitle = operationListDialogEditTextTitle;
    this.operationListDialogNodata = operationListDialogNodata;
    this.operationListDialogRecycle = operationListDialogRecycle;
    this.operationListDialogRecycleOkBtn = operationListDialogRecycleOkBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperationListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form builds a detached tree with no parent, so layout attributes on the
    // root element have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperationListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.operation_list_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperationListDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is this field, so it is cast rather than looked up.
      // ViewBindings.findChildViewById searches only the root's descendants and would not find the
      // root by its own id.
      RelativeLayout operationListDialogAll = (RelativeLayout) rootView;

      // Each step stores its id before the lookup, so a break always leaves id pointing at the
      // view that was not found. For example, if the clear and close buttons exist but the edit
      // text does not, the message names operation_list_dialog_edit_text.
      id = R.id.operation_list_dialog_clear_btn;
      Button operationListDialogClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (operationListDialogClearBtn == null) {
        break missingId;
      }

      id = R.id.operation_list_dialog_close_btn;
      Button operationListDialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (operationListDialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.operation_list_dialog_edit_text;
      EditText operationListDialogEditText = ViewBindings.findChildViewById(rootView, id);
      if (operationListDialogEditText == null) {
        break missingId;
      }

      id = R.id.operation_list_dialog_edit_text_title;
      TextView operationListDialogEditTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (operationListDialogEditTextTitle == null) {
        break missingId;
      }

      id = R.id.operation_list_dialog_nodata;
      TextView operationListDialogNodata = ViewBindings.findChildViewById(rootView, id);
      if (operationListDialogNodata == null) {
        break missingId;
      }

      id = R.id.operation_list_dialog_recycle;
      RecyclerView operationListDialogRecycle = ViewBindings.findChildViewById(rootView, id);
      if (operationListDialogRecycle == null) {
        break missingId;
      }

      id = R.id.operation_list_dialog_recycle_ok_btn;
      Button operationListDialogRecycleOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (operationListDialogRecycleOkBtn == null) {
        break missingId;
      }

      return new OperationListDialogLayoutBinding((RelativeLayout) rootView,
          operationListDialogAll, operationListDialogClearBtn, operationListDialogCloseBtn,
          operationListDialogEditText, operationListDialogEditTextTitle,
          operationListDialogNodata, operationListDialogRecycle, operationListDialogRecycleOkBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException rather than returned as null, so
    // callers can rely on every public field being non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

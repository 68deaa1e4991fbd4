/*
 * Holds the views of the operation_rv_item layout: the RelativeLayout root (exposed again as
 * operationRVBack), a CheckView and a TextView. bind casts the root first, then looks up the check
 * view and the text in that order. inflate creates the tree and passes it to bind.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;
import com.ixretix.adis.views.CheckView;

public final class OperationRvItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout operationRVBack;

  /**
   * Typed as CheckView, so the view with id operationRV_check must be of that class. A view of
   * another type fails with ClassCastException at the assignment from findChildViewById.
   */
  @NonNull
  public final CheckView operationRVCheck;

  @NonNull
  public final TextView operationRVText;

  private OperationRvItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout operationRVBack, @NonNull CheckView operationRVCheck,
      @NonNull TextView operationRVText) {
    this.rootView = rootView;
    this.operationRVBack = operationRVBack;
    this.operationRVCheck = operationRVCheck;
    this.operationRVText = operationRVText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperationRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperationRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.operation_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperationRvItemBinding bind(@NonNull View rootView) {
    // Cast outside the labeled block, so a root of the wrong type fails before either child is
    // checked.
    RelativeLayout operationRVBack = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.operationRV_check;
      CheckView operationRVCheck = ViewBindings.findChildViewById(rootView, id);
      if (operationRVCheck == null) {
        break missingId;
      }

      id = R.id.operationRV_text;
      TextView operationRVText = ViewBindings.findChildViewById(rootView, id);
      if (operationRVText == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as operationRVBack.
      return new OperationRvItemBinding((RelativeLayout) rootView, operationRVBack,
          operationRVCheck, operationRVText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

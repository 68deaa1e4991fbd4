/*
 * Holds typed references to the root RelativeLayout of the call_template_dialog layout and to its
 * apply button, close button, RecyclerView list and title TextView. Both inflate overloads end in
 * bind, and bind can also take a view inflated elsewhere. bind looks up each child by id in a
 * fixed order and throws on the first one that is absent, so a binding only exists when all four
 * children were found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

public final class CallTemplateDialogBinding implements ViewBinding {
  /**
   * The view handed to bind, returned unchanged by getRoot; callers put this view on screen.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button callTempalteDialogApply;

  @NonNull
  public final Button callTempalteDialogBtnClose;

  @NonNull
  public final RecyclerView callTempalteDialogList;

  @NonNull
  public final TextView callTempalteDialogTitle;

  private CallTemplateDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button callTempalteDialogApply, @NonNull Button callTempalteDialogBtnClose,
      @NonNull RecyclerView callTempalteDialogList, @NonNull TextView callTempalteDialogTitle) {
    this.rootView = rootView;
    this.callTempalteDialogApply = callTempalteDialogApply;
    this.callTempalteDialogBtnClose = callTempalteDialogBtnClose;
    this.callTempalteDialogList = callTempalteDialogList;
    this.callTempalteDialogTitle = callTempalteDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallTemplateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the layout's root cannot be turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallTemplateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving attachment to the next step; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.call_template_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallTemplateDialogBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.call_tempalte_dialog_apply;
      Button callTempalteDialogApply = ViewBindings.findChildViewById(rootView, id);
      if (callTempalteDialogApply == null) {
        break missingId;
      }

      id = R.id.call_tempalte_dialog_btn_close;
      Button callTempalteDialogBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (callTempalteDialogBtnClose == null) {
        break missingId;
      }

      id = R.id.call_tempalte_dialog_list;
      RecyclerView callTempalteDialogList = ViewBindings.findChildViewById(rootView, id);
      if (callTempalteDialogList == null) {
        break missingId;
      }

      id = R.id.call_tempalte_dialog_title;
      TextView callTempalteDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (callTempalteDialogTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new CallTemplateDialogBinding((RelativeLayout) rootView, callTempalteDialogApply,
          callTempalteDialogBtnClose, callTempalteDialogList, callTempalteDialogTitle);
    }
    // Reached only through a break, while id holds the id of the first lookup that returned null;
    // a missing close button, for example, yields the message with the resource name of
    // call_tempalte_dialog_btn_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

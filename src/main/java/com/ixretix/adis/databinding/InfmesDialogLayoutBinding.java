/*
 * Binds the views of the infmes_dialog_layout layout to typed fields. The inflate methods inflate
 * the layout and hand the new root to bind, which casts the root, looks up three child ids in
 * order, and throws on the first one it cannot find. Otherwise it builds a holder whose fields all
 * reference found views.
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

public final class InfmesDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id; bind fills it with the root view, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout imDialogAll;

  @NonNull
  public final Button imDialogBtnClose;

  @NonNull
  public final TextView imDialogNum1;

  @NonNull
  public final TextView imDialogNum1Title;

  private InfmesDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout imDialogAll, @NonNull Button imDialogBtnClose,
      @NonNull TextView imDialogNum1, @NonNull TextView imDialogNum1Title) {
    this.rootView = rootView;
    this.imDialogAll = imDialogAll;
    this.imDialogBtnClose = imDialogBtnClose;
    this.imDialogNum1 = imDialogNum1;
    this.imDialogNum1Title = imDialogNum1Title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfmesDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfmesDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the root gets the parent's LayoutParams; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.infmes_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfmesDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A root that is not a RelativeLayout throws ClassCastException here, before id has been
      // assigned, so the missing-view branch is never reached with id unset.
      RelativeLayout imDialogAll = (RelativeLayout) rootView;

      id = R.id.im_dialog_btn_close;
      Button imDialogBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (imDialogBtnClose == null) {
        break missingId;
      }

      id = R.id.im_dialog_num1;
      TextView imDialogNum1 = ViewBindings.findChildViewById(rootView, id);
      if (imDialogNum1 == null) {
        break missingId;
      }

      id = R.id.im_dialog_num1_title;
      TextView imDialogNum1Title = ViewBindings.findChildViewById(rootView, id);
      if (imDialogNum1Title == null) {
        break missingId;
      }

      // The root goes in twice, as the private root and as imDialogAll.
      return new InfmesDialogLayoutBinding((RelativeLayout) rootView, imDialogAll, imDialogBtnClose,
          imDialogNum1, imDialogNum1Title);
    }
    // The name of the first id that failed, such as the close button's, is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the choise_ident_dialog_layout layout: a RelativeLayout root holding nine buttons. Five
 * are numbered, three are bound from the ekg_history, semds and ferzl ids, and the close button is
 * bound from the edit_text_dialog_close_btn id. inflate creates the view tree and passes it to
 * bind, and bind may also be called on a view inflated elsewhere. bind resolves the ids in a fixed
 * order and stops at the first one not found, so an instance with some fields unset is never
 * created.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

public final class ChoiseIdentDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button choiseIdentDialogBtn1;

  @NonNull
  public final Button choiseIdentDialogBtn2;

  @NonNull
  public final Button choiseIdentDialogBtn3;

  @NonNull
  public final Button choiseIdentDialogBtn4;

  @NonNull
  public final Button choiseIdentDialogBtn5;

  @NonNull
  public final Button choiseIdentDialogEkgHistory;

  @NonNull
  public final Button choiseIdentDialogSemds;

  @NonNull
  public final Button choiseIdentFerzl;

  @NonNull
  public final Button editTextDialogCloseBtn;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private ChoiseIdentDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button choiseIdentDialogBtn1, @NonNull Button choiseIdentDialogBtn2,
      @NonNull Button choiseIdentDialogBtn3, @NonNull Button choiseIdentDialogBtn4,
      @NonNull Button choiseIdentDialogBtn5, @NonNull Button choiseIdentDialogEkgHistory,
      @NonNull Button choiseIdentDialogSemds, @NonNull Button choiseIdentFerzl,
      @NonNull Button editTextDialogCloseBtn) {
    this.rootView = rootView;
    this.choiseIdentDialogBtn1 = choiseIdentDialogBtn1;
    this.choiseIdentDialogBtn2 = choiseIdentDialogBtn2;
    this.choiseIdentDialogBtn3 = choiseIdentDialogBtn3;
    this.choiseIdentDialogBtn4 = choiseIdentDialogBtn4;
    this.choiseIdentDialogBtn5 = choiseIdentDialogBtn5;
    this.choiseIdentDialogEkgHistory = choiseIdentDialogEkgHistory;
    this.choiseIdentDialogSemds = choiseIdentDialogSemds;
    this.choiseIdentFerzl = choiseIdentFerzl;
    this.editTextDialogCloseBtn = editTextDialogCloseBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiseIdentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiseIdentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent is passed only so the inflater can derive layout params. attachToRoot is carried
    // out by the explicit addView that follows, not by the inflater.
    View root = inflater.inflate(R.layout.choise_ident_dialog_layout, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiseIdentDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.choise_ident_dialog_btn1;
      Button choiseIdentDialogBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (choiseIdentDialogBtn1 == null) {
        break missingId;
      }

      id = R.id.choise_ident_dialog_btn2;
      Button choiseIdentDialogBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (choiseIdentDialogBtn2 == null) {
        break missingId;
      }

      id = R.id.choise_ident_dialog_btn3;
      Button choiseIdentDialogBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (choiseIdentDialogBtn3 == null) {
        break missingId;
      }

      id = R.id.choise_ident_dialog_btn4;
      Button choiseIdentDialogBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (choiseIdentDialogBtn4 == null) {
        break missingId;
      }

      id = R.id.choise_ident_dialog_btn5;
      Button choiseIdentDialogBtn5 = ViewBindings.findChildViewById(rootView, id);
      if (choiseIdentDialogBtn5 == null) {
        break missingId;
      }

      id = R.id.choise_ident_dialog_ekg_history;
      Button choiseIdentDialogEkgHistory = ViewBindings.findChildViewById(rootView, id);
      if (choiseIdentDialogEkgHistory == null) {
        break missingId;
      }

      id = R.id.choise_ident_dialog_semds;
      Button choiseIdentDialogSemds = ViewBindings.findChildViewById(rootView, id);
      if (choiseIdentDialogSemds == null) {
        break missingId;
      }

      id = R.id.choise_ident_ferzl;
      Button choiseIdentFerzl = ViewBindings.findChildViewById(rootView, id);
      if (choiseIdentFerzl == null) {
        break missingId;
      }

      // The close button uses the edit_text_dialog_close_btn id, so the layout must define a view
      // under that id for binding to succeed.
      id = R.id.edit_text_dialog_close_btn;
      Button editTextDialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (editTextDialogCloseBtn == null) {
        break missingId;
      }

      return new ChoiseIdentDialogLayoutBinding((RelativeLayout) rootView, choiseIdentDialogBtn1,
          choiseIdentDialogBtn2, choiseIdentDialogBtn3, choiseIdentDialogBtn4,
          choiseIdentDialogBtn5, choiseIdentDialogEkgHistory, choiseIdentDialogSemds,
          choiseIdentFerzl, editTextDialogCloseBtn);
    }
    // getResourceName turns the failed id into its package:type/name form. For example, if the
    // first eight buttons are found and the ninth is absent, the message ends with
    // id/edit_text_dialog_close_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

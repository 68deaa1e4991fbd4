/*
 * Binds the choise_save_dialog_layout layout, exposing its RelativeLayout root and eight buttons.
 * Five are numbered, two are bound from the part and trage ids, and the close button uses the
 * edit_text_dialog_close_btn id. Instances come from bind, either called directly on an existing
 * view or reached through inflate, which inflates the layout and then calls bind. bind checks the
 * ids in order and throws on the first absent one, so no instance is created with a missing view.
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

public final class ChoiseSaveDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button choiseSaveDialogBtn1;

  @NonNull
  public final Button choiseSaveDialogBtn2;

  @NonNull
  public final Button choiseSaveDialogBtn3;

  @NonNull
  public final Button choiseSaveDialogBtn4;

  @NonNull
  public final Button choiseSaveDialogBtn5;

  @NonNull
  public final Button choiseSaveDialogPart;

  @NonNull
  public final Button choiseSaveDialogTrage;

  @NonNull
  public final Button editTextDialogCloseBtn;

  /**
   * Stores the references exactly as bind found them. Because it is private, it is never called
   * with a view that has not been checked.
   */
  private ChoiseSaveDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button choiseSaveDialogBtn1, @NonNull Button choiseSaveDialogBtn2,
      @NonNull Button choiseSaveDialogBtn3, @NonNull Button choiseSaveDialogBtn4,
      @NonNull Button choiseSaveDialogBtn5, @NonNull Button choiseSaveDialogPart,
      @NonNull Button choiseSaveDialogTrage, @NonNull Button editTextDialogCloseBtn) {
    this.rootView = rootView;
    this.choiseSaveDialogBtn1 = choiseSaveDialogBtn1;
    this.choiseSaveDialogBtn2 = choiseSaveDialogBtn2;
    this.choiseSaveDialogBtn3 = choiseSaveDialogBtn3;
    this.choiseSaveDialogBtn4 = choiseSaveDialogBtn4;
    this.choiseSaveDialogBtn5 = choiseSaveDialogBtn5;
    this.choiseSaveDialogPart = choiseSaveDialogPart;
    this.choiseSaveDialogTrage = choiseSaveDialogTrage;
    this.editTextDialogCloseBtn = editTextDialogCloseBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiseSaveDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiseSaveDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here. When attachToParent is true, the next step adds the
    // root to parent, and addView with no index places it after the parent's existing children.
    View root = inflater.inflate(R.layout.choise_save_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiseSaveDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.choise_save_dialog_btn1;
      Button choiseSaveDialogBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (choiseSaveDialogBtn1 == null) {
        break missingId;
      }

      id = R.id.choise_save_dialog_btn2;
      Button choiseSaveDialogBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (choiseSaveDialogBtn2 == null) {
        break missingId;
      }

      id = R.id.choise_save_dialog_btn3;
      Button choiseSaveDialogBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (choiseSaveDialogBtn3 == null) {
        break missingId;
      }

      id = R.id.choise_save_dialog_btn4;
      Button choiseSaveDialogBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (choiseSaveDialogBtn4 == null) {
        break missingId;
      }

      id = R.id.choise_save_dialog_btn5;
      Button choiseSaveDialogBtn5 = ViewBindings.findChildViewById(rootView, id);
      if (choiseSaveDialogBtn5 == null) {
        break missingId;
      }

      // The lookups after the numbered buttons run only when all five were found, so a layout
      // missing btn3 never reaches this check.
      id = R.id.choise_save_dialog_part;
      Button choiseSaveDialogPart = ViewBindings.findChildViewById(rootView, id);
      if (choiseSaveDialogPart == null) {
        break missingId;
      }

      id = R.id.choise_save_dialog_trage;
      Button choiseSaveDialogTrage = ViewBindings.findChildViewById(rootView, id);
      if (choiseSaveDialogTrage == null) {
        break missingId;
      }

      id = R.id.edit_text_dialog_close_btn;
      Button editTextDialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (editTextDialogCloseBtn == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a RelativeLayout. Any other type raises
      // ClassCastException here instead of the missing-view error.
      return new ChoiseSaveDialogLayoutBinding((RelativeLayout) rootView, choiseSaveDialogBtn1,
          choiseSaveDialogBtn2, choiseSaveDialogBtn3, choiseSaveDialogBtn4, choiseSaveDialogBtn5,
          choiseSaveDialogPart, choiseSaveDialogTrage, editTextDialogCloseBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of the blood_rain_dialog layout in typed final fields. Both inflate overloads
 * build the tree and end in bind, which looks up each required child by id and passes them all to
 * the private constructor. As a result, every instance comes from a tree in which all eight child
 * views were found. The fields point into that live tree and are never reassigned.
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
import com.ixretix.adis.views.CheckView;

public final class BloodRainDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind sets it to the same object as
   * bloodRainDialogAll.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, obtained by casting the root rather than by searching its children.
   */
  @NonNull
  public final RelativeLayout bloodRainDialogAll;

  @NonNull
  public final Button bloodRainDialogClearBtn;

  @NonNull
  public final Button bloodRainDialogCloseBtn;

  @NonNull
  public final CheckView bloodRainDialogNo;

  @NonNull
  public final Button bloodRainDialogOkBtn;

  @NonNull
  public final TextView bloodRainDialogTitle;

  @NonNull
  public final CheckView bloodRainDialogVneshnee;

  @NonNull
  public final CheckView bloodRainDialogVnutrennee;

  @NonNull
  public final CheckView bloodRainDialogYes;

  /**
   * Private, so instances come only from bind, which has already rejected every null view.
   */
  private BloodRainDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bloodRainDialogAll, @NonNull Button bloodRainDialogClearBtn,
      @NonNull Button bloodRainDialogCloseBtn, @NonNull CheckView bloodRainDialogNo,
      @NonNull Button bloodRainDialogOkBtn, @NonNull TextView bloodRainDialogTitle,
      @NonNull CheckView bloodRainDialogVneshnee, @NonNull CheckView bloodRainDialogVnutrennee,
      @NonNull CheckView bloodRainDialogYes) {
    this.rootView = rootView;
    this.bloodRainDialogAll = bloodRainDialogAll;
    this.bloodRainDialogClearBtn = bloodRainDialogClearBtn;
    this.bloodRainDialogCloseBtn = bloodRainDialogCloseBtn;
    this.bloodRainDialogNo = bloodRainDialogNo;
    this.bloodRainDialogOkBtn = bloodRainDialogOkBtn;
    this.bloodRainDialogTitle = bloodRainDialogTitle;
    this.bloodRainDialogVneshnee = bloodRainDialogVneshnee;
    this.bloodRainDialogVnutrennee = bloodRainDialogVnutrennee;
    this.bloodRainDialogYes = bloodRainDialogYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BloodRainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BloodRainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is requested, so parent still supplies layout
    // params but root stays the layout's own top view for bind; attaching is done by addView
    // below.
    View root = inflater.inflate(R.layout.blood_rain_dialog, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BloodRainDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so a break out of this block leaves id naming the
    // first view not found, and later views are never searched.
    missingId: {
      // The root is cast, not looked up, because this field is the root itself; a root that is not
      // a RelativeLayout fails here with ClassCastException before any child lookup runs.
      RelativeLayout bloodRainDialogAll = (RelativeLayout) rootView;

      id = R.id.blood_rain_dialog_clear_btn;
      Button bloodRainDialogClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (bloodRainDialogClearBtn == null) {
        break missingId;
      }

      id = R.id.blood_rain_dialog_close_btn;
      Button bloodRainDialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (bloodRainDialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.blood_rain_dialog_no;
      CheckView bloodRainDialogNo = ViewBindings.findChildViewById(rootView, id);
      if (bloodRainDialogNo == null) {
        break missingId;
      }

      id = R.id.blood_rain_dialog_ok_btn;
      Button bloodRainDialogOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (bloodRainDialogOkBtn == null) {
        break missingId;
      }

      id = R.id.blood_rain_dialog_title;
      TextView bloodRainDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (bloodRainDialogTitle == null) {
        break missingId;
      }

      id = R.id.blood_rain_dialog_vneshnee;
      CheckView bloodRainDialogVneshnee = ViewBindings.findChildViewById(rootView, id);
      if (bloodRainDialogVneshnee == null) {
        break missingId;
      }

      id = R.id.blood_rain_dialog_vnutrennee;
      CheckView bloodRainDialogVnutrennee = ViewBindings.findChildViewById(rootView, id);
      if (bloodRainDialogVnutrennee == null) {
        break missingId;
      }

      id = R.id.blood_rain_dialog_yes;
      CheckView bloodRainDialogYes = ViewBindings.findChildViewById(rootView, id);
      if (bloodRainDialogYes == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new BloodRainDialogBinding((RelativeLayout) rootView, bloodRainDialogAll,
          bloodRainDialogClearBtn, bloodRainDialogCloseBtn, bloodRainDialogNo, bloodRainDialogOkBtn,
          bloodRainDialogTitle, bloodRainDialogVneshnee, bloodRainDialogVnutrennee,
          bloodRainDialogYes);
    }
    // Turns the saved numeric id into its name in package:id/name form, so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

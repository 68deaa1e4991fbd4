/*
 * Holds typed references to the views of the protez_ivl_dialog layout, so calling code can reach
 * them without repeated id lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind can also be given a tree that is already inflated. It finds each required
 * child by id and passes them all to the private constructor, which yields an object whose fields
 * never change. A missing child stops construction with a NullPointerException naming the first
 * absent id. A root that is not a RelativeLayout fails with a ClassCastException before any
 * lookup.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;
import com.ixretix.adis.views.CheckView;

public final class ProtezIvlDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not found by id: bind casts the root itself to RelativeLayout and stores it here, so this
   * field and rootView always refer to the same view.
   */
  @NonNull
  public final RelativeLayout operationListDialogAll;

  @NonNull
  public final EditText operationListDialogEditText;

  @NonNull
  public final TextView operationListDialogEditTextTitle;

  @NonNull
  public final TextView operationListDialogNodata;

  @NonNull
  public final Button protezIvlDialogClearBtn;

  @NonNull
  public final Button protezIvlDialogCloseBtn;

  /**
   * The CheckView fields are project views; bind only checks that each exists with the expected id
   * and class, and never changes their state.
   */
  @NonNull
  public final CheckView protezIvlDialogEtt;

  @NonNull
  public final CheckView protezIvlDialogIvlno;

  @NonNull
  public final CheckView protezIvlDialogIvlyes;

  @NonNull
  public final CheckView protezIvlDialogLarmaska;

  @NonNull
  public final CheckView protezIvlDialogNo;

  @NonNull
  public final Button protezIvlDialogOkBtn;

  @NonNull
  public final TextView protezIvlDialogTitle;

  @NonNull
  public final TextView protezIvlDialogTitleIvl;

  @NonNull
  public final CheckView protezIvlDialogTraheostoma;

  @NonNull
  public final CheckView protezIvlDialogVozduhovod;

  @NonNull
  public final CheckView protezIvlDialogYes;

  /**
   * Private, so instances come only from bind; every argument is non-null because bind leaves its
   * block before reaching here if any lookup fails.
   */
  private ProtezIvlDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout operationListDialogAll,
      @NonNull EditText operationListDialogEditText,
      @NonNull TextView operationListDialogEditTextTitle,
      @NonNull TextView operationListDialogNodata, @NonNull Button protezIvlDialogClearBtn,
      @NonNull Button protezIvlDialogCloseBtn, @NonNull CheckView protezIvlDialogEtt,
      @NonNull CheckView protezIvlDialogIvlno, @NonNull CheckView protezIvlDialogIvlyes,
      @NonNull CheckView protezIvlDialogLarmaska, @NonNull CheckView protezIvlDialogNo,
      @NonNull Button protezIvlDialogOkBtn, @NonNull TextView protezIvlDialogTitle,
      @NonNull TextView protezIvlDialogTitleIvl, @NonNull CheckView protezIvlDialogTraheostoma,
      @NonNull CheckView protezIvlDialogVozduhovod, @NonNull CheckView protezIvlDialogYes) {
    this.rootView = rootView;
    this.operationListDialogAll = operationListDialogAll;
    this.operationListDialogEditText = operationListDialogEditText;
    this.operationListDialogEditTextTitle = operationListDialogEditTextTitle;
    this.operationListDialogNodata = operationListDialogNodata;
    this.protezIvlDialogClearBtn = protezIvlDialogClearBtn;
    this.protezIvlDialogCloseBtn = protezIvlDialogCloseBtn;
    this.protezIvlDialogEtt = protezIvlDialogEtt;
    this.protezIvlDialogIvlno = protezIvlDialogIvlno;
    this.protezIvlDialogIvlyes = protezIvlDialogIvlyes;
    this.protezIvlDialogLarmaska = protezIvlDialogLarmaska;
    this.protezIvlDialogNo = protezIvlDialogNo;
    this.protezIvlDialogOkBtn = protezIvlDialogOkBtn;
    this.protezIvlDialogTitle = protezIvlDialogTitle;
    this.protezIvlDialogTitleIvl = protezIvlDialogTitleIvl;
    this.protezIvlDialogTraheostoma = protezIvlDialogTraheostoma;
    this.protezIvlDialogVozduhovod = protezIvlDialogVozduhovod;
    this.protezIvlDialogYes = protezIvlDialogYes;
  }

  /**
   * Returns the same root view that bind received; every child field lies within its tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from, so layout_
   * attributes on the root element are not applied, and nothing is attached.
   */
  @NonNull
  public static ProtezIvlDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProtezIvlDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater create LayoutParams for the parent's type,
    // and makes it return the layout's own root instead of the parent. That root is what bind
    // needs.
    View root = inflater.inflate(R.layout.protez_ivl_dialog, parent, false);
    // attachToParent true needs a non-null parent: with null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing the exception is thrown while the root
    // is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ProtezIvlDialogBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails here with
      // ClassCastException rather than with the missing-view message.
      RelativeLayout operationListDialogAll = (RelativeLayout) rootView;

      // Each assignment to id comes right before its lookup, so when a break leaves the block, id
      // holds exactly the id that failed; lookups follow the field declaration order.
      id = R.id.operation_list_dialog_edit_text;
      // findChildViewById returns null when no descendant has the id. The result is assigned to
      // the declared type, so a view with the right id but another class throws ClassCastException
      // instead of taking the break.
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

      id = R.id.protez_ivl_dialog_clear_btn;
      Button protezIvlDialogClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (protezIvlDialogClearBtn == null) {
        break missingId;
      }

      id = R.id.protez_ivl_dialog_close_btn;
      Button protezIvlDialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (protezIvlDialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.protez_ivl_dialog_ett;
      CheckView protezIvlDialogEtt = ViewBindings.findChildViewById(rootView, id);
      if (protezIvlDialogEtt == null) {
        break missingId;
      }

      id = R.id.protez_ivl_dialog_ivlno;
      CheckView protezIvlDialogIvlno = ViewBindings.findChildViewById(rootView, id);
      if (protezIvlDialogIvlno == null) {
        break missingId;
      }

      id = R.id.protez_ivl_dialog_ivlyes;
      CheckView protezIvlDialogIvlyes = ViewBindings.findChildViewById(rootView, id);
      if (protezIvlDialogIvlyes == null) {
        break missingId;
      }

      id = R.id.protez_ivl_dialog_larmaska;
      CheckView protezIvlDialogLarmaska = ViewBindings.findChildViewById(rootView, id);
      if (protezIvlDialogLarmaska == null) {
        break missingId;
      }

      id = R.id.protez_ivl_dialog_no;
      CheckView protezIvlDialogNo = ViewBindings.findChildViewById(rootView, id);
      if (protezIvlDialogNo == null) {
        break missingId;
      }

      id = R.id.protez_ivl_dialog_ok_btn;
      Button protezIvlDialogOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (protezIvlDialogOkBtn == null) {
        break missingId;
      }

      id = R.id.protez_ivl_dialog_title;
      TextView protezIvlDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (protezIvlDialogTitle == null) {
        break missingId;
      }

      id = R.id.protez_ivl_dialog_title_ivl;
      TextView protezIvlDialogTitleIvl = ViewBindings.findChildViewById(rootView, id);
      if (protezIvlDialogTitleIvl == null) {
        break missingId;
      }

      id = R.id.protez_ivl_dialog_traheostoma;
      CheckView protezIvlDialogTraheostoma = ViewBindings.findChildViewById(rootView, id);
      if (protezIvlDialogTraheostoma == null) {
        break missingId;
      }

      id = R.id.protez_ivl_dialog_vozduhovod;
      CheckView protezIvlDialogVozduhovod = ViewBindings.findChildViewById(rootView, id);
      if (protezIvlDialogVozduhovod == null) {
        break missingId;
      }

      id = R.id.protez_ivl_dialog_yes;
      CheckView protezIvlDialogYes = ViewBindings.findChildViewById(rootView, id);
      if (protezIvlDialogYes == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; the root is cast again and passed
      // twice, filling both rootView and operationListDialogAll.
      return new ProtezIvlDialogBinding((RelativeLayout) rootView, operationListDialogAll,
          operationListDialogEditText, operationListDialogEditTextTitle,
          operationListDialogNodata, protezIvlDialogClearBtn, protezIvlDialogCloseBtn,
          protezIvlDialogEtt, protezIvlDialogIvlno, protezIvlDialogIvlyes, protezIvlDialogLarmaska,
          protezIvlDialogNo, protezIvlDialogOkBtn, protezIvlDialogTitle, protezIvlDialogTitleIvl,
          protezIvlDialogTraheostoma, protezIvlDialogVozduhovod, protezIvlDialogYes);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name; for example, a missing OK button yields "Missing required view with
    // ID: " followed by the package and id/protez_ivl_dialog_ok_btn. The local missingId can share
    // the label's name because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true for every normal
    // return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

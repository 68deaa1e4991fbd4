/*
 * Inflates or wraps the semd_filter_dialog__layout layout and exposes its text fields with their
 * titles, the ok, reset and close buttons, RelativeLayout containers and a FlexboxLayout as final
 * fields. Both inflate overloads end in bind. bind resolves each child by id in a fixed order,
 * then either calls the private constructor or throws an exception naming the first missing id.
 * semdFilterDialogAll is the one field that is not looked up: bind assigns the root view itself to
 * it. So that field and getRoot() return the same object.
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

import com.google.android.flexbox.FlexboxLayout;
import com.ixretix.adis.R;

public final class SemdFilterDialogLayoutBinding implements ViewBinding {
  /**
   * The same object as semdFilterDialogAll; both come from casting the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView filterDialogCasestatus;

  @NonNull
  public final TextView filterDialogCasestatusTitle;

  @NonNull
  public final TextView filterDialogDocstatus;

  @NonNull
  public final TextView filterDialogDocstatusTitle;

  @NonNull
  public final TextView filterDialogDoctype;

  @NonNull
  public final TextView filterDialogDoctypeTitle;

  @NonNull
  public final Button filterDialogOkBtn;

  @NonNull
  public final Button filterDialogResetBtn;

  @NonNull
  public final TextView filterDialogSort;

  @NonNull
  public final RelativeLayout filterDialogSortBase;

  @NonNull
  public final TextView filterDialogSortField;

  @NonNull
  public final RelativeLayout filterDialogSortFieldBase;

  @NonNull
  public final TextView filterDialogSortFieldTitle;

  @NonNull
  public final TextView filterDialogSortTitle;

  @NonNull
  public final Button semdFilterBtnClose;

  /**
   * bind assigns the root view here with no lookup, so this field can never be the cause of the
   * missing-id exception.
   */
  @NonNull
  public final RelativeLayout semdFilterDialogAll;

  /**
   * A FlexboxLayout from the Google flexbox library. bind resolves it last, after the root has
   * already been cast.
   */
  @NonNull
  public final FlexboxLayout semdFilterDialogFlexbox1;

  /**
   * Receives the root twice, as rootView and as semdFilterDialogAll. It is private, so only bind
   * can call it, and only after every lookup has succeeded.
   */
  private SemdFilterDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView filterDialogCasestatus, @NonNull TextView filterDialogCasestatusTitle,
      @NonNull TextView filterDialogDocstatus, @NonNull TextView filterDialogDocstatusTitle,
      @NonNull TextView filterDialogDoctype, @NonNull TextView filterDialogDoctypeTitle,
      @NonNull Button filterDialogOkBtn, @NonNull Button filterDialogResetBtn,
      @NonNull TextView filterDialogSort, @NonNull RelativeLayout filterDialogSortBase,
      @NonNull TextView filterDialogSortField, @NonNull RelativeLayout filterDialogSortFieldBase,
      @NonNull TextView filterDialogSortFieldTitle, @NonNull TextView filterDialogSortTitle,
      @NonNull Button semdFilterBtnClose, @NonNull RelativeLayout semdFilterDialogAll,
      @NonNull FlexboxLayout semdFilterDialogFlexbox1) {
    this.rootView = rootView;
    this.filterDialogCasestatus = filterDialogCasestatus;
    this.filterDialogCasestatusTitle = filterDialogCasestatusTitle;
    this.filterDialogDocstatus = filterDialogDocstatus;
    this.filterDialogDocstatusTitle = filterDialogDocstatusTitle;
    this.filterDialogDoctype = filterDialogDoctype;
    this.filterDialogDoctypeTitle = filterDialogDoctypeTitle;
    this.filterDialogOkBtn = filterDialogOkBtn;
    this.filterDialogResetBtn = filterDialogResetBtn;
    this.filterDialogSort = filterDialogSort;
    this.filterDialogSortBase = filterDialogSortBase;
    this.filterDialogSortField = filterDialogSortField;
    this.filterDialogSortFieldBase = filterDialogSortFieldBase;
    this.filterDialogSortFieldTitle = filterDialogSortFieldTitle;
    this.filterDialogSortTitle = filterDialogSortTitle;
    this.semdFilterBtnClose = semdFilterBtnClose;
    this.semdFilterDialogAll = semdFilterDialogAll;
    this.semdFilterDialogFlexbox1 = semdFilterDialogFlexbox1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; the caller must add getRoot() to a container.
   */
  @NonNull
  public static SemdFilterDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is passed to parent.addView.
   */
  @NonNull
  public static SemdFilterDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's root rather than the
    // parent. The parent is still used for layout params, and attaching is done by hand on the
    // next line.
    View root = inflater.inflate(R.layout.semd_filter_dialog__layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a RelativeLayout. The root is cast before the flexbox
   * lookup, so a root of another type throws ClassCastException even if
   * semd_filter_dialog_flexbox1 is also missing.
   */
  @NonNull
  public static SemdFilterDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Checks run in the order of these blocks. A view that has the id but is of a different
      // class fails with ClassCastException at the assignment instead of breaking out.
      id = R.id.filter_dialog_casestatus;
      TextView filterDialogCasestatus = ViewBindings.findChildViewById(rootView, id);
      if (filterDialogCasestatus == null) {
        break missingId;
      }

      id = R.id.filter_dialog_casestatus_title;
      TextView filterDialogCasestatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterDialogCasestatusTitle == null) {
        break missingId;
      }

      id = R.id.filter_dialog_docstatus;
      TextView filterDialogDocstatus = ViewBindings.findChildViewById(rootView, id);
      if (filterDialogDocstatus == null) {
        break missingId;
      }

      id = R.id.filter_dialog_docstatus_title;
      TextView filterDialogDocstatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterDialogDocstatusTitle == null) {
        break missingId;
      }

      id = R.id.filter_dialog_doctype;
      TextView filterDialogDoctype = ViewBindings.findChildViewById(rootView, id);
      if (filterDialogDoctype == null) {
        break missingId;
      }

      id = R.id.filter_dialog_doctype_title;
      TextView filterDialogDoctypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterDialogDoctypeTitle == null) {
        break missingId;
      }

      id = R.id.filter_dialog_ok_btn;
      Button filterDialogOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterDialogOkBtn == null) {
        break missingId;
      }

      id = R.id.filter_dialog_reset_btn;
      Button filterDialogResetBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterDialogResetBtn == null) {
        break missingId;
      }

      id = R.id.filter_dialog_sort;
      TextView filterDialogSort = ViewBindings.findChildViewById(rootView, id);
      if (filterDialogSort == null) {
        break missingId;
      }

      id = R.id.filter_dialog_sort_base;
      RelativeLayout filterDialogSortBase = ViewBindings.findChildViewById(rootView, id);
      if (filterDialogSortBase == null) {
        break missingId;
      }

      id = R.id.filter_dialog_sort_field;
      TextView filterDialogSortField = ViewBindings.findChildViewById(rootView, id);
      if (filterDialogSortField == null) {
        break missingId;
      }

      id = R.id.filter_dialog_sort_field_base;
      RelativeLayout filterDialogSortFieldBase = ViewBindings.findChildViewById(rootView, id);
      if (filterDialogSortFieldBase == null) {
        break missingId;
      }

      id = R.id.filter_dialog_sort_field_title;
      TextView filterDialogSortFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterDialogSortFieldTitle == null) {
        break missingId;
      }

      id = R.id.filter_dialog_sort_title;
      TextView filterDialogSortTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterDialogSortTitle == null) {
        break missingId;
      }

      id = R.id.semd_filter_btn_close;
      Button semdFilterBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (semdFilterBtnClose == null) {
        break missingId;
      }

      // Cast instead of looked up: findChildViewById searches the root's children, not the root
      // itself, so the root could not be found by its own id.
      RelativeLayout semdFilterDialogAll = (RelativeLayout) rootView;

      id = R.id.semd_filter_dialog_flexbox1;
      FlexboxLayout semdFilterDialogFlexbox1 = ViewBindings.findChildViewById(rootView, id);
      if (semdFilterDialogFlexbox1 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups above found their view.
      return new SemdFilterDialogLayoutBinding((RelativeLayout) rootView, filterDialogCasestatus,
          filterDialogCasestatusTitle, filterDialogDocstatus, filterDialogDocstatusTitle,
          filterDialogDoctype, filterDialogDoctypeTitle, filterDialogOkBtn, filterDialogResetBtn,
          filterDialogSort, filterDialogSortBase, filterDialogSortField, filterDialogSortFieldBase,
          filterDialogSortFieldTitle, filterDialogSortTitle, semdFilterBtnClose,
          semdFilterDialogAll, semdFilterDialogFlexbox1);
    }
    // id holds the failing id. For example, a missing filter_dialog_ok_btn gives a message ending
    // in id/filter_dialog_ok_btn, and the reset, sort, close and flexbox lookups after it never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

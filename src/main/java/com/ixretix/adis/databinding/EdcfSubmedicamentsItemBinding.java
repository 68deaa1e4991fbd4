/*
 * Wraps one inflated list-item layout and exposes its eight child views as typed final fields.
 * Either inflate overload inflates R.layout.edcf_submedicaments_item and hands the new root to
 * bind. bind looks the children up by id and builds the instance only when all of them are found;
 * otherwise it throws, naming the first id that is missing. An instance holds nothing but these
 * view references, so it stays tied to the single view tree it was built from.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;
import com.ixretix.adis.views.EditView;

public final class EdcfSubmedicamentsItemBinding implements ViewBinding {
  /**
   * The layout root itself, as passed to bind and cast to RelativeLayout; getRoot returns it so
   * callers can attach it or hand it to a list holder.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View edcfMedsrListLine;

  @NonNull
  public final RelativeLayout edcfSubmedicametsItemL1;

  @NonNull
  public final RelativeLayout edcfSubmedicametsItemL2;

  @NonNull
  public final ImageView edcfSubmedicametsListArrow;

  @NonNull
  public final EditView edcfSubmedicametsListCol;

  @NonNull
  public final EditView edcfSubmedicametsListInjectionType;

  @NonNull
  public final EditView edcfSubmedicametsListName;

  @NonNull
  public final EditView edcfSubmedicametsListTime;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private EdcfSubmedicamentsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View edcfMedsrListLine, @NonNull RelativeLayout edcfSubmedicametsItemL1,
      @NonNull RelativeLayout edcfSubmedicametsItemL2, @NonNull ImageView edcfSubmedicametsListArrow,
      @NonNull EditView edcfSubmedicametsListCol,
      @NonNull EditView edcfSubmedicametsListInjectionType,
      @NonNull EditView edcfSubmedicametsListName, @NonNull EditView edcfSubmedicametsListTime) {
    this.rootView = rootView;
    this.edcfMedsrListLine = edcfMedsrListLine;
    this.edcfSubmedicametsItemL1 = edcfSubmedicametsItemL1;
    this.edcfSubmedicametsItemL2 = edcfSubmedicametsItemL2;
    this.edcfSubmedicametsListArrow = edcfSubmedicametsListArrow;
    this.edcfSubmedicametsListCol = edcfSubmedicametsListCol;
    this.edcfSubmedicametsListInjectionType = edcfSubmedicametsListInjectionType;
    this.edcfSubmedicametsListName = edcfSubmedicametsListName;
    this.edcfSubmedicametsListTime = edcfSubmedicametsListTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EdcfSubmedicamentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdcfSubmedicamentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the call return the layout root rather than the parent, while a
    // non-null parent still supplies layout params. Attaching is then done by hand, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.edcf_submedicaments_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdcfSubmedicamentsItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported after the block.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that failed. For example,
    // if the line view and item_l1 are found but item_l2 is not, id ends as
    // R.id.edcf_submedicamets_item_l2 and the five later views are never searched.
    missingId: {
      id = R.id.edcf_medsr_list_line;
      View edcfMedsrListLine = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedsrListLine == null) {
        break missingId;
      }

      id = R.id.edcf_submedicamets_item_l1;
      RelativeLayout edcfSubmedicametsItemL1 = ViewBindings.findChildViewById(rootView, id);
      if (edcfSubmedicametsItemL1 == null) {
        break missingId;
      }

      id = R.id.edcf_submedicamets_item_l2;
      RelativeLayout edcfSubmedicametsItemL2 = ViewBindings.findChildViewById(rootView, id);
      if (edcfSubmedicametsItemL2 == null) {
        break missingId;
      }

      id = R.id.edcf_submedicamets_list_arrow;
      ImageView edcfSubmedicametsListArrow = ViewBindings.findChildViewById(rootView, id);
      if (edcfSubmedicametsListArrow == null) {
        break missingId;
      }

      id = R.id.edcf_submedicamets_list_col;
      EditView edcfSubmedicametsListCol = ViewBindings.findChildViewById(rootView, id);
      if (edcfSubmedicametsListCol == null) {
        break missingId;
      }

      id = R.id.edcf_submedicamets_list_injection_type;
      EditView edcfSubmedicametsListInjectionType = ViewBindings.findChildViewById(rootView, id);
      if (edcfSubmedicametsListInjectionType == null) {
        break missingId;
      }

      id = R.id.edcf_submedicamets_list_name;
      EditView edcfSubmedicametsListName = ViewBindings.findChildViewById(rootView, id);
      if (edcfSubmedicametsListName == null) {
        break missingId;
      }

      id = R.id.edcf_submedicamets_list_time;
      EditView edcfSubmedicametsListTime = ViewBindings.findChildViewById(rootView, id);
      if (edcfSubmedicametsListTime == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new EdcfSubmedicamentsItemBinding((RelativeLayout) rootView, edcfMedsrListLine,
          edcfSubmedicametsItemL1, edcfSubmedicametsItemL2, edcfSubmedicametsListArrow,
          edcfSubmedicametsListCol, edcfSubmedicametsListInjectionType, edcfSubmedicametsListName,
          edcfSubmedicametsListTime);
    }
    // getResourceName gives the package:type/entry form, so the example above reports an id ending
    // in ":id/edcf_submedicamets_item_l2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

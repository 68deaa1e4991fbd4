/*
 * Wraps an inflated edcf_medics_rashod_item layout and holds its required child views in final
 * fields. The inflate methods create the layout and hand its root to bind. bind finds each child
 * by id in a fixed order, and the first missing one ends the search with a NullPointerException
 * naming that id. Otherwise bind builds the binding through the private constructor. The root view
 * must be a RelativeLayout and is exposed both through getRoot and as edcfMedsrListItemAll.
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

public final class EdcfMedicsRashodItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView edcfMedicametsListTime;

  @NonNull
  public final TextView edcfMedicametsListTimeTitle;

  @NonNull
  public final RelativeLayout edcfMedicametsRshdItemL1;

  @NonNull
  public final TextView edcfMedicametsRshdListCol;

  @NonNull
  public final TextView edcfMedicametsRshdListColTitle;

  @NonNull
  public final TextView edcfMedicametsRshdListEdizm;

  @NonNull
  public final TextView edcfMedicametsRshdListEdizmTitle;

  @NonNull
  public final TextView edcfMedicametsRshdListName;

  @NonNull
  public final TextView edcfMedicametsRshdListNameTitle;

  /**
   * Always the same object as the root, because bind assigns it from rootView rather than
   * searching for it.
   */
  @NonNull
  public final RelativeLayout edcfMedsrListItemAll;

  @NonNull
  public final RelativeLayout edcfMedsrRshdListItemKontur;

  /**
   * Held as plain View, so bind accepts any view class with this id.
   */
  @NonNull
  public final View edcfMedsrRshdListLine;

  /**
   * Only bind calls this, and only after every argument has been found non-null.
   */
  private EdcfMedicsRashodItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView edcfMedicametsListTime, @NonNull TextView edcfMedicametsListTimeTitle,
      @NonNull RelativeLayout edcfMedicametsRshdItemL1,
      @NonNull TextView edcfMedicametsRshdListCol,
      @NonNull TextView edcfMedicametsRshdListColTitle,
      @NonNull TextView edcfMedicametsRshdListEdizm,
      @NonNull TextView edcfMedicametsRshdListEdizmTitle,
      @NonNull TextView edcfMedicametsRshdListName, @NonNull TextView edcfMedicametsRshdListNameTitle,
      @NonNull RelativeLayout edcfMedsrListItemAll,
      @NonNull RelativeLayout edcfMedsrRshdListItemKontur, @NonNull View edcfMedsrRshdListLine) {
    this.rootView = rootView;
    this.edcfMedicametsListTime = edcfMedicametsListTime;
    this.edcfMedicametsListTimeTitle = edcfMedicametsListTimeTitle;
    this.edcfMedicametsRshdItemL1 = edcfMedicametsRshdItemL1;
    this.edcfMedicametsRshdListCol = edcfMedicametsRshdListCol;
    this.edcfMedicametsRshdListColTitle = edcfMedicametsRshdListColTitle;
    this.edcfMedicametsRshdListEdizm = edcfMedicametsRshdListEdizm;
    this.edcfMedicametsRshdListEdizmTitle = edcfMedicametsRshdListEdizmTitle;
    this.edcfMedicametsRshdListName = edcfMedicametsRshdListName;
    this.edcfMedicametsRshdListNameTitle = edcfMedicametsRshdListNameTitle;
    this.edcfMedsrListItemAll = edcfMedsrListItemAll;
    this.edcfMedsrRshdListItemKontur = edcfMedsrRshdListItemKontur;
    this.edcfMedsrRshdListLine = edcfMedsrRshdListLine;
  }

  /**
   * Returns RelativeLayout, a narrower type than ViewBinding requires, so no cast is needed to use
   * it as a layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EdcfMedicsRashodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached item with no parent-derived layout params; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdcfMedicsRashodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent informs layout params only; with attachToRoot true the inflater would return parent,
    // not the item root that bind needs.
    View root = inflater.inflate(R.layout.edcf_medics_rashod_item, parent, false);
    // A true attachToParent requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout and which contains all the ids below.
   */
  @NonNull
  public static EdcfMedicsRashodItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break from any lookup skips the return and goes to the error code, so construction happens
    // only when all lookups succeed.
    missingId: {
      id = R.id.edcf_medicamets_list_time;
      // Searches only the descendants of rootView, never rootView itself.
      TextView edcfMedicametsListTime = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedicametsListTime == null) {
        break missingId;
      }

      id = R.id.edcf_medicamets_list_time_title;
      TextView edcfMedicametsListTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedicametsListTimeTitle == null) {
        break missingId;
      }

      id = R.id.edcf_medicamets_rshd_item_l1;
      RelativeLayout edcfMedicametsRshdItemL1 = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedicametsRshdItemL1 == null) {
        break missingId;
      }

      id = R.id.edcf_medicamets_rshd_list_col;
      TextView edcfMedicametsRshdListCol = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedicametsRshdListCol == null) {
        break missingId;
      }

      id = R.id.edcf_medicamets_rshd_list_col_title;
      TextView edcfMedicametsRshdListColTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedicametsRshdListColTitle == null) {
        break missingId;
      }

      id = R.id.edcf_medicamets_rshd_list_edizm;
      TextView edcfMedicametsRshdListEdizm = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedicametsRshdListEdizm == null) {
        break missingId;
      }

      id = R.id.edcf_medicamets_rshd_list_edizm_title;
      TextView edcfMedicametsRshdListEdizmTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedicametsRshdListEdizmTitle == null) {
        break missingId;
      }

      id = R.id.edcf_medicamets_rshd_list_name;
      TextView edcfMedicametsRshdListName = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedicametsRshdListName == null) {
        break missingId;
      }

      id = R.id.edcf_medicamets_rshd_list_name_title;
      TextView edcfMedicametsRshdListNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedicametsRshdListNameTitle == null) {
        break missingId;
      }

      // Comes from the root without a lookup; a non-RelativeLayout root fails here with a
      // ClassCastException rather than the missing-view error.
      RelativeLayout edcfMedsrListItemAll = (RelativeLayout) rootView;

      id = R.id.edcf_medsr_rshd_list_item_kontur;
      RelativeLayout edcfMedsrRshdListItemKontur = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedsrRshdListItemKontur == null) {
        break missingId;
      }

      id = R.id.edcf_medsr_rshd_list_line;
      View edcfMedsrRshdListLine = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedsrRshdListLine == null) {
        break missingId;
      }

      // The arguments must match the constructor's parameter order; several are TextViews, so a
      // swap would compile but bind the wrong views.
      return new EdcfMedicsRashodItemBinding((RelativeLayout) rootView, edcfMedicametsListTime,
          edcfMedicametsListTimeTitle, edcfMedicametsRshdItemL1, edcfMedicametsRshdListCol,
          edcfMedicametsRshdListColTitle, edcfMedicametsRshdListEdizm, edcfMedicametsRshdListEdizmTitle,
          edcfMedicametsRshdListName, edcfMedicametsRshdListNameTitle, edcfMedsrListItemAll,
          edcfMedsrRshdListItemKontur, edcfMedsrRshdListLine);
    }
    // id still names the lookup that failed, so if, say, edcf_medicamets_rshd_list_col is absent,
    // the message ends in ":id/edcf_medicamets_rshd_list_col".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated edcf_medics_item layout and holds its child views as typed final fields. Both
 * inflate methods build the layout and pass its root to bind. bind looks up every required child
 * by id and stops at the first one it cannot find, throwing a NullPointerException that names that
 * id. When all are found, bind passes them to the private constructor. The root must be a
 * RelativeLayout: it is kept as rootView for getRoot and is also exposed as edcfMedsrListItemAll.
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

/**
 * Each public field is set once, in the constructor, so a binding stays tied to the views of the
 * one layout it was built on.
 */
public final class EdcfMedicsItemBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same object as edcfMedsrListItemAll.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout block31;

  @NonNull
  public final RelativeLayout edcfMedicametsItemL1;

  @NonNull
  public final RelativeLayout edcfMedicametsItemL2;

  @NonNull
  public final RelativeLayout edcfMedicametsItemL3;

  @NonNull
  public final TextView edcfMedicametsListCaption;

  @NonNull
  public final TextView edcfMedicametsListCaptionTitle;

  @NonNull
  public final TextView edcfMedicametsListCol;

  @NonNull
  public final TextView edcfMedicametsListColTitle;

  @NonNull
  public final TextView edcfMedicametsListDoza;

  @NonNull
  public final TextView edcfMedicametsListDozaEdizm;

  @NonNull
  public final TextView edcfMedicametsListDozaEdizmTitle;

  @NonNull
  public final TextView edcfMedicametsListDozaTitle;

  @NonNull
  public final TextView edcfMedicametsListEdizm;

  @NonNull
  public final TextView edcfMedicametsListEdizmTitle;

  @NonNull
  public final TextView edcfMedicametsListInjectionLocaliz;

  @NonNull
  public final TextView edcfMedicametsListInjectionLocalizTitle;

  @NonNull
  public final TextView edcfMedicametsListInjectionType;

  @NonNull
  public final TextView edcfMedicametsListInjectionTypeTitle;

  @NonNull
  public final TextView edcfMedicametsListName;

  @NonNull
  public final TextView edcfMedicametsListNameTitle;

  @NonNull
  public final TextView edcfMedicametsListTime;

  @NonNull
  public final TextView edcfMedicametsListTimeTitle;

  /**
   * Not found by a lookup: bind fills this with the root view itself, so it always equals
   * getRoot().
   */
  @NonNull
  public final RelativeLayout edcfMedsrListItemAll;

  @NonNull
  public final RelativeLayout edcfMedsrListItemKontur;

  /**
   * Typed as plain View, so any view class carrying this id passes bind, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View edcfMedsrListLine;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private EdcfMedicsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout block31, @NonNull RelativeLayout edcfMedicametsItemL1,
      @NonNull RelativeLayout edcfMedicametsItemL2, @NonNull RelativeLayout edcfMedicametsItemL3,
      @NonNull TextView edcfMedicametsListCaption, @NonNull TextView edcfMedicametsListCaptionTitle,
      @NonNull TextView edcfMedicametsListCol, @NonNull TextView edcfMedicametsListColTitle,
      @NonNull TextView edcfMedicametsListDoza, @NonNull TextView edcfMedicametsListDozaEdizm,
      @NonNull TextView edcfMedicametsListDozaEdizmTitle,
      @NonNull TextView edcfMedicametsListDozaTitle, @NonNull TextView edcfMedicametsListEdizm,
      @NonNull TextView edcfMedicametsListEdizmTitle,
      @NonNull TextView edcfMedicametsListInjectionLocaliz,
      @NonNull TextView edcfMedicametsListInjectionLocalizTitle,
      @NonNull TextView edcfMedicametsListInjectionType,
      @NonNull TextView edcfMedicametsListInjectionTypeTitle,
      @NonNull TextView edcfMedicametsListName, @NonNull TextView edcfMedicametsListNameTitle,
      @NonNull TextView edcfMedicametsListTime, @NonNull TextView edcfMedicametsListTimeTitle,
      @NonNull RelativeLayout edcfMedsrListItemAll,
      @NonNull RelativeLayout edcfMedsrListItemKontur, @NonNull View edcfMedsrListLine) {
    // Plain one-to-one assignments with no checks, because bind has already validated every
    // argument.
    this.rootView = rootView;
    this.block31 = block31;
    this.edcfMedicametsItemL1 = edcfMedicametsItemL1;
    this.edcfMedicametsItemL2 = edcfMedicametsItemL2;
    this.edcfMedicametsItemL3 = edcfMedicametsItemL3;
    this.edcfMedicametsListCaption = edcfMedicametsListCaption;
    this.edcfMedicametsListCaptionTitle = edcfMedicametsListCaptionTitle;
    this.edcfMedicametsListCol = edcfMedicametsListCol;
    this.edcfMedicametsListColTitle = edcfMedicametsListColTitle;
    this.edcfMedicametsListDoza = edcfMedicametsListDoza;
    this.edcfMedicametsListDozaEdizm = edcfMedicametsListDozaEdizm;
    this.edcfMedicametsListDozaEdizmTitle = edcfMedicametsListDozaEdizmTitle;
    this.edcfMedicametsListDozaTitle = edcfMedicametsListDozaTitle;
    this.edcfMedicametsListEdizm = edcfMedicametsListEdizm;
    this.edcfMedicametsListEdizmTitle = edcfMedicametsListEdizmTitle;
    this.edcfMedicametsListInjectionLocaliz = edcfMedicametsListInjectionLocaliz;
    this.edcfMedicametsListInjectionLocalizTitle = edcfMedicametsListInjectionLocalizTitle;
    this.edcfMedicametsListInjectionType = edcfMedicametsListInjectionType;
    this.edcfMedicametsListInjectionTypeTitle = edcfMedicametsListInjectionTypeTitle;
    this.edcfMedicametsListName = edcfMedicametsListName;
    this.edcfMedicametsListNameTitle = edcfMedicametsListNameTitle;
    this.edcfMedicametsListTime = edcfMedicametsListTime;
    this.edcfMedicametsListTimeTitle = edcfMedicametsListTimeTitle;
    this.edcfMedsrListItemAll = edcfMedsrListItemAll;
    this.edcfMedsrListItemKontur = edcfMedsrListItemKontur;
    this.edcfMedsrListLine = edcfMedsrListLine;
  }

  /**
   * The return type is narrowed from ViewBinding's View to RelativeLayout, so callers can use
   * layout methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and stays detached;
   * the caller must add it to a view tree.
   */
  @NonNull
  public static EdcfMedicsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdcfMedicsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build layout params suited to parent
    // while still returning the item's own root; attached inflation would return parent instead,
    // which bind could not use.
    View root = inflater.inflate(R.layout.edcf_medics_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can wrap a view tree inflated elsewhere; it requires that rootView is a RelativeLayout and
   * contains every id below.
   */
  @NonNull
  public static EdcfMedicsItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each successful lookup falls through to the next; any break skips the return and lands on
    // the error code after the block, so the constructor runs only when every view was found.
    missingId: {
      id = R.id.block31;
      // findChildViewById searches only beneath rootView and never matches rootView itself.
      RelativeLayout block31 = ViewBindings.findChildViewById(rootView, id);
      if (block31 == null) {
        break missingId;
      }

      id = R.id.edcf_medicamets_item_l1;
      RelativeLayout edcfMedicametsItemL1 = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedicametsItemL1 == null) {
        break missingId;
      }

      id = R.id.edcf_medicamets_item_l2;
      RelativeLayout edcfMedicametsItemL2 = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedicametsItemL2 == null) {
        break missingId;
      }

      id = R.id.edcf_medicamets_item_l3;
      RelativeLayout edcfMedicametsItemL3 = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedicametsItemL3 == null) {
        break missingId;
      }

      // When several views are absent, only the first in this sequence is reported. For example,
      // if item_l2 and the caption are both missing, the error names item_l2.
      id = R.id.edcf_medicamets_list_caption;
      TextView edcfMedicametsListCaption = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedicametsListCaption == null) {
        break missingId;
      }

      id = R.id.edcf_medicamets_list_caption_title;
      TextView edcfMedicametsListCaptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedicametsListCaptionTitle == null) {
        break missingId;
      }

      id = R.id.edcf_medicamets_list_col;
      TextView edcfMedicametsListCol = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedicametsListCol == null) {
        break missingId;
      }

      id = R.id.edcf_medicamets_list_col_title;
      TextView edcfMedicametsListColTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedicametsListColTitle == null) {
        break missingId;
      }

      id = R.id.edcf_medicamets_list_doza;
      TextView edcfMedicametsListDoza = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedicametsListDoza == null) {
        break missingId;
      }

      id = R.id.edcf_medicamets_list_doza_edizm;
      TextView edcfMedicametsListDozaEdizm = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedicametsListDozaEdizm == null) {
        break missingId;
      }

      id = R.id.edcf_medicamets_list_doza_edizm_title;
      TextView edcfMedicametsListDozaEdizmTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedicametsListDozaEdizmTitle == null) {
        break missingId;
      }

      id = R.id.edcf_medicamets_list_doza_title;
      TextView edcfMedicametsListDozaTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedicametsListDozaTitle == null) {
        break missingId;
      }

      id = R.id.edcf_medicamets_list_edizm;
      TextView edcfMedicametsListEdizm = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedicametsListEdizm == null) {
        break missingId;
      }

      id = R.id.edcf_medicamets_list_edizm_title;
      TextView edcfMedicametsListEdizmTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedicametsListEdizmTitle == null) {
        break missingId;
      }

      id = R.id.edcf_medicamets_list_injection_localiz;
      TextView edcfMedicametsListInjectionLocaliz = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedicametsListInjectionLocaliz == null) {
        break missingId;
      }

      id = R.id.edcf_medicamets_list_injection_localiz_title;
      TextView edcfMedicametsListInjectionLocalizTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedicametsListInjectionLocalizTitle == null) {
        break missingId;
      }

      id = R.id.edcf_medicamets_list_injection_type;
      TextView edcfMedicametsListInjectionType = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedicametsListInjectionType == null) {
        break missingId;
      }

      id = R.id.edcf_medicamets_list_injection_type_title;
      TextView edcfMedicametsListInjectionTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedicametsListInjectionTypeTitle == null) {
        break missingId;
      }

      id = R.id.edcf_medicamets_list_name;
      TextView edcfMedicametsListName = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedicametsListName == null) {
        break missingId;
      }

      id = R.id.edcf_medicamets_list_name_title;
      TextView edcfMedicametsListNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedicametsListNameTitle == null) {
        break missingId;
      }

      id = R.id.edcf_medicamets_list_time;
      TextView edcfMedicametsListTime = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedicametsListTime == null) {
        break missingId;
      }

      id = R.id.edcf_medicamets_list_time_title;
      TextView edcfMedicametsListTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedicametsListTimeTitle == null) {
        break missingId;
      }

      // Taken from the root without a lookup or null check. A root that is not a RelativeLayout
      // fails at this cast with a ClassCastException, after the twenty lookups above have already
      // run.
      RelativeLayout edcfMedsrListItemAll = (RelativeLayout) rootView;

      id = R.id.edcf_medsr_list_item_kontur;
      RelativeLayout edcfMedsrListItemKontur = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedsrListItemKontur == null) {
        break missingId;
      }

      id = R.id.edcf_medsr_list_line;
      // Any view type is accepted here, because the result is only held as View.
      View edcfMedsrListLine = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedsrListLine == null) {
        break missingId;
      }

      // Many parameters share the TextView type, so the arguments must follow the constructor's
      // parameter order exactly; swapping two would still compile but would bind the wrong views.
      return new EdcfMedicsItemBinding((RelativeLayout) rootView, block31, edcfMedicametsItemL1,
          edcfMedicametsItemL2, edcfMedicametsItemL3, edcfMedicametsListCaption,
          edcfMedicametsListCaptionTitle, edcfMedicametsListCol, edcfMedicametsListColTitle,
          edcfMedicametsListDoza, edcfMedicametsListDozaEdizm, edcfMedicametsListDozaEdizmTitle,
          edcfMedicametsListDozaTitle, edcfMedicametsListEdizm, edcfMedicametsListEdizmTitle,
          edcfMedicametsListInjectionLocaliz, edcfMedicametsListInjectionLocalizTitle,
          edcfMedicametsListInjectionType, edcfMedicametsListInjectionTypeTitle,
          edcfMedicametsListName, edcfMedicametsListNameTitle, edcfMedicametsListTime,
          edcfMedicametsListTimeTitle, edcfMedsrListItemAll, edcfMedsrListItemKontur,
          edcfMedsrListLine);
    }
    // Reached only through a break; id still holds the failed lookup. getResourceName returns the
    // package:type/entry form, so a missing item_l2 gives a message ending in
    // ":id/edcf_medicamets_item_l2".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it passes through both inflate methods without being
    // declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

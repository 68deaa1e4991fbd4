/*
 * Wraps the edcf_medicaments_item layout, a RelativeLayout root with fourteen named descendants
 * plus the root itself, as typed public fields. The descendants are two buttons, an image, five
 * EditView fields, five RelativeLayouts and a plain View. Both inflate methods end in bind, which
 * resolves the fourteen ids one after another in a fixed order and constructs the binding only
 * when every one is found. A missing id aborts the search and is reported by resource name in a
 * NullPointerException. The root is exposed twice, through getRoot and edcfMedsrListItemAll.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;
import com.ixretix.adis.views.EditView;

public final class EdcfMedicamentsItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also stored in edcfMedsrListItemAll.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button edcfMedicametsChange;

  @NonNull
  public final RelativeLayout edcfMedicametsItemL1;

  @NonNull
  public final RelativeLayout edcfMedicametsItemL2;

  @NonNull
  public final RelativeLayout edcfMedicametsItemL3;

  @NonNull
  public final ImageView edcfMedicametsListArrow;

  @NonNull
  public final RelativeLayout edcfMedicametsListButtons;

  @NonNull
  public final EditView edcfMedicametsListCaption;

  @NonNull
  public final EditView edcfMedicametsListCol;

  @NonNull
  public final EditView edcfMedicametsListInjectionType;

  @NonNull
  public final EditView edcfMedicametsListName;

  @NonNull
  public final EditView edcfMedicametsListTime;

  @NonNull
  public final Button edcfMedicametsSavePattern;

  /**
   * Not looked up by id: bind sets it from the root, so it always refers to the same object as
   * getRoot().
   */
  @NonNull
  public final RelativeLayout edcfMedsrListItemAll;

  @NonNull
  public final RelativeLayout edcfMedsrListItemKontur;

  /**
   * Declared as plain View, so any widget class with this id satisfies the lookup.
   */
  @NonNull
  public final View edcfMedsrListLine;

  /**
   * Private; bind is the only caller and passes views it has already checked for null, in the same
   * order as the fields.
   */
  private EdcfMedicamentsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull Button edcfMedicametsChange, @NonNull RelativeLayout edcfMedicametsItemL1,
      @NonNull RelativeLayout edcfMedicametsItemL2, @NonNull RelativeLayout edcfMedicametsItemL3,
      @NonNull ImageView edcfMedicametsListArrow, @NonNull RelativeLayout edcfMedicametsListButtons,
      @NonNull EditView edcfMedicametsListCaption, @NonNull EditView edcfMedicametsListCol,
      @NonNull EditView edcfMedicametsListInjectionType, @NonNull EditView edcfMedicametsListName,
      @NonNull EditView edcfMedicametsListTime, @NonNull Button edcfMedicametsSavePattern,
      @NonNull RelativeLayout edcfMedsrListItemAll,
      @NonNull RelativeLayout edcfMedsrListItemKontur, @NonNull View edcfMedsrListLine) {
    this.rootView = rootView;
    this.edcfMedicametsChange = edcfMedicametsChange;
    this.edcfMedicametsItemL1 = edcfMedicametsItemL1;
    this.edcfMedicametsItemL2 = edcfMedicametsItemL2;
    this.edcfMedicametsItemL3 = edcfMedicametsItemL3;
    this.edcfMedicametsListArrow = edcfMedicametsListArrow;
    this.edcfMedicametsListButtons = edcfMedicametsListButtons;
    this.edcfMedicametsListCaption = edcfMedicametsListCaption;
    this.edcfMedicametsListCol = edcfMedicametsListCol;
    this.edcfMedicametsListInjectionType = edcfMedicametsListInjectionType;
    this.edcfMedicametsListName = edcfMedicametsListName;
    this.edcfMedicametsListTime = edcfMedicametsListTime;
    this.edcfMedicametsSavePattern = edcfMedicametsSavePattern;
    this.edcfMedsrListItemAll = edcfMedsrListItemAll;
    this.edcfMedsrListItemKontur = edcfMedsrListItemKontur;
    this.edcfMedsrListLine = edcfMedsrListLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the returned root is not attached anywhere, so the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static EdcfMedicamentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdcfMedicamentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed, the parent, when given, only informs the inflated root's layout
    // params. Attaching happens in the next step and then needs a non-null parent.
    View root = inflater.inflate(R.layout.edcf_medicaments_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdcfMedicamentsItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Every id is assigned before its lookup, so a break leaves id naming the missing view.
    // Example: if the first twelve lookups succeed and edcf_medsr_list_item_kontur is absent, id
    // is R.id.edcf_medsr_list_item_kontur at the break, and the last lookup, edcf_medsr_list_line,
    // never runs.
    missingId: {
      id = R.id.edcf_medicamets_change;
      // The generic lookup is assigned to the declared type, so a view with this id but another
      // class throws ClassCastException here instead of producing the missing-view error.
      Button edcfMedicametsChange = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedicametsChange == null) {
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

      id = R.id.edcf_medicamets_list_arrow;
      ImageView edcfMedicametsListArrow = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedicametsListArrow == null) {
        break missingId;
      }

      id = R.id.edcf_medicamets_list_buttons;
      RelativeLayout edcfMedicametsListButtons = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedicametsListButtons == null) {
        break missingId;
      }

      id = R.id.edcf_medicamets_list_caption;
      EditView edcfMedicametsListCaption = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedicametsListCaption == null) {
        break missingId;
      }

      id = R.id.edcf_medicamets_list_col;
      EditView edcfMedicametsListCol = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedicametsListCol == null) {
        break missingId;
      }

      id = R.id.edcf_medicamets_list_injection_type;
      EditView edcfMedicametsListInjectionType = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedicametsListInjectionType == null) {
        break missingId;
      }

      id = R.id.edcf_medicamets_list_name;
      EditView edcfMedicametsListName = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedicametsListName == null) {
        break missingId;
      }

      id = R.id.edcf_medicamets_list_time;
      EditView edcfMedicametsListTime = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedicametsListTime == null) {
        break missingId;
      }

      id = R.id.edcf_medicamets_save_pattern;
      Button edcfMedicametsSavePattern = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedicametsSavePattern == null) {
        break missingId;
      }

      // The root is reused instead of looked up, so no id is set and this step never breaks. If
      // the root is not a RelativeLayout, ClassCastException is thrown before the last two
      // lookups.
      RelativeLayout edcfMedsrListItemAll = (RelativeLayout) rootView;

      id = R.id.edcf_medsr_list_item_kontur;
      RelativeLayout edcfMedsrListItemKontur = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedsrListItemKontur == null) {
        break missingId;
      }

      id = R.id.edcf_medsr_list_line;
      View edcfMedsrListLine = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedsrListLine == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views, which is what makes the
      // @NonNull fields hold.
      return new EdcfMedicamentsItemBinding((RelativeLayout) rootView, edcfMedicametsChange,
          edcfMedicametsItemL1, edcfMedicametsItemL2, edcfMedicametsItemL3, edcfMedicametsListArrow,
          edcfMedicametsListButtons, edcfMedicametsListCaption, edcfMedicametsListCol,
          edcfMedicametsListInjectionType, edcfMedicametsListName, edcfMedicametsListTime,
          edcfMedicametsSavePattern, edcfMedsrListItemAll, edcfMedsrListItemKontur,
          edcfMedsrListLine);
    }
    // id still holds the failed lookup's id; getResourceName turns it into the package-qualified
    // name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

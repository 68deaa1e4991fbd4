/*
 * Binds the views of the ident_form_patient_item layout to typed final fields, so callers can fill
 * in a list item without repeated ID lookups. Instances come only from the static methods. inflate
 * builds the view tree and hands its root to bind, while bind accepts a root that is already
 * inflated. bind looks up each required child in a fixed order, then either passes them all to the
 * private constructor or throws an exception that names the first missing ID.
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

/**
 * Use the static factory methods to create new instances.
 */
public final class IdentFormPatientItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot(). It is the same object as
   * ifPatientListItemAll, because bind passes the cast root in for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike ifPatientListItemAll, this layout is looked up by ID below the root, so it is a
   * separate view inside the item.
   */
  @NonNull
  public final RelativeLayout ifPatientListItem;

  /**
   * Not found by ID. bind fills it with the root view itself cast to RelativeLayout, so changes
   * here affect the whole item.
   */
  @NonNull
  public final RelativeLayout ifPatientListItemAll;

  /**
   * The only Button in the item. Any click handling has to be attached by the caller.
   */
  @NonNull
  public final Button ifPatientListItemApply;

  /**
   * Each data TextView is paired with a matching Title TextView declared next to it, in the same
   * order as the lookups in bind.
   */
  @NonNull
  public final TextView ifPatientListItemDr;

  @NonNull
  public final TextView ifPatientListItemDrTitle;

  @NonNull
  public final TextView ifPatientListItemFerzl;

  @NonNull
  public final TextView ifPatientListItemFerzlTitle;

  @NonNull
  public final TextView ifPatientListItemFio;

  @NonNull
  public final TextView ifPatientListItemFioTitle;

  @NonNull
  public final TextView ifPatientListItemPolis;

  @NonNull
  public final TextView ifPatientListItemPolisTitle;

  @NonNull
  public final TextView ifPatientListItemSmocode;

  @NonNull
  public final TextView ifPatientListItemSmocodeTitle;

  @NonNull
  public final TextView ifPatientListItemSnils;

  @NonNull
  public final TextView ifPatientListItemSnilsTitle;

  /**
   * Private, so a binding can only exist once bind has found every view. That keeps every field
   * non-null.
   */
  private IdentFormPatientItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ifPatientListItem, @NonNull RelativeLayout ifPatientListItemAll,
      @NonNull Button ifPatientListItemApply, @NonNull TextView ifPatientListItemDr,
      @NonNull TextView ifPatientListItemDrTitle, @NonNull TextView ifPatientListItemFerzl,
      @NonNull TextView ifPatientListItemFerzlTitle, @NonNull TextView ifPatientListItemFio,
      @NonNull TextView ifPatientListItemFioTitle, @NonNull TextView ifPatientListItemPolis,
      @NonNull TextView ifPatientListItemPolisTitle, @NonNull TextView ifPatientListItemSmocode,
      @NonNull TextView ifPatientListItemSmocodeTitle, @NonNull TextView ifPatientListItemSnils,
      @NonNull TextView ifPatientListItemSnilsTitle) {
    this.rootView = rootView;
    this.ifPatientListItem = ifPatientListItem;
    this.ifPatientListItemAll = ifPatientListItemAll;
    this.ifPatientListItemApply = ifPatientListItemApply;
    this.ifPatientListItemDr = ifPatientListItemDr;
    this.ifPatientListItemDrTitle = ifPatientListItemDrTitle;
    this.ifPatientListItemFerzl = ifPatientListItemFerzl;
    this.ifPatientListItemFerzlTitle = ifPatientListItemFerzlTitle;
    this.ifPatientListItemFio = ifPatientListItemFio;
    this.ifPatientListItemFioTitle = ifPatientListItemFioTitle;
    this.ifPatientListItemPolis = ifPatientListItemPolis;
    this.ifPatientListItemPolisTitle = ifPatientListItemPolisTitle;
    this.ifPatientListItemSmocode = ifPatientListItemSmocode;
    this.ifPatientListItemSmocodeTitle = ifPatientListItemSmocodeTitle;
    this.ifPatientListItemSnils = ifPatientListItemSnils;
    this.ifPatientListItemSnilsTitle = ifPatientListItemSnilsTitle;
  }

  /**
   * Satisfies ViewBinding. It returns the same RelativeLayout that bind received or inflate
   * created.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. The root then gets no layout params from a container until the
   * caller adds it somewhere.
   */
  @NonNull
  public static IdentFormPatientItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because it is dereferenced for addView.
   */
  @NonNull
  public static IdentFormPatientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from that parent without adding it yet. The attach step is then done explicitly below.
    View root = inflater.inflate(R.layout.ident_form_patient_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups and the missing-view check are the same whether the root was just inflated or
    // supplied by the caller.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the casts throw ClassCastException. Every required child
   * must also be present below it, or a NullPointerException is thrown instead of a partly filled
   * binding.
   */
  @NonNull
  public static IdentFormPatientItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the ID
    // that failed. For example, if the apply button is absent, id equals
    // R.id.if_patient_list_item_apply at the break.
    missingId: {
      id = R.id.if_patient_list_item;
      RelativeLayout ifPatientListItem = ViewBindings.findChildViewById(rootView, id);
      if (ifPatientListItem == null) {
        break missingId;
      }

      // No lookup is done here, so this step can never trigger the missing-view path.
      RelativeLayout ifPatientListItemAll = (RelativeLayout) rootView;

      id = R.id.if_patient_list_item_apply;
      Button ifPatientListItemApply = ViewBindings.findChildViewById(rootView, id);
      if (ifPatientListItemApply == null) {
        break missingId;
      }

      id = R.id.if_patient_list_item_dr;
      TextView ifPatientListItemDr = ViewBindings.findChildViewById(rootView, id);
      if (ifPatientListItemDr == null) {
        break missingId;
      }

      id = R.id.if_patient_list_item_dr_title;
      TextView ifPatientListItemDrTitle = ViewBindings.findChildViewById(rootView, id);
      if (ifPatientListItemDrTitle == null) {
        break missingId;
      }

      id = R.id.if_patient_list_item_ferzl;
      TextView ifPatientListItemFerzl = ViewBindings.findChildViewById(rootView, id);
      if (ifPatientListItemFerzl == null) {
        break missingId;
      }

      id = R.id.if_patient_list_item_ferzl_title;
      TextView ifPatientListItemFerzlTitle = ViewBindings.findChildViewById(rootView, id);
      if (ifPatientListItemFerzlTitle == null) {
        break missingId;
      }

      id = R.id.if_patient_list_item_fio;
      TextView ifPatientListItemFio = ViewBindings.findChildViewById(rootView, id);
      if (ifPatientListItemFio == null) {
        break missingId;
      }

      id = R.id.if_patient_list_item_fio_title;
      TextView ifPatientListItemFioTitle = ViewBindings.findChildViewById(rootView, id);
      if (ifPatientListItemFioTitle == null) {
        break missingId;
      }

      id = R.id.if_patient_list_item_polis;
      TextView ifPatientListItemPolis = ViewBindings.findChildViewById(rootView, id);
      if (ifPatientListItemPolis == null) {
        break missingId;
      }

      id = R.id.if_patient_list_item_polis_title;
      TextView ifPatientListItemPolisTitle = ViewBindings.findChildViewById(rootView, id);
      if (ifPatientListItemPolisTitle == null) {
        break missingId;
      }

      id = R.id.if_patient_list_item_smocode;
      TextView ifPatientListItemSmocode = ViewBindings.findChildViewById(rootView, id);
      if (ifPatientListItemSmocode == null) {
        break missingId;
      }

      id = R.id.if_patient_list_item_smocode_title;
      TextView ifPatientListItemSmocodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (ifPatientListItemSmocodeTitle == null) {
        break missingId;
      }

      id = R.id.if_patient_list_item_snils;
      TextView ifPatientListItemSnils = ViewBindings.findChildViewById(rootView, id);
      if (ifPatientListItemSnils == null) {
        break missingId;
      }

      id = R.id.if_patient_list_item_snils_title;
      TextView ifPatientListItemSnilsTitle = ViewBindings.findChildViewById(rootView, id);
      if (ifPatientListItemSnilsTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The root is passed twice, as rootView and
      // as ifPatientListItemAll.
      return new IdentFormPatientItemBinding((RelativeLayout) rootView, ifPatientListItem,
          ifPatientListItemAll, ifPatientListItemApply, ifPatientListItemDr,
          ifPatientListItemDrTitle, ifPatientListItemFerzl, ifPatientListItemFerzlTitle,
          ifPatientListItemFio, ifPatientListItemFioTitle, ifPatientListItemPolis,
          ifPatientListItemPolisTitle, ifPatientListItemSmocode, ifPatientListItemSmocodeTitle,
          ifPatientListItemSnils, ifPatientListItemSnilsTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name,
    // so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException, so callers handling missing views must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

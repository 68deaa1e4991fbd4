/*
 * Binds a list item holding three TextViews under a RelativeLayout root. inflate creates the
 * views, and bind checks the kod, kol and name ids in that order. Only when all three resolve does
 * it build the holder; otherwise it throws, naming the first absent id.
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

public final class MedicsCallListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and set once by the private constructor, so a holder refers to
   * the same views for its whole life.
   */
  @NonNull
  public final TextView medicsCallListItemKod;

  @NonNull
  public final TextView medicsCallListItemKol;

  @NonNull
  public final TextView medicsCallListItemName;

  private MedicsCallListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView medicsCallListItemKod, @NonNull TextView medicsCallListItemKol,
      @NonNull TextView medicsCallListItemName) {
    this.rootView = rootView;
    this.medicsCallListItemKod = medicsCallListItemKod;
    this.medicsCallListItemKol = medicsCallListItemKol;
    this.medicsCallListItemName = medicsCallListItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicsCallListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicsCallListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.medics_call_list_item, parent, false);
    // Requires a non-null parent when true, since the view is added by hand after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedicsCallListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.medics_call_list_item_kod;
      TextView medicsCallListItemKod = ViewBindings.findChildViewById(rootView, id);
      if (medicsCallListItemKod == null) {
        break missingId;
      }

      // Reached only after the kod view was found; id now holds the kol id, so a failure here
      // reports medics_call_list_item_kol.
      id = R.id.medics_call_list_item_kol;
      TextView medicsCallListItemKol = ViewBindings.findChildViewById(rootView, id);
      if (medicsCallListItemKol == null) {
        break missingId;
      }

      id = R.id.medics_call_list_item_name;
      TextView medicsCallListItemName = ViewBindings.findChildViewById(rootView, id);
      if (medicsCallListItemName == null) {
        break missingId;
      }

      return new MedicsCallListItemBinding((RelativeLayout) rootView, medicsCallListItemKod,
          medicsCallListItemKol, medicsCallListItemName);
    }
    // getResourceName yields a package:type/entry string, for example
    // "<package>:id/medics_call_list_item_name" when only the name view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a list item with three TextViews: inflate produces the RelativeLayout tree, and bind looks
 * up the kod, name and type views in that order before building the holder. If any one is missing,
 * the bind ends with a NullPointerException naming it, so a holder always carries all three views.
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

public final class MedicsAddListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView medicsAddListItemKod;

  @NonNull
  public final TextView medicsAddListItemName;

  @NonNull
  public final TextView medicsAddListItemType;

  /**
   * Private, so bind is the only way to get an instance, and every field is checked for null
   * first.
   */
  private MedicsAddListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView medicsAddListItemKod, @NonNull TextView medicsAddListItemName,
      @NonNull TextView medicsAddListItemType) {
    this.rootView = rootView;
    this.medicsAddListItemKod = medicsAddListItemKod;
    this.medicsAddListItemName = medicsAddListItemName;
    this.medicsAddListItemType = medicsAddListItemType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicsAddListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicsAddListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attachment is done
    // separately so bind always receives the item's own root.
    View root = inflater.inflate(R.layout.medics_add_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedicsAddListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so if both the kod and type views are missing, the exception
      // names medics_add_list_item_kod.
      id = R.id.medics_add_list_item_kod;
      TextView medicsAddListItemKod = ViewBindings.findChildViewById(rootView, id);
      if (medicsAddListItemKod == null) {
        break missingId;
      }

      id = R.id.medics_add_list_item_name;
      TextView medicsAddListItemName = ViewBindings.findChildViewById(rootView, id);
      if (medicsAddListItemName == null) {
        break missingId;
      }

      id = R.id.medics_add_list_item_type;
      TextView medicsAddListItemType = ViewBindings.findChildViewById(rootView, id);
      if (medicsAddListItemType == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout; getRoot returns this
      // same object.
      return new MedicsAddListItemBinding((RelativeLayout) rootView, medicsAddListItemKod,
          medicsAddListItemName, medicsAddListItemType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

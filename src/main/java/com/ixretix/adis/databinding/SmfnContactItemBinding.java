/*
 * Binds the smfn_contact_item row: a LinearLayout root holding one TextView. inflate creates the
 * view and passes it to bind. bind finds the TextView by id, throwing a NullPointerException
 * naming contactListItem if it is absent, and then exposes the root itself a second time as
 * itemContainer2.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

public final class SmfnContactItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactListItem;

  /**
   * Same object as rootView: bind fills it by casting the root, not by lookup.
   */
  @NonNull
  public final LinearLayout itemContainer2;

  private SmfnContactItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactListItem, @NonNull LinearLayout itemContainer2) {
    this.rootView = rootView;
    this.contactListItem = contactListItem;
    this.itemContainer2 = itemContainer2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmfnContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmfnContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.smfn_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmfnContactItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.contactListItem;
      TextView contactListItem = ViewBindings.findChildViewById(rootView, id);
      if (contactListItem == null) {
        break missingId;
      }

      // The cast runs only after the TextView is found, and it throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout itemContainer2 = (LinearLayout) rootView;

      return new SmfnContactItemBinding((LinearLayout) rootView, contactListItem, itemContainer2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds contact_layout, a LinearLayout root with one TextView. The root is exposed twice, as the
 * root and as itemContainer2. bind checks only contactListItem by id and throws when it is absent,
 * and inflate inflates the layout and passes it to bind.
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

public final class ContactLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactListItem;

  @NonNull
  public final LinearLayout itemContainer2;

  private ContactLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView contactListItem,
      @NonNull LinearLayout itemContainer2) {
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
  public static ContactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactLayoutBinding bind(@NonNull View rootView) {
    // Only one id is looked up, so when the NullPointerException below is thrown it names
    // contactListItem.
    int id;
    missingId: {
      id = R.id.contactListItem;
      TextView contactListItem = ViewBindings.findChildViewById(rootView, id);
      if (contactListItem == null) {
        break missingId;
      }

      // The root needs no id lookup because it is cast directly, so itemContainer2 and getRoot
      // return the same object.
      LinearLayout itemContainer2 = (LinearLayout) rootView;

      return new ContactLayoutBinding((LinearLayout) rootView, contactListItem, itemContainer2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

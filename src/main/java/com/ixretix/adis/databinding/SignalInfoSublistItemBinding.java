/*
 * Binds the signal_info_sublist_item layout, a RelativeLayout root with a RecyclerView and a
 * TextView below it. inflate creates the view tree and passes it to bind. bind resolves the
 * RecyclerView first and then the TextView, throwing a NullPointerException with the resource name
 * of the first one not found.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

public final class SignalInfoSublistItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView signalInfoListItemList3;

  @NonNull
  public final TextView signalInfoListSubItem;

  private SignalInfoSublistItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView signalInfoListItemList3, @NonNull TextView signalInfoListSubItem) {
    this.rootView = rootView;
    this.signalInfoListItemList3 = signalInfoListItemList3;
    this.signalInfoListSubItem = signalInfoListSubItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignalInfoSublistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignalInfoSublistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only provides layout params. The view is attached by addView below when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.signal_info_sublist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignalInfoSublistItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.signal_info_list_item_list3;
      RecyclerView signalInfoListItemList3 = ViewBindings.findChildViewById(rootView, id);
      if (signalInfoListItemList3 == null) {
        break missingId;
      }

      // Only reached when the RecyclerView was found. If both views are missing, the error names
      // signal_info_list_item_list3 alone.
      id = R.id.signal_info_list_sub_item;
      TextView signalInfoListSubItem = ViewBindings.findChildViewById(rootView, id);
      if (signalInfoListSubItem == null) {
        break missingId;
      }

      // Every lookup has succeeded here. The root cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      return new SignalInfoSublistItemBinding((RelativeLayout) rootView,
          signalInfoListItemList3, signalInfoListSubItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

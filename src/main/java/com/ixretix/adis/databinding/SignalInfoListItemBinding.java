/*
 * Binds the signal_info_list_item row layout, whose RelativeLayout root contains a nested
 * RelativeLayout, a RecyclerView and a title TextView. inflate creates the tree and defers to
 * bind. bind looks up the three children in order and throws a NullPointerException naming the
 * first missing id, so every field of a returned binding is non-null.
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

public final class SignalInfoListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is found by id below the root, so it is a different view from rootView.
   */
  @NonNull
  public final RelativeLayout signalInfoListItem;

  @NonNull
  public final RecyclerView signalInfoListItemList2;

  @NonNull
  public final TextView signalInfoListItemTitle;

  private SignalInfoListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout signalInfoListItem,
      @NonNull RecyclerView signalInfoListItemList2,
      @NonNull TextView signalInfoListItemTitle) {
    this.rootView = rootView;
    this.signalInfoListItem = signalInfoListItem;
    this.signalInfoListItemList2 = signalInfoListItemList2;
    this.signalInfoListItemTitle = signalInfoListItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignalInfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignalInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attaching is asked for, it happens through
    // parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.signal_info_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignalInfoListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.signal_info_list_item;
      RelativeLayout signalInfoListItem = ViewBindings.findChildViewById(rootView, id);
      if (signalInfoListItem == null) {
        break missingId;
      }

      id = R.id.signal_info_list_item_list2;
      RecyclerView signalInfoListItemList2 = ViewBindings.findChildViewById(rootView, id);
      if (signalInfoListItemList2 == null) {
        break missingId;
      }

      id = R.id.signal_info_list_item_title;
      TextView signalInfoListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (signalInfoListItemTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a RelativeLayout. It
      // runs only after all three lookups succeed.
      return new SignalInfoListItemBinding((RelativeLayout) rootView, signalInfoListItem,
          signalInfoListItemList2, signalInfoListItemTitle);
    }
    // Reached only by break. id still holds the failed lookup, for example
    // R.id.signal_info_list_item_title when the first two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

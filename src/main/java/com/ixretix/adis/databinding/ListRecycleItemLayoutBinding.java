/*
 * Wraps a list item layout whose root is a RelativeLayout holding one required TextView. Either
 * inflate method creates the view tree and hands it to bind, which looks up the TextView and
 * builds the holder, or throws if the TextView is absent.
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

public final class ListRecycleItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Never null, because bind only constructs the holder after finding this view under the root.
   */
  @NonNull
  public final TextView edcfRecycleListValue;

  private ListRecycleItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView edcfRecycleListValue) {
    this.rootView = rootView;
    this.edcfRecycleListValue = edcfRecycleListValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRecycleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the row is inflated detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRecycleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below, so bind receives the
    // item root rather than the parent; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_recycle_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRecycleItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.edcf_recycle_list_value;
      TextView edcfRecycleListValue = ViewBindings.findChildViewById(rootView, id);
      if (edcfRecycleListValue == null) {
        break missingId;
      }

      return new ListRecycleItemLayoutBinding((RelativeLayout) rootView, edcfRecycleListValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

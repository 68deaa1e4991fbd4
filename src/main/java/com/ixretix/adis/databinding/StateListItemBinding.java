/*
 * Inflates or wraps the state_list_item layout, a LinearLayout root with two text views, and gives
 * typed access to them. The inflate overloads pass the new view to bind, which can also wrap an
 * existing view. bind throws NullPointerException naming the first missing child.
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

/**
 * A view binding implementation of the {@code state_list_item} layout file
 * allowing to access the views by id and perform assignments.
 */
public final class StateListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stateListItemDate;

  @NonNull
  public final TextView stateListItemState;

  private StateListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView stateListItemDate,
      @NonNull TextView stateListItemState) {
    this.rootView = rootView;
    this.stateListItemDate = stateListItemDate;
    this.stateListItemState = stateListItemState;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params, and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root. A parent is needed only to size the params,
    // and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.state_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * stateListItemDate is looked up before stateListItemState, so a view lacking both reports
   * state_list_item_date. The LinearLayout cast happens last, at the constructor call.
   */
  @NonNull
  public static StateListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.state_list_item_date;
      TextView stateListItemDate = ViewBindings.findChildViewById(rootView, id);
      if (stateListItemDate == null) {
        break missingId;
      }

      id = R.id.state_list_item_state;
      TextView stateListItemState = ViewBindings.findChildViewById(rootView, id);
      if (stateListItemState == null) {
        break missingId;
      }

      return new StateListItemBinding((LinearLayout) rootView, stateListItemDate, stateListItemState);
    }
    // id is the one assigned just before the break that led here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

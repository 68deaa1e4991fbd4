/*
 * Holds typed references to a list-row layout whose RelativeLayout root contains one EditView. The
 * inflate methods build the view tree from R.layout.signal_info_editview_sublist_item and pass it
 * to bind. bind finds the EditView by id and throws if it is absent, so a returned binding always
 * has both fields set.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;
import com.ixretix.adis.views.EditView;

public final class SignalInfoEditviewSublistItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditView signalInfoListSubItem2;

  private SignalInfoEditviewSublistItemBinding(@NonNull RelativeLayout rootView,
      @NonNull EditView signalInfoListSubItem2) {
    this.rootView = rootView;
    this.signalInfoListSubItem2 = signalInfoListSubItem2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignalInfoEditviewSublistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignalInfoEditviewSublistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. attachToRoot stays
    // false and the view is attached by hand below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.signal_info_editview_sublist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignalInfoEditviewSublistItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.

    int id;
    missingId: {
      id = R.id.signal_info_list_sub_item2;
      EditView signalInfoListSubItem2 = ViewBindings.findChildViewById(rootView, id);
      if (signalInfoListSubItem2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new SignalInfoEditviewSublistItemBinding((RelativeLayout) rootView,
          signalInfoListSubItem2);
    }
    // This is reached only by break, so id here is always R.id.signal_info_list_sub_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

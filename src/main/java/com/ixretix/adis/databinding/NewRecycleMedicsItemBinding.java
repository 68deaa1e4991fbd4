/*
 * Wraps the new_recycle_medics_item layout, whose RelativeLayout root is exposed twice: as
 * rootView through getRoot, and as the public field ewRMIGroupNameBack. Next to it is one TextView
 * found by id newRMI_groupName. inflate builds the layout and hands it to bind, which does the
 * cast and the lookup and is the only path to the private constructor.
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

public final class NewRecycleMedicsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ewRMIGroupNameBack;

  @NonNull
  public final TextView newRMIGroupName;

  private NewRecycleMedicsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ewRMIGroupNameBack, @NonNull TextView newRMIGroupName) {
    this.rootView = rootView;
    this.ewRMIGroupNameBack = ewRMIGroupNameBack;
    this.newRMIGroupName = newRMIGroupName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewRecycleMedicsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewRecycleMedicsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_recycle_medics_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewRecycleMedicsItemBinding bind(@NonNull View rootView) {
    // The root itself fills this role, so it is cast rather than searched for. A root of any other
    // type throws ClassCastException before the missing-view check runs.
    RelativeLayout ewRMIGroupNameBack = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.newRMI_groupName;
      TextView newRMIGroupName = ViewBindings.findChildViewById(rootView, id);
      if (newRMIGroupName == null) {
        break missingId;
      }

      return new NewRecycleMedicsItemBinding((RelativeLayout) rootView, ewRMIGroupNameBack,
          newRMIGroupName);
    }
    // Reached only by breaking out of the labeled block; getResourceName turns the numeric id into
    // a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated edcf_sop_list_item layout with a single required EditView child. inflate
 * creates the layout and calls bind, which fails with a NullPointerException naming that id if the
 * child is absent. The root must be a RelativeLayout.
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

public final class EdcfSopListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditView edcfDiagListOslMkb;

  private EdcfSopListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull EditView edcfDiagListOslMkb) {
    this.rootView = rootView;
    this.edcfDiagListOslMkb = edcfDiagListOslMkb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EdcfSopListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so it gets the item root back; addView then attaches it when asked,
   * which requires a non-null parent.
   */
  @NonNull
  public static EdcfSopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edcf_sop_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdcfSopListItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // With only one lookup, a break can come only from edcf_diag_list_osl_mkb, so that is the only
    // id the error can name.
    missingId: {
      id = R.id.edcf_diag_list_osl_mkb;
      EditView edcfDiagListOslMkb = ViewBindings.findChildViewById(rootView, id);
      if (edcfDiagListOslMkb == null) {
        break missingId;
      }

      // Reached only after the lookup succeeds; the cast then throws a ClassCastException if the
      // root is not a RelativeLayout.
      return new EdcfSopListItemBinding((RelativeLayout) rootView, edcfDiagListOslMkb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

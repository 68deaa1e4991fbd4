/*
 * Wraps the edcf_diag_list_item layout, a RelativeLayout root with one EditView child, and exposes
 * that child as a typed field. The inflate methods inflate the layout and hand the root to bind.
 * bind finds the single child by id and throws a NullPointerException naming that id when it is
 * absent.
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

public final class EdcfDiagListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditView edcfDiagListOsl1Mkb;

  private EdcfDiagListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull EditView edcfDiagListOsl1Mkb) {
    this.rootView = rootView;
    this.edcfDiagListOsl1Mkb = edcfDiagListOsl1Mkb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EdcfDiagListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdcfDiagListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the optional addView below does that, and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.edcf_diag_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdcfDiagListItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // With a single lookup, the throw below is reached only when this one id is absent.
    missingId: {
      id = R.id.edcf_diag_list_osl1_mkb;
      EditView edcfDiagListOsl1Mkb = ViewBindings.findChildViewById(rootView, id);
      if (edcfDiagListOsl1Mkb == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after the child is found.
      return new EdcfDiagListItemBinding((RelativeLayout) rootView, edcfDiagListOsl1Mkb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

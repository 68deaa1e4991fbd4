/*
 * Wraps an inflated edcf_medsr_list_item layout, exposing three EditView children and one plain
 * View as final fields. inflate creates the layout and calls bind, which looks up each child by
 * id. bind throws a NullPointerException naming the first id it cannot find, and otherwise builds
 * the binding. Unlike the other item bindings, the root is reachable only through getRoot.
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

public final class EdcfMedsrListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditView edcfMedsrListCol;

  @NonNull
  public final View edcfMedsrListLine;

  @NonNull
  public final EditView edcfMedsrListName;

  @NonNull
  public final EditView edcfMedsrListTime;

  /**
   * Private, so bind is the only path, and it has already rejected any null view.
   */
  private EdcfMedsrListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull EditView edcfMedsrListCol, @NonNull View edcfMedsrListLine,
      @NonNull EditView edcfMedsrListName, @NonNull EditView edcfMedsrListTime) {
    this.rootView = rootView;
    this.edcfMedsrListCol = edcfMedsrListCol;
    this.edcfMedsrListLine = edcfMedsrListLine;
    this.edcfMedsrListName = edcfMedsrListName;
    this.edcfMedsrListTime = edcfMedsrListTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EdcfMedsrListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; otherwise it only shapes the layout
   * params, while attaching is left to addView.
   */
  @NonNull
  public static EdcfMedsrListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edcf_medsr_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdcfMedsrListItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any failed lookup breaks out past the return to the error code; the constructor runs only if
    // all four views were found.
    missingId: {
      id = R.id.edcf_medsr_list_col;
      EditView edcfMedsrListCol = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedsrListCol == null) {
        break missingId;
      }

      id = R.id.edcf_medsr_list_line;
      // Held as View, so this lookup succeeds whatever view class carries the id.
      View edcfMedsrListLine = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedsrListLine == null) {
        break missingId;
      }

      id = R.id.edcf_medsr_list_name;
      EditView edcfMedsrListName = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedsrListName == null) {
        break missingId;
      }

      id = R.id.edcf_medsr_list_time;
      EditView edcfMedsrListTime = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedsrListTime == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a RelativeLayout fails with a
      // ClassCastException, but only after all four lookups have succeeded.
      return new EdcfMedsrListItemBinding((RelativeLayout) rootView, edcfMedsrListCol,
          edcfMedsrListLine, edcfMedsrListName, edcfMedsrListTime);
    }
    // Turns the failed id into its package:type/entry name, for example ending in
    // ":id/edcf_medsr_list_time" if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

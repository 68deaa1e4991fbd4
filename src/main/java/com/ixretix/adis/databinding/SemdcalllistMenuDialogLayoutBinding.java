/*
 * Turns the semdcalllist_menu_dialog_layout layout, a RelativeLayout root with three buttons, into
 * typed fields. The inflate methods build the view tree and pass it to bind. bind finds the three
 * buttons in order and either returns the binding or throws, naming the first missing ID.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

public final class SemdcalllistMenuDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button sclmdMenuClose;

  @NonNull
  public final Button sclmdReviewers;

  @NonNull
  public final Button sclmdUpdate;

  /**
   * Called only from bind, once all three buttons were found.
   */
  private SemdcalllistMenuDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button sclmdMenuClose, @NonNull Button sclmdReviewers, @NonNull Button sclmdUpdate) {
    this.rootView = rootView;
    this.sclmdMenuClose = sclmdMenuClose;
    this.sclmdReviewers = sclmdReviewers;
    this.sclmdUpdate = sclmdUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SemdcalllistMenuDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SemdcalllistMenuDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even with a parent, which then only supplies layout params; adding the
    // view afterwards keeps bind working on the layout root.
    View root = inflater.inflate(R.layout.semdcalllist_menu_dialog_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SemdcalllistMenuDialogLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    // Lookups run close, reviewers, update; if two buttons are missing, only the first of them in
    // this order is reported.
    missingId: {
      id = R.id.sclmd_menu_close;
      Button sclmdMenuClose = ViewBindings.findChildViewById(rootView, id);
      if (sclmdMenuClose == null) {
        break missingId;
      }

      id = R.id.sclmd_reviewers;
      Button sclmdReviewers = ViewBindings.findChildViewById(rootView, id);
      if (sclmdReviewers == null) {
        break missingId;
      }

      id = R.id.sclmd_update;
      Button sclmdUpdate = ViewBindings.findChildViewById(rootView, id);
      if (sclmdUpdate == null) {
        break missingId;
      }

      // The root is cast only here, after the lookups, so a root that is not a RelativeLayout but
      // holds all three buttons throws ClassCastException at this point.
      return new SemdcalllistMenuDialogLayoutBinding((RelativeLayout) rootView, sclmdMenuClose,
          sclmdReviewers, sclmdUpdate);
    }
    // The ID left in id is the one that failed, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

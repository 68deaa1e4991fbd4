/*
 * Binds the ekg_viewer_activity layout: a back button, a menu ImageButton, a progress bar, a title
 * and an EcgViewerView from the ecg viewer package, plus the root RelativeLayout. inflate creates
 * the tree detached or adds it to a parent. bind then resolves each child by id, returning a fully
 * populated binding or throwing with the name of the first absent id.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;
import com.ixretix.ecg.viewer.EcgViewerView;

public final class EkgViewerActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button ecgViewerBack;

  @NonNull
  public final ImageButton ecgViewerMenu;

  @NonNull
  public final ProgressBar ecgViewerProgress;

  @NonNull
  public final TextView ecgViewerTitle;

  @NonNull
  public final EcgViewerView ecgViewerView;

  /**
   * Same object as rootView, exposed publicly under the layout's own root id name.
   */
  @NonNull
  public final RelativeLayout ekgViewwerRoot;

  private EkgViewerActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button ecgViewerBack,
      @NonNull ImageButton ecgViewerMenu, @NonNull ProgressBar ecgViewerProgress,
      @NonNull TextView ecgViewerTitle, @NonNull EcgViewerView ecgViewerView,
      @NonNull RelativeLayout ekgViewwerRoot) {
    this.rootView = rootView;
    this.ecgViewerBack = ecgViewerBack;
    this.ecgViewerMenu = ecgViewerMenu;
    this.ecgViewerProgress = ecgViewerProgress;
    this.ecgViewerTitle = ecgViewerTitle;
    this.ecgViewerView = ecgViewerView;
    this.ekgViewwerRoot = ekgViewwerRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EkgViewerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the tree is inflated standalone, and the caller decides where
    // getRoot goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EkgViewerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches here. A true attachToParent adds the root afterwards and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.ekg_viewer_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EkgViewerActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.ecg_viewer_back;
      Button ecgViewerBack = ViewBindings.findChildViewById(rootView, id);
      if (ecgViewerBack == null) {
        break missingId;
      }

      id = R.id.ecg_viewer_menu;
      ImageButton ecgViewerMenu = ViewBindings.findChildViewById(rootView, id);
      if (ecgViewerMenu == null) {
        break missingId;
      }

      // The id constant uses mixed case (ecg_viewer_Progress) and must match the layout's id
      // exactly.
      id = R.id.ecg_viewer_Progress;
      ProgressBar ecgViewerProgress = ViewBindings.findChildViewById(rootView, id);
      if (ecgViewerProgress == null) {
        break missingId;
      }

      id = R.id.ecg_viewer_title;
      TextView ecgViewerTitle = ViewBindings.findChildViewById(rootView, id);
      if (ecgViewerTitle == null) {
        break missingId;
      }

      id = R.id.ecg_viewer_view;
      EcgViewerView ecgViewerView = ViewBindings.findChildViewById(rootView, id);
      if (ecgViewerView == null) {
        break missingId;
      }

      // This cast and the one passed to the constructor yield the same root. A root that is not a
      // RelativeLayout fails here with ClassCastException, after all lookups pass.
      RelativeLayout ekgViewwerRoot = (RelativeLayout) rootView;

      return new EkgViewerActivityBinding((RelativeLayout) rootView, ecgViewerBack, ecgViewerMenu,
          ecgViewerProgress, ecgViewerTitle, ecgViewerView, ekgViewwerRoot);
    }
    // id holds the last attempted lookup, which is the missing one, since each break leaves it
    // unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

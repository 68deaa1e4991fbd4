/*
 * Binds the slr_activity_layout screen: a ConstraintLayout root with a Button, an ImageButton, a
 * RelativeLayout, two ProgressBars, five TextViews, a TabLayout and a ViewPager2. inflate builds
 * the tree from R.layout.slr_activity_layout and passes it to bind. bind resolves twelve children
 * by id in a fixed order and throws a NullPointerException naming the first one absent. A returned
 * binding has every public field non-null, and slrRoot is the same view as rootView.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixretix.adis.R;

public final class SlrActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeSlr;

  @NonNull
  public final ImageButton slrBtnSave;

  @NonNull
  public final TextView slrDprm;

  @NonNull
  public final TextView slrDprmTitle;

  @NonNull
  public final ProgressBar slrListProgress;

  @NonNull
  public final TextView slrNumv;

  @NonNull
  public final TextView slrNumvTitle;

  @NonNull
  public final ProgressBar slrProgress;

  /**
   * Not looked up: bind sets it by casting the root, so it and rootView hold the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout slrRoot;

  @NonNull
  public final RelativeLayout slrSaveRl;

  @NonNull
  public final TabLayout slrSlidingTabs;

  @NonNull
  public final TextView slrTitle;

  /**
   * The view with id slr_viewpager must be a ViewPager2, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ViewPager2 slrViewpager;

  private SlrActivityLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button closeSlr,
      @NonNull ImageButton slrBtnSave, @NonNull TextView slrDprm, @NonNull TextView slrDprmTitle,
      @NonNull ProgressBar slrListProgress, @NonNull TextView slrNumv,
      @NonNull TextView slrNumvTitle, @NonNull ProgressBar slrProgress,
      @NonNull ConstraintLayout slrRoot, @NonNull RelativeLayout slrSaveRl,
      @NonNull TabLayout slrSlidingTabs, @NonNull TextView slrTitle,
      @NonNull ViewPager2 slrViewpager) {
    this.rootView = rootView;
    this.closeSlr = closeSlr;
    this.slrBtnSave = slrBtnSave;
    this.slrDprm = slrDprm;
    this.slrDprmTitle = slrDprmTitle;
    this.slrListProgress = slrListProgress;
    this.slrNumv = slrNumv;
    this.slrNumvTitle = slrNumvTitle;
    this.slrProgress = slrProgress;
    this.slrRoot = slrRoot;
    this.slrSaveRl = slrSaveRl;
    this.slrSlidingTabs = slrSlidingTabs;
    this.slrTitle = slrTitle;
    this.slrViewpager = slrViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlrActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlrActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used only for layout params. When attachToParent
    // is true, addView is called, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.slr_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlrActivityLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Lookups start here and run in declaration order. With close_slr and slr_title both absent,
      // only close_slr is reported.
      id = R.id.close_slr;
      Button closeSlr = ViewBindings.findChildViewById(rootView, id);
      if (closeSlr == null) {
        break missingId;
      }

      id = R.id.slr_btn_save;
      ImageButton slrBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (slrBtnSave == null) {
        break missingId;
      }

      id = R.id.slr_dprm;
      TextView slrDprm = ViewBindings.findChildViewById(rootView, id);
      if (slrDprm == null) {
        break missingId;
      }

      id = R.id.slr_dprm_title;
      TextView slrDprmTitle = ViewBindings.findChildViewById(rootView, id);
      if (slrDprmTitle == null) {
        break missingId;
      }

      id = R.id.slr_list_Progress;
      ProgressBar slrListProgress = ViewBindings.findChildViewById(rootView, id);
      if (slrListProgress == null) {
        break missingId;
      }

      id = R.id.slr_numv;
      TextView slrNumv = ViewBindings.findChildViewById(rootView, id);
      if (slrNumv == null) {
        break missingId;
      }

      id = R.id.slr_numv_title;
      TextView slrNumvTitle = ViewBindings.findChildViewById(rootView, id);
      if (slrNumvTitle == null) {
        break missingId;
      }

      id = R.id.slr_progress;
      ProgressBar slrProgress = ViewBindings.findChildViewById(rootView, id);
      if (slrProgress == null) {
        break missingId;
      }

      // This root cast sits between lookups, so a missing slr_progress is still reported by name
      // even if the root is not a ConstraintLayout. Once past that point, a wrong root type throws
      // ClassCastException here, before slr_save_rl is checked.
      ConstraintLayout slrRoot = (ConstraintLayout) rootView;

      id = R.id.slr_save_rl;
      RelativeLayout slrSaveRl = ViewBindings.findChildViewById(rootView, id);
      if (slrSaveRl == null) {
        break missingId;
      }

      id = R.id.slr_sliding_tabs;
      TabLayout slrSlidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (slrSlidingTabs == null) {
        break missingId;
      }

      id = R.id.slr_title;
      TextView slrTitle = ViewBindings.findChildViewById(rootView, id);
      if (slrTitle == null) {
        break missingId;
      }

      id = R.id.slr_viewpager;
      ViewPager2 slrViewpager = ViewBindings.findChildViewById(rootView, id);
      if (slrViewpager == null) {
        break missingId;
      }

      // Runs only when all twelve lookups found a view. The root is cast again for the rootView
      // argument and is the same object as slrRoot.
      return new SlrActivityLayoutBinding((ConstraintLayout) rootView, closeSlr, slrBtnSave,
          slrDprm, slrDprmTitle, slrListProgress, slrNumv, slrNumvTitle, slrProgress, slrRoot,
          slrSaveRl, slrSlidingTabs, slrTitle, slrViewpager);
    }
    // id names the first lookup that returned null, e.g. "com.ixretix.adis:id/slr_viewpager".
    // Children after it were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

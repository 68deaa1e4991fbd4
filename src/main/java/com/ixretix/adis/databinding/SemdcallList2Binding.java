/*
 * Turns the semdcall_list2 layout into one object with typed references to its root and eight
 * child views. Both inflate methods end in bind, and a caller that already has the view tree can
 * call bind directly. bind looks up each child by ID in a fixed order. It either builds the
 * binding or throws, naming the first ID it could not find. Fields are set once in the private
 * constructor and never reassigned, so the object holds no changing state.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixretix.adis.R;

public final class SemdcallList2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed under the root's own ID name; bind fills both from the one
   * root view it receives.
   */
  @NonNull
  public final ConstraintLayout SEMDCallList2Root;

  @NonNull
  public final Button closeSemdCallList;

  @NonNull
  public final TabLayout scl2SlidingTabs;

  @NonNull
  public final ViewPager scl2Viewpager;

  @NonNull
  public final ImageButton sclBtnSave;

  @NonNull
  public final RelativeLayout sclBtnSaveRl;

  @NonNull
  public final ProgressBar sclProgress;

  @NonNull
  public final ProgressBar semdCallListProgress;

  @NonNull
  public final TextView semdCallListTitle;

  /**
   * Only bind calls this, and only after every lookup returned a view, so no argument is ever
   * null.
   */
  private SemdcallList2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout SEMDCallList2Root, @NonNull Button closeSemdCallList,
      @NonNull TabLayout scl2SlidingTabs, @NonNull ViewPager scl2Viewpager,
      @NonNull ImageButton sclBtnSave, @NonNull RelativeLayout sclBtnSaveRl,
      @NonNull ProgressBar sclProgress, @NonNull ProgressBar semdCallListProgress,
      @NonNull TextView semdCallListTitle) {
    this.rootView = rootView;
    this.SEMDCallList2Root = SEMDCallList2Root;
    this.closeSemdCallList = closeSemdCallList;
    this.scl2SlidingTabs = scl2SlidingTabs;
    this.scl2Viewpager = scl2Viewpager;
    this.sclBtnSave = sclBtnSave;
    this.sclBtnSaveRl = sclBtnSaveRl;
    this.sclProgress = sclProgress;
    this.semdCallListProgress = semdCallListProgress;
    this.semdCallListTitle = semdCallListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SemdcallList2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflater builds no layout params for the root and nothing is attached;
    // the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SemdcallList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here even when a parent is given: the parent only supplies layout
    // params, and bind must receive the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.semdcall_list2, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SemdcallList2Binding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    // Each step sets id before its lookup, so after a break id names the view that came back null.
    // For example, if scl2_viewpager is absent, the close button and tab layout were found and the
    // message names scl2_viewpager.
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // instead of the missing-view exception.
      ConstraintLayout SEMDCallList2Root = (ConstraintLayout) rootView;

      id = R.id.close_semd_call_list;
      // findChildViewById searches the views under rootView, not rootView itself.
      Button closeSemdCallList = ViewBindings.findChildViewById(rootView, id);
      if (closeSemdCallList == null) {
        break missingId;
      }

      id = R.id.scl2_sliding_tabs;
      TabLayout scl2SlidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (scl2SlidingTabs == null) {
        break missingId;
      }

      id = R.id.scl2_viewpager;
      ViewPager scl2Viewpager = ViewBindings.findChildViewById(rootView, id);
      if (scl2Viewpager == null) {
        break missingId;
      }

      id = R.id.scl_btn_save;
      ImageButton sclBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (sclBtnSave == null) {
        break missingId;
      }

      id = R.id.scl_btn_save_rl;
      RelativeLayout sclBtnSaveRl = ViewBindings.findChildViewById(rootView, id);
      if (sclBtnSaveRl == null) {
        break missingId;
      }

      id = R.id.scl_progress;
      ProgressBar sclProgress = ViewBindings.findChildViewById(rootView, id);
      if (sclProgress == null) {
        break missingId;
      }

      id = R.id.semd_call_list_Progress;
      ProgressBar semdCallListProgress = ViewBindings.findChildViewById(rootView, id);
      if (semdCallListProgress == null) {
        break missingId;
      }

      id = R.id.semd_call_list_title;
      TextView semdCallListTitle = ViewBindings.findChildViewById(rootView, id);
      if (semdCallListTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the second cast yields the same object as
      // SEMDCallList2Root.
      return new SemdcallList2Binding((ConstraintLayout) rootView, SEMDCallList2Root,
          closeSemdCallList, scl2SlidingTabs, scl2Viewpager, sclBtnSave, sclBtnSaveRl, sclProgress,
          semdCallListProgress, semdCallListTitle);
    }
    // getResourceName gives the full package, type and entry name of the failed ID, which is
    // easier to read than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind throws here, no binding ever exists with a missing view, so callers can use
    // every field without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

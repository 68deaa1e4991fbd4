/*
 * Turns the send_message_form_new layout into typed fields: a close button, a TabLayout and a
 * ViewPager2 under a RelativeLayout root. Both inflate paths end in bind, which looks up the three
 * children in order and either returns the binding or throws, naming the first missing ID.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixretix.adis.R;

public final class SendMessageFormNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button smfnBtnClose;

  /**
   * Same object as rootView, taken from the single root passed to bind.
   */
  @NonNull
  public final RelativeLayout smfnRoot;

  @NonNull
  public final TabLayout smfnSlidingTabs;

  @NonNull
  public final ViewPager2 smfnViewpager;

  /**
   * Called only from bind after all three lookups succeeded.
   */
  private SendMessageFormNewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button smfnBtnClose, @NonNull RelativeLayout smfnRoot,
      @NonNull TabLayout smfnSlidingTabs, @NonNull ViewPager2 smfnViewpager) {
    this.rootView = rootView;
    this.smfnBtnClose = smfnBtnClose;
    this.smfnRoot = smfnRoot;
    this.smfnSlidingTabs = smfnSlidingTabs;
    this.smfnViewpager = smfnViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendMessageFormNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendMessageFormNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given, so bind receives the layout root; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.send_message_form_new, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendMessageFormNewBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    // Lookups run close button, tabs, viewpager; the first null one ends the block with id still
    // holding its ID. For example, if smfn_viewpager is missing, the other two were found and only
    // the viewpager ID is reported.
    missingId: {
      id = R.id.smfn_btn_close;
      Button smfnBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (smfnBtnClose == null) {
        break missingId;
      }

      // Placed after the first lookup: if smfn_btn_close is missing, the missing-view exception
      // comes first; otherwise a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout smfnRoot = (RelativeLayout) rootView;

      id = R.id.smfn_sliding_tabs;
      TabLayout smfnSlidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (smfnSlidingTabs == null) {
        break missingId;
      }

      id = R.id.smfn_viewpager;
      // The result is assigned as ViewPager2, so a view of another pager type under this ID fails
      // with ClassCastException.
      ViewPager2 smfnViewpager = ViewBindings.findChildViewById(rootView, id);
      if (smfnViewpager == null) {
        break missingId;
      }

      return new SendMessageFormNewBinding((RelativeLayout) rootView, smfnBtnClose, smfnRoot,
          smfnSlidingTabs, smfnViewpager);
    }
    // Converts the failed integer ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the edit_data_call_form2 layout: text views, buttons, an
 * ImageButton, a Material TabLayout with a ViewPager, and a ProgressBar. inflate builds the tree
 * from that resource and passes its root to bind. bind resolves every required child by id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find. The root is a
 * LinearLayout and is exposed twice, through getRoot() and through editDataCallFormRoot. All
 * references are final, so a rebuilt tree needs a new bind call.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixretix.adis.R;

/**
 * The type Edit data call form 2 binding.
 */
public final class EditDataCallForm2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alarmMessage;

  @NonNull
  public final Button edcf2BtnClose;

  @NonNull
  public final ImageButton edcf2BtnSave;

  @NonNull
  public final RelativeLayout edcf2BtnSaveRl;

  @NonNull
  public final Button edcf2BtnSign;

  @NonNull
  public final TextView edcf2Numv;

  @NonNull
  public final TextView edcf2NumvTitle;

  /**
   * Bound independently of edcf2Viewpager. Nothing here connects the two, so any tab-to-page setup
   * is left to the caller.
   */
  @NonNull
  public final TabLayout edcf2SlidingTabs;

  @NonNull
  public final ViewPager edcf2Viewpager;

  @NonNull
  public final RelativeLayout edcfHeader;

  /**
   * Same object as rootView. bind casts the root instead of searching for it, since
   * findChildViewById only looks below the root and never matches the root itself.
   */
  @NonNull
  public final LinearLayout editDataCallFormRoot;

  @NonNull
  public final ProgressBar saveProgress;


  /**
   * Receives the root twice, as rootView and as editDataCallFormRoot, and both come from casting
   * the same view in bind.
   */
  private EditDataCallForm2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView alarmMessage, @NonNull Button edcf2BtnClose,
      @NonNull ImageButton edcf2BtnSave, @NonNull RelativeLayout edcf2BtnSaveRl,
      @NonNull Button edcf2BtnSign, @NonNull TextView edcf2Numv, @NonNull TextView edcf2NumvTitle,
      @NonNull TabLayout edcf2SlidingTabs, @NonNull ViewPager edcf2Viewpager,
      @NonNull RelativeLayout edcfHeader, @NonNull LinearLayout editDataCallFormRoot,
      @NonNull ProgressBar saveProgress) {
    this.rootView = rootView;
    this.alarmMessage = alarmMessage;
    this.edcf2BtnClose = edcf2BtnClose;
    this.edcf2BtnSave = edcf2BtnSave;
    this.edcf2BtnSaveRl = edcf2BtnSaveRl;
    this.edcf2BtnSign = edcf2BtnSign;
    this.edcf2Numv = edcf2Numv;
    this.edcf2NumvTitle = edcf2NumvTitle;
    this.edcf2SlidingTabs = edcf2SlidingTabs;
    this.edcf2Viewpager = edcf2Viewpager;
    this.edcfHeader = edcfHeader;
    this.editDataCallFormRoot = editDataCallFormRoot;
    this.saveProgress = saveProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate edit data call form 2 binding.
   *
   * @param inflater the inflater
   * @return the edit data call form 2 binding
   */
  @NonNull
  public static EditDataCallForm2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the result to a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate edit data call form 2 binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the edit data call form 2 binding
   */
  @NonNull
  public static EditDataCallForm2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater because the inflater would then return the
    // parent, not the new LinearLayout that bind expects.
    View root = inflater.inflate(R.layout.edit_data_call_form2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // The same bind path runs whether or not the root was attached, so attached and detached
    // results are built alike.
    return bind(root);
  }

  /**
   * Bind edit data call form 2 binding.
   *
   * @param rootView the root view
   * @return the edit data call form 2 binding
   */
  @NonNull
  public static EditDataCallForm2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Each lookup sets id first, so a break leaves the id of the missing view for the message
    // after the block. The success path returns from inside the block.
    missingId: {
      id = R.id.alarm_message;
      TextView alarmMessage = ViewBindings.findChildViewById(rootView, id);
      if (alarmMessage == null) {
        break missingId;
      }

      id = R.id.edcf2_btn_close;
      Button edcf2BtnClose = ViewBindings.findChildViewById(rootView, id);
      if (edcf2BtnClose == null) {
        break missingId;
      }

      id = R.id.edcf2_btn_save;
      ImageButton edcf2BtnSave = ViewBindings.findChildViewById(rootView, id);
      if (edcf2BtnSave == null) {
        break missingId;
      }

      id = R.id.edcf2_btn_save_rl;
      RelativeLayout edcf2BtnSaveRl = ViewBindings.findChildViewById(rootView, id);
      if (edcf2BtnSaveRl == null) {
        break missingId;
      }

      id = R.id.edcf2_btn_sign;
      Button edcf2BtnSign = ViewBindings.findChildViewById(rootView, id);
      if (edcf2BtnSign == null) {
        break missingId;
      }

      id = R.id.edcf2_numv;
      TextView edcf2Numv = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Numv == null) {
        break missingId;
      }

      id = R.id.edcf2_numv_title;
      TextView edcf2NumvTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2NumvTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_sliding_tabs;
      TabLayout edcf2SlidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (edcf2SlidingTabs == null) {
        break missingId;
      }

      id = R.id.edcf2_viewpager;
      ViewPager edcf2Viewpager = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Viewpager == null) {
        break missingId;
      }

      id = R.id.edcf_header;
      RelativeLayout edcfHeader = ViewBindings.findChildViewById(rootView, id);
      if (edcfHeader == null) {
        break missingId;
      }

      // No lookup happens here; the root is cast directly, so id still holds edcf_header's value.
      // A root that is not a LinearLayout throws ClassCastException at this line, before
      // save_progress is checked.
      LinearLayout editDataCallFormRoot = (LinearLayout) rootView;

      id = R.id.save_progress;
      ProgressBar saveProgress = ViewBindings.findChildViewById(rootView, id);
      if (saveProgress == null) {
        break missingId;
      }

      // Reached only when all eleven child lookups succeeded. rootView is cast a second time,
      // giving the same object as editDataCallFormRoot.
      return new EditDataCallForm2Binding((LinearLayout) rootView, alarmMessage, edcf2BtnClose,
          edcf2BtnSave, edcf2BtnSaveRl, edcf2BtnSign, edcf2Numv, edcf2NumvTitle, edcf2SlidingTabs,
          edcf2Viewpager, edcfHeader, editDataCallFormRoot, saveProgress);
    }
    // For example, a layout lacking the save button reports com.ixretix.adis:id/edcf2_btn_save,
    // provided every id checked before it was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the verification_form layout and keeps typed references to a CheckView, four
 * text and title TextView pairs, two progress bars, textView12 and textView13, and the verOk and
 * verCansel buttons. bind resolves the children by id in a fixed order and calls the private
 * constructor only after all of them are found. Because of that, a built instance holds no null
 * reference. The first id not found ends the lookups and is named in a NullPointerException. The
 * cast of the root to RelativeLayout comes only after thirteen lookups.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;
import com.ixretix.adis.views.CheckView;

public final class VerificationFormBinding implements ViewBinding {
  /**
   * Root of the layout; bind passes this same object as verAll.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckView checkMap;

  @NonNull
  public final TextView editInCountry;

  @NonNull
  public final TextView editInCountryTitle;

  @NonNull
  public final TextView editInPin;

  @NonNull
  public final TextView editInPinTitle;

  @NonNull
  public final TextView editInRegion;

  @NonNull
  public final TextView editInRegionTitle;

  @NonNull
  public final TextView editInSsmp;

  @NonNull
  public final TextView editInSsmpTitle;

  @NonNull
  public final ProgressBar progressLoad;

  @NonNull
  public final ProgressBar progressWait;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  /**
   * Holds the root view itself, cast in bind, rather than a child found by id.
   */
  @NonNull
  public final RelativeLayout verAll;

  @NonNull
  public final Button verCansel;

  @NonNull
  public final Button verOk;

  /**
   * Private; bind is the only caller shown, and it passes the root twice, as rootView and as
   * verAll.
   */
  private VerificationFormBinding(@NonNull RelativeLayout rootView, @NonNull CheckView checkMap,
      @NonNull TextView editInCountry, @NonNull TextView editInCountryTitle,
      @NonNull TextView editInPin, @NonNull TextView editInPinTitle,
      @NonNull TextView editInRegion, @NonNull TextView editInRegionTitle,
      @NonNull TextView editInSsmp, @NonNull TextView editInSsmpTitle,
      @NonNull ProgressBar progressLoad, @NonNull ProgressBar progressWait,
      @NonNull TextView textView12, @NonNull TextView textView13,
      @NonNull RelativeLayout verAll, @NonNull Button verCansel, @NonNull Button verOk) {
    this.rootView = rootView;
    this.checkMap = checkMap;
    this.editInCountry = editInCountry;
    this.editInCountryTitle = editInCountryTitle;
    this.editInPin = editInPin;
    this.editInPinTitle = editInPinTitle;
    this.editInRegion = editInRegion;
    this.editInRegionTitle = editInRegionTitle;
    this.editInSsmp = editInSsmp;
    this.editInSsmpTitle = editInSsmpTitle;
    this.progressLoad = progressLoad;
    this.progressWait = progressWait;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.verAll = verAll;
    this.verCansel = verCansel;
    this.verOk = verOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are built for the root at inflation, so its layout_*
    // attributes take effect only once a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because inflate with attach set to true returns the parent, not the
    // layout root that bind needs. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.verification_form, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationFormBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which the exception below reports.
    int id;
    missingId: {
      // Each lookup sets id first. The order of these lookups decides which id is reported when
      // more than one view is missing.
      id = R.id.check_map;
      CheckView checkMap = ViewBindings.findChildViewById(rootView, id);
      // Null means the id is absent under the root. The break skips the remaining lookups and
      // keeps this id for the message.
      if (checkMap == null) {
        break missingId;
      }

      id = R.id.edit_in_country;
      TextView editInCountry = ViewBindings.findChildViewById(rootView, id);
      if (editInCountry == null) {
        break missingId;
      }

      id = R.id.edit_in_country_title;
      TextView editInCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (editInCountryTitle == null) {
        break missingId;
      }

      id = R.id.edit_in_pin;
      TextView editInPin = ViewBindings.findChildViewById(rootView, id);
      if (editInPin == null) {
        break missingId;
      }

      id = R.id.edit_in_pin_title;
      TextView editInPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (editInPinTitle == null) {
        break missingId;
      }

      id = R.id.edit_in_region;
      TextView editInRegion = ViewBindings.findChildViewById(rootView, id);
      if (editInRegion == null) {
        break missingId;
      }

      id = R.id.edit_in_region_title;
      TextView editInRegionTitle = ViewBindings.findChildViewById(rootView, id);
      if (editInRegionTitle == null) {
        break missingId;
      }

      id = R.id.edit_in_ssmp;
      TextView editInSsmp = ViewBindings.findChildViewById(rootView, id);
      if (editInSsmp == null) {
        break missingId;
      }

      id = R.id.edit_in_ssmp_title;
      TextView editInSsmpTitle = ViewBindings.findChildViewById(rootView, id);
      if (editInSsmpTitle == null) {
        break missingId;
      }

      id = R.id.progress_load;
      ProgressBar progressLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressLoad == null) {
        break missingId;
      }

      id = R.id.progress_wait;
      ProgressBar progressWait = ViewBindings.findChildViewById(rootView, id);
      if (progressWait == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      // This cast comes after thirteen lookups. If a child is missing and the root is also of
      // another type, the missing child is reported. If every child is found, a root of another
      // type throws ClassCastException here.
      RelativeLayout verAll = (RelativeLayout) rootView;

      id = R.id.ver_cansel;
      Button verCansel = ViewBindings.findChildViewById(rootView, id);
      if (verCansel == null) {
        break missingId;
      }

      id = R.id.ver_ok;
      Button verOk = ViewBindings.findChildViewById(rootView, id);
      if (verOk == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded.
      return new VerificationFormBinding((RelativeLayout) rootView, checkMap, editInCountry,
          editInCountryTitle, editInPin, editInPinTitle, editInRegion, editInRegionTitle, editInSsmp,
          editInSsmpTitle, progressLoad, progressWait, textView12, textView13, verAll, verCansel,
          verOk);
    }
    // For example, a missing progress_wait leaves id at R.id.progress_wait, and the message names
    // it in package:id/progress_wait form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

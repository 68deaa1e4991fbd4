/*
 * Binds check_rules_item_layout, a root RelativeLayout holding six TextViews. bind requires every
 * one of them and throws on the first absent id, and the root is also exposed as
 * checkRulesItemRoot. Both inflate overloads go through bind, so a binding obtained either way has
 * all seven references set.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

public final class CheckRulesItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView checkRulesItemComm;

  @NonNull
  public final TextView checkRulesItemCommTitle;

  @NonNull
  public final TextView checkRulesItemRgsp;

  @NonNull
  public final TextView checkRulesItemRgspHosp;

  @NonNull
  public final TextView checkRulesItemRgspHospTitle;

  @NonNull
  public final TextView checkRulesItemRgspTitle;

  /**
   * Same object as rootView; bind assigns it by cast after all six TextViews are found.
   */
  @NonNull
  public final RelativeLayout checkRulesItemRoot;

  private CheckRulesItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView checkRulesItemComm, @NonNull TextView checkRulesItemCommTitle,
      @NonNull TextView checkRulesItemRgsp, @NonNull TextView checkRulesItemRgspHosp,
      @NonNull TextView checkRulesItemRgspHospTitle, @NonNull TextView checkRulesItemRgspTitle,
      @NonNull RelativeLayout checkRulesItemRoot) {
    this.rootView = rootView;
    this.checkRulesItemComm = checkRulesItemComm;
    this.checkRulesItemCommTitle = checkRulesItemCommTitle;
    this.checkRulesItemRgsp = checkRulesItemRgsp;
    this.checkRulesItemRgspHosp = checkRulesItemRgspHosp;
    this.checkRulesItemRgspHospTitle = checkRulesItemRgspHospTitle;
    this.checkRulesItemRgspTitle = checkRulesItemRgspTitle;
    this.checkRulesItemRoot = checkRulesItemRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckRulesItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the root gets no layout params from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckRulesItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root; the parent, if given, only
    // supplies layout params until the optional addView below.
    View root = inflater.inflate(R.layout.check_rules_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckRulesItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it.
    int id;
    missingId: {
      // Lookups run in this order: comm, comm_title, rgsp, rgsp_hosp, rgsp_hosp_title, rgsp_title;
      // the first null one ends the block.
      id = R.id.check_rules_item_comm;
      TextView checkRulesItemComm = ViewBindings.findChildViewById(rootView, id);
      if (checkRulesItemComm == null) {
        break missingId;
      }

      id = R.id.check_rules_item_comm_title;
      TextView checkRulesItemCommTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkRulesItemCommTitle == null) {
        break missingId;
      }

      id = R.id.check_rules_item_rgsp;
      TextView checkRulesItemRgsp = ViewBindings.findChildViewById(rootView, id);
      if (checkRulesItemRgsp == null) {
        break missingId;
      }

      id = R.id.check_rules_item_rgsp_hosp;
      TextView checkRulesItemRgspHosp = ViewBindings.findChildViewById(rootView, id);
      if (checkRulesItemRgspHosp == null) {
        break missingId;
      }

      id = R.id.check_rules_item_rgsp_hosp_title;
      TextView checkRulesItemRgspHospTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkRulesItemRgspHospTitle == null) {
        break missingId;
      }

      id = R.id.check_rules_item_rgsp_title;
      TextView checkRulesItemRgspTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkRulesItemRgspTitle == null) {
        break missingId;
      }

      // Cast only after all lookups, so a missing TextView is reported by name before a wrong root
      // type would raise ClassCastException.
      RelativeLayout checkRulesItemRoot = (RelativeLayout) rootView;

      return new CheckRulesItemLayoutBinding((RelativeLayout) rootView, checkRulesItemComm,
          checkRulesItemCommTitle, checkRulesItemRgsp, checkRulesItemRgspHosp,
          checkRulesItemRgspHospTitle, checkRulesItemRgspTitle, checkRulesItemRoot);
    }
    // id holds the id of the lookup that broke out; if only rgsp_title is absent, the message ends
    // with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

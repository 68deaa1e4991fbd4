/*
 * Binds check_rules_dialog_layout: a root RelativeLayout with a close button, two TextViews, a
 * ProgressBar and a RecyclerView. Either inflate overload builds the layout detached, attaches it
 * when asked and hands it to bind, and bind can also take a view inflated elsewhere. Every child
 * is required: bind walks them in a fixed order and throws naming the first missing id.
 * checkRulesDialogAll is not a child but the root itself.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

public final class CheckRulesDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Points at the same view as rootView and getRoot.
   */
  @NonNull
  public final RelativeLayout checkRulesDialogAll;

  @NonNull
  public final Button checkRulesDialogCloseBtn;

  @NonNull
  public final TextView checkRulesDialogNodata;

  @NonNull
  public final ProgressBar checkRulesDialogProgress;

  @NonNull
  public final RecyclerView checkRulesDialogRecycle;

  @NonNull
  public final TextView checkRulesDialogTitle;

  private CheckRulesDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout checkRulesDialogAll, @NonNull Button checkRulesDialogCloseBtn,
      @NonNull TextView checkRulesDialogNodata, @NonNull ProgressBar checkRulesDialogProgress,
      @NonNull RecyclerView checkRulesDialogRecycle, @NonNull TextView checkRulesDialogTitle) {
    this.rootView = rootView;
    this.checkRulesDialogAll = checkRulesDialogAll;
    this.checkRulesDialogCloseBtn = checkRulesDialogCloseBtn;
    this.checkRulesDialogNodata = checkRulesDialogNodata;
    this.checkRulesDialogProgress = checkRulesDialogProgress;
    this.checkRulesDialogRecycle = checkRulesDialogRecycle;
    this.checkRulesDialogTitle = checkRulesDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckRulesDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached, with no parent
    // to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckRulesDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent but leaves
    // it unattached until the check below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.check_rules_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckRulesDialogLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it.
    int id;
    missingId: {
      // Taken before any lookup, so a root of another ViewGroup type fails here with
      // ClassCastException before any child is checked.
      RelativeLayout checkRulesDialogAll = (RelativeLayout) rootView;

      id = R.id.check_rules_dialog_close_btn;
      Button checkRulesDialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkRulesDialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.check_rules_dialog_nodata;
      TextView checkRulesDialogNodata = ViewBindings.findChildViewById(rootView, id);
      if (checkRulesDialogNodata == null) {
        break missingId;
      }

      id = R.id.check_rules_dialog_Progress;
      ProgressBar checkRulesDialogProgress = ViewBindings.findChildViewById(rootView, id);
      if (checkRulesDialogProgress == null) {
        break missingId;
      }

      id = R.id.check_rules_dialog_recycle;
      RecyclerView checkRulesDialogRecycle = ViewBindings.findChildViewById(rootView, id);
      if (checkRulesDialogRecycle == null) {
        break missingId;
      }

      id = R.id.check_rules_dialog_title;
      TextView checkRulesDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkRulesDialogTitle == null) {
        break missingId;
      }

      return new CheckRulesDialogLayoutBinding((RelativeLayout) rootView, checkRulesDialogAll,
          checkRulesDialogCloseBtn, checkRulesDialogNodata, checkRulesDialogProgress,
          checkRulesDialogRecycle, checkRulesDialogTitle);
    }
    // Only the first missing child is reported: if the progress bar and the list are both absent,
    // the message carries the progress bar's resource name, since its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds current_call_list, a RelativeLayout screen with a back button, a title, a RecyclerView and
 * a ListView, a menu area with its own button and progress bar, and a separate progress bar. bind
 * checks each child id in order and throws an exception naming the first one not found. inflate
 * inflates the layout and passes it to bind. The root is exposed twice, as rootView and as
 * CurrentCallListRoot.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

public final class CurrentCallListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout CurrentCallListRoot;

  @NonNull
  public final Button cclBack;

  @NonNull
  public final RecyclerView cclCallList;

  /**
   * Separate from cclCallList: the layout holds both a ListView and a RecyclerView, each bound
   * from its own id.
   */
  @NonNull
  public final ListView cclList;

  @NonNull
  public final ImageButton cclMenuBtn;

  @NonNull
  public final ProgressBar cclMenuProgress;

  /**
   * Bound by the ccl_menu_rl id. cclMenuBtn and cclMenuProgress are looked up from the root, so
   * this binding does not check that they sit inside this container.
   */
  @NonNull
  public final RelativeLayout cclMenuRl;

  @NonNull
  public final ProgressBar cclProgress;

  @NonNull
  public final TextView cclTitle;

  private CurrentCallListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout CurrentCallListRoot, @NonNull Button cclBack,
      @NonNull RecyclerView cclCallList, @NonNull ListView cclList,
      @NonNull ImageButton cclMenuBtn, @NonNull ProgressBar cclMenuProgress,
      @NonNull RelativeLayout cclMenuRl, @NonNull ProgressBar cclProgress,
      @NonNull TextView cclTitle) {
    this.rootView = rootView;
    this.CurrentCallListRoot = CurrentCallListRoot;
    this.cclBack = cclBack;
    this.cclCallList = cclCallList;
    this.cclList = cclList;
    this.cclMenuBtn = cclMenuBtn;
    this.cclMenuProgress = cclMenuProgress;
    this.cclMenuRl = cclMenuRl;
    this.cclProgress = cclProgress;
    this.cclTitle = cclTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentCallListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrentCallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-derived layout params without attaching it.
    // Attaching is left to the addView below.
    View root = inflater.inflate(R.layout.current_call_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentCallListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs first, before any id is set. No break comes before the first id assignment,
      // so id is always assigned when the code after the block reads it.
      RelativeLayout CurrentCallListRoot = (RelativeLayout) rootView;

      id = R.id.ccl_back;
      Button cclBack = ViewBindings.findChildViewById(rootView, id);
      if (cclBack == null) {
        break missingId;
      }

      id = R.id.ccl_call_list;
      RecyclerView cclCallList = ViewBindings.findChildViewById(rootView, id);
      if (cclCallList == null) {
        break missingId;
      }

      id = R.id.ccl_list;
      ListView cclList = ViewBindings.findChildViewById(rootView, id);
      if (cclList == null) {
        break missingId;
      }

      id = R.id.ccl_menu_btn;
      ImageButton cclMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (cclMenuBtn == null) {
        break missingId;
      }

      id = R.id.ccl_menu_progress;
      ProgressBar cclMenuProgress = ViewBindings.findChildViewById(rootView, id);
      if (cclMenuProgress == null) {
        break missingId;
      }

      id = R.id.ccl_menu_rl;
      RelativeLayout cclMenuRl = ViewBindings.findChildViewById(rootView, id);
      if (cclMenuRl == null) {
        break missingId;
      }

      // The id resource is ccl_Progress with a capital P, so a layout spelling it ccl_progress
      // would not match and bind would throw.
      id = R.id.ccl_Progress;
      ProgressBar cclProgress = ViewBindings.findChildViewById(rootView, id);
      if (cclProgress == null) {
        break missingId;
      }

      id = R.id.ccl_title;
      TextView cclTitle = ViewBindings.findChildViewById(rootView, id);
      if (cclTitle == null) {
        break missingId;
      }

      return new CurrentCallListBinding((RelativeLayout) rootView, CurrentCallListRoot, cclBack,
          cclCallList, cclList, cclMenuBtn, cclMenuProgress, cclMenuRl, cclProgress, cclTitle);
    }
    // For example, if the back button and both lists are found but ccl_menu_btn is absent, id
    // holds R.id.ccl_menu_btn and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the end_call_list layout: back and menu buttons, a title, two progress bars, a menu
 * container, and both a RecyclerView and a ListView, all required. inflate produces the root
 * detached or added to a parent and passes it to bind. bind resolves each child by id in turn and
 * throws with the first absent id's name. The root RelativeLayout is held twice, privately for
 * getRoot and publicly as EndCallListRoot.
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

public final class EndCallListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Capitalized name kept as is; it refers to the same object as rootView.
   */
  @NonNull
  public final RelativeLayout EndCallListRoot;

  @NonNull
  public final Button eclBack;

  /**
   * The RecyclerView and the ListView are separate required children; bind fails if either is
   * absent from the layout.
   */
  @NonNull
  public final RecyclerView eclCallList;

  @NonNull
  public final ListView eclList;

  @NonNull
  public final ImageButton eclMenuBtn;

  @NonNull
  public final ProgressBar eclMenuProgress;

  @NonNull
  public final RelativeLayout eclMenuRl;

  @NonNull
  public final ProgressBar eclProgress;

  @NonNull
  public final TextView eclTitle;

  private EndCallListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout EndCallListRoot, @NonNull Button eclBack,
      @NonNull RecyclerView eclCallList, @NonNull ListView eclList, @NonNull ImageButton eclMenuBtn,
      @NonNull ProgressBar eclMenuProgress, @NonNull RelativeLayout eclMenuRl,
      @NonNull ProgressBar eclProgress, @NonNull TextView eclTitle) {
    this.rootView = rootView;
    this.EndCallListRoot = EndCallListRoot;
    this.eclBack = eclBack;
    this.eclCallList = eclCallList;
    this.eclList = eclList;
    this.eclMenuBtn = eclMenuBtn;
    this.eclMenuProgress = eclMenuProgress;
    this.eclMenuRl = eclMenuRl;
    this.eclProgress = eclProgress;
    this.eclTitle = eclTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EndCallListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EndCallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied only by the addView below, so a true value with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.end_call_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the lookups, the root cast comes first. A root of the wrong type therefore throws
   * ClassCastException before any child is checked, and the missing-view message is never reached.
   */
  @NonNull
  public static EndCallListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    RelativeLayout EndCallListRoot = (RelativeLayout) rootView;
    int id;
    missingId: {
      id = R.id.ecl_back;
      Button eclBack = ViewBindings.findChildViewById(rootView, id);
      if (eclBack == null) {
        break missingId;
      }

      id = R.id.ecl_call_list;
      RecyclerView eclCallList = ViewBindings.findChildViewById(rootView, id);
      if (eclCallList == null) {
        break missingId;
      }

      id = R.id.ecl_list;
      ListView eclList = ViewBindings.findChildViewById(rootView, id);
      if (eclList == null) {
        break missingId;
      }

      id = R.id.ecl_menu_btn;
      ImageButton eclMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (eclMenuBtn == null) {
        break missingId;
      }

      id = R.id.ecl_menu_progress;
      ProgressBar eclMenuProgress = ViewBindings.findChildViewById(rootView, id);
      if (eclMenuProgress == null) {
        break missingId;
      }

      id = R.id.ecl_menu_rl;
      RelativeLayout eclMenuRl = ViewBindings.findChildViewById(rootView, id);
      if (eclMenuRl == null) {
        break missingId;
      }

      // ecl_Progress differs from ecl_menu_progress only partly by case and is a distinct id for
      // the second progress bar.
      id = R.id.ecl_Progress;
      ProgressBar eclProgress = ViewBindings.findChildViewById(rootView, id);
      if (eclProgress == null) {
        break missingId;
      }

      id = R.id.ecl_title;
      TextView eclTitle = ViewBindings.findChildViewById(rootView, id);
      if (eclTitle == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same view, so both root fields point at one
      // object.
      return new EndCallListBinding((RelativeLayout) rootView, EndCallListRoot, eclBack,
          eclCallList, eclList, eclMenuBtn, eclMenuProgress, eclMenuRl, eclProgress, eclTitle);
    }
    // Reached only by break, with id still set to the failed lookup; getResourceName renders it as
    // a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

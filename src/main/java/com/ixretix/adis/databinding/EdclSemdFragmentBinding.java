/*
 * Gives typed access to the twelve required views of the edcl_semd_fragment layout: a
 * RecyclerView, an EditText, a ProgressBar, five Buttons, three TextViews and a RelativeLayout.
 * inflate builds the tree from R.layout.edcl_semd_fragment and passes its root to bind. bind looks
 * up every ID in a fixed order before calling the private constructor. The first missing ID stops
 * bind with a NullPointerException naming it, so a constructed binding never holds a null field.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

public final class EdclSemdFragmentBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout and returned by getRoot. It is not looked up
   * by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressSemdfragment;

  @NonNull
  public final Button sclFilter;

  @NonNull
  public final RelativeLayout sclHeader;

  @NonNull
  public final TextView sclfListempty;

  /**
   * The sclf_page_* Buttons are four separate fields, each filled from its own ID. All four must
   * be present for bind to succeed.
   */
  @NonNull
  public final Button sclfPageAbove;

  @NonNull
  public final Button sclfPageBefore;

  @NonNull
  public final Button sclfPageEnd;

  @NonNull
  public final Button sclfPageStart;

  @NonNull
  public final TextView sclfPagecounter;

  @NonNull
  public final EditText sclfSearch;

  @NonNull
  public final TextView sclfSearchTitle;

  @NonNull
  public final RecyclerView semdCallList;

  /**
   * Private, so bind is the only way in. With five Button and three TextView parameters, the order
   * must match the call in bind exactly, or views compile into the wrong fields.
   */
  private EdclSemdFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressSemdfragment, @NonNull Button sclFilter,
      @NonNull RelativeLayout sclHeader, @NonNull TextView sclfListempty,
      @NonNull Button sclfPageAbove, @NonNull Button sclfPageBefore, @NonNull Button sclfPageEnd,
      @NonNull Button sclfPageStart, @NonNull TextView sclfPagecounter, @NonNull EditText sclfSearch,
      @NonNull TextView sclfSearchTitle, @NonNull RecyclerView semdCallList) {
    this.rootView = rootView;
    this.progressSemdfragment = progressSemdfragment;
    this.sclFilter = sclFilter;
    this.sclHeader = sclHeader;
    this.sclfListempty = sclfListempty;
    this.sclfPageAbove = sclfPageAbove;
    this.sclfPageBefore = sclfPageBefore;
    this.sclfPageEnd = sclfPageEnd;
    this.sclfPageStart = sclfPageStart;
    this.sclfPagecounter = sclfPagecounter;
    this.sclfSearch = sclfSearch;
    this.sclfSearchTitle = sclfSearchTitle;
    this.semdCallList = semdCallList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EdclSemdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static EdclSemdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root, while still taking its layout
    // params from parent. Attaching happens through the separate addView call below.
    View root = inflater.inflate(R.layout.edcl_semd_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent was true, the root is already attached to parent before bind runs, and
    // any exception from bind then propagates out of inflate.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout containing all twelve IDs below. A missing ID
   * throws NullPointerException, and a root of another type throws ClassCastException at the
   * constructor call.
   */
  @NonNull
  public static EdclSemdFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // Lookups follow this fixed sequence, not the on-screen layout. sclf_page_end is checked
    // before sclf_page_start, so if both are missing, the message names sclf_page_end.
    missingId: {
      id = R.id.progress_semdfragment;
      ProgressBar progressSemdfragment = ViewBindings.findChildViewById(rootView, id);
      if (progressSemdfragment == null) {
        break missingId;
      }

      id = R.id.scl_filter;
      // findChildViewById returns null when no matching view is found under rootView. The result
      // is cast to Button, so a non-Button view carrying this ID throws ClassCastException here.
      Button sclFilter = ViewBindings.findChildViewById(rootView, id);
      if (sclFilter == null) {
        break missingId;
      }

      id = R.id.scl_header;
      RelativeLayout sclHeader = ViewBindings.findChildViewById(rootView, id);
      if (sclHeader == null) {
        break missingId;
      }

      id = R.id.sclf_listempty;
      TextView sclfListempty = ViewBindings.findChildViewById(rootView, id);
      if (sclfListempty == null) {
        break missingId;
      }

      id = R.id.sclf_page_above;
      Button sclfPageAbove = ViewBindings.findChildViewById(rootView, id);
      if (sclfPageAbove == null) {
        break missingId;
      }

      id = R.id.sclf_page_before;
      Button sclfPageBefore = ViewBindings.findChildViewById(rootView, id);
      if (sclfPageBefore == null) {
        break missingId;
      }

      id = R.id.sclf_page_end;
      Button sclfPageEnd = ViewBindings.findChildViewById(rootView, id);
      if (sclfPageEnd == null) {
        break missingId;
      }

      id = R.id.sclf_page_start;
      Button sclfPageStart = ViewBindings.findChildViewById(rootView, id);
      if (sclfPageStart == null) {
        break missingId;
      }

      id = R.id.sclf_pagecounter;
      TextView sclfPagecounter = ViewBindings.findChildViewById(rootView, id);
      if (sclfPagecounter == null) {
        break missingId;
      }

      id = R.id.sclf_search;
      EditText sclfSearch = ViewBindings.findChildViewById(rootView, id);
      if (sclfSearch == null) {
        break missingId;
      }

      id = R.id.sclf_search_title;
      TextView sclfSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (sclfSearchTitle == null) {
        break missingId;
      }

      id = R.id.semd_call_list;
      RecyclerView semdCallList = ViewBindings.findChildViewById(rootView, id);
      if (semdCallList == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have returned non-null. The root must be a
      // RelativeLayout for this cast.
      return new EdclSemdFragmentBinding((RelativeLayout) rootView, progressSemdfragment, sclFilter,
          sclHeader, sclfListempty, sclfPageAbove, sclfPageBefore, sclfPageEnd, sclfPageStart,
          sclfPagecounter, sclfSearch, sclfSearchTitle, semdCallList);
    }
    // Reached only when a lookup failed. A missing scl_filter yields "Missing required view with
    // ID: com.ixretix.adis:id/scl_filter".
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception and message reach callers of either inflate method, because inflate calls
    // bind without catching anything.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

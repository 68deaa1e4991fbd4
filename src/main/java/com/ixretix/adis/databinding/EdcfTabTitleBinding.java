/*
 * Binds the edcf_tab_title layout, whose root is itself a single TextView, so no child lookups are
 * needed. inflate builds that view and hands it to bind, which rejects null and uses the root as
 * both rootView and actionCustomTitle.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixretix.adis.R;

public final class EdcfTabTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView actionCustomTitle;

  private EdcfTabTitleBinding(@NonNull TextView rootView, @NonNull TextView actionCustomTitle) {
    this.rootView = rootView;
    this.actionCustomTitle = actionCustomTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EdcfTabTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdcfTabTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edcf_tab_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdcfTabTitleBinding bind(@NonNull View rootView) {
    // This explicit check exists because no lookup runs that would otherwise fail. A null rootView
    // throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView; a root of any other view type throws ClassCastException here.
    TextView actionCustomTitle = (TextView) rootView;

    return new EdcfTabTitleBinding((TextView) rootView, actionCustomTitle);
  }
}

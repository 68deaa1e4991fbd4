/*
 * Gives typed access to the root of the hronometr_slr_fragment_layout layout as a
 * ConstraintLayout, with no fields for child views.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixretix.adis.R;

public final class HronometrSlrFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private HronometrSlrFragmentLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HronometrSlrFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HronometrSlrFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attaching is done by addView, so attachToParent true with a null
    // parent throws.
    View root = inflater.inflate(R.layout.hronometr_slr_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HronometrSlrFragmentLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this null check and the cast below are the only
    // guards. The cast throws ClassCastException if the root is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HronometrSlrFragmentLayoutBinding((ConstraintLayout) rootView);
  }
}

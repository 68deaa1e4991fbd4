/*
 * Inflates or wraps the spinner_view_layout layout, exposing its root RelativeLayout, a ListView,
 * a TextView and an EditText. Both inflate overloads end in bind, which resolves the three
 * children in a fixed order and throws NullPointerException naming the first one missing. The root
 * is cast into both rootView and rootViewSpinner, so those two fields hold the same object.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

/**
 * A view binding implementation of the {@code spinner_view_layout} layout file
 * allowing to access the views by id and perform assignments.
 */
public final class SpinnerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView litviewSpinner;

  @NonNull
  public final RelativeLayout rootViewSpinner;

  @NonNull
  public final TextView titleViewSpinner;

  /**
   * Typed as EditText, so the view with id value_view_spinner must be an EditText or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText valueViewSpinner;

  private SpinnerViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView litviewSpinner, @NonNull RelativeLayout rootViewSpinner,
      @NonNull TextView titleViewSpinner, @NonNull EditText valueViewSpinner) {
    this.rootView = rootView;
    this.litviewSpinner = litviewSpinner;
    this.rootViewSpinner = rootViewSpinner;
    this.titleViewSpinner = titleViewSpinner;
    this.valueViewSpinner = valueViewSpinner;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps the inflated root as the value
    // handed to bind. A null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.spinner_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in this order: litview_spinner, then the root cast, then title_view_spinner and
   * value_view_spinner. A root that is not a RelativeLayout therefore fails only after
   * litview_spinner has been found.
   */
  @NonNull
  public static SpinnerViewLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.litview_spinner;
      ListView litviewSpinner = ViewBindings.findChildViewById(rootView, id);
      if (litviewSpinner == null) {
        break missingId;
      }

      RelativeLayout rootViewSpinner = (RelativeLayout) rootView;

      id = R.id.title_view_spinner;
      TextView titleViewSpinner = ViewBindings.findChildViewById(rootView, id);
      if (titleViewSpinner == null) {
        break missingId;
      }

      id = R.id.value_view_spinner;
      EditText valueViewSpinner = ViewBindings.findChildViewById(rootView, id);
      if (valueViewSpinner == null) {
        break missingId;
      }

      return new SpinnerViewLayoutBinding((RelativeLayout) rootView, litviewSpinner, rootViewSpinner,
          titleViewSpinner, valueViewSpinner);
    }
    // Reached only through a break, so id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

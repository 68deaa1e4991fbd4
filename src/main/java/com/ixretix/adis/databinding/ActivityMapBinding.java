/*
 * View binding for the activity_map layout: inflate builds the view tree and bind looks up each
 * required child by id, keeping the results in final fields. The lookups run in a fixed order
 * inside a labelled block. The first missing view breaks out of the block, and the id recorded for
 * it becomes a NullPointerException naming that resource.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

import org.oscim.android.MapView;

public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root view, exposed under its own field rather than looked up by id.
   */
  @NonNull
  public final RelativeLayout MapActivity3dRoot;

  @NonNull
  public final Button mapCar;

  @NonNull
  public final Button mapClose;

  @NonNull
  public final Button mapV;

  @NonNull
  public final MapView mapView3d;

  @NonNull
  public final RelativeLayout relativeLayout;

  private ActivityMapBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout MapActivity3dRoot, @NonNull Button mapCar, @NonNull Button mapClose,
      @NonNull Button mapV, @NonNull MapView mapView3d,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.MapActivity3dRoot = MapActivity3dRoot;
    this.mapCar = mapCar;
    this.mapClose = mapClose;
    this.mapV = mapV;
    this.mapView3d = mapView3d;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach set to false and added by hand, so the value returned is
   * the inflated root, not the parent. A null parent is only allowed when attachToParent is false.
   */
  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // Cast up front, so a root that is not a RelativeLayout fails with ClassCastException before
    // any lookup.
    RelativeLayout rootView_ = (RelativeLayout) rootView;
    // Holds the id being searched for; after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.map_car;
      Button mapCar = ViewBindings.findChildViewById(rootView, id);
      if (mapCar == null) {
        break missingId;
      }

      id = R.id.map_close;
      Button mapClose = ViewBindings.findChildViewById(rootView, id);
      if (mapClose == null) {
        break missingId;
      }

      id = R.id.map_v;
      Button mapV = ViewBindings.findChildViewById(rootView, id);
      if (mapV == null) {
        break missingId;
      }

      id = R.id.mapView3d;
      MapView mapView3d = ViewBindings.findChildViewById(rootView, id);
      if (mapView3d == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // rootView is passed twice, once as the binding root and once as MapActivity3dRoot, so both
      // fields refer to one view.
      return new ActivityMapBinding((RelativeLayout) rootView, rootView_, mapCar, mapClose, mapV,
          mapView3d, relativeLayout);
    }
    // getResourceName turns the numeric id into its resource name. For example, a missing
    // map_close button gives a message ending in the name of R.id.map_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the set_state layout into a binding with a RelativeLayout root, a close button and a
 * ViewPager. The inflate methods build the views and hand them to bind. bind looks up the two
 * children and either builds the binding or throws, naming the first missing ID.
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
import androidx.viewpager.widget.ViewPager;

import com.ixretix.adis.R;

public final class SetStateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, exposed under the root's own ID name.
   */
  @NonNull
  public final RelativeLayout SetStateRoot;

  @NonNull
  public final Button closeBtnSetState;

  @NonNull
  public final ViewPager pager;

  /**
   * Only bind calls this, once both children were found.
   */
  private SetStateBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout SetStateRoot,
      @NonNull Button closeBtnSetState, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.SetStateRoot = SetStateRoot;
    this.closeBtnSetState = closeBtnSetState;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root, not the parent; a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.set_state, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetStateBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // even when both children are present.
      RelativeLayout SetStateRoot = (RelativeLayout) rootView;

      // The button is checked before the pager; if both are missing, only close_btn_setState is
      // reported.
      id = R.id.close_btn_setState;
      Button closeBtnSetState = ViewBindings.findChildViewById(rootView, id);
      if (closeBtnSetState == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new SetStateBinding((RelativeLayout) rootView, SetStateRoot, closeBtnSetState, pager);
    }
    // The failed ID is expanded to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the load screen layout: inflate builds the RelativeLayout tree and bind checks for the one
 * required TextView, then returns a holder that exposes it and the root. The root is exposed
 * twice, through getRoot and through loadactivityRoot.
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

public final class LoadActivitiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView loadTxt;

  /**
   * Same object as the root view; bind assigns it by cast, with no lookup and no missing-view
   * check.
   */
  @NonNull
  public final RelativeLayout loadactivityRoot;

  private LoadActivitiBinding(@NonNull RelativeLayout rootView, @NonNull TextView loadTxt,
      @NonNull RelativeLayout loadactivityRoot) {
    this.rootView = rootView;
    this.loadTxt = loadTxt;
    this.loadactivityRoot = loadactivityRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadActivitiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadActivitiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned View the layout root, which bind casts
    // to RelativeLayout; a layout with another root type raises ClassCastException there.
    View root = inflater.inflate(R.layout.load_activiti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadActivitiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.load_txt;
      TextView loadTxt = ViewBindings.findChildViewById(rootView, id);
      if (loadTxt == null) {
        break missingId;
      }

      RelativeLayout loadactivityRoot = (RelativeLayout) rootView;

      return new LoadActivitiBinding((RelativeLayout) rootView, loadTxt, loadactivityRoot);
    }
    // Turns the failing id into its full resource name, for example "<package>:id/load_txt" when
    // the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

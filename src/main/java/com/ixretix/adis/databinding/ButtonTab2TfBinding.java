/*
 * Binds the button_tab2_tf layout, which requires no child views: bind only checks rootView for
 * null and casts it to RelativeLayout, and that root fills both rootView and mainBt2. inflate
 * builds the tree from the layout and passes it to bind.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixretix.adis.R;

public final class ButtonTab2TfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainBt2;

  private ButtonTab2TfBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainBt2) {
    this.rootView = rootView;
    this.mainBt2 = mainBt2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonTab2TfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonTab2TfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_tab2_tf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonTab2TfBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else here would dereference rootView, and casting null
    // succeeds, so this check makes a null root fail immediately instead of producing a binding
    // with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout mainBt2 = (RelativeLayout) rootView;

    return new ButtonTab2TfBinding((RelativeLayout) rootView, mainBt2);
  }
}

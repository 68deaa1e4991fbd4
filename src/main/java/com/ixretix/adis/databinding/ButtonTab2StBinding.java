/*
 * Provides typed access to the button_tab2_st layout, which must contain the same six button ids
 * as button_tab2 under a LinearLayout root; mainBt2 is that root. inflate creates the tree and
 * bind checks for each button in turn. bind either returns a fully populated binding or stops with
 * a NullPointerException that names the first absent id.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

public final class ButtonTab2StBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn25;

  @NonNull
  public final Button btn26;

  @NonNull
  public final Button btnNeedBase;

  @NonNull
  public final Button btnNeedBenz;

  @NonNull
  public final Button btnRemToLine;

  @NonNull
  public final Button btnWantEat;

  /**
   * Points at the root LinearLayout, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout mainBt2;

  private ButtonTab2StBinding(@NonNull LinearLayout rootView, @NonNull Button btn25,
      @NonNull Button btn26, @NonNull Button btnNeedBase, @NonNull Button btnNeedBenz,
      @NonNull Button btnRemToLine, @NonNull Button btnWantEat, @NonNull LinearLayout mainBt2) {
    this.rootView = rootView;
    this.btn25 = btn25;
    this.btn26 = btn26;
    this.btnNeedBase = btnNeedBase;
    this.btnNeedBenz = btnNeedBenz;
    this.btnRemToLine = btnRemToLine;
    this.btnWantEat = btnWantEat;
    this.mainBt2 = mainBt2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonTab2StBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonTab2StBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes root the layout's top view; attaching afterwards keeps
    // bind working on that view instead of on parent.
    View root = inflater.inflate(R.layout.button_tab2_st, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonTab2StBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order is btn_2_5, btn_2_6, btn_need_base, btn_need_benz, btn_rem_to_line,
    // btn_want_eat; the first null ends the block.
    missingId: {
      id = R.id.btn_2_5;
      Button btn25 = ViewBindings.findChildViewById(rootView, id);
      if (btn25 == null) {
        break missingId;
      }

      id = R.id.btn_2_6;
      Button btn26 = ViewBindings.findChildViewById(rootView, id);
      if (btn26 == null) {
        break missingId;
      }

      id = R.id.btn_need_base;
      Button btnNeedBase = ViewBindings.findChildViewById(rootView, id);
      if (btnNeedBase == null) {
        break missingId;
      }

      id = R.id.btn_need_benz;
      Button btnNeedBenz = ViewBindings.findChildViewById(rootView, id);
      if (btnNeedBenz == null) {
        break missingId;
      }

      id = R.id.btn_rem_to_line;
      Button btnRemToLine = ViewBindings.findChildViewById(rootView, id);
      if (btnRemToLine == null) {
        break missingId;
      }

      id = R.id.btn_want_eat;
      Button btnWantEat = ViewBindings.findChildViewById(rootView, id);
      if (btnWantEat == null) {
        break missingId;
      }

      // A root of another class passes every lookup but fails this cast with ClassCastException,
      // not with the missing-view error.
      LinearLayout mainBt2 = (LinearLayout) rootView;

      return new ButtonTab2StBinding((LinearLayout) rootView, btn25, btn26, btnNeedBase,
          btnNeedBenz, btnRemToLine, btnWantEat, mainBt2);
    }
    // Converts the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

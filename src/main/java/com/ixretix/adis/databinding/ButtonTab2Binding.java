/*
 * Binds the button_tab2 layout: six Buttons required under a LinearLayout root, with mainBt2
 * naming that root. Both inflate overloads route the inflated tree into bind. bind resolves the
 * buttons one by one and throws a NullPointerException carrying the first missing resource name,
 * so a returned binding has no null fields.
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

public final class ButtonTab2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names drop the underscores of their ids, so btn25 is bound from R.id.btn_2_5 and btn26
   * from R.id.btn_2_6.
   */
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

  @NonNull
  public final LinearLayout mainBt2;

  private ButtonTab2Binding(@NonNull LinearLayout rootView, @NonNull Button btn25,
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
  public static ButtonTab2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is built detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root as the layout's own top view for bind;
    // attachToParent true then adds it through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.button_tab2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonTab2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id holds the id of the lookup in progress, so a break lands at the throw with exactly the id
    // that was not found.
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

      // mainBt2 and the rootView argument are the same object, each obtained by casting rootView.
      LinearLayout mainBt2 = (LinearLayout) rootView;

      return new ButtonTab2Binding((LinearLayout) rootView, btn25, btn26, btnNeedBase, btnNeedBenz,
          btnRemToLine, btnWantEat, mainBt2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

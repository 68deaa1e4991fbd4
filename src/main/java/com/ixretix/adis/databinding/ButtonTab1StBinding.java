/*
 * Holds typed references into the button_tab1_st layout, whose LinearLayout root must contain six
 * Buttons with the same ids, fields and lookup order as ButtonTab1Binding; only the inflated
 * layout resource differs. Callers get an instance only through inflate or bind. bind fails with a
 * NullPointerException naming the first id it cannot find.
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

public final class ButtonTab1StBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFree;

  @NonNull
  public final Button btnGoto;

  @NonNull
  public final Button btnHosp;

  @NonNull
  public final Button btnInhosp;

  @NonNull
  public final Button btnTohome;

  @NonNull
  public final Button btnWelcome;

  /**
   * Refers to the root itself, the same LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout mainBt1;

  private ButtonTab1StBinding(@NonNull LinearLayout rootView, @NonNull Button btnFree,
      @NonNull Button btnGoto, @NonNull Button btnHosp, @NonNull Button btnInhosp,
      @NonNull Button btnTohome, @NonNull Button btnWelcome, @NonNull LinearLayout mainBt1) {
    this.rootView = rootView;
    this.btnFree = btnFree;
    this.btnGoto = btnGoto;
    this.btnHosp = btnHosp;
    this.btnInhosp = btnInhosp;
    this.btnTohome = btnTohome;
    this.btnWelcome = btnWelcome;
    this.mainBt1 = mainBt1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonTab1StBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from any container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonTab1StBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout's top view and bind can read it; when
    // attaching is requested, it is added to parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.button_tab1_st, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonTab1StBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving this labeled block by break skips the return and falls through to the code that
    // reports id.
    missingId: {
      id = R.id.btn_free;
      Button btnFree = ViewBindings.findChildViewById(rootView, id);
      if (btnFree == null) {
        break missingId;
      }

      id = R.id.btn_goto;
      Button btnGoto = ViewBindings.findChildViewById(rootView, id);
      if (btnGoto == null) {
        break missingId;
      }

      id = R.id.btn_hosp;
      Button btnHosp = ViewBindings.findChildViewById(rootView, id);
      if (btnHosp == null) {
        break missingId;
      }

      id = R.id.btn_inhosp;
      Button btnInhosp = ViewBindings.findChildViewById(rootView, id);
      if (btnInhosp == null) {
        break missingId;
      }

      id = R.id.btn_tohome;
      Button btnTohome = ViewBindings.findChildViewById(rootView, id);
      if (btnTohome == null) {
        break missingId;
      }

      id = R.id.btn_welcome;
      Button btnWelcome = ViewBindings.findChildViewById(rootView, id);
      if (btnWelcome == null) {
        break missingId;
      }

      // Because the ids match those of button_tab1, binding a button_tab1 tree here also succeeds
      // when its root is a LinearLayout; this cast is the only check on the root.
      LinearLayout mainBt1 = (LinearLayout) rootView;

      return new ButtonTab1StBinding((LinearLayout) rootView, btnFree, btnGoto, btnHosp, btnInhosp,
          btnTohome, btnWelcome, mainBt1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

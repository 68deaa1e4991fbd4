/*
 * Binds the button_tab1 layout: six required Buttons found under a LinearLayout root, plus
 * mainBt1, which is that same root. inflate creates the tree from the layout and hands it to bind.
 * bind checks the buttons in a fixed order and throws a NullPointerException naming the first
 * absent id, so a returned binding has every field set.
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

public final class ButtonTab1Binding implements ViewBinding {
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
   * Refers to the same LinearLayout as rootView and getRoot.
   */
  @NonNull
  public final LinearLayout mainBt1;

  private ButtonTab1Binding(@NonNull LinearLayout rootView, @NonNull Button btnFree,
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
  public static ButtonTab1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so inflate returns the layout's own root; attaching, which
    // needs a non-null parent, is done by addView below.
    View root = inflater.inflate(R.layout.button_tab1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonTab1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first missing button, in the order free, goto, hosp, inhosp, tohome, welcome, stops the
    // search and is the one reported.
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

      // The cast runs only after all buttons were found, so a tree missing a button reports that
      // id even if the root type is also wrong; a non-LinearLayout root with all buttons present
      // throws ClassCastException here.
      LinearLayout mainBt1 = (LinearLayout) rootView;

      return new ButtonTab1Binding((LinearLayout) rootView, btnFree, btnGoto, btnHosp, btnInhosp,
          btnTohome, btnWelcome, mainBt1);
    }
    // getResourceName converts the id saved in id into its name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

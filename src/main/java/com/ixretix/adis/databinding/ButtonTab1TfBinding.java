/*
 * Binds the button_tab1_tf layout, whose RelativeLayout root holds six Buttons and two
 * LinearLayout containers, all required. inflate builds the tree and passes it to bind. bind finds
 * each child by id in turn and either returns a binding with every field set or throws a
 * NullPointerException naming the first id not found. mainBt1 is not a child but the root itself,
 * reached by casting.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

public final class ButtonTab1TfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button alarm;

  /**
   * Declared as LinearLayout, but findChildViewById is generic, so a view of another class under
   * this id fails with ClassCastException at the assignment in bind, not with the missing-id
   * error.
   */
  @NonNull
  public final LinearLayout btnLayout1;

  @NonNull
  public final LinearLayout btnLayout2;

  @NonNull
  public final Button button17;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button5;

  @NonNull
  public final Button button6;

  @NonNull
  public final Button button8;

  @NonNull
  public final RelativeLayout mainBt1;

  private ButtonTab1TfBinding(@NonNull RelativeLayout rootView, @NonNull Button alarm,
      @NonNull LinearLayout btnLayout1, @NonNull LinearLayout btnLayout2, @NonNull Button button17,
      @NonNull Button button3, @NonNull Button button5, @NonNull Button button6,
      @NonNull Button button8, @NonNull RelativeLayout mainBt1) {
    this.rootView = rootView;
    this.alarm = alarm;
    this.btnLayout1 = btnLayout1;
    this.btnLayout2 = btnLayout2;
    this.button17 = button17;
    this.button3 = button3;
    this.button5 = button5;
    this.button6 = button6;
    this.button8 = button8;
    this.mainBt1 = mainBt1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonTab1TfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonTab1TfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's RelativeLayout root, not parent; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.button_tab1_tf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonTab1TfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order alarm, btn_layout1, btn_layout2, button17, button3, button5,
    // button6, button8; if both alarm and button8 are absent, only alarm is reported.
    missingId: {
      id = R.id.alarm;
      Button alarm = ViewBindings.findChildViewById(rootView, id);
      if (alarm == null) {
        break missingId;
      }

      id = R.id.btn_layout1;
      LinearLayout btnLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout1 == null) {
        break missingId;
      }

      id = R.id.btn_layout2;
      LinearLayout btnLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout2 == null) {
        break missingId;
      }

      id = R.id.button17;
      Button button17 = ViewBindings.findChildViewById(rootView, id);
      if (button17 == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button5;
      Button button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button6;
      Button button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button8;
      Button button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-id error.
      RelativeLayout mainBt1 = (RelativeLayout) rootView;

      return new ButtonTab1TfBinding((RelativeLayout) rootView, alarm, btnLayout1, btnLayout2,
          button17, button3, button5, button6, button8, mainBt1);
    }
    // Reached only by a break, with id still holding the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

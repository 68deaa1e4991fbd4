/*
 * Gives typed access to the five required children of the adis_alert_dialog_3btn layout: a button
 * row, left, right and close buttons, and one text view. inflate creates the layout and passes it
 * to bind. bind resolves each id in order and calls the private constructor only when none is
 * null. On the first absent id it throws a NullPointerException with that resource's name, so a
 * binding is never partly filled.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

public final class AdisAlertDialog3btnBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adisAlertDialog3btnButtons;

  @NonNull
  public final Button adisAlertDialog3btnClose;

  @NonNull
  public final Button adisAlertDialog3btnLeft;

  @NonNull
  public final TextView adisAlertDialog3btnOnlytext;

  @NonNull
  public final Button adisAlertDialog3btnRight;

  /**
   * Private, so the only route to an instance is bind, which supplies non-null views.
   */
  private AdisAlertDialog3btnBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adisAlertDialog3btnButtons, @NonNull Button adisAlertDialog3btnClose,
      @NonNull Button adisAlertDialog3btnLeft, @NonNull TextView adisAlertDialog3btnOnlytext,
      @NonNull Button adisAlertDialog3btnRight) {
    this.rootView = rootView;
    this.adisAlertDialog3btnButtons = adisAlertDialog3btnButtons;
    this.adisAlertDialog3btnClose = adisAlertDialog3btnClose;
    this.adisAlertDialog3btnLeft = adisAlertDialog3btnLeft;
    this.adisAlertDialog3btnOnlytext = adisAlertDialog3btnOnlytext;
    this.adisAlertDialog3btnRight = adisAlertDialog3btnRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdisAlertDialog3btnBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdisAlertDialog3btnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here ensures bind receives the layout root, because inflate returns the parent
    // when attaching. The parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.adis_alert_dialog_3btn, parent, false);
    // Calling this with true and a null parent throws, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdisAlertDialog3btnBinding bind(@NonNull View rootView) {
    int id;
    // break jumps from any failed lookup straight to the throw after this block.
    missingId: {
      id = R.id.adis_alert_dialog_3btn_buttons;
      LinearLayout adisAlertDialog3btnButtons = ViewBindings.findChildViewById(rootView, id);
      if (adisAlertDialog3btnButtons == null) {
        break missingId;
      }

      id = R.id.adis_alert_dialog_3btn_close;
      Button adisAlertDialog3btnClose = ViewBindings.findChildViewById(rootView, id);
      if (adisAlertDialog3btnClose == null) {
        break missingId;
      }

      id = R.id.adis_alert_dialog_3btn_left;
      Button adisAlertDialog3btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (adisAlertDialog3btnLeft == null) {
        break missingId;
      }

      id = R.id.adis_alert_dialog_3btn_onlytext;
      TextView adisAlertDialog3btnOnlytext = ViewBindings.findChildViewById(rootView, id);
      if (adisAlertDialog3btnOnlytext == null) {
        break missingId;
      }

      id = R.id.adis_alert_dialog_3btn_right;
      Button adisAlertDialog3btnRight = ViewBindings.findChildViewById(rootView, id);
      if (adisAlertDialog3btnRight == null) {
        break missingId;
      }

      // Reached only when all five views were found. The root must be a RelativeLayout for this
      // cast to succeed.
      return new AdisAlertDialog3btnBinding((RelativeLayout) rootView, adisAlertDialog3btnButtons,
          adisAlertDialog3btnClose, adisAlertDialog3btnLeft, adisAlertDialog3btnOnlytext,
          adisAlertDialog3btnRight);
    }
    // Reached only by break. id holds the value of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the five required children of the adis_alert_dialog layout: a button row,
 * cancel and ok buttons, a text view and an EditView. inflate creates the view tree and passes its
 * root to bind. bind checks each id in order and constructs the binding only if all are present;
 * otherwise it throws a NullPointerException naming the first missing one. Its ids match
 * AdisAlertDialog2Binding except that it has no sourcetext view.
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
import com.ixretix.adis.views.EditView;

public final class AdisAlertDialogBinding implements ViewBinding {
  /**
   * Root view, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adisAlertDialogButtons;

  @NonNull
  public final Button adisAlertDialogCancel;

  @NonNull
  public final Button adisAlertDialogOk;

  @NonNull
  public final TextView adisAlertDialogOnlytext;

  @NonNull
  public final EditView adisAlertDialogText;

  /**
   * Private. bind is the only caller, and it passes views already checked for null.
   */
  private AdisAlertDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adisAlertDialogButtons, @NonNull Button adisAlertDialogCancel,
      @NonNull Button adisAlertDialogOk, @NonNull TextView adisAlertDialogOnlytext,
      @NonNull EditView adisAlertDialogText) {
    this.rootView = rootView;
    this.adisAlertDialogButtons = adisAlertDialogButtons;
    this.adisAlertDialogCancel = adisAlertDialogCancel;
    this.adisAlertDialogOk = adisAlertDialogOk;
    this.adisAlertDialogOnlytext = adisAlertDialogOnlytext;
    this.adisAlertDialogText = adisAlertDialogText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdisAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdisAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so inflate always returns the layout root. The parent
    // contributes only layout params.
    View root = inflater.inflate(R.layout.adis_alert_dialog, parent, false);
    // A null parent with true here throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdisAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the throw below, and id still holds the id that failed.
    missingId: {
      id = R.id.adis_alert_dialog_buttons;
      LinearLayout adisAlertDialogButtons = ViewBindings.findChildViewById(rootView, id);
      if (adisAlertDialogButtons == null) {
        break missingId;
      }

      id = R.id.adis_alert_dialog_cancel;
      Button adisAlertDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (adisAlertDialogCancel == null) {
        break missingId;
      }

      id = R.id.adis_alert_dialog_ok;
      Button adisAlertDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (adisAlertDialogOk == null) {
        break missingId;
      }

      id = R.id.adis_alert_dialog_onlytext;
      TextView adisAlertDialogOnlytext = ViewBindings.findChildViewById(rootView, id);
      if (adisAlertDialogOnlytext == null) {
        break missingId;
      }

      id = R.id.adis_alert_dialog_text;
      EditView adisAlertDialogText = ViewBindings.findChildViewById(rootView, id);
      if (adisAlertDialogText == null) {
        break missingId;
      }

      // All five views were found. The root must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new AdisAlertDialogBinding((RelativeLayout) rootView, adisAlertDialogButtons,
          adisAlertDialogCancel, adisAlertDialogOk, adisAlertDialogOnlytext, adisAlertDialogText);
    }
    // Turns the numeric id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

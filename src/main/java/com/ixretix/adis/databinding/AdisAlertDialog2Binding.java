/*
 * Gives typed access to the six required children of the adis_alert_dialog2 layout: a button row,
 * cancel and ok buttons, two text views and an EditView. inflate builds the layout, optionally
 * adds it to a parent, and calls bind. bind looks up each id in turn and either builds the binding
 * or throws a NullPointerException naming the first id it cannot find. It uses the same
 * adis_alert_dialog_* ids as AdisAlertDialogBinding and adds the sourcetext view.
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

public final class AdisAlertDialog2Binding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. Unlike in AddressDialogLayoutBinding, no second
   * public field refers to it.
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
  public final TextView adisAlertDialogSourcetext;

  @NonNull
  public final EditView adisAlertDialogText;

  /**
   * Private. Only bind calls it, and only after all six lookups have returned non-null.
   */
  private AdisAlertDialog2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adisAlertDialogButtons, @NonNull Button adisAlertDialogCancel,
      @NonNull Button adisAlertDialogOk, @NonNull TextView adisAlertDialogOnlytext,
      @NonNull TextView adisAlertDialogSourcetext, @NonNull EditView adisAlertDialogText) {
    this.rootView = rootView;
    this.adisAlertDialogButtons = adisAlertDialogButtons;
    this.adisAlertDialogCancel = adisAlertDialogCancel;
    this.adisAlertDialogOk = adisAlertDialogOk;
    this.adisAlertDialogOnlytext = adisAlertDialogOnlytext;
    this.adisAlertDialogSourcetext = adisAlertDialogSourcetext;
    this.adisAlertDialogText = adisAlertDialogText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdisAlertDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached. The caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdisAlertDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Passing false keeps the inflated root, not the
    // parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.adis_alert_dialog2, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdisAlertDialog2Binding bind(@NonNull View rootView) {
    int id;
    // Any break exits this block to the throw below, and id still holds the failed lookup's value.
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

      id = R.id.adis_alert_dialog_sourcetext;
      TextView adisAlertDialogSourcetext = ViewBindings.findChildViewById(rootView, id);
      if (adisAlertDialogSourcetext == null) {
        break missingId;
      }

      id = R.id.adis_alert_dialog_text;
      EditView adisAlertDialogText = ViewBindings.findChildViewById(rootView, id);
      if (adisAlertDialogText == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, otherwise it throws ClassCastException
      // after all lookups have succeeded.
      return new AdisAlertDialog2Binding((RelativeLayout) rootView, adisAlertDialogButtons,
          adisAlertDialogCancel, adisAlertDialogOk, adisAlertDialogOnlytext,
          adisAlertDialogSourcetext, adisAlertDialogText);
    }
    // Converts the failed numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

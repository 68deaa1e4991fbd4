/*
 * Gives typed access to the four required children of the adis_alert_ok_dialog layout: a button
 * row, a single ok button, a text view and an EditView. inflate creates the layout, optionally
 * adds it to a parent, and hands the root to bind. bind resolves each id in turn and either
 * returns a complete binding or throws a NullPointerException naming the first id not found.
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

public final class AdisAlertOkDialogBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adisAlertOkDialogButtons;

  @NonNull
  public final Button adisAlertOkDialogOk;

  @NonNull
  public final TextView adisAlertOkDialogOnlytext;

  @NonNull
  public final EditView adisAlertOkDialogText;

  /**
   * Private, so every instance comes from bind with all four views present.
   */
  private AdisAlertOkDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adisAlertOkDialogButtons, @NonNull Button adisAlertOkDialogOk,
      @NonNull TextView adisAlertOkDialogOnlytext, @NonNull EditView adisAlertOkDialogText) {
    this.rootView = rootView;
    this.adisAlertOkDialogButtons = adisAlertOkDialogButtons;
    this.adisAlertOkDialogOk = adisAlertOkDialogOk;
    this.adisAlertOkDialogOnlytext = adisAlertOkDialogOnlytext;
    this.adisAlertOkDialogText = adisAlertOkDialogText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdisAlertOkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdisAlertOkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root that bind expects. A given parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.adis_alert_ok_dialog, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdisAlertOkDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup exits this block to the throw, leaving id set to the id that failed.
    missingId: {
      id = R.id.adis_alert_ok_dialog_buttons;
      LinearLayout adisAlertOkDialogButtons = ViewBindings.findChildViewById(rootView, id);
      if (adisAlertOkDialogButtons == null) {
        break missingId;
      }

      id = R.id.adis_alert_ok_dialog_ok;
      Button adisAlertOkDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (adisAlertOkDialogOk == null) {
        break missingId;
      }

      id = R.id.adis_alert_ok_dialog_onlytext;
      TextView adisAlertOkDialogOnlytext = ViewBindings.findChildViewById(rootView, id);
      if (adisAlertOkDialogOnlytext == null) {
        break missingId;
      }

      id = R.id.adis_alert_ok_dialog_text;
      EditView adisAlertOkDialogText = ViewBindings.findChildViewById(rootView, id);
      if (adisAlertOkDialogText == null) {
        break missingId;
      }

      // Reached after all four lookups succeed. The root must be a RelativeLayout for the cast.
      return new AdisAlertOkDialogBinding((RelativeLayout) rootView, adisAlertOkDialogButtons,
          adisAlertOkDialogOk, adisAlertOkDialogOnlytext, adisAlertOkDialogText);
    }
    // Reached only through break. It resolves the failed id to its resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

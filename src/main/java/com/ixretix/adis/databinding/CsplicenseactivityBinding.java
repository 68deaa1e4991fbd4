/*
 * Binds the csplicenseactivity layout: an exit button, a title, and three label and value TextView
 * pairs for dateinstall, key and licstatus under a LinearLayout root. bind looks up the child
 * views by id in a fixed order and throws an exception naming the first one missing. inflate
 * inflates the layout and passes it to bind. The root is held both as rootView and as
 * CSPLicenseActivityRoot, and the two refer to one object.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

public final class CsplicenseactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button CSPLicenseActivityExit;

  /**
   * Same LinearLayout as rootView, taken from the root itself rather than found by id.
   */
  @NonNull
  public final LinearLayout CSPLicenseActivityRoot;

  @NonNull
  public final TextView CSPLicenseActivityTitle;

  @NonNull
  public final TextView CSPLicenseDateinstall;

  @NonNull
  public final TextView CSPLicenseKey;

  @NonNull
  public final TextView CSPLicenseLicstatus;

  @NonNull
  public final TextView CSPLicenseTitleDateinstall;

  @NonNull
  public final TextView CSPLicenseTitleKey;

  @NonNull
  public final TextView CSPLicenseTitleLicstatus;

  private CsplicenseactivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button CSPLicenseActivityExit, @NonNull LinearLayout CSPLicenseActivityRoot,
      @NonNull TextView CSPLicenseActivityTitle, @NonNull TextView CSPLicenseDateinstall,
      @NonNull TextView CSPLicenseKey, @NonNull TextView CSPLicenseLicstatus,
      @NonNull TextView CSPLicenseTitleDateinstall, @NonNull TextView CSPLicenseTitleKey,
      @NonNull TextView CSPLicenseTitleLicstatus) {
    this.rootView = rootView;
    this.CSPLicenseActivityExit = CSPLicenseActivityExit;
    this.CSPLicenseActivityRoot = CSPLicenseActivityRoot;
    this.CSPLicenseActivityTitle = CSPLicenseActivityTitle;
    this.CSPLicenseDateinstall = CSPLicenseDateinstall;
    this.CSPLicenseKey = CSPLicenseKey;
    this.CSPLicenseLicstatus = CSPLicenseLicstatus;
    this.CSPLicenseTitleDateinstall = CSPLicenseTitleDateinstall;
    this.CSPLicenseTitleKey = CSPLicenseTitleKey;
    this.CSPLicenseTitleLicstatus = CSPLicenseTitleLicstatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsplicenseactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsplicenseactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the later addView does any attaching.
    View root = inflater.inflate(R.layout.csplicenseactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsplicenseactivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.CSPLicenseActivityExit;
      Button CSPLicenseActivityExit = ViewBindings.findChildViewById(rootView, id);
      if (CSPLicenseActivityExit == null) {
        break missingId;
      }

      // This cast runs between lookups without setting id. If the root is not a LinearLayout it
      // throws ClassCastException, so the missing-view message never concerns the root.
      LinearLayout CSPLicenseActivityRoot = (LinearLayout) rootView;

      id = R.id.CSPLicenseActivityTitle;
      TextView CSPLicenseActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (CSPLicenseActivityTitle == null) {
        break missingId;
      }

      // The id resources use underscores, such as CSPLicense_dateinstall, while the fields use
      // camel case. Searching for a field name therefore does not find its id.
      id = R.id.CSPLicense_dateinstall;
      TextView CSPLicenseDateinstall = ViewBindings.findChildViewById(rootView, id);
      if (CSPLicenseDateinstall == null) {
        break missingId;
      }

      id = R.id.CSPLicense_key;
      TextView CSPLicenseKey = ViewBindings.findChildViewById(rootView, id);
      if (CSPLicenseKey == null) {
        break missingId;
      }

      id = R.id.CSPLicense_licstatus;
      TextView CSPLicenseLicstatus = ViewBindings.findChildViewById(rootView, id);
      if (CSPLicenseLicstatus == null) {
        break missingId;
      }

      id = R.id.CSPLicense_title_dateinstall;
      TextView CSPLicenseTitleDateinstall = ViewBindings.findChildViewById(rootView, id);
      if (CSPLicenseTitleDateinstall == null) {
        break missingId;
      }

      id = R.id.CSPLicense_title_key;
      TextView CSPLicenseTitleKey = ViewBindings.findChildViewById(rootView, id);
      if (CSPLicenseTitleKey == null) {
        break missingId;
      }

      id = R.id.CSPLicense_title_licstatus;
      TextView CSPLicenseTitleLicstatus = ViewBindings.findChildViewById(rootView, id);
      if (CSPLicenseTitleLicstatus == null) {
        break missingId;
      }

      // All eight lookups succeeded. The root is passed twice, once as rootView and once as
      // CSPLicenseActivityRoot, both cast from the same view.
      return new CsplicenseactivityBinding((LinearLayout) rootView, CSPLicenseActivityExit,
          CSPLicenseActivityRoot, CSPLicenseActivityTitle, CSPLicenseDateinstall, CSPLicenseKey,
          CSPLicenseLicstatus, CSPLicenseTitleDateinstall, CSPLicenseTitleKey,
          CSPLicenseTitleLicstatus);
    }
    // For example, if the exit button, title and CSPLicense_dateinstall are found but
    // CSPLicense_key is missing, id holds R.id.CSPLicense_key and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the venozny_dostup_dialog layout and keeps typed references to its root and
 * its child views: five CheckView options, an EditText with its title, title and no-data texts,
 * and three buttons. Both inflate overloads end in bind, which looks up each child by id in a
 * fixed order and calls the private constructor only once every lookup has returned a view. The
 * root is cast to RelativeLayout before any lookup. The first child id that is not found stops the
 * lookups and is named in a NullPointerException.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;
import com.ixretix.adis.views.CheckView;

public final class VenoznyDostupDialogBinding implements ViewBinding {
  /**
   * Root of the layout; bind stores this same object in venoznyDostupDialogAll as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a separate child: bind fills it with the root view cast to RelativeLayout, so it is
   * identical to rootView.
   */
  @NonNull
  public final RelativeLayout venoznyDostupDialogAll;

  @NonNull
  public final CheckView venoznyDostupDialogCentrVena;

  @NonNull
  public final Button venoznyDostupDialogClearBtn;

  @NonNull
  public final Button venoznyDostupDialogCloseBtn;

  @NonNull
  public final EditText venoznyDostupDialogEditText;

  @NonNull
  public final TextView venoznyDostupDialogEditTextTitle;

  @NonNull
  public final CheckView venoznyDostupDialogNo;

  @NonNull
  public final TextView venoznyDostupDialogNodata;

  @NonNull
  public final Button venoznyDostupDialogOkBtn;

  @NonNull
  public final CheckView venoznyDostupDialogPerifVena;

  @NonNull
  public final TextView venoznyDostupDialogTitle;

  @NonNull
  public final CheckView venoznyDostupDialogVnutrikost;

  @NonNull
  public final CheckView venoznyDostupDialogYes;

  /**
   * Private, so instances come only from bind, after all twelve child lookups have succeeded.
   */
  private VenoznyDostupDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout venoznyDostupDialogAll,
      @NonNull CheckView venoznyDostupDialogCentrVena, @NonNull Button venoznyDostupDialogClearBtn,
      @NonNull Button venoznyDostupDialogCloseBtn, @NonNull EditText venoznyDostupDialogEditText,
      @NonNull TextView venoznyDostupDialogEditTextTitle, @NonNull CheckView venoznyDostupDialogNo,
      @NonNull TextView venoznyDostupDialogNodata, @NonNull Button venoznyDostupDialogOkBtn,
      @NonNull CheckView venoznyDostupDialogPerifVena, @NonNull TextView venoznyDostupDialogTitle,
      @NonNull CheckView venoznyDostupDialogVnutrikost, @NonNull CheckView venoznyDostupDialogYes) {
    this.rootView = rootView;
    this.venoznyDostupDialogAll = venoznyDostupDialogAll;
    this.venoznyDostupDialogCentrVena = venoznyDostupDialogCentrVena;
    this.venoznyDostupDialogClearBtn = venoznyDostupDialogClearBtn;
    this.venoznyDostupDialogCloseBtn = venoznyDostupDialogCloseBtn;
    this.venoznyDostupDialogEditText = venoznyDostupDialogEditText;
    this.venoznyDostupDialogEditTextTitle = venoznyDostupDialogEditTextTitle;
    this.venoznyDostupDialogNo = venoznyDostupDialogNo;
    this.venoznyDostupDialogNodata = venoznyDostupDialogNodata;
    this.venoznyDostupDialogOkBtn = venoznyDostupDialogOkBtn;
    this.venoznyDostupDialogPerifVena = venoznyDostupDialogPerifVena;
    this.venoznyDostupDialogTitle = venoznyDostupDialogTitle;
    this.venoznyDostupDialogVnutrikost = venoznyDostupDialogVnutrikost;
    this.venoznyDostupDialogYes = venoznyDostupDialogYes;
  }

  /**
   * Narrows the View return type of the interface to RelativeLayout, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the layout_*
   * attributes on the root are not applied at inflation.
   */
  @NonNull
  public static VenoznyDostupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VenoznyDostupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching stays
    // false here because inflate with attach set to true returns the parent, while bind needs the
    // layout's own root.
    View root = inflater.inflate(R.layout.venozny_dostup_dialog, parent, false);
    // A caller passing true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VenoznyDostupDialogBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which the exception below reports.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // instead of the missing-view exception.
      RelativeLayout venoznyDostupDialogAll = (RelativeLayout) rootView;

      // The id is set before each lookup and the lookups run in this fixed order, so when several
      // children are missing, only the first in this order is reported.
      id = R.id.venozny_dostup_dialog_centr_vena;
      CheckView venoznyDostupDialogCentrVena = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id exists under the root. Leaving the block keeps
      // this id in the variable for the message.
      if (venoznyDostupDialogCentrVena == null) {
        break missingId;
      }

      id = R.id.venozny_dostup_dialog_clear_btn;
      Button venoznyDostupDialogClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (venoznyDostupDialogClearBtn == null) {
        break missingId;
      }

      id = R.id.venozny_dostup_dialog_close_btn;
      Button venoznyDostupDialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (venoznyDostupDialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.venozny_dostup_dialog_edit_text;
      EditText venoznyDostupDialogEditText = ViewBindings.findChildViewById(rootView, id);
      if (venoznyDostupDialogEditText == null) {
        break missingId;
      }

      id = R.id.venozny_dostup_dialog_edit_text_title;
      TextView venoznyDostupDialogEditTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (venoznyDostupDialogEditTextTitle == null) {
        break missingId;
      }

      id = R.id.venozny_dostup_dialog_no;
      CheckView venoznyDostupDialogNo = ViewBindings.findChildViewById(rootView, id);
      if (venoznyDostupDialogNo == null) {
        break missingId;
      }

      id = R.id.venozny_dostup_dialog_nodata;
      TextView venoznyDostupDialogNodata = ViewBindings.findChildViewById(rootView, id);
      if (venoznyDostupDialogNodata == null) {
        break missingId;
      }

      id = R.id.venozny_dostup_dialog_ok_btn;
      Button venoznyDostupDialogOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (venoznyDostupDialogOkBtn == null) {
        break missingId;
      }

      id = R.id.venozny_dostup_dialog_perif_vena;
      CheckView venoznyDostupDialogPerifVena = ViewBindings.findChildViewById(rootView, id);
      if (venoznyDostupDialogPerifVena == null) {
        break missingId;
      }

      id = R.id.venozny_dostup_dialog_title;
      TextView venoznyDostupDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (venoznyDostupDialogTitle == null) {
        break missingId;
      }

      id = R.id.venozny_dostup_dialog_vnutrikost;
      CheckView venoznyDostupDialogVnutrikost = ViewBindings.findChildViewById(rootView, id);
      if (venoznyDostupDialogVnutrikost == null) {
        break missingId;
      }

      id = R.id.venozny_dostup_dialog_yes;
      CheckView venoznyDostupDialogYes = ViewBindings.findChildViewById(rootView, id);
      if (venoznyDostupDialogYes == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. The root is passed twice, once as
      // rootView and once as venoznyDostupDialogAll.
      return new VenoznyDostupDialogBinding((RelativeLayout) rootView, venoznyDostupDialogAll,
          venoznyDostupDialogCentrVena, venoznyDostupDialogClearBtn, venoznyDostupDialogCloseBtn,
          venoznyDostupDialogEditText, venoznyDostupDialogEditTextTitle, venoznyDostupDialogNo,
          venoznyDostupDialogNodata, venoznyDostupDialogOkBtn, venoznyDostupDialogPerifVena,
          venoznyDostupDialogTitle, venoznyDostupDialogVnutrikost, venoznyDostupDialogYes);
    }
    // getResourceName turns the int id into its package:id/name form. For example, if
    // venozny_dostup_dialog_no is absent, id still holds R.id.venozny_dostup_dialog_no and the
    // message ends in id/venozny_dostup_dialog_no.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException even though nothing was dereferenced, so code that
    // handles a missing view has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

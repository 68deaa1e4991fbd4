/*
 * Holds typed references to the views of the address dialog layout, so callers read fields instead
 * of repeating id lookups. Control runs from inflate to the three-argument inflate and then to
 * bind. The layout is inflated without attaching, added to the parent only on request, and then
 * bind finds each child by id in a fixed order and hands them all to the private constructor. If a
 * lookup returns null, bind stops at that id and throws a NullPointerException naming it. An
 * instance therefore exists only when all fourteen looked-up children are present.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.ixretix.adis.R;
import com.ixretix.adis.views.CheckView;
import com.ixretix.adis.views.EditView;

public final class AddressDialogLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and exposed through getRoot, which narrows the
   * return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child with this name.
   */
  @NonNull
  public final RelativeLayout addressDialogAll;

  @NonNull
  public final EditView addressDialogCity;

  @NonNull
  public final EditView addressDialogCorpus;

  @NonNull
  public final EditView addressDialogDom;

  @NonNull
  public final EditView addressDialogDrugoe;

  @NonNull
  public final EditView addressDialogKvar;

  @NonNull
  public final Button addressDialogOkBtn;

  @NonNull
  public final EditView addressDialogRajon;

  /**
   * Found by id like the other fields. The three CheckView fields below are searched for from the
   * root, not from inside this layout.
   */
  @NonNull
  public final FlexboxLayout addressDialogSelo;

  @NonNull
  public final CheckView addressDialogSelo1;

  @NonNull
  public final CheckView addressDialogSelo2;

  @NonNull
  public final CheckView addressDialogSelo3;

  @NonNull
  public final EditView addressDialogUlic;

  @NonNull
  public final Button adresDialogBtnClose;

  @NonNull
  public final Button adresDialogClearBtn;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after its
   * lookup has returned non-null.
   */
  private AddressDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addressDialogAll, @NonNull EditView addressDialogCity,
      @NonNull EditView addressDialogCorpus, @NonNull EditView addressDialogDom,
      @NonNull EditView addressDialogDrugoe, @NonNull EditView addressDialogKvar,
      @NonNull Button addressDialogOkBtn, @NonNull EditView addressDialogRajon,
      @NonNull FlexboxLayout addressDialogSelo, @NonNull CheckView addressDialogSelo1,
      @NonNull CheckView addressDialogSelo2, @NonNull CheckView addressDialogSelo3,
      @NonNull EditView addressDialogUlic, @NonNull Button adresDialogBtnClose,
      @NonNull Button adresDialogClearBtn) {
    this.rootView = rootView;
    this.addressDialogAll = addressDialogAll;
    this.addressDialogCity = addressDialogCity;
    this.addressDialogCorpus = addressDialogCorpus;
    this.addressDialogDom = addressDialogDom;
    this.addressDialogDrugoe = addressDialogDrugoe;
    this.addressDialogKvar = addressDialogKvar;
    this.addressDialogOkBtn = addressDialogOkBtn;
    this.addressDialogRajon = addressDialogRajon;
    this.addressDialogSelo = addressDialogSelo;
    this.addressDialogSelo1 = addressDialogSelo1;
    this.addressDialogSelo2 = addressDialogSelo2;
    this.addressDialogSelo3 = addressDialogSelo3;
    this.addressDialogUlic = addressDialogUlic;
    this.adresDialogBtnClose = adresDialogBtnClose;
    this.adresDialogClearBtn = adresDialogClearBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done
    // separately below because inflate with attach set to true would return the parent, and bind
    // needs the layout root.
    View root = inflater.inflate(R.layout.address_dialog_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressDialogLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that after a break it still holds the id of the view that was not
    // found.
    int id;
    // A break from this labelled block skips the return and lands on the throw below, so the
    // return is reached only when every lookup succeeds.
    missingId: {
      // If the root is not a RelativeLayout, this cast throws ClassCastException before any child
      // is searched.
      RelativeLayout addressDialogAll = (RelativeLayout) rootView;

      id = R.id.address_dialog_city;
      // Returns null when no view with this id exists under the root. A view with this id but of
      // another type fails at the implied cast instead.
      EditView addressDialogCity = ViewBindings.findChildViewById(rootView, id);
      if (addressDialogCity == null) {
        break missingId;
      }

      id = R.id.address_dialog_corpus;
      EditView addressDialogCorpus = ViewBindings.findChildViewById(rootView, id);
      if (addressDialogCorpus == null) {
        break missingId;
      }

      id = R.id.address_dialog_dom;
      EditView addressDialogDom = ViewBindings.findChildViewById(rootView, id);
      if (addressDialogDom == null) {
        break missingId;
      }

      id = R.id.address_dialog_drugoe;
      EditView addressDialogDrugoe = ViewBindings.findChildViewById(rootView, id);
      if (addressDialogDrugoe == null) {
        break missingId;
      }

      id = R.id.address_dialog_kvar;
      EditView addressDialogKvar = ViewBindings.findChildViewById(rootView, id);
      if (addressDialogKvar == null) {
        break missingId;
      }

      id = R.id.address_dialog__ok_btn;
      Button addressDialogOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (addressDialogOkBtn == null) {
        break missingId;
      }

      id = R.id.address_dialog_rajon;
      EditView addressDialogRajon = ViewBindings.findChildViewById(rootView, id);
      if (addressDialogRajon == null) {
        break missingId;
      }

      id = R.id.address_dialog_selo;
      FlexboxLayout addressDialogSelo = ViewBindings.findChildViewById(rootView, id);
      if (addressDialogSelo == null) {
        break missingId;
      }

      id = R.id.address_dialog_selo_1;
      CheckView addressDialogSelo1 = ViewBindings.findChildViewById(rootView, id);
      if (addressDialogSelo1 == null) {
        break missingId;
      }

      id = R.id.address_dialog_selo_2;
      CheckView addressDialogSelo2 = ViewBindings.findChildViewById(rootView, id);
      if (addressDialogSelo2 == null) {
        break missingId;
      }

      id = R.id.address_dialog_selo_3;
      CheckView addressDialogSelo3 = ViewBindings.findChildViewById(rootView, id);
      if (addressDialogSelo3 == null) {
        break missingId;
      }

      id = R.id.address_dialog_ulic;
      EditView addressDialogUlic = ViewBindings.findChildViewById(rootView, id);
      if (addressDialogUlic == null) {
        break missingId;
      }

      id = R.id.adres_dialog_btn_close;
      Button adresDialogBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (adresDialogBtnClose == null) {
        break missingId;
      }

      id = R.id.adres_dialog_clear_btn;
      Button adresDialogClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (adresDialogClearBtn == null) {
        break missingId;
      }

      // At this point all fourteen children are non-null. The root is cast again and passed both
      // as rootView and as addressDialogAll.
      return new AddressDialogLayoutBinding((RelativeLayout) rootView, addressDialogAll,
          addressDialogCity, addressDialogCorpus, addressDialogDom, addressDialogDrugoe,
          addressDialogKvar, addressDialogOkBtn, addressDialogRajon, addressDialogSelo,
          addressDialogSelo1, addressDialogSelo2, addressDialogSelo3, addressDialogUlic,
          adresDialogBtnClose, adresDialogClearBtn);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, and throws Resources.NotFoundException if the id is unknown to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than by returning null, so
    // callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

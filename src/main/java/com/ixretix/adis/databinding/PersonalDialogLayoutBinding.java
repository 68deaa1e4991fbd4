/*
 * Binds the personal_dialog_layout to 20 public view fields plus its RelativeLayout root. The
 * fields come in groups that share a prefix. Fam, Imya, Otch and Vozr each have an EditText, a
 * LinearLayout ending in L and a TextView ending in T. Pol has a RadioGroup, two RadioButtons
 * ending in G and M, an L layout and a T text. bind looks up all 20 by id before calling the
 * private constructor, and inflate always ends in bind, so an instance exists only when every view
 * was found.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

public final class PersonalDialogLayoutBinding implements ViewBinding {
  /**
   * None of the public fields refers to the root itself; the root is reachable only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A LinearLayout found by id personal_dialog_btn_l. It is the first lookup in bind, so it is the
   * one reported when several views are missing.
   */
  @NonNull
  public final LinearLayout personalDialogBtnL;

  @NonNull
  public final Button personalDialogCloseBtn;

  @NonNull
  public final EditText personalDialogFam;

  @NonNull
  public final LinearLayout personalDialogFamL;

  @NonNull
  public final TextView personalDialogFamT;

  @NonNull
  public final EditText personalDialogImya;

  @NonNull
  public final LinearLayout personalDialogImyaL;

  @NonNull
  public final TextView personalDialogImyaT;

  @NonNull
  public final Button personalDialogOkBtn;

  @NonNull
  public final EditText personalDialogOtch;

  @NonNull
  public final LinearLayout personalDialogOtchL;

  @NonNull
  public final TextView personalDialogOtchT;

  /**
   * The RadioGroup and its two RadioButtons are bound separately. The buttons are found by
   * searching from the root, not from this group, so bind only checks that each id exists
   * somewhere under the root.
   */
  @NonNull
  public final RadioGroup personalDialogPol;

  @NonNull
  public final RadioButton personalDialogPolG;

  @NonNull
  public final LinearLayout personalDialogPolL;

  @NonNull
  public final RadioButton personalDialogPolM;

  @NonNull
  public final TextView personalDialogPolT;

  @NonNull
  public final EditText personalDialogVozr;

  @NonNull
  public final LinearLayout personalDialogVozrL;

  @NonNull
  public final TextView personalDialogVozrT;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private PersonalDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout personalDialogBtnL, @NonNull Button personalDialogCloseBtn,
      @NonNull EditText personalDialogFam, @NonNull LinearLayout personalDialogFamL,
      @NonNull TextView personalDialogFamT, @NonNull EditText personalDialogImya,
      @NonNull LinearLayout personalDialogImyaL, @NonNull TextView personalDialogImyaT,
      @NonNull Button personalDialogOkBtn, @NonNull EditText personalDialogOtch,
      @NonNull LinearLayout personalDialogOtchL, @NonNull TextView personalDialogOtchT,
      @NonNull RadioGroup personalDialogPol, @NonNull RadioButton personalDialogPolG,
      @NonNull LinearLayout personalDialogPolL, @NonNull RadioButton personalDialogPolM,
      @NonNull TextView personalDialogPolT, @NonNull EditText personalDialogVozr,
      @NonNull LinearLayout personalDialogVozrL, @NonNull TextView personalDialogVozrT) {
    // Each view is stored as given; the fields are final, so they cannot be reassigned after
    // construction.
    this.rootView = rootView;
    this.personalDialogBtnL = personalDialogBtnL;
    this.personalDialogCloseBtn = personalDialogCloseBtn;
    this.personalDialogFam = personalDialogFam;
    this.personalDialogFamL = personalDialogFamL;
    this.personalDialogFamT = personalDialogFamT;
    this.personalDialogImya = personalDialogImya;
    this.personalDialogImyaL = personalDialogImyaL;
    this.personalDialogImyaT = personalDialogImyaT;
    this.personalDialogOkBtn = personalDialogOkBtn;
    this.personalDialogOtch = personalDialogOtch;
    this.personalDialogOtchL = personalDialogOtchL;
    this.personalDialogOtchT = personalDialogOtchT;
    this.personalDialogPol = personalDialogPol;
    this.personalDialogPolG = personalDialogPolG;
    this.personalDialogPolL = personalDialogPolL;
    this.personalDialogPolM = personalDialogPolM;
    this.personalDialogPolT = personalDialogPolT;
    this.personalDialogVozr = personalDialogVozr;
    this.personalDialogVozrL = personalDialogVozrL;
    this.personalDialogVozrT = personalDialogVozrT;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the tree is detached, and the caller must add getRoot to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. With attachToParent true and a null parent,
    // parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.personal_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalDialogLayoutBinding bind(@NonNull View rootView) {
    // Lookups run in the order of the fields, from personal_dialog_btn_l to
    // personal_dialog_vozr_t, and each one sets id first. The block ends at the first null, so
    // later views are never searched.
    int id;
    missingId: {
      id = R.id.personal_dialog_btn_l;
      // findChildViewById scans the root's children and their descendants and returns null, rather
      // than throwing, when the id is absent, which is why every step tests for null.
      LinearLayout personalDialogBtnL = ViewBindings.findChildViewById(rootView, id);
      if (personalDialogBtnL == null) {
        break missingId;
      }

      id = R.id.personal_dialog_close_btn;
      Button personalDialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (personalDialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.personal_dialog_fam;
      EditText personalDialogFam = ViewBindings.findChildViewById(rootView, id);
      if (personalDialogFam == null) {
        break missingId;
      }

      id = R.id.personal_dialog_fam_l;
      LinearLayout personalDialogFamL = ViewBindings.findChildViewById(rootView, id);
      if (personalDialogFamL == null) {
        break missingId;
      }

      id = R.id.personal_dialog_fam_t;
      TextView personalDialogFamT = ViewBindings.findChildViewById(rootView, id);
      if (personalDialogFamT == null) {
        break missingId;
      }

      id = R.id.personal_dialog_imya;
      EditText personalDialogImya = ViewBindings.findChildViewById(rootView, id);
      if (personalDialogImya == null) {
        break missingId;
      }

      id = R.id.personal_dialog_imya_l;
      LinearLayout personalDialogImyaL = ViewBindings.findChildViewById(rootView, id);
      if (personalDialogImyaL == null) {
        break missingId;
      }

      id = R.id.personal_dialog_imya_t;
      TextView personalDialogImyaT = ViewBindings.findChildViewById(rootView, id);
      if (personalDialogImyaT == null) {
        break missingId;
      }

      id = R.id.personal_dialog_ok_btn;
      Button personalDialogOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (personalDialogOkBtn == null) {
        break missingId;
      }

      id = R.id.personal_dialog_otch;
      EditText personalDialogOtch = ViewBindings.findChildViewById(rootView, id);
      if (personalDialogOtch == null) {
        break missingId;
      }

      id = R.id.personal_dialog_otch_l;
      LinearLayout personalDialogOtchL = ViewBindings.findChildViewById(rootView, id);
      if (personalDialogOtchL == null) {
        break missingId;
      }

      id = R.id.personal_dialog_otch_t;
      TextView personalDialogOtchT = ViewBindings.findChildViewById(rootView, id);
      if (personalDialogOtchT == null) {
        break missingId;
      }

      id = R.id.personal_dialog_pol;
      RadioGroup personalDialogPol = ViewBindings.findChildViewById(rootView, id);
      if (personalDialogPol == null) {
        break missingId;
      }

      // Example: with the RadioGroup present and personal_dialog_pol_g absent, id was just set to
      // personal_dialog_pol_g, the check below breaks, and the exception text ends in
      // id/personal_dialog_pol_g.
      id = R.id.personal_dialog_pol_g;
      RadioButton personalDialogPolG = ViewBindings.findChildViewById(rootView, id);
      if (personalDialogPolG == null) {
        break missingId;
      }

      id = R.id.personal_dialog_pol_l;
      LinearLayout personalDialogPolL = ViewBindings.findChildViewById(rootView, id);
      if (personalDialogPolL == null) {
        break missingId;
      }

      id = R.id.personal_dialog_pol_m;
      RadioButton personalDialogPolM = ViewBindings.findChildViewById(rootView, id);
      if (personalDialogPolM == null) {
        break missingId;
      }

      id = R.id.personal_dialog_pol_t;
      TextView personalDialogPolT = ViewBindings.findChildViewById(rootView, id);
      if (personalDialogPolT == null) {
        break missingId;
      }

      id = R.id.personal_dialog_vozr;
      EditText personalDialogVozr = ViewBindings.findChildViewById(rootView, id);
      if (personalDialogVozr == null) {
        break missingId;
      }

      id = R.id.personal_dialog_vozr_l;
      LinearLayout personalDialogVozrL = ViewBindings.findChildViewById(rootView, id);
      if (personalDialogVozrL == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 20 views were found.
      id = R.id.personal_dialog_vozr_t;
      TextView personalDialogVozrT = ViewBindings.findChildViewById(rootView, id);
      if (personalDialogVozrT == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Several neighbours
      // share a type, such as six LinearLayouts and five TextViews, so a swap would still compile
      // and bind the wrong view.
      return new PersonalDialogLayoutBinding((RelativeLayout) rootView, personalDialogBtnL,
          personalDialogCloseBtn, personalDialogFam, personalDialogFamL, personalDialogFamT,
          personalDialogImya, personalDialogImyaL, personalDialogImyaT, personalDialogOkBtn,
          personalDialogOtch, personalDialogOtchL, personalDialogOtchT, personalDialogPol,
          personalDialogPolG, personalDialogPolL, personalDialogPolM, personalDialogPolT,
          personalDialogVozr, personalDialogVozrL, personalDialogVozrT);
    }
    // Reached only through a break. The id is turned into its resource name so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

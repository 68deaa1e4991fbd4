/*
 * Holds typed references to every view of the hospitalization_rules_dialog layout, with the root
 * cast to RelativeLayout and kept twice, as rootView and as hospRulDialog. The inflate overloads
 * build the view tree and pass its root to bind. bind looks up thirty-three descendants by id in a
 * fixed order and constructs the binding only when each one is present; otherwise it names the
 * first missing id in a NullPointerException. Because construction happens only there, each public
 * field is non-null whenever a binding exists. Nothing in the class changes view state, so text,
 * visibility and listeners are left entirely to the code holding the binding.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;
import com.ixretix.adis.views.CheckView;

/**
 * Instances come only from bind, either directly or through inflate. The constructor is private,
 * so no binding can exist with a view missing.
 */
public final class HospitalizationRulesDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as hospRulDialog.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself, not a child. findChildViewById only searches below the view it is given, so
   * bind takes this one from the cast root without a lookup.
   */
  @NonNull
  public final RelativeLayout hospRulDialog;

  @NonNull
  public final TextView hospRulDialogAddress1;

  @NonNull
  public final TextView hospRulDialogAddress1Title;

  @NonNull
  public final TextView hospRulDialogAddress2;

  @NonNull
  public final TextView hospRulDialogAddress2Title;

  @NonNull
  public final Button hospRulDialogBtnClose;

  @NonNull
  public final Button hospRulDialogClearBtn;

  @NonNull
  public final TextView hospRulDialogDatr;

  @NonNull
  public final TextView hospRulDialogDatrTitle;

  @NonNull
  public final TextView hospRulDialogDiag;

  @NonNull
  public final TextView hospRulDialogDiagTitle;

  @NonNull
  public final TextView hospRulDialogFam;

  @NonNull
  public final TextView hospRulDialogFamTitle;

  /**
   * A container that is required in its own right: its children are found by their own ids, not
   * through this field.
   */
  @NonNull
  public final RelativeLayout hospRulDialogFooter;

  @NonNull
  public final TextView hospRulDialogImya;

  @NonNull
  public final TextView hospRulDialogImyaTitle;

  @NonNull
  public final LinearLayout hospRulDialogImyafam;

  @NonNull
  public final RelativeLayout hospRulDialogInputdata;

  @NonNull
  public final TextView hospRulDialogOtch;

  @NonNull
  public final TextView hospRulDialogOtchTitle;

  @NonNull
  public final LinearLayout hospRulDialogOtchdrpol;

  @NonNull
  public final TextView hospRulDialogPol;

  @NonNull
  public final TextView hospRulDialogPolTitle;

  /**
   * Found by a lookup, so this ScrollView sits somewhere below the RelativeLayout root rather than
   * being the root.
   */
  @NonNull
  public final ScrollView hospRulDialogRootscroll;

  /**
   * Typed as CheckView from com.ixretix.adis.views. The layout must declare that class, or a
   * subclass of it, under this id for bind to succeed.
   */
  @NonNull
  public final CheckView hospRulDialogSost1;

  @NonNull
  public final CheckView hospRulDialogSost2;

  @NonNull
  public final RelativeLayout hospRulDialogSostRoot;

  @NonNull
  public final TextView hospRulDialogSostTitle;

  @NonNull
  public final TextView hospRulDialogVozr;

  @NonNull
  public final TextView hospRulDialogVozrTitle;

  @NonNull
  public final Button hospRulFooterIdent;

  @NonNull
  public final Button hospRulFooterRequest;

  @NonNull
  public final ProgressBar hospRulProgress;

  @NonNull
  public final LinearLayout idenformFooter;

  /**
   * Many parameters share the TextView type, so two arguments swapped in the call at the end of
   * bind would compile and quietly wire the wrong views. The call's argument order must match this
   * list one for one.
   */
  private HospitalizationRulesDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout hospRulDialog, @NonNull TextView hospRulDialogAddress1,
      @NonNull TextView hospRulDialogAddress1Title, @NonNull TextView hospRulDialogAddress2,
      @NonNull TextView hospRulDialogAddress2Title, @NonNull Button hospRulDialogBtnClose,
      @NonNull Button hospRulDialogClearBtn, @NonNull TextView hospRulDialogDatr,
      @NonNull TextView hospRulDialogDatrTitle, @NonNull TextView hospRulDialogDiag,
      @NonNull TextView hospRulDialogDiagTitle, @NonNull TextView hospRulDialogFam,
      @NonNull TextView hospRulDialogFamTitle, @NonNull RelativeLayout hospRulDialogFooter,
      @NonNull TextView hospRulDialogImya, @NonNull TextView hospRulDialogImyaTitle,
      @NonNull LinearLayout hospRulDialogImyafam,
      @NonNull RelativeLayout hospRulDialogInputdata, @NonNull TextView hospRulDialogOtch,
      @NonNull TextView hospRulDialogOtchTitle, @NonNull LinearLayout hospRulDialogOtchdrpol,
      @NonNull TextView hospRulDialogPol, @NonNull TextView hospRulDialogPolTitle,
      @NonNull ScrollView hospRulDialogRootscroll, @NonNull CheckView hospRulDialogSost1,
      @NonNull CheckView hospRulDialogSost2, @NonNull RelativeLayout hospRulDialogSostRoot,
      @NonNull TextView hospRulDialogSostTitle, @NonNull TextView hospRulDialogVozr,
      @NonNull TextView hospRulDialogVozrTitle, @NonNull Button hospRulFooterIdent,
      @NonNull Button hospRulFooterRequest, @NonNull ProgressBar hospRulProgress,
      @NonNull LinearLayout idenformFooter) {
    this.rootView = rootView;
    this.hospRulDialog = hospRulDialog;
    this.hospRulDialogAddress1 = hospRulDialogAddress1;
    this.hospRulDialogAddress1Title = hospRulDialogAddress1Title;
    this.hospRulDialogAddress2 = hospRulDialogAddress2;
    this.hospRulDialogAddress2Title = hospRulDialogAddress2Title;
    this.hospRulDialogBtnClose = hospRulDialogBtnClose;
    this.hospRulDialogClearBtn = hospRulDialogClearBtn;
    this.hospRulDialogDatr = hospRulDialogDatr;
    this.hospRulDialogDatrTitle = hospRulDialogDatrTitle;
    this.hospRulDialogDiag = hospRulDialogDiag;
    this.hospRulDialogDiagTitle = hospRulDialogDiagTitle;
    this.hospRulDialogFam = hospRulDialogFam;
    this.hospRulDialogFamTitle = hospRulDialogFamTitle;
    this.hospRulDialogFooter = hospRulDialogFooter;
    this.hospRulDialogImya = hospRulDialogImya;
    this.hospRulDialogImyaTitle = hospRulDialogImyaTitle;
    this.hospRulDialogImyafam = hospRulDialogImyafam;
    this.hospRulDialogInputdata = hospRulDialogInputdata;
    this.hospRulDialogOtch = hospRulDialogOtch;
    this.hospRulDialogOtchTitle = hospRulDialogOtchTitle;
    this.hospRulDialogOtchdrpol = hospRulDialogOtchdrpol;
    this.hospRulDialogPol = hospRulDialogPol;
    this.hospRulDialogPolTitle = hospRulDialogPolTitle;
    this.hospRulDialogRootscroll = hospRulDialogRootscroll;
    this.hospRulDialogSost1 = hospRulDialogSost1;
    this.hospRulDialogSost2 = hospRulDialogSost2;
    this.hospRulDialogSostRoot = hospRulDialogSostRoot;
    this.hospRulDialogSostTitle = hospRulDialogSostTitle;
    this.hospRulDialogVozr = hospRulDialogVozr;
    this.hospRulDialogVozrTitle = hospRulDialogVozrTitle;
    this.hospRulFooterIdent = hospRulFooterIdent;
    this.hospRulFooterRequest = hospRulFooterRequest;
    this.hospRulProgress = hospRulProgress;
    this.idenformFooter = idenformFooter;
  }

  /**
   * Returns the RelativeLayout root narrowed from View, so callers can use RelativeLayout methods
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout parameters and is not attached
   * anywhere.
   */
  @NonNull
  public static HospitalizationRulesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the parent to the inflater only so matching layout parameters are built, and always
   * with false. Any attach is done afterwards by addView, which means attachToParent true with a
   * null parent throws a NullPointerException there.
   */
  @NonNull
  public static HospitalizationRulesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hospitalization_rules_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first writes its id into the shared local, then searches. A null result breaks out
   * of the labeled block with id still naming the view that was absent, and only that first
   * missing id is ever reported.
   */
  @NonNull
  public static HospitalizationRulesDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup runs. A root of the wrong type therefore surfaces as a
      // ClassCastException, not as the missing-view NullPointerException below.
      RelativeLayout hospRulDialog = (RelativeLayout) rootView;

      id = R.id.hosp_rul_dialog_address1;
      // The target type is inferred from this variable and checked at the assignment. A view with
      // this id that is not a TextView fails here with ClassCastException rather than breaking
      // out.
      TextView hospRulDialogAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (hospRulDialogAddress1 == null) {
        break missingId;
      }

      id = R.id.hosp_rul_dialog_address1_title;
      TextView hospRulDialogAddress1Title = ViewBindings.findChildViewById(rootView, id);
      if (hospRulDialogAddress1Title == null) {
        break missingId;
      }

      id = R.id.hosp_rul_dialog_address2;
      TextView hospRulDialogAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (hospRulDialogAddress2 == null) {
        break missingId;
      }

      id = R.id.hosp_rul_dialog_address2_title;
      TextView hospRulDialogAddress2Title = ViewBindings.findChildViewById(rootView, id);
      if (hospRulDialogAddress2Title == null) {
        break missingId;
      }

      id = R.id.hosp_rul_dialog_btn_close;
      Button hospRulDialogBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (hospRulDialogBtnClose == null) {
        break missingId;
      }

      id = R.id.hosp_rul_dialog_clear_btn;
      Button hospRulDialogClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (hospRulDialogClearBtn == null) {
        break missingId;
      }

      id = R.id.hosp_rul_dialog_datr;
      TextView hospRulDialogDatr = ViewBindings.findChildViewById(rootView, id);
      if (hospRulDialogDatr == null) {
        break missingId;
      }

      id = R.id.hosp_rul_dialog_datr_title;
      TextView hospRulDialogDatrTitle = ViewBindings.findChildViewById(rootView, id);
      if (hospRulDialogDatrTitle == null) {
        break missingId;
      }

      id = R.id.hosp_rul_dialog_diag;
      TextView hospRulDialogDiag = ViewBindings.findChildViewById(rootView, id);
      if (hospRulDialogDiag == null) {
        break missingId;
      }

      id = R.id.hosp_rul_dialog_diag_title;
      TextView hospRulDialogDiagTitle = ViewBindings.findChildViewById(rootView, id);
      if (hospRulDialogDiagTitle == null) {
        break missingId;
      }

      id = R.id.hosp_rul_dialog_fam;
      TextView hospRulDialogFam = ViewBindings.findChildViewById(rootView, id);
      if (hospRulDialogFam == null) {
        break missingId;
      }

      id = R.id.hosp_rul_dialog_fam_title;
      TextView hospRulDialogFamTitle = ViewBindings.findChildViewById(rootView, id);
      if (hospRulDialogFamTitle == null) {
        break missingId;
      }

      // findChildViewById searches every descendant, not just direct children. Views inside this
      // footer are found by their own ids whether or not this lookup succeeds, but bind still
      // fails if this id is absent.
      id = R.id.hosp_rul_dialog_footer;
      RelativeLayout hospRulDialogFooter = ViewBindings.findChildViewById(rootView, id);
      if (hospRulDialogFooter == null) {
        break missingId;
      }

      id = R.id.hosp_rul_dialog_imya;
      TextView hospRulDialogImya = ViewBindings.findChildViewById(rootView, id);
      if (hospRulDialogImya == null) {
        break missingId;
      }

      id = R.id.hosp_rul_dialog_imya_title;
      TextView hospRulDialogImyaTitle = ViewBindings.findChildViewById(rootView, id);
      if (hospRulDialogImyaTitle == null) {
        break missingId;
      }

      id = R.id.hosp_rul_dialog_imyafam;
      LinearLayout hospRulDialogImyafam = ViewBindings.findChildViewById(rootView, id);
      if (hospRulDialogImyafam == null) {
        break missingId;
      }

      id = R.id.hosp_rul_dialog_inputdata;
      RelativeLayout hospRulDialogInputdata = ViewBindings.findChildViewById(rootView, id);
      if (hospRulDialogInputdata == null) {
        break missingId;
      }

      id = R.id.hosp_rul_dialog_otch;
      TextView hospRulDialogOtch = ViewBindings.findChildViewById(rootView, id);
      if (hospRulDialogOtch == null) {
        break missingId;
      }

      id = R.id.hosp_rul_dialog_otch_title;
      TextView hospRulDialogOtchTitle = ViewBindings.findChildViewById(rootView, id);
      if (hospRulDialogOtchTitle == null) {
        break missingId;
      }

      id = R.id.hosp_rul_dialog_otchdrpol;
      LinearLayout hospRulDialogOtchdrpol = ViewBindings.findChildViewById(rootView, id);
      if (hospRulDialogOtchdrpol == null) {
        break missingId;
      }

      id = R.id.hosp_rul_dialog_pol;
      TextView hospRulDialogPol = ViewBindings.findChildViewById(rootView, id);
      if (hospRulDialogPol == null) {
        break missingId;
      }

      id = R.id.hosp_rul_dialog_pol_title;
      TextView hospRulDialogPolTitle = ViewBindings.findChildViewById(rootView, id);
      if (hospRulDialogPolTitle == null) {
        break missingId;
      }

      id = R.id.hosp_rul_dialog_rootscroll;
      ScrollView hospRulDialogRootscroll = ViewBindings.findChildViewById(rootView, id);
      if (hospRulDialogRootscroll == null) {
        break missingId;
      }

      // The two CheckView entries are looked up separately under their own ids. Each checks its
      // subclass at the assignment, so a plain View under either id throws ClassCastException.
      id = R.id.hosp_rul_dialog_sost_1;
      CheckView hospRulDialogSost1 = ViewBindings.findChildViewById(rootView, id);
      if (hospRulDialogSost1 == null) {
        break missingId;
      }

      id = R.id.hosp_rul_dialog_sost_2;
      CheckView hospRulDialogSost2 = ViewBindings.findChildViewById(rootView, id);
      if (hospRulDialogSost2 == null) {
        break missingId;
      }

      id = R.id.hosp_rul_dialog_sost_root;
      RelativeLayout hospRulDialogSostRoot = ViewBindings.findChildViewById(rootView, id);
      if (hospRulDialogSostRoot == null) {
        break missingId;
      }

      id = R.id.hosp_rul_dialog_sost_title;
      TextView hospRulDialogSostTitle = ViewBindings.findChildViewById(rootView, id);
      if (hospRulDialogSostTitle == null) {
        break missingId;
      }

      id = R.id.hosp_rul_dialog_vozr;
      TextView hospRulDialogVozr = ViewBindings.findChildViewById(rootView, id);
      if (hospRulDialogVozr == null) {
        break missingId;
      }

      id = R.id.hosp_rul_dialog_vozr_title;
      TextView hospRulDialogVozrTitle = ViewBindings.findChildViewById(rootView, id);
      if (hospRulDialogVozrTitle == null) {
        break missingId;
      }

      id = R.id.hosp_rul_footer_ident;
      Button hospRulFooterIdent = ViewBindings.findChildViewById(rootView, id);
      if (hospRulFooterIdent == null) {
        break missingId;
      }

      id = R.id.hosp_rul_footer_request;
      Button hospRulFooterRequest = ViewBindings.findChildViewById(rootView, id);
      if (hospRulFooterRequest == null) {
        break missingId;
      }

      id = R.id.hosp_rul_progress;
      ProgressBar hospRulProgress = ViewBindings.findChildViewById(rootView, id);
      if (hospRulProgress == null) {
        break missingId;
      }

      // Last lookup. Getting past it means all thirty-three ids resolved to views of the declared
      // types.
      id = R.id.idenform_footer;
      LinearLayout idenformFooter = ViewBindings.findChildViewById(rootView, id);
      if (idenformFooter == null) {
        break missingId;
      }

      // The root goes in twice: once cast again for rootView, and once as the already cast
      // hospRulDialog. Both fields therefore hold the same object.
      return new HospitalizationRulesDialogBinding((RelativeLayout) rootView, hospRulDialog,
          hospRulDialogAddress1, hospRulDialogAddress1Title, hospRulDialogAddress2,
          hospRulDialogAddress2Title, hospRulDialogBtnClose, hospRulDialogClearBtn,
          hospRulDialogDatr, hospRulDialogDatrTitle, hospRulDialogDiag, hospRulDialogDiagTitle,
          hospRulDialogFam, hospRulDialogFamTitle, hospRulDialogFooter, hospRulDialogImya,
          hospRulDialogImyaTitle, hospRulDialogImyafam, hospRulDialogInputdata, hospRulDialogOtch,
          hospRulDialogOtchTitle, hospRulDialogOtchdrpol, hospRulDialogPol, hospRulDialogPolTitle,
          hospRulDialogRootscroll, hospRulDialogSost1, hospRulDialogSost2, hospRulDialogSostRoot,
          hospRulDialogSostTitle, hospRulDialogVozr, hospRulDialogVozrTitle, hospRulFooterIdent,
          hospRulFooterRequest, hospRulProgress, idenformFooter);
    }
    // For example, if hosp_rul_progress were missing, every earlier lookup would have succeeded
    // and id would still hold R.id.hosp_rul_progress here. The message would end with that
    // resource's full name in the form package:id/hosp_rul_progress, and idenform_footer after it
    // would never be searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

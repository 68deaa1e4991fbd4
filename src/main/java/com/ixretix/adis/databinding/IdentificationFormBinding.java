/*
 * Binds the views of the identification_form layout to typed fields, so callers can reach each
 * widget without their own id lookups. A caller either inflates the layout through one of the
 * inflate methods, which pass the new root to bind, or calls bind directly on a view that is
 * already inflated. bind searches for each required id in a fixed order and stops at the first one
 * it cannot find, throwing an exception that names that id. When every lookup succeeds, the
 * private constructor stores the found views, and the instance is only a holder of references with
 * no further state or behaviour.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

public final class IdentificationFormBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, handed out by getRoot; bind stores the same object again in
   * identFormRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is set once by the constructor to a view that bind has already found,
   * so none of them can be null on a built instance.
   */
  @NonNull
  public final TextView idenformAdres;

  @NonNull
  public final TextView idenformAdresTitle;

  @NonNull
  public final Button idenformBtnClose;

  @NonNull
  public final ImageButton idenformBtnSave;

  @NonNull
  public final TextView idenformDatr;

  @NonNull
  public final TextView idenformDatrTitle;

  @NonNull
  public final TextView idenformDocNum;

  @NonNull
  public final TextView idenformDocNumTitle;

  @NonNull
  public final TextView idenformDocType;

  @NonNull
  public final TextView idenformDocTypeTitle;

  @NonNull
  public final TextView idenformFam;

  @NonNull
  public final TextView idenformFamTitle;

  @NonNull
  public final LinearLayout idenformFooter;

  @NonNull
  public final Button idenformFooterIdent;

  @NonNull
  public final Button idenformFooterSave;

  @NonNull
  public final TextView idenformImya;

  @NonNull
  public final TextView idenformImyaTitle;

  @NonNull
  public final LinearLayout idenformImyafam;

  @NonNull
  public final RelativeLayout idenformInputdata;

  @NonNull
  public final TextView idenformOtch;

  @NonNull
  public final TextView idenformOtchTitle;

  @NonNull
  public final LinearLayout idenformOtchdrpol;

  @NonNull
  public final RelativeLayout idenformOutputdata;

  @NonNull
  public final RelativeLayout idenformOutputdatalist;

  /**
   * Only the reference is kept here; this class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView idenformOutputdatarv;

  @NonNull
  public final TextView idenformPol;

  @NonNull
  public final TextView idenformPolTitle;

  @NonNull
  public final RelativeLayout idenformPolicyAll;

  @NonNull
  public final TextView idenformPolicyNumber;

  @NonNull
  public final TextView idenformPolicyNumberTitle;

  @NonNull
  public final TextView idenformPolicySeria;

  @NonNull
  public final TextView idenformPolicySeriaTitle;

  @NonNull
  public final TextView idenformPolicyType;

  @NonNull
  public final TextView idenformPolicyTypeTitle;

  @NonNull
  public final TextView idenformPolis;

  @NonNull
  public final TextView idenformPolisTitle;

  @NonNull
  public final ScrollView idenformScroll;

  @NonNull
  public final TextView idenformSmo;

  @NonNull
  public final TextView idenformSmoTitle;

  @NonNull
  public final TextView idenformSnils;

  @NonNull
  public final TextView idenformSnilsTitle;

  /**
   * Filled from the root view itself rather than by an id lookup, so it is the very object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout identFormRoot;

  @NonNull
  public final TextView ifTitle;

  /**
   * Held for callers to show or hide; nothing in this class changes its visibility.
   */
  @NonNull
  public final ProgressBar progressIdent;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * required view is found.
   */
  private IdentificationFormBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView idenformAdres, @NonNull TextView idenformAdresTitle,
      @NonNull Button idenformBtnClose, @NonNull ImageButton idenformBtnSave,
      @NonNull TextView idenformDatr, @NonNull TextView idenformDatrTitle,
      @NonNull TextView idenformDocNum, @NonNull TextView idenformDocNumTitle,
      @NonNull TextView idenformDocType, @NonNull TextView idenformDocTypeTitle,
      @NonNull TextView idenformFam, @NonNull TextView idenformFamTitle,
      @NonNull LinearLayout idenformFooter, @NonNull Button idenformFooterIdent,
      @NonNull Button idenformFooterSave, @NonNull TextView idenformImya,
      @NonNull TextView idenformImyaTitle, @NonNull LinearLayout idenformImyafam,
      @NonNull RelativeLayout idenformInputdata, @NonNull TextView idenformOtch,
      @NonNull TextView idenformOtchTitle, @NonNull LinearLayout idenformOtchdrpol,
      @NonNull RelativeLayout idenformOutputdata, @NonNull RelativeLayout idenformOutputdatalist,
      @NonNull RecyclerView idenformOutputdatarv, @NonNull TextView idenformPol,
      @NonNull TextView idenformPolTitle, @NonNull RelativeLayout idenformPolicyAll,
      @NonNull TextView idenformPolicyNumber, @NonNull TextView idenformPolicyNumberTitle,
      @NonNull TextView idenformPolicySeria, @NonNull TextView idenformPolicySeriaTitle,
      @NonNull TextView idenformPolicyType, @NonNull TextView idenformPolicyTypeTitle,
      @NonNull TextView idenformPolis, @NonNull TextView idenformPolisTitle,
      @NonNull ScrollView idenformScroll, @NonNull TextView idenformSmo,
      @NonNull TextView idenformSmoTitle, @NonNull TextView idenformSnils,
      @NonNull TextView idenformSnilsTitle, @NonNull RelativeLayout identFormRoot,
      @NonNull TextView ifTitle, @NonNull ProgressBar progressIdent) {
    // The views are stored as received, without checks or copies; the non-null guarantee comes
    // from bind.
    this.rootView = rootView;
    this.idenformAdres = idenformAdres;
    this.idenformAdresTitle = idenformAdresTitle;
    this.idenformBtnClose = idenformBtnClose;
    this.idenformBtnSave = idenformBtnSave;
    this.idenformDatr = idenformDatr;
    this.idenformDatrTitle = idenformDatrTitle;
    this.idenformDocNum = idenformDocNum;
    this.idenformDocNumTitle = idenformDocNumTitle;
    this.idenformDocType = idenformDocType;
    this.idenformDocTypeTitle = idenformDocTypeTitle;
    this.idenformFam = idenformFam;
    this.idenformFamTitle = idenformFamTitle;
    this.idenformFooter = idenformFooter;
    this.idenformFooterIdent = idenformFooterIdent;
    this.idenformFooterSave = idenformFooterSave;
    this.idenformImya = idenformImya;
    this.idenformImyaTitle = idenformImyaTitle;
    this.idenformImyafam = idenformImyafam;
    this.idenformInputdata = idenformInputdata;
    this.idenformOtch = idenformOtch;
    this.idenformOtchTitle = idenformOtchTitle;
    this.idenformOtchdrpol = idenformOtchdrpol;
    this.idenformOutputdata = idenformOutputdata;
    this.idenformOutputdatalist = idenformOutputdatalist;
    this.idenformOutputdatarv = idenformOutputdatarv;
    this.idenformPol = idenformPol;
    this.idenformPolTitle = idenformPolTitle;
    this.idenformPolicyAll = idenformPolicyAll;
    this.idenformPolicyNumber = idenformPolicyNumber;
    this.idenformPolicyNumberTitle = idenformPolicyNumberTitle;
    this.idenformPolicySeria = idenformPolicySeria;
    this.idenformPolicySeriaTitle = idenformPolicySeriaTitle;
    this.idenformPolicyType = idenformPolicyType;
    this.idenformPolicyTypeTitle = idenformPolicyTypeTitle;
    this.idenformPolis = idenformPolis;
    this.idenformPolisTitle = idenformPolisTitle;
    this.idenformScroll = idenformScroll;
    this.idenformSmo = idenformSmo;
    this.idenformSmoTitle = idenformSmoTitle;
    this.idenformSnils = idenformSnils;
    this.idenformSnilsTitle = idenformSnilsTitle;
    this.identFormRoot = identFormRoot;
    this.ifTitle = ifTitle;
    this.progressIdent = progressIdent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root as the RelativeLayout type, not plain View, because bind has already cast
    // it.
    return rootView;
  }

  @NonNull
  public static IdentificationFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes have no parent to
    // produce LayoutParams from; the caller must set them when adding the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdentificationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build correct LayoutParams for the root, but
    // attachToRoot is false so the inflater returns the new root itself instead of the parent.
    View root = inflater.inflate(R.layout.identification_form, parent, false);
    // Attaching is done by hand after inflation, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path to an instance goes through bind, so inflate fails in the same way bind does if a
    // required view is missing.
    return bind(root);
  }

  @NonNull
  public static IdentificationFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives one exit for every failed lookup: any break jumps past the return to
    // the exception code below, with id still holding the id that failed.
    missingId: {
      // id is set before each lookup so that, on failure, it names the view that was just searched
      // for; the lookups run in field order and only the first missing one is reported.
      id = R.id.idenform_adres;
      // The lookup searches under rootView and is typed by the variable it is assigned to, so a
      // view with this id but another widget type throws ClassCastException here, not the
      // missing-view exception.
      TextView idenformAdres = ViewBindings.findChildViewById(rootView, id);
      if (idenformAdres == null) {
        // For example, if the layout has no idenform_adres, id is R.id.idenform_adres, the block
        // exits at once, and no other view is looked up.
        break missingId;
      }

      id = R.id.idenform_adres_title;
      TextView idenformAdresTitle = ViewBindings.findChildViewById(rootView, id);
      if (idenformAdresTitle == null) {
        break missingId;
      }

      id = R.id.idenform_btn_close;
      Button idenformBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (idenformBtnClose == null) {
        break missingId;
      }

      id = R.id.idenform_btn_save;
      ImageButton idenformBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (idenformBtnSave == null) {
        break missingId;
      }

      id = R.id.idenform_datr;
      TextView idenformDatr = ViewBindings.findChildViewById(rootView, id);
      if (idenformDatr == null) {
        break missingId;
      }

      id = R.id.idenform_datr_title;
      TextView idenformDatrTitle = ViewBindings.findChildViewById(rootView, id);
      if (idenformDatrTitle == null) {
        break missingId;
      }

      id = R.id.idenform_doc_num;
      TextView idenformDocNum = ViewBindings.findChildViewById(rootView, id);
      if (idenformDocNum == null) {
        break missingId;
      }

      id = R.id.idenform_doc_num_title;
      TextView idenformDocNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (idenformDocNumTitle == null) {
        break missingId;
      }

      id = R.id.idenform_doc_type;
      TextView idenformDocType = ViewBindings.findChildViewById(rootView, id);
      if (idenformDocType == null) {
        break missingId;
      }

      id = R.id.idenform_doc_type_title;
      TextView idenformDocTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (idenformDocTypeTitle == null) {
        break missingId;
      }

      id = R.id.idenform_fam;
      TextView idenformFam = ViewBindings.findChildViewById(rootView, id);
      if (idenformFam == null) {
        break missingId;
      }

      id = R.id.idenform_fam_title;
      TextView idenformFamTitle = ViewBindings.findChildViewById(rootView, id);
      if (idenformFamTitle == null) {
        break missingId;
      }

      id = R.id.idenform_footer;
      LinearLayout idenformFooter = ViewBindings.findChildViewById(rootView, id);
      if (idenformFooter == null) {
        break missingId;
      }

      id = R.id.idenform_footer_ident;
      Button idenformFooterIdent = ViewBindings.findChildViewById(rootView, id);
      if (idenformFooterIdent == null) {
        break missingId;
      }

      id = R.id.idenform_footer_save;
      Button idenformFooterSave = ViewBindings.findChildViewById(rootView, id);
      if (idenformFooterSave == null) {
        break missingId;
      }

      id = R.id.idenform_imya;
      TextView idenformImya = ViewBindings.findChildViewById(rootView, id);
      if (idenformImya == null) {
        break missingId;
      }

      id = R.id.idenform_imya_title;
      TextView idenformImyaTitle = ViewBindings.findChildViewById(rootView, id);
      if (idenformImyaTitle == null) {
        break missingId;
      }

      id = R.id.idenform_imyafam;
      LinearLayout idenformImyafam = ViewBindings.findChildViewById(rootView, id);
      if (idenformImyafam == null) {
        break missingId;
      }

      id = R.id.idenform_inputdata;
      RelativeLayout idenformInputdata = ViewBindings.findChildViewById(rootView, id);
      if (idenformInputdata == null) {
        break missingId;
      }

      id = R.id.idenform_otch;
      TextView idenformOtch = ViewBindings.findChildViewById(rootView, id);
      if (idenformOtch == null) {
        break missingId;
      }

      id = R.id.idenform_otch_title;
      TextView idenformOtchTitle = ViewBindings.findChildViewById(rootView, id);
      if (idenformOtchTitle == null) {
        break missingId;
      }

      id = R.id.idenform_otchdrpol;
      LinearLayout idenformOtchdrpol = ViewBindings.findChildViewById(rootView, id);
      if (idenformOtchdrpol == null) {
        break missingId;
      }

      id = R.id.idenform_outputdata;
      RelativeLayout idenformOutputdata = ViewBindings.findChildViewById(rootView, id);
      if (idenformOutputdata == null) {
        break missingId;
      }

      id = R.id.idenform_outputdatalist;
      RelativeLayout idenformOutputdatalist = ViewBindings.findChildViewById(rootView, id);
      if (idenformOutputdatalist == null) {
        break missingId;
      }

      // Same pattern as every other lookup: a layout without this list view makes bind fail even
      // if every other view exists.
      id = R.id.idenform_outputdatarv;
      RecyclerView idenformOutputdatarv = ViewBindings.findChildViewById(rootView, id);
      if (idenformOutputdatarv == null) {
        break missingId;
      }

      id = R.id.idenform_pol;
      TextView idenformPol = ViewBindings.findChildViewById(rootView, id);
      if (idenformPol == null) {
        break missingId;
      }

      id = R.id.idenform_pol_title;
      TextView idenformPolTitle = ViewBindings.findChildViewById(rootView, id);
      if (idenformPolTitle == null) {
        break missingId;
      }

      id = R.id.idenform_policy_all;
      RelativeLayout idenformPolicyAll = ViewBindings.findChildViewById(rootView, id);
      if (idenformPolicyAll == null) {
        break missingId;
      }

      id = R.id.idenform_policy_number;
      TextView idenformPolicyNumber = ViewBindings.findChildViewById(rootView, id);
      if (idenformPolicyNumber == null) {
        break missingId;
      }

      id = R.id.idenform_policy_number_title;
      TextView idenformPolicyNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (idenformPolicyNumberTitle == null) {
        break missingId;
      }

      id = R.id.idenform_policy_seria;
      TextView idenformPolicySeria = ViewBindings.findChildViewById(rootView, id);
      if (idenformPolicySeria == null) {
        break missingId;
      }

      id = R.id.idenform_policy_seria_title;
      TextView idenformPolicySeriaTitle = ViewBindings.findChildViewById(rootView, id);
      if (idenformPolicySeriaTitle == null) {
        break missingId;
      }

      id = R.id.idenform_policy_type;
      TextView idenformPolicyType = ViewBindings.findChildViewById(rootView, id);
      if (idenformPolicyType == null) {
        break missingId;
      }

      id = R.id.idenform_policy_type_title;
      TextView idenformPolicyTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (idenformPolicyTypeTitle == null) {
        break missingId;
      }

      id = R.id.idenform_polis;
      TextView idenformPolis = ViewBindings.findChildViewById(rootView, id);
      if (idenformPolis == null) {
        break missingId;
      }

      id = R.id.idenform_polis_title;
      TextView idenformPolisTitle = ViewBindings.findChildViewById(rootView, id);
      if (idenformPolisTitle == null) {
        break missingId;
      }

      id = R.id.idenform_scroll;
      ScrollView idenformScroll = ViewBindings.findChildViewById(rootView, id);
      if (idenformScroll == null) {
        break missingId;
      }

      id = R.id.idenform_smo;
      TextView idenformSmo = ViewBindings.findChildViewById(rootView, id);
      if (idenformSmo == null) {
        break missingId;
      }

      id = R.id.idenform_smo_title;
      TextView idenformSmoTitle = ViewBindings.findChildViewById(rootView, id);
      if (idenformSmoTitle == null) {
        break missingId;
      }

      id = R.id.idenform_snils;
      TextView idenformSnils = ViewBindings.findChildViewById(rootView, id);
      if (idenformSnils == null) {
        break missingId;
      }

      id = R.id.idenform_snils_title;
      TextView idenformSnilsTitle = ViewBindings.findChildViewById(rootView, id);
      if (idenformSnilsTitle == null) {
        break missingId;
      }

      // Not a lookup, so id is left unchanged; a root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view exception.
      RelativeLayout identFormRoot = (RelativeLayout) rootView;

      // Lookups continue after the cast; a missing if_title is reported by its own id, not by the
      // root.
      id = R.id.if_title;
      TextView ifTitle = ViewBindings.findChildViewById(rootView, id);
      if (ifTitle == null) {
        break missingId;
      }

      id = R.id.progress_ident;
      ProgressBar progressIdent = ViewBindings.findChildViewById(rootView, id);
      if (progressIdent == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once for identFormRoot, so both
      // fields point at one view.
      return new IdentificationFormBinding((RelativeLayout) rootView, idenformAdres,
          idenformAdresTitle, idenformBtnClose, idenformBtnSave, idenformDatr, idenformDatrTitle,
          idenformDocNum, idenformDocNumTitle, idenformDocType, idenformDocTypeTitle, idenformFam,
          idenformFamTitle, idenformFooter, idenformFooterIdent, idenformFooterSave, idenformImya,
          idenformImyaTitle, idenformImyafam, idenformInputdata, idenformOtch, idenformOtchTitle,
          idenformOtchdrpol, idenformOutputdata, idenformOutputdatalist, idenformOutputdatarv,
          idenformPol, idenformPolTitle, idenformPolicyAll, idenformPolicyNumber,
          idenformPolicyNumberTitle, idenformPolicySeria, idenformPolicySeriaTitle,
          idenformPolicyType, idenformPolicyTypeTitle, idenformPolis, idenformPolisTitle,
          idenformScroll, idenformSmo, idenformSmoTitle, idenformSnils, idenformSnilsTitle,
          identFormRoot, ifTitle, progressIdent);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry; for
    // instance, a missing idenform_fam gives a message ending in :id/idenform_fam.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view, so callers that catch it see the failed id
    // in the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

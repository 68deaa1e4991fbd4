/*
 * Binds the views of the edcf_tab_3 layout to typed final fields, so callers reach them without
 * looking them up again. Both inflate overloads build the view tree from R.layout.edcf_tab_3 and
 * hand its root to bind. bind looks up each required child by id in a fixed order and passes all
 * of them, with the root, to the private constructor. An instance holds only references set once
 * in that constructor. If any id is absent, bind throws before an object exists, so a returned
 * binding never has a null field.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.ixretix.adis.R;
import com.ixretix.adis.views.CheckView;

/**
 * The private constructor means every instance comes from bind, directly or through inflate; it
 * keeps the root plus 37 looked-up views.
 */
public final class EdcfTab3Binding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout because bind casts the view it is given; callers reach it
   * only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First in bind's lookup order, so if it is absent the exception names edcf2_coctav_brgt even
   * when later ids are missing too.
   */
  @NonNull
  public final FlexboxLayout edcf2CoctavBrgt;

  /**
   * The nine CheckView fields are numbered 1 to 9 in the order bind finds them, each from the id
   * edcf2_coctav_brgt_ followed by its number.
   */
  @NonNull
  public final CheckView edcf2CoctavBrgt1;

  @NonNull
  public final CheckView edcf2CoctavBrgt2;

  @NonNull
  public final CheckView edcf2CoctavBrgt3;

  @NonNull
  public final CheckView edcf2CoctavBrgt4;

  @NonNull
  public final CheckView edcf2CoctavBrgt5;

  @NonNull
  public final CheckView edcf2CoctavBrgt6;

  @NonNull
  public final CheckView edcf2CoctavBrgt7;

  @NonNull
  public final CheckView edcf2CoctavBrgt8;

  @NonNull
  public final CheckView edcf2CoctavBrgt9;

  /**
   * Text fields come in value/Title pairs, such as edcf2FNazn with edcf2FNaznTitle; each half has
   * its own id and is required on its own, so a layout holding only one of the two still fails
   * bind.
   */
  @NonNull
  public final TextView edcf2FNazn;

  @NonNull
  public final TextView edcf2FNaznTitle;

  @NonNull
  public final TextView edcf2FPered;

  @NonNull
  public final TextView edcf2FPeredTitle;

  @NonNull
  public final TextView edcf2FPriem;

  @NonNull
  public final TextView edcf2FPriemTitle;

  @NonNull
  public final RelativeLayout edcf2Fr2;

  @NonNull
  public final TextView edcf2Num1;

  @NonNull
  public final TextView edcf2Num1Title;

  @NonNull
  public final TextView edcf2Num2;

  @NonNull
  public final TextView edcf2Num2Title;

  @NonNull
  public final TextView edcf2Num3;

  @NonNull
  public final TextView edcf2Num3Title;

  @NonNull
  public final TextView edcf2Num4;

  @NonNull
  public final TextView edcf2Num4Title;

  /**
   * edcf2Tab3Rl1 and edcf2Tab3Scroll are found by id under the root like every other field; the
   * root itself is not one of the lookups and arrives as rootView.
   */
  @NonNull
  public final RelativeLayout edcf2Tab3Rl1;

  @NonNull
  public final ScrollView edcf2Tab3Scroll;

  @NonNull
  public final TextView edcfFrFio;

  @NonNull
  public final TextView edcfFrFioTitle;

  @NonNull
  public final TextView edcfFrKod;

  @NonNull
  public final TextView edcfFrKodTitle;

  @NonNull
  public final TextView edcfSsmp;

  @NonNull
  public final TextView edcfSsmpTitle;

  @NonNull
  public final TextView edcfStan;

  @NonNull
  public final TextView edcfStanTitle;

  @NonNull
  public final TextView edcfTeam;

  @NonNull
  public final TextView edcfTeamTitle;

  private EdcfTab3Binding(@NonNull RelativeLayout rootView, @NonNull FlexboxLayout edcf2CoctavBrgt,
      @NonNull CheckView edcf2CoctavBrgt1, @NonNull CheckView edcf2CoctavBrgt2,
      @NonNull CheckView edcf2CoctavBrgt3, @NonNull CheckView edcf2CoctavBrgt4,
      @NonNull CheckView edcf2CoctavBrgt5, @NonNull CheckView edcf2CoctavBrgt6,
      @NonNull CheckView edcf2CoctavBrgt7, @NonNull CheckView edcf2CoctavBrgt8,
      @NonNull CheckView edcf2CoctavBrgt9, @NonNull TextView edcf2FNazn,
      @NonNull TextView edcf2FNaznTitle, @NonNull TextView edcf2FPered,
      @NonNull TextView edcf2FPeredTitle, @NonNull TextView edcf2FPriem,
      @NonNull TextView edcf2FPriemTitle, @NonNull RelativeLayout edcf2Fr2,
      @NonNull TextView edcf2Num1, @NonNull TextView edcf2Num1Title, @NonNull TextView edcf2Num2,
      @NonNull TextView edcf2Num2Title, @NonNull TextView edcf2Num3,
      @NonNull TextView edcf2Num3Title, @NonNull TextView edcf2Num4,
      @NonNull TextView edcf2Num4Title, @NonNull RelativeLayout edcf2Tab3Rl1,
      @NonNull ScrollView edcf2Tab3Scroll, @NonNull TextView edcfFrFio,
      @NonNull TextView edcfFrFioTitle, @NonNull TextView edcfFrKod,
      @NonNull TextView edcfFrKodTitle, @NonNull TextView edcfSsmp,
      @NonNull TextView edcfSsmpTitle, @NonNull TextView edcfStan,
      @NonNull TextView edcfStanTitle, @NonNull TextView edcfTeam,
      @NonNull TextView edcfTeamTitle) {
    this.rootView = rootView;
    this.edcf2CoctavBrgt = edcf2CoctavBrgt;
    this.edcf2CoctavBrgt1 = edcf2CoctavBrgt1;
    this.edcf2CoctavBrgt2 = edcf2CoctavBrgt2;
    this.edcf2CoctavBrgt3 = edcf2CoctavBrgt3;
    this.edcf2CoctavBrgt4 = edcf2CoctavBrgt4;
    this.edcf2CoctavBrgt5 = edcf2CoctavBrgt5;
    this.edcf2CoctavBrgt6 = edcf2CoctavBrgt6;
    this.edcf2CoctavBrgt7 = edcf2CoctavBrgt7;
    this.edcf2CoctavBrgt8 = edcf2CoctavBrgt8;
    this.edcf2CoctavBrgt9 = edcf2CoctavBrgt9;
    this.edcf2FNazn = edcf2FNazn;
    this.edcf2FNaznTitle = edcf2FNaznTitle;
    this.edcf2FPered = edcf2FPered;
    this.edcf2FPeredTitle = edcf2FPeredTitle;
    this.edcf2FPriem = edcf2FPriem;
    this.edcf2FPriemTitle = edcf2FPriemTitle;
    this.edcf2Fr2 = edcf2Fr2;
    this.edcf2Num1 = edcf2Num1;
    this.edcf2Num1Title = edcf2Num1Title;
    this.edcf2Num2 = edcf2Num2;
    this.edcf2Num2Title = edcf2Num2Title;
    this.edcf2Num3 = edcf2Num3;
    this.edcf2Num3Title = edcf2Num3Title;
    this.edcf2Num4 = edcf2Num4;
    this.edcf2Num4Title = edcf2Num4Title;
    this.edcf2Tab3Rl1 = edcf2Tab3Rl1;
    this.edcf2Tab3Scroll = edcf2Tab3Scroll;
    this.edcfFrFio = edcfFrFio;
    this.edcfFrFioTitle = edcfFrFioTitle;
    this.edcfFrKod = edcfFrKod;
    this.edcfFrKodTitle = edcfFrKodTitle;
    this.edcfSsmp = edcfSsmp;
    this.edcfSsmpTitle = edcfSsmpTitle;
    this.edcfStan = edcfStan;
    this.edcfStanTitle = edcfStanTitle;
    this.edcfTeam = edcfTeam;
    this.edcfTeamTitle = edcfTeamTitle;
  }

  /**
   * Returns the same RelativeLayout that bind received; after inflate this is the inflated layout
   * root whether or not it was added to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and the
   * caller must place it in a hierarchy itself.
   */
  @NonNull
  public static EdcfTab3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdcfTab3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated with attach false; the parent only supplies layout params, and
    // LayoutInflater would return the parent instead of the layout root if asked to attach here.
    View root = inflater.inflate(R.layout.edcf_tab_3, parent, false);
    // addView runs before bind, so when bind throws, the inflated root stays attached to the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree made from this layout, not only one built by inflate; the view must be a
   * RelativeLayout, otherwise the cast at the end throws ClassCastException after every lookup has
   * passed.
   */
  @NonNull
  public static EdcfTab3Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break from the labeled block skips the return and falls through to the throw, with id
    // still holding the value set just before the failed lookup; for example, if edcf2_f_nazn is
    // absent, the ten earlier lookups succeed, id was last set to R.id.edcf2_f_nazn, and the
    // message names that resource.
    missingId: {
      id = R.id.edcf2_coctav_brgt;
      // The result is cast to the type of the variable it is assigned to, so a view that has this
      // id but a different class throws ClassCastException here rather than the missing-view
      // exception.
      FlexboxLayout edcf2CoctavBrgt = ViewBindings.findChildViewById(rootView, id);
      if (edcf2CoctavBrgt == null) {
        break missingId;
      }

      // Reordering these blocks changes only which id is reported when several are missing; all of
      // them must still be present for bind to return.
      id = R.id.edcf2_coctav_brgt_1;
      CheckView edcf2CoctavBrgt1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2CoctavBrgt1 == null) {
        break missingId;
      }

      id = R.id.edcf2_coctav_brgt_2;
      CheckView edcf2CoctavBrgt2 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2CoctavBrgt2 == null) {
        break missingId;
      }

      id = R.id.edcf2_coctav_brgt_3;
      CheckView edcf2CoctavBrgt3 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2CoctavBrgt3 == null) {
        break missingId;
      }

      id = R.id.edcf2_coctav_brgt_4;
      CheckView edcf2CoctavBrgt4 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2CoctavBrgt4 == null) {
        break missingId;
      }

      id = R.id.edcf2_coctav_brgt_5;
      CheckView edcf2CoctavBrgt5 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2CoctavBrgt5 == null) {
        break missingId;
      }

      id = R.id.edcf2_coctav_brgt_6;
      CheckView edcf2CoctavBrgt6 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2CoctavBrgt6 == null) {
        break missingId;
      }

      id = R.id.edcf2_coctav_brgt_7;
      CheckView edcf2CoctavBrgt7 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2CoctavBrgt7 == null) {
        break missingId;
      }

      id = R.id.edcf2_coctav_brgt_8;
      CheckView edcf2CoctavBrgt8 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2CoctavBrgt8 == null) {
        break missingId;
      }

      id = R.id.edcf2_coctav_brgt_9;
      CheckView edcf2CoctavBrgt9 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2CoctavBrgt9 == null) {
        break missingId;
      }

      id = R.id.edcf2_f_nazn;
      TextView edcf2FNazn = ViewBindings.findChildViewById(rootView, id);
      if (edcf2FNazn == null) {
        break missingId;
      }

      id = R.id.edcf2_f_nazn_title;
      TextView edcf2FNaznTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2FNaznTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_f_pered;
      TextView edcf2FPered = ViewBindings.findChildViewById(rootView, id);
      if (edcf2FPered == null) {
        break missingId;
      }

      id = R.id.edcf2_f_pered_title;
      TextView edcf2FPeredTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2FPeredTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_f_priem;
      TextView edcf2FPriem = ViewBindings.findChildViewById(rootView, id);
      if (edcf2FPriem == null) {
        break missingId;
      }

      id = R.id.edcf2_f_priem_title;
      TextView edcf2FPriemTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2FPriemTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_fr2;
      RelativeLayout edcf2Fr2 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Fr2 == null) {
        break missingId;
      }

      id = R.id.edcf2_num1;
      TextView edcf2Num1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Num1 == null) {
        break missingId;
      }

      id = R.id.edcf2_num1_title;
      TextView edcf2Num1Title = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Num1Title == null) {
        break missingId;
      }

      id = R.id.edcf2_num2;
      TextView edcf2Num2 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Num2 == null) {
        break missingId;
      }

      id = R.id.edcf2_num2_title;
      TextView edcf2Num2Title = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Num2Title == null) {
        break missingId;
      }

      id = R.id.edcf2_num3;
      TextView edcf2Num3 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Num3 == null) {
        break missingId;
      }

      id = R.id.edcf2_num3_title;
      TextView edcf2Num3Title = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Num3Title == null) {
        break missingId;
      }

      id = R.id.edcf2_num4;
      TextView edcf2Num4 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Num4 == null) {
        break missingId;
      }

      id = R.id.edcf2_num4_title;
      TextView edcf2Num4Title = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Num4Title == null) {
        break missingId;
      }

      id = R.id.edcf2_tab3_rl1;
      RelativeLayout edcf2Tab3Rl1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Tab3Rl1 == null) {
        break missingId;
      }

      id = R.id.edcf2_tab3_scroll;
      ScrollView edcf2Tab3Scroll = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Tab3Scroll == null) {
        break missingId;
      }

      id = R.id.edcf_fr_fio;
      TextView edcfFrFio = ViewBindings.findChildViewById(rootView, id);
      if (edcfFrFio == null) {
        break missingId;
      }

      id = R.id.edcf_fr_fio_title;
      TextView edcfFrFioTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcfFrFioTitle == null) {
        break missingId;
      }

      id = R.id.edcf_fr_kod;
      TextView edcfFrKod = ViewBindings.findChildViewById(rootView, id);
      if (edcfFrKod == null) {
        break missingId;
      }

      id = R.id.edcf_fr_kod_title;
      TextView edcfFrKodTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcfFrKodTitle == null) {
        break missingId;
      }

      id = R.id.edcf_ssmp;
      TextView edcfSsmp = ViewBindings.findChildViewById(rootView, id);
      if (edcfSsmp == null) {
        break missingId;
      }

      id = R.id.edcf_ssmp_title;
      TextView edcfSsmpTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcfSsmpTitle == null) {
        break missingId;
      }

      id = R.id.edcf_stan;
      TextView edcfStan = ViewBindings.findChildViewById(rootView, id);
      if (edcfStan == null) {
        break missingId;
      }

      id = R.id.edcf_stan_title;
      TextView edcfStanTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcfStanTitle == null) {
        break missingId;
      }

      id = R.id.edcf_team;
      TextView edcfTeam = ViewBindings.findChildViewById(rootView, id);
      if (edcfTeam == null) {
        break missingId;
      }

      id = R.id.edcf_team_title;
      TextView edcfTeamTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcfTeamTitle == null) {
        break missingId;
      }

      // Many arguments share the TextView type, so swapping two of them still compiles but fills
      // the wrong fields; the order must match the constructor's parameter list.
      return new EdcfTab3Binding((RelativeLayout) rootView, edcf2CoctavBrgt, edcf2CoctavBrgt1,
          edcf2CoctavBrgt2, edcf2CoctavBrgt3, edcf2CoctavBrgt4, edcf2CoctavBrgt5, edcf2CoctavBrgt6,
          edcf2CoctavBrgt7, edcf2CoctavBrgt8, edcf2CoctavBrgt9, edcf2FNazn, edcf2FNaznTitle,
          edcf2FPered, edcf2FPeredTitle, edcf2FPriem, edcf2FPriemTitle, edcf2Fr2, edcf2Num1,
          edcf2Num1Title, edcf2Num2, edcf2Num2Title, edcf2Num3, edcf2Num3Title, edcf2Num4,
          edcf2Num4Title, edcf2Tab3Rl1, edcf2Tab3Scroll, edcfFrFio, edcfFrFioTitle, edcfFrKod,
          edcfFrKodTitle, edcfSsmp, edcfSsmpTitle, edcfStan, edcfStanTitle, edcfTeam, edcfTeamTitle);
    }
    // Converts the int id into its full resource name in package:type/entry form, for example
    // ending in id/edcf_team, so the message reads as the layout's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException and nothing here catches it; a caller that
    // catches only other runtime exceptions will not stop it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

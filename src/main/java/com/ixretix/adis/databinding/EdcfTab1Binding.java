/*
 * Ties the views of layout R.layout.edcf_tab_1 to typed, final fields, so callers reach each view
 * without their own findViewById calls. Callers come in through one of the inflate methods, which
 * build the view tree, or through bind, which takes a tree that already exists. Both paths end in
 * bind. bind looks up each id under the root in a fixed sequence and stops at the first one it
 * can't find, throwing a NullPointerException that names that id. As a result, an instance exists
 * only when every field has been set. After that, the object just holds references and hands back
 * the top RelativeLayout through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.ixretix.adis.R;
import com.ixretix.adis.views.CheckView;

/**
 * The class is final and its constructor is private, so bind is the only code that creates an
 * instance. It implements ViewBinding, whose one method is getRoot, so code that handles bindings
 * in general can take this object and still reach the root view. Every field except rootView is
 * public and final. A caller may read and change the views, but no field can point to another view
 * once bind has run.
 */
public final class EdcfTab1Binding implements ViewBinding {
  /**
   * rootView is private, unlike the other fields, and callers reach it through getRoot. It is the
   * same object that bind received, cast to RelativeLayout, and every other field was found
   * beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field declarations, like the lookups in bind, run in text order of the field names, with upper
   * case before lower case. This one is found under id R.id.edcf2_adres_flexbox. It is the first
   * lookup in bind, so a layout missing it fails before any other id is checked.
   */
  @NonNull
  public final FlexboxLayout edcf2AdresFlexbox;

  /**
   * Most TextView fields come in pairs with a partner of the same name plus Title, such as
   * edcf2AlchoPrznk and edcf2AlchoPrznkTitle. The two come from separate ids, edcf2_alcho_prznk
   * and edcf2_alcho_prznk_title, and bind checks the bare one first because the shorter name sorts
   * ahead.
   */
  @NonNull
  public final TextView edcf2AlchoPrznk;

  @NonNull
  public final TextView edcf2AlchoPrznkTitle;

  @NonNull
  public final TextView edcf2AlchoSvidet;

  @NonNull
  public final TextView edcf2AlchoSvidetTitle;

  /**
   * CheckView is the app's own class from com.ixretix.adis.views. This binding stores the found
   * view as it is and calls none of its methods. The id is R.id.edcf2_alco_1; the underscore
   * before the digit is dropped in the field name, which is why the field reads edcf2Alco1.
   */
  @NonNull
  public final CheckView edcf2Alco1;

  @NonNull
  public final CheckView edcf2Alco2;

  @NonNull
  public final TextView edcf2AlcoTitle;

  @NonNull
  public final TextView edcf2Alltime;

  @NonNull
  public final TextView edcf2AlltimeTitle;

  @NonNull
  public final TextView edcf2City;

  @NonNull
  public final TextView edcf2CityTitle;

  /**
   * Field names drop each underscore of the id and capitalise the part after it. So id edcf2_d_o
   * yields edcf2DO, and edcf2_d_s yields edcf2DS. This RelativeLayout is a container somewhere
   * beneath the root, not the root itself.
   */
  @NonNull
  public final RelativeLayout edcf2DO;

  @NonNull
  public final RelativeLayout edcf2DS;

  /**
   * Two ids here differ by one letter. edcf2_date feeds this field and edcf2_datr feeds edcf2Datr
   * just below. Renaming one in the layout leaves the other bound as before.
   */
  @NonNull
  public final TextView edcf2Date;

  @NonNull
  public final TextView edcf2DateTitle;

  @NonNull
  public final TextView edcf2Datr;

  @NonNull
  public final TextView edcf2DatrTitle;

  @NonNull
  public final TextView edcf2DiagOslDescrip;

  @NonNull
  public final TextView edcf2DiagOslDescripTitle;

  @NonNull
  public final CheckView edcf2DiagOslEff1;

  @NonNull
  public final CheckView edcf2DiagOslEff2;

  @NonNull
  public final CheckView edcf2DiagOslEff3;

  /**
   * The binding only holds this RecyclerView. A caller has to set a layout manager and an adapter
   * before it shows any rows. Its id is edcf2_diag_osl_list2.
   */
  @NonNull
  public final RecyclerView edcf2DiagOslList2;

  @NonNull
  public final TextView edcf2DiagOsnDop;

  @NonNull
  public final TextView edcf2DiagOsnDopTitle;

  @NonNull
  public final TextView edcf2DiagOsnMkb;

  @NonNull
  public final TextView edcf2DiagOsnMkbTitle;

  @NonNull
  public final TextView edcf2DiagOsnTxt;

  @NonNull
  public final TextView edcf2DiagOsnTxtTitle;

  @NonNull
  public final TextView edcf2DiagSopDescrip;

  @NonNull
  public final TextView edcf2DiagSopDescripTitle;

  /**
   * This is the second RecyclerView, from id edcf2_diag_sop_list2. Like edcf2DiagOslList2, it
   * leaves this class with no adapter or layout manager set.
   */
  @NonNull
  public final RecyclerView edcf2DiagSopList2;

  @NonNull
  public final TextView edcf2Dom;

  @NonNull
  public final TextView edcf2DomTitle;

  @NonNull
  public final TextView edcf2Dopinfo;

  @NonNull
  public final TextView edcf2DopinfoTitle;

  @NonNull
  public final TextView edcf2Etaj;

  @NonNull
  public final TextView edcf2EtajTitle;

  @NonNull
  public final TextView edcf2Fam;

  @NonNull
  public final TextView edcf2FamTitle;

  /**
   * The RelativeLayout group edcf2Fr01, edcf2Fr1, edcf2Fr3, edcf2Fr4 and edcf2Fr6 comes from ids
   * edcf2_fr01, edcf2_fr1 and so on. edcf2Fr01 and edcf2Fr1 are two separate views even though
   * their digits look alike.
   */
  @NonNull
  public final RelativeLayout edcf2Fr01;

  @NonNull
  public final RelativeLayout edcf2Fr1;

  @NonNull
  public final RelativeLayout edcf2Fr3;

  @NonNull
  public final RelativeLayout edcf2Fr4;

  @NonNull
  public final RelativeLayout edcf2Fr6;

  /**
   * This field comes from id edcf2_hosp. The fields after it, up to edcf2HospTitle, share the
   * edcf2_hosp_ prefix and are looked up one after another in bind.
   */
  @NonNull
  public final TextView edcf2Hosp;

  @NonNull
  public final TextView edcf2HospDataTitle;

  @NonNull
  public final TextView edcf2HospDiag;

  @NonNull
  public final TextView edcf2HospDiagTitle;

  @NonNull
  public final TextView edcf2HospDolzn;

  @NonNull
  public final TextView edcf2HospDolznTitle;

  @NonNull
  public final TextView edcf2HospFam;

  @NonNull
  public final TextView edcf2HospFamTitle;

  @NonNull
  public final TextView edcf2HospImya;

  @NonNull
  public final TextView edcf2HospImyaTitle;

  @NonNull
  public final TextView edcf2HospOtch;

  @NonNull
  public final TextView edcf2HospOtchTitle;

  @NonNull
  public final TextView edcf2HospSnils;

  @NonNull
  public final TextView edcf2HospSnilsTitle;

  @NonNull
  public final TextView edcf2HospTime;

  @NonNull
  public final TextView edcf2HospTimeTitle;

  @NonNull
  public final TextView edcf2HospTitle;

  @NonNull
  public final TextView edcf2Imya;

  @NonNull
  public final TextView edcf2ImyaTitle;

  @NonNull
  public final TextView edcf2Kakp;

  @NonNull
  public final TextView edcf2KakpTitle;

  @NonNull
  public final TextView edcf2Km;

  @NonNull
  public final TextView edcf2KmTitle;

  @NonNull
  public final TextView edcf2Kodp;

  @NonNull
  public final TextView edcf2KodpTitle;

  @NonNull
  public final TextView edcf2Komn;

  @NonNull
  public final TextView edcf2KomnTitle;

  @NonNull
  public final TextView edcf2Korp;

  @NonNull
  public final TextView edcf2KorpTitle;

  @NonNull
  public final TextView edcf2Ktov;

  @NonNull
  public final TextView edcf2KtovTitle;

  @NonNull
  public final TextView edcf2Kvar;

  @NonNull
  public final TextView edcf2KvarTitle;

  @NonNull
  public final TextView edcf2Mesto;

  /**
   * The digits in these field names run together. This field is id edcf2_mesto110_1, while
   * edcf2Mesto11051 a few fields down is edcf2_mesto110_5_1, not an entry numbered 51. Check the
   * id used in bind before renaming or adding anything in this group.
   */
  @NonNull
  public final CheckView edcf2Mesto1101;

  @NonNull
  public final CheckView edcf2Mesto1102;

  @NonNull
  public final CheckView edcf2Mesto1103;

  @NonNull
  public final CheckView edcf2Mesto1104;

  @NonNull
  public final CheckView edcf2Mesto1105;

  @NonNull
  public final CheckView edcf2Mesto11051;

  @NonNull
  public final CheckView edcf2Mesto11052;

  @NonNull
  public final CheckView edcf2Mesto11053;

  @NonNull
  public final CheckView edcf2Mesto11054;

  /**
   * This RelativeLayout comes from id edcf2_mesto110_5_dop and sits among CheckView fields with
   * the same prefix. Its type differs from its neighbours, so a layout that gives this id to
   * another view class fails the cast in bind.
   */
  @NonNull
  public final RelativeLayout edcf2Mesto1105Dop;

  @NonNull
  public final TextView edcf2Mesto1105DopTitle;

  @NonNull
  public final CheckView edcf2Mesto1106;

  @NonNull
  public final CheckView edcf2Mesto1107;

  @NonNull
  public final CheckView edcf2Mesto1108;

  /**
   * This RelativeLayout comes from id edcf2_mesto110_rl. It follows every numbered edcf2Mesto110
   * field because upper-case R sorts after the digits.
   */
  @NonNull
  public final RelativeLayout edcf2Mesto110Rl;

  @NonNull
  public final TextView edcf2MestoTitle;

  /**
   * This field comes from id edcf2_o_d_title. Like edcf2SDTitle, it is a Title field with no bare
   * partner field of the same name in this class.
   */
  @NonNull
  public final TextView edcf2ODTitle;

  @NonNull
  public final TextView edcf2Opozd;

  @NonNull
  public final TextView edcf2OpozdDrugoe;

  @NonNull
  public final TextView edcf2OpozdDrugoeTitle;

  @NonNull
  public final TextView edcf2OpozdTitle;

  @NonNull
  public final RelativeLayout edcf2Osl;

  /**
   * This RelativeLayout comes from id edcf2_osl_110. It is a separate view from edcf2Osl, which
   * has id edcf2_osl, and from edcf2Osl110Fl, the FlexboxLayout with id edcf2_osl_110_fl.
   */
  @NonNull
  public final RelativeLayout edcf2Osl110;

  /**
   * The edcf2Osl110 series runs from ids edcf2_osl_110_1 to edcf2_osl_110_19. In text order, the
   * fields for 10 to 19 come right after the one for 1 and before the one for 2. So edcf2Osl11010
   * is entry 10, not entry 1 followed by a 0.
   */
  @NonNull
  public final CheckView edcf2Osl1101;

  @NonNull
  public final CheckView edcf2Osl11010;

  @NonNull
  public final CheckView edcf2Osl11011;

  @NonNull
  public final CheckView edcf2Osl11012;

  @NonNull
  public final CheckView edcf2Osl11013;

  @NonNull
  public final CheckView edcf2Osl11014;

  @NonNull
  public final CheckView edcf2Osl11015;

  @NonNull
  public final CheckView edcf2Osl11016;

  @NonNull
  public final CheckView edcf2Osl11017;

  @NonNull
  public final CheckView edcf2Osl11018;

  @NonNull
  public final CheckView edcf2Osl11019;

  @NonNull
  public final CheckView edcf2Osl1102;

  @NonNull
  public final CheckView edcf2Osl1103;

  @NonNull
  public final CheckView edcf2Osl1104;

  @NonNull
  public final CheckView edcf2Osl1105;

  @NonNull
  public final CheckView edcf2Osl1106;

  @NonNull
  public final CheckView edcf2Osl1107;

  @NonNull
  public final CheckView edcf2Osl1108;

  @NonNull
  public final CheckView edcf2Osl1109;

  /**
   * This FlexboxLayout comes from the flexbox library, with id edcf2_osl_110_fl. Its Fl suffix
   * differs from the Fb on edcf2Povd110Fb, edcf2Typev110Fb and edcf2VidTr110Fb, because the field
   * names follow the ids as written.
   */
  @NonNull
  public final FlexboxLayout edcf2Osl110Fl;

  @NonNull
  public final TextView edcf2OslTitle;

  @NonNull
  public final TextView edcf2OslTitle2;

  @NonNull
  public final TextView edcf2Otch;

  @NonNull
  public final TextView edcf2OtchTitle;

  /**
   * Upper-case parts of an id stay upper case in the field name. edcf2_PRZD gives edcf2PRZD, and
   * the same holds for edcf2_TGSP, edcf2_TISP, edcf2_TPER, edcf2_TPRM, edcf2_TSTA, edcf2_TVZV and
   * edcf2_VYEZ further on.
   */
  @NonNull
  public final TextView edcf2PRZD;

  @NonNull
  public final TextView edcf2PRZDTitle;

  @NonNull
  public final TextView edcf2Podz;

  @NonNull
  public final TextView edcf2PodzTitle;

  @NonNull
  public final TextView edcf2Pol;

  @NonNull
  public final TextView edcf2PolTitle;

  @NonNull
  public final TextView edcf2Povd;

  /**
   * The edcf2Povd group mixes four kinds of view: a TextView edcf2Povd, CheckView entries 1 to 7,
   * a RelativeLayout edcf2Povd110 and a FlexboxLayout edcf2Povd110Fb. In text order, edcf2Povd110
   * and edcf2Povd110Fb fall between entries 1 and 2.
   */
  @NonNull
  public final CheckView edcf2Povd1;

  @NonNull
  public final RelativeLayout edcf2Povd110;

  @NonNull
  public final FlexboxLayout edcf2Povd110Fb;

  @NonNull
  public final CheckView edcf2Povd2;

  @NonNull
  public final CheckView edcf2Povd3;

  @NonNull
  public final CheckView edcf2Povd4;

  @NonNull
  public final CheckView edcf2Povd5;

  @NonNull
  public final CheckView edcf2Povd6;

  @NonNull
  public final CheckView edcf2Povd7;

  @NonNull
  public final TextView edcf2PovdTitle;

  @NonNull
  public final TextView edcf2Rezultat;

  @NonNull
  public final TextView edcf2RezultatTitle;

  @NonNull
  public final TextView edcf2Rgsp;

  @NonNull
  public final TextView edcf2RgspTitle;

  @NonNull
  public final TextView edcf2Rjon;

  @NonNull
  public final TextView edcf2RjonTitle;

  /**
   * This field comes from id edcf2_s_d_title. The container edcf2DS, from id edcf2_d_s, is a
   * separate field with its own lookup.
   */
  @NonNull
  public final TextView edcf2SDTitle;

  @NonNull
  public final TextView edcf2TGSP;

  @NonNull
  public final TextView edcf2TGSPTitle;

  @NonNull
  public final TextView edcf2TISP;

  @NonNull
  public final TextView edcf2TISPTitle;

  @NonNull
  public final TextView edcf2TPER;

  @NonNull
  public final TextView edcf2TPERTitle;

  @NonNull
  public final TextView edcf2TPRM;

  @NonNull
  public final TextView edcf2TPRMTitle;

  @NonNull
  public final TextView edcf2TSTA;

  @NonNull
  public final TextView edcf2TSTATitle;

  @NonNull
  public final TextView edcf2TVZV;

  @NonNull
  public final TextView edcf2TVZVTitle;

  /**
   * This RelativeLayout comes from id edcf2_tab1_rl1, and next to it is the ScrollView from id
   * edcf2_tab1_scroll22. bind finds both beneath rootView, so both are descendants of the root
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout edcf2Tab1Rl1;

  /**
   * A ScrollView may hold at most one direct child. Content added to it in code has to go inside
   * that child, not next to it.
   */
  @NonNull
  public final ScrollView edcf2Tab1Scroll22;

  @NonNull
  public final TextView edcf2Telf;

  @NonNull
  public final TextView edcf2TelfTitle;

  /**
   * This FlexboxLayout comes from id edcf2_time_flexbox. Along with edcf2AdresFlexbox, it is one
   * of the FlexboxLayout fields outside the 110 groups.
   */
  @NonNull
  public final FlexboxLayout edcf2TimeFlexbox;

  @NonNull
  public final TextView edcf2Typev;

  /**
   * The edcf2Typev group has CheckView entries 1 to 4, plus edcf2Typev110, a RelativeLayout, and
   * edcf2Typev110Fb, a FlexboxLayout. Both of the latter sort between entries 1 and 2.
   */
  @NonNull
  public final CheckView edcf2Typev1;

  @NonNull
  public final RelativeLayout edcf2Typev110;

  @NonNull
  public final FlexboxLayout edcf2Typev110Fb;

  @NonNull
  public final CheckView edcf2Typev2;

  @NonNull
  public final CheckView edcf2Typev3;

  @NonNull
  public final CheckView edcf2Typev4;

  @NonNull
  public final TextView edcf2TypevTitle;

  @NonNull
  public final TextView edcf2Ulic;

  @NonNull
  public final TextView edcf2UlicTitle;

  @NonNull
  public final TextView edcf2VYEZ;

  @NonNull
  public final TextView edcf2VYEZTitle;

  @NonNull
  public final TextView edcf2VidTr;

  /**
   * The edcf2VidTr series holds CheckView entries 1 to 10, plus edcf2VidTr110 and edcf2VidTr110Fb.
   * Entry 10 comes right after entry 1. edcf2VidTr110 is the RelativeLayout from id
   * edcf2_vid_tr_110, not an entry numbered 110.
   */
  @NonNull
  public final CheckView edcf2VidTr1;

  @NonNull
  public final CheckView edcf2VidTr10;

  @NonNull
  public final RelativeLayout edcf2VidTr110;

  @NonNull
  public final FlexboxLayout edcf2VidTr110Fb;

  @NonNull
  public final CheckView edcf2VidTr2;

  @NonNull
  public final CheckView edcf2VidTr3;

  @NonNull
  public final CheckView edcf2VidTr4;

  @NonNull
  public final CheckView edcf2VidTr5;

  @NonNull
  public final CheckView edcf2VidTr6;

  @NonNull
  public final CheckView edcf2VidTr7;

  @NonNull
  public final CheckView edcf2VidTr8;

  @NonNull
  public final CheckView edcf2VidTr9;

  @NonNull
  public final TextView edcf2VidTrTitle;

  @NonNull
  public final TextView edcf2Vozr;

  @NonNull
  public final TextView edcf2VozrTitle;

  /**
   * This is the one field whose id lacks the edcf2_ prefix; its id is hosp_data. It is the last
   * lookup in bind. A layout missing only this view still fails the whole bind, after every other
   * lookup has already passed.
   */
  @NonNull
  public final RelativeLayout hospData;

  /**
   * The constructor is private and is called only from bind, after every lookup has succeeded. It
   * stores its arguments with no checks, so the NonNull marks state what bind guarantees.
   * Arguments are positional and many share a type. Swapping two TextView arguments in the call
   * from bind would still compile but would attach views to the wrong fields.
   */
  private EdcfTab1Binding(@NonNull RelativeLayout rootView,
      @NonNull FlexboxLayout edcf2AdresFlexbox, @NonNull TextView edcf2AlchoPrznk,
      @NonNull TextView edcf2AlchoPrznkTitle, @NonNull TextView edcf2AlchoSvidet,
      @NonNull TextView edcf2AlchoSvidetTitle, @NonNull CheckView edcf2Alco1,
      @NonNull CheckView edcf2Alco2, @NonNull TextView edcf2AlcoTitle,
      @NonNull TextView edcf2Alltime, @NonNull TextView edcf2AlltimeTitle,
      @NonNull TextView edcf2City, @NonNull TextView edcf2CityTitle, @NonNull RelativeLayout edcf2DO,
      @NonNull RelativeLayout edcf2DS, @NonNull TextView edcf2Date, @NonNull TextView edcf2DateTitle,
      @NonNull TextView edcf2Datr, @NonNull TextView edcf2DatrTitle,
      @NonNull TextView edcf2DiagOslDescrip, @NonNull TextView edcf2DiagOslDescripTitle,
      @NonNull CheckView edcf2DiagOslEff1, @NonNull CheckView edcf2DiagOslEff2,
      @NonNull CheckView edcf2DiagOslEff3, @NonNull RecyclerView edcf2DiagOslList2,
      @NonNull TextView edcf2DiagOsnDop, @NonNull TextView edcf2DiagOsnDopTitle,
      @NonNull TextView edcf2DiagOsnMkb, @NonNull TextView edcf2DiagOsnMkbTitle,
      @NonNull TextView edcf2DiagOsnTxt, @NonNull TextView edcf2DiagOsnTxtTitle,
      @NonNull TextView edcf2DiagSopDescrip, @NonNull TextView edcf2DiagSopDescripTitle,
      @NonNull RecyclerView edcf2DiagSopList2, @NonNull TextView edcf2Dom,
      @NonNull TextView edcf2DomTitle, @NonNull TextView edcf2Dopinfo,
      @NonNull TextView edcf2DopinfoTitle, @NonNull TextView edcf2Etaj,
      @NonNull TextView edcf2EtajTitle, @NonNull TextView edcf2Fam, @NonNull TextView edcf2FamTitle,
      @NonNull RelativeLayout edcf2Fr01, @NonNull RelativeLayout edcf2Fr1,
      @NonNull RelativeLayout edcf2Fr3, @NonNull RelativeLayout edcf2Fr4,
      @NonNull RelativeLayout edcf2Fr6, @NonNull TextView edcf2Hosp,
      @NonNull TextView edcf2HospDataTitle, @NonNull TextView edcf2HospDiag,
      @NonNull TextView edcf2HospDiagTitle, @NonNull TextView edcf2HospDolzn,
      @NonNull TextView edcf2HospDolznTitle, @NonNull TextView edcf2HospFam,
      @NonNull TextView edcf2HospFamTitle, @NonNull TextView edcf2HospImya,
      @NonNull TextView edcf2HospImyaTitle, @NonNull TextView edcf2HospOtch,
      @NonNull TextView edcf2HospOtchTitle, @NonNull TextView edcf2HospSnils,
      @NonNull TextView edcf2HospSnilsTitle, @NonNull TextView edcf2HospTime,
      @NonNull TextView edcf2HospTimeTitle, @NonNull TextView edcf2HospTitle,
      @NonNull TextView edcf2Imya, @NonNull TextView edcf2ImyaTitle, @NonNull TextView edcf2Kakp,
      @NonNull TextView edcf2KakpTitle, @NonNull TextView edcf2Km, @NonNull TextView edcf2KmTitle,
      @NonNull TextView edcf2Kodp, @NonNull TextView edcf2KodpTitle, @NonNull TextView edcf2Komn,
      @NonNull TextView edcf2KomnTitle, @NonNull TextView edcf2Korp, @NonNull TextView edcf2KorpTitle,
      @NonNull TextView edcf2Ktov, @NonNull TextView edcf2KtovTitle, @NonNull TextView edcf2Kvar,
      @NonNull TextView edcf2KvarTitle, @NonNull TextView edcf2Mesto,
      @NonNull CheckView edcf2Mesto1101, @NonNull CheckView edcf2Mesto1102,
      @NonNull CheckView edcf2Mesto1103, @NonNull CheckView edcf2Mesto1104,
      @NonNull CheckView edcf2Mesto1105, @NonNull CheckView edcf2Mesto11051,
      @NonNull CheckView edcf2Mesto11052, @NonNull CheckView edcf2Mesto11053,
      @NonNull CheckView edcf2Mesto11054, @NonNull RelativeLayout edcf2Mesto1105Dop,
      @NonNull TextView edcf2Mesto1105DopTitle, @NonNull CheckView edcf2Mesto1106,
      @NonNull CheckView edcf2Mesto1107, @NonNull CheckView edcf2Mesto1108,
      @NonNull RelativeLayout edcf2Mesto110Rl, @NonNull TextView edcf2MestoTitle,
      @NonNull TextView edcf2ODTitle, @NonNull TextView edcf2Opozd,
      @NonNull TextView edcf2OpozdDrugoe, @NonNull TextView edcf2OpozdDrugoeTitle,
      @NonNull TextView edcf2OpozdTitle, @NonNull RelativeLayout edcf2Osl,
      @NonNull RelativeLayout edcf2Osl110, @NonNull CheckView edcf2Osl1101,
      @NonNull CheckView edcf2Osl11010, @NonNull CheckView edcf2Osl11011,
      @NonNull CheckView edcf2Osl11012, @NonNull CheckView edcf2Osl11013,
      @NonNull CheckView edcf2Osl11014, @NonNull CheckView edcf2Osl11015,
      @NonNull CheckView edcf2Osl11016, @NonNull CheckView edcf2Osl11017,
      @NonNull CheckView edcf2Osl11018, @NonNull CheckView edcf2Osl11019,
      @NonNull CheckView edcf2Osl1102, @NonNull CheckView edcf2Osl1103,
      @NonNull CheckView edcf2Osl1104, @NonNull CheckView edcf2Osl1105,
      @NonNull CheckView edcf2Osl1106, @NonNull CheckView edcf2Osl1107,
      @NonNull CheckView edcf2Osl1108, @NonNull CheckView edcf2Osl1109,
      @NonNull FlexboxLayout edcf2Osl110Fl, @NonNull TextView edcf2OslTitle,
      @NonNull TextView edcf2OslTitle2, @NonNull TextView edcf2Otch,
      @NonNull TextView edcf2OtchTitle, @NonNull TextView edcf2PRZD,
      @NonNull TextView edcf2PRZDTitle, @NonNull TextView edcf2Podz,
      @NonNull TextView edcf2PodzTitle, @NonNull TextView edcf2Pol,
      @NonNull TextView edcf2PolTitle, @NonNull TextView edcf2Povd, @NonNull CheckView edcf2Povd1,
      @NonNull RelativeLayout edcf2Povd110, @NonNull FlexboxLayout edcf2Povd110Fb,
      @NonNull CheckView edcf2Povd2, @NonNull CheckView edcf2Povd3, @NonNull CheckView edcf2Povd4,
      @NonNull CheckView edcf2Povd5, @NonNull CheckView edcf2Povd6, @NonNull CheckView edcf2Povd7,
      @NonNull TextView edcf2PovdTitle, @NonNull TextView edcf2Rezultat,
      @NonNull TextView edcf2RezultatTitle, @NonNull TextView edcf2Rgsp,
      @NonNull TextView edcf2RgspTitle, @NonNull TextView edcf2Rjon, @NonNull TextView edcf2RjonTitle,
      @NonNull TextView edcf2SDTitle, @NonNull TextView edcf2TGSP,
      @NonNull TextView edcf2TGSPTitle, @NonNull TextView edcf2TISP,
      @NonNull TextView edcf2TISPTitle, @NonNull TextView edcf2TPER,
      @NonNull TextView edcf2TPERTitle, @NonNull TextView edcf2TPRM,
      @NonNull TextView edcf2TPRMTitle, @NonNull TextView edcf2TSTA,
      @NonNull TextView edcf2TSTATitle, @NonNull TextView edcf2TVZV,
      @NonNull TextView edcf2TVZVTitle, @NonNull RelativeLayout edcf2Tab1Rl1,
      @NonNull ScrollView edcf2Tab1Scroll22, @NonNull TextView edcf2Telf,
      @NonNull TextView edcf2TelfTitle, @NonNull FlexboxLayout edcf2TimeFlexbox,
      @NonNull TextView edcf2Typev, @NonNull CheckView edcf2Typev1,
      @NonNull RelativeLayout edcf2Typev110, @NonNull FlexboxLayout edcf2Typev110Fb,
      @NonNull CheckView edcf2Typev2, @NonNull CheckView edcf2Typev3, @NonNull CheckView edcf2Typev4,
      @NonNull TextView edcf2TypevTitle, @NonNull TextView edcf2Ulic,
      @NonNull TextView edcf2UlicTitle, @NonNull TextView edcf2VYEZ,
      @NonNull TextView edcf2VYEZTitle, @NonNull TextView edcf2VidTr, @NonNull CheckView edcf2VidTr1,
      @NonNull CheckView edcf2VidTr10, @NonNull RelativeLayout edcf2VidTr110,
      @NonNull FlexboxLayout edcf2VidTr110Fb, @NonNull CheckView edcf2VidTr2,
      @NonNull CheckView edcf2VidTr3, @NonNull CheckView edcf2VidTr4, @NonNull CheckView edcf2VidTr5,
      @NonNull CheckView edcf2VidTr6, @NonNull CheckView edcf2VidTr7, @NonNull CheckView edcf2VidTr8,
      @NonNull CheckView edcf2VidTr9, @NonNull TextView edcf2VidTrTitle,
      @NonNull TextView edcf2Vozr, @NonNull TextView edcf2VozrTitle,
      @NonNull RelativeLayout hospData) {
    // Each assignment copies one parameter into the field of the same name. The fields are final,
    // so this is the only place they get a value, and the order of these assignments has no
    // effect.
    this.rootView = rootView;
    this.edcf2AdresFlexbox = edcf2AdresFlexbox;
    this.edcf2AlchoPrznk = edcf2AlchoPrznk;
    this.edcf2AlchoPrznkTitle = edcf2AlchoPrznkTitle;
    this.edcf2AlchoSvidet = edcf2AlchoSvidet;
    this.edcf2AlchoSvidetTitle = edcf2AlchoSvidetTitle;
    this.edcf2Alco1 = edcf2Alco1;
    this.edcf2Alco2 = edcf2Alco2;
    this.edcf2AlcoTitle = edcf2AlcoTitle;
    this.edcf2Alltime = edcf2Alltime;
    this.edcf2AlltimeTitle = edcf2AlltimeTitle;
    this.edcf2City = edcf2City;
    this.edcf2CityTitle = edcf2CityTitle;
    this.edcf2DO = edcf2DO;
    this.edcf2DS = edcf2DS;
    this.edcf2Date = edcf2Date;
    this.edcf2DateTitle = edcf2DateTitle;
    this.edcf2Datr = edcf2Datr;
    this.edcf2DatrTitle = edcf2DatrTitle;
    this.edcf2DiagOslDescrip = edcf2DiagOslDescrip;
    this.edcf2DiagOslDescripTitle = edcf2DiagOslDescripTitle;
    this.edcf2DiagOslEff1 = edcf2DiagOslEff1;
    this.edcf2DiagOslEff2 = edcf2DiagOslEff2;
    this.edcf2DiagOslEff3 = edcf2DiagOslEff3;
    this.edcf2DiagOslList2 = edcf2DiagOslList2;
    this.edcf2DiagOsnDop = edcf2DiagOsnDop;
    this.edcf2DiagOsnDopTitle = edcf2DiagOsnDopTitle;
    this.edcf2DiagOsnMkb = edcf2DiagOsnMkb;
    this.edcf2DiagOsnMkbTitle = edcf2DiagOsnMkbTitle;
    this.edcf2DiagOsnTxt = edcf2DiagOsnTxt;
    this.edcf2DiagOsnTxtTitle = edcf2DiagOsnTxtTitle;
    this.edcf2DiagSopDescrip = edcf2DiagSopDescrip;
    this.edcf2DiagSopDescripTitle = edcf2DiagSopDescripTitle;
    this.edcf2DiagSopList2 = edcf2DiagSopList2;
    this.edcf2Dom = edcf2Dom;
    this.edcf2DomTitle = edcf2DomTitle;
    this.edcf2Dopinfo = edcf2Dopinfo;
    this.edcf2DopinfoTitle = edcf2DopinfoTitle;
    this.edcf2Etaj = edcf2Etaj;
    this.edcf2EtajTitle = edcf2EtajTitle;
    this.edcf2Fam = edcf2Fam;
    this.edcf2FamTitle = edcf2FamTitle;
    this.edcf2Fr01 = edcf2Fr01;
    this.edcf2Fr1 = edcf2Fr1;
    this.edcf2Fr3 = edcf2Fr3;
    this.edcf2Fr4 = edcf2Fr4;
    this.edcf2Fr6 = edcf2Fr6;
    this.edcf2Hosp = edcf2Hosp;
    this.edcf2HospDataTitle = edcf2HospDataTitle;
    this.edcf2HospDiag = edcf2HospDiag;
    this.edcf2HospDiagTitle = edcf2HospDiagTitle;
    this.edcf2HospDolzn = edcf2HospDolzn;
    this.edcf2HospDolznTitle = edcf2HospDolznTitle;
    this.edcf2HospFam = edcf2HospFam;
    this.edcf2HospFamTitle = edcf2HospFamTitle;
    this.edcf2HospImya = edcf2HospImya;
    this.edcf2HospImyaTitle = edcf2HospImyaTitle;
    this.edcf2HospOtch = edcf2HospOtch;
    this.edcf2HospOtchTitle = edcf2HospOtchTitle;
    this.edcf2HospSnils = edcf2HospSnils;
    this.edcf2HospSnilsTitle = edcf2HospSnilsTitle;
    this.edcf2HospTime = edcf2HospTime;
    this.edcf2HospTimeTitle = edcf2HospTimeTitle;
    this.edcf2HospTitle = edcf2HospTitle;
    this.edcf2Imya = edcf2Imya;
    this.edcf2ImyaTitle = edcf2ImyaTitle;
    this.edcf2Kakp = edcf2Kakp;
    this.edcf2KakpTitle = edcf2KakpTitle;
    this.edcf2Km = edcf2Km;
    this.edcf2KmTitle = edcf2KmTitle;
    this.edcf2Kodp = edcf2Kodp;
    this.edcf2KodpTitle = edcf2KodpTitle;
    this.edcf2Komn = edcf2Komn;
    this.edcf2KomnTitle = edcf2KomnTitle;
    this.edcf2Korp = edcf2Korp;
    this.edcf2KorpTitle = edcf2KorpTitle;
    this.edcf2Ktov = edcf2Ktov;
    this.edcf2KtovTitle = edcf2KtovTitle;
    this.edcf2Kvar = edcf2Kvar;
    this.edcf2KvarTitle = edcf2KvarTitle;
    this.edcf2Mesto = edcf2Mesto;
    this.edcf2Mesto1101 = edcf2Mesto1101;
    this.edcf2Mesto1102 = edcf2Mesto1102;
    this.edcf2Mesto1103 = edcf2Mesto1103;
    this.edcf2Mesto1104 = edcf2Mesto1104;
    this.edcf2Mesto1105 = edcf2Mesto1105;
    this.edcf2Mesto11051 = edcf2Mesto11051;
    this.edcf2Mesto11052 = edcf2Mesto11052;
    this.edcf2Mesto11053 = edcf2Mesto11053;
    this.edcf2Mesto11054 = edcf2Mesto11054;
    this.edcf2Mesto1105Dop = edcf2Mesto1105Dop;
    this.edcf2Mesto1105DopTitle = edcf2Mesto1105DopTitle;
    this.edcf2Mesto1106 = edcf2Mesto1106;
    this.edcf2Mesto1107 = edcf2Mesto1107;
    this.edcf2Mesto1108 = edcf2Mesto1108;
    this.edcf2Mesto110Rl = edcf2Mesto110Rl;
    this.edcf2MestoTitle = edcf2MestoTitle;
    this.edcf2ODTitle = edcf2ODTitle;
    this.edcf2Opozd = edcf2Opozd;
    this.edcf2OpozdDrugoe = edcf2OpozdDrugoe;
    this.edcf2OpozdDrugoeTitle = edcf2OpozdDrugoeTitle;
    this.edcf2OpozdTitle = edcf2OpozdTitle;
    this.edcf2Osl = edcf2Osl;
    this.edcf2Osl110 = edcf2Osl110;
    this.edcf2Osl1101 = edcf2Osl1101;
    this.edcf2Osl11010 = edcf2Osl11010;
    this.edcf2Osl11011 = edcf2Osl11011;
    this.edcf2Osl11012 = edcf2Osl11012;
    this.edcf2Osl11013 = edcf2Osl11013;
    this.edcf2Osl11014 = edcf2Osl11014;
    this.edcf2Osl11015 = edcf2Osl11015;
    this.edcf2Osl11016 = edcf2Osl11016;
    this.edcf2Osl11017 = edcf2Osl11017;
    this.edcf2Osl11018 = edcf2Osl11018;
    this.edcf2Osl11019 = edcf2Osl11019;
    this.edcf2Osl1102 = edcf2Osl1102;
    this.edcf2Osl1103 = edcf2Osl1103;
    this.edcf2Osl1104 = edcf2Osl1104;
    this.edcf2Osl1105 = edcf2Osl1105;
    this.edcf2Osl1106 = edcf2Osl1106;
    this.edcf2Osl1107 = edcf2Osl1107;
    this.edcf2Osl1108 = edcf2Osl1108;
    this.edcf2Osl1109 = edcf2Osl1109;
    this.edcf2Osl110Fl = edcf2Osl110Fl;
    this.edcf2OslTitle = edcf2OslTitle;
    this.edcf2OslTitle2 = edcf2OslTitle2;
    this.edcf2Otch = edcf2Otch;
    this.edcf2OtchTitle = edcf2OtchTitle;
    this.edcf2PRZD = edcf2PRZD;
    this.edcf2PRZDTitle = edcf2PRZDTitle;
    this.edcf2Podz = edcf2Podz;
    this.edcf2PodzTitle = edcf2PodzTitle;
    this.edcf2Pol = edcf2Pol;
    this.edcf2PolTitle = edcf2PolTitle;
    this.edcf2Povd = edcf2Povd;
    this.edcf2Povd1 = edcf2Povd1;
    this.edcf2Povd110 = edcf2Povd110;
    this.edcf2Povd110Fb = edcf2Povd110Fb;
    this.edcf2Povd2 = edcf2Povd2;
    this.edcf2Povd3 = edcf2Povd3;
    this.edcf2Povd4 = edcf2Povd4;
    this.edcf2Povd5 = edcf2Povd5;
    this.edcf2Povd6 = edcf2Povd6;
    this.edcf2Povd7 = edcf2Povd7;
    this.edcf2PovdTitle = edcf2PovdTitle;
    this.edcf2Rezultat = edcf2Rezultat;
    this.edcf2RezultatTitle = edcf2RezultatTitle;
    this.edcf2Rgsp = edcf2Rgsp;
    this.edcf2RgspTitle = edcf2RgspTitle;
    this.edcf2Rjon = edcf2Rjon;
    this.edcf2RjonTitle = edcf2RjonTitle;
    this.edcf2SDTitle = edcf2SDTitle;
    this.edcf2TGSP = edcf2TGSP;
    this.edcf2TGSPTitle = edcf2TGSPTitle;
    this.edcf2TISP = edcf2TISP;
    this.edcf2TISPTitle = edcf2TISPTitle;
    this.edcf2TPER = edcf2TPER;
    this.edcf2TPERTitle = edcf2TPERTitle;
    this.edcf2TPRM = edcf2TPRM;
    this.edcf2TPRMTitle = edcf2TPRMTitle;
    this.edcf2TSTA = edcf2TSTA;
    this.edcf2TSTATitle = edcf2TSTATitle;
    this.edcf2TVZV = edcf2TVZV;
    this.edcf2TVZVTitle = edcf2TVZVTitle;
    this.edcf2Tab1Rl1 = edcf2Tab1Rl1;
    this.edcf2Tab1Scroll22 = edcf2Tab1Scroll22;
    this.edcf2Telf = edcf2Telf;
    this.edcf2TelfTitle = edcf2TelfTitle;
    this.edcf2TimeFlexbox = edcf2TimeFlexbox;
    this.edcf2Typev = edcf2Typev;
    this.edcf2Typev1 = edcf2Typev1;
    this.edcf2Typev110 = edcf2Typev110;
    this.edcf2Typev110Fb = edcf2Typev110Fb;
    this.edcf2Typev2 = edcf2Typev2;
    this.edcf2Typev3 = edcf2Typev3;
    this.edcf2Typev4 = edcf2Typev4;
    this.edcf2TypevTitle = edcf2TypevTitle;
    this.edcf2Ulic = edcf2Ulic;
    this.edcf2UlicTitle = edcf2UlicTitle;
    this.edcf2VYEZ = edcf2VYEZ;
    this.edcf2VYEZTitle = edcf2VYEZTitle;
    this.edcf2VidTr = edcf2VidTr;
    this.edcf2VidTr1 = edcf2VidTr1;
    this.edcf2VidTr10 = edcf2VidTr10;
    this.edcf2VidTr110 = edcf2VidTr110;
    this.edcf2VidTr110Fb = edcf2VidTr110Fb;
    this.edcf2VidTr2 = edcf2VidTr2;
    this.edcf2VidTr3 = edcf2VidTr3;
    this.edcf2VidTr4 = edcf2VidTr4;
    this.edcf2VidTr5 = edcf2VidTr5;
    this.edcf2VidTr6 = edcf2VidTr6;
    this.edcf2VidTr7 = edcf2VidTr7;
    this.edcf2VidTr8 = edcf2VidTr8;
    this.edcf2VidTr9 = edcf2VidTr9;
    this.edcf2VidTrTitle = edcf2VidTrTitle;
    this.edcf2Vozr = edcf2Vozr;
    this.edcf2VozrTitle = edcf2VozrTitle;
    this.hospData = hospData;
  }

  /**
   * getRoot returns the stored root, which is the same View object that bind received. After
   * inflate with attachToParent true, this view is already a child of that parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent and without attaching. The root's layout_ attributes
   * therefore get no LayoutParams from a container, and the view appears only once a caller adds
   * getRoot to a view hierarchy.
   */
  @NonNull
  public static EdcfTab1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This overload inflates R.layout.edcf_tab_1 and binds the result. The parent is passed to the
   * inflater even when it won't be attached, so the root element's layout_ attributes can become
   * LayoutParams for that parent's type. When attachToParent is true, parent must not be null,
   * because addView is called on it.
   */
  @NonNull
  public static EdcfTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because attaching is done by the separate addView below.
    // With false, inflate returns the layout's own root rather than the parent. bind needs that
    // root, since it casts it to RelativeLayout and searches beneath it.
    View root = inflater.inflate(R.layout.edcf_tab_1, parent, false);
    // The view is added to the parent only after inflation. bind searches beneath root, not
    // through parent, so its lookups see the same tree either way.
    if (attachToParent) {
      parent.addView(root);
    }
    // If an id is missing, bind throws here. By then root may already have been added to parent,
    // and parent keeps that view even though no binding is returned.
    return bind(root);
  }

  /**
   * bind works on a tree from any source, such as a view inflated elsewhere from the same layout.
   * It finds each id with ViewBindings.findChildViewById, which searches the descendants of
   * rootView but not rootView itself. Lookups follow text order of the field names, so when
   * several views are missing, only the first in that order is reported. rootView must be a
   * RelativeLayout, but that cast happens only after every lookup passes.
   */
  @NonNull
  public static EdcfTab1Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; id then names that view.
    int id;
    // The labelled block lets each break skip past the return to the code after the block. The
    // String named missingId declared there does not clash with this label, because Java keeps
    // labels and variable names apart.
    missingId: {
      // id is set before each lookup, so the code after the block still knows which id failed when
      // that lookup breaks out.
      id = R.id.edcf2_adres_flexbox;
      // findChildViewById is generic in its return type, so the variable's type decides the cast.
      // If the layout gives this id to a view that isn't a FlexboxLayout, the assignment throws
      // ClassCastException here instead of reporting a missing view.
      FlexboxLayout edcf2AdresFlexbox = ViewBindings.findChildViewById(rootView, id);
      // Only null is checked. Visibility and content are not, so a view that exists but is hidden
      // still counts as found.
      if (edcf2AdresFlexbox == null) {
        break missingId;
      }

      // Text order puts edcf2AlchoPrznk before edcf2Alco1. The two names first differ at the
      // fourth letter of that part, and h sorts before o.
      id = R.id.edcf2_alcho_prznk;
      TextView edcf2AlchoPrznk = ViewBindings.findChildViewById(rootView, id);
      if (edcf2AlchoPrznk == null) {
        break missingId;
      }

      id = R.id.edcf2_alcho_prznk_title;
      TextView edcf2AlchoPrznkTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2AlchoPrznkTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_alcho_svidet;
      TextView edcf2AlchoSvidet = ViewBindings.findChildViewById(rootView, id);
      if (edcf2AlchoSvidet == null) {
        break missingId;
      }

      id = R.id.edcf2_alcho_svidet_title;
      TextView edcf2AlchoSvidetTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2AlchoSvidetTitle == null) {
        break missingId;
      }

      // The CheckView type is checked by this assignment, as with every typed local here. A view
      // of another class under edcf2_alco_1 fails the cast rather than the null check.
      id = R.id.edcf2_alco_1;
      CheckView edcf2Alco1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Alco1 == null) {
        break missingId;
      }

      id = R.id.edcf2_alco_2;
      CheckView edcf2Alco2 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Alco2 == null) {
        break missingId;
      }

      id = R.id.edcf2_alco_title;
      TextView edcf2AlcoTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2AlcoTitle == null) {
        break missingId;
      }

      // edcf2Alltime comes after edcf2AlcoTitle because the names first differ at c against l, and
      // c sorts first.
      id = R.id.edcf2_alltime;
      TextView edcf2Alltime = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Alltime == null) {
        break missingId;
      }

      id = R.id.edcf2_alltime_title;
      TextView edcf2AlltimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2AlltimeTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_city;
      TextView edcf2City = ViewBindings.findChildViewById(rootView, id);
      if (edcf2City == null) {
        break missingId;
      }

      id = R.id.edcf2_city_title;
      TextView edcf2CityTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2CityTitle == null) {
        break missingId;
      }

      // edcf2DO and edcf2DS come before edcf2Date because upper-case O and S sort before
      // lower-case a. This is why these lookups sit between the city and date lookups.
      id = R.id.edcf2_d_o;
      RelativeLayout edcf2DO = ViewBindings.findChildViewById(rootView, id);
      if (edcf2DO == null) {
        break missingId;
      }

      id = R.id.edcf2_d_s;
      RelativeLayout edcf2DS = ViewBindings.findChildViewById(rootView, id);
      if (edcf2DS == null) {
        break missingId;
      }

      id = R.id.edcf2_date;
      TextView edcf2Date = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Date == null) {
        break missingId;
      }

      id = R.id.edcf2_date_title;
      TextView edcf2DateTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2DateTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_datr;
      TextView edcf2Datr = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Datr == null) {
        break missingId;
      }

      id = R.id.edcf2_datr_title;
      TextView edcf2DatrTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2DatrTitle == null) {
        break missingId;
      }

      // The lookups for the edcf2DiagOsl and edcf2DiagOsn fields run back to back. Osl sorts
      // before Osn, since l comes before n.
      id = R.id.edcf2_diag_osl_descrip;
      TextView edcf2DiagOslDescrip = ViewBindings.findChildViewById(rootView, id);
      if (edcf2DiagOslDescrip == null) {
        break missingId;
      }

      id = R.id.edcf2_diag_osl_descrip_title;
      TextView edcf2DiagOslDescripTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2DiagOslDescripTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_diag_osl_eff_1;
      CheckView edcf2DiagOslEff1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2DiagOslEff1 == null) {
        break missingId;
      }

      id = R.id.edcf2_diag_osl_eff_2;
      CheckView edcf2DiagOslEff2 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2DiagOslEff2 == null) {
        break missingId;
      }

      id = R.id.edcf2_diag_osl_eff_3;
      CheckView edcf2DiagOslEff3 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2DiagOslEff3 == null) {
        break missingId;
      }

      // The RecyclerView is only fetched here. A wrong view class under this id fails the cast,
      // and a missing one ends the block like any other.
      id = R.id.edcf2_diag_osl_list2;
      RecyclerView edcf2DiagOslList2 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2DiagOslList2 == null) {
        break missingId;
      }

      id = R.id.edcf2_diag_osn_dop;
      TextView edcf2DiagOsnDop = ViewBindings.findChildViewById(rootView, id);
      if (edcf2DiagOsnDop == null) {
        break missingId;
      }

      id = R.id.edcf2_diag_osn_dop_title;
      TextView edcf2DiagOsnDopTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2DiagOsnDopTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_diag_osn_mkb;
      TextView edcf2DiagOsnMkb = ViewBindings.findChildViewById(rootView, id);
      if (edcf2DiagOsnMkb == null) {
        break missingId;
      }

      id = R.id.edcf2_diag_osn_mkb_title;
      TextView edcf2DiagOsnMkbTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2DiagOsnMkbTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_diag_osn_txt;
      TextView edcf2DiagOsnTxt = ViewBindings.findChildViewById(rootView, id);
      if (edcf2DiagOsnTxt == null) {
        break missingId;
      }

      id = R.id.edcf2_diag_osn_txt_title;
      TextView edcf2DiagOsnTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2DiagOsnTxtTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_diag_sop_descrip;
      TextView edcf2DiagSopDescrip = ViewBindings.findChildViewById(rootView, id);
      if (edcf2DiagSopDescrip == null) {
        break missingId;
      }

      id = R.id.edcf2_diag_sop_descrip_title;
      TextView edcf2DiagSopDescripTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2DiagSopDescripTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_diag_sop_list2;
      RecyclerView edcf2DiagSopList2 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2DiagSopList2 == null) {
        break missingId;
      }

      id = R.id.edcf2_dom;
      TextView edcf2Dom = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Dom == null) {
        break missingId;
      }

      id = R.id.edcf2_dom_title;
      TextView edcf2DomTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2DomTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_dopinfo;
      TextView edcf2Dopinfo = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Dopinfo == null) {
        break missingId;
      }

      id = R.id.edcf2_dopinfo_title;
      TextView edcf2DopinfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2DopinfoTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_etaj;
      TextView edcf2Etaj = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Etaj == null) {
        break missingId;
      }

      id = R.id.edcf2_etaj_title;
      TextView edcf2EtajTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2EtajTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_fam;
      TextView edcf2Fam = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Fam == null) {
        break missingId;
      }

      id = R.id.edcf2_fam_title;
      TextView edcf2FamTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2FamTitle == null) {
        break missingId;
      }

      // edcf2Fr01 is looked up before edcf2Fr1 because 0 sorts before 1. If both were absent, the
      // error would name edcf2_fr01.
      id = R.id.edcf2_fr01;
      RelativeLayout edcf2Fr01 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Fr01 == null) {
        break missingId;
      }

      id = R.id.edcf2_fr1;
      RelativeLayout edcf2Fr1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Fr1 == null) {
        break missingId;
      }

      id = R.id.edcf2_fr3;
      RelativeLayout edcf2Fr3 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Fr3 == null) {
        break missingId;
      }

      id = R.id.edcf2_fr4;
      RelativeLayout edcf2Fr4 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Fr4 == null) {
        break missingId;
      }

      id = R.id.edcf2_fr6;
      RelativeLayout edcf2Fr6 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Fr6 == null) {
        break missingId;
      }

      // The bare edcf2Hosp sorts ahead of every longer edcf2Hosp name, so it is checked first in
      // that group.
      id = R.id.edcf2_hosp;
      TextView edcf2Hosp = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Hosp == null) {
        break missingId;
      }

      id = R.id.edcf2_hosp_data_title;
      TextView edcf2HospDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2HospDataTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_hosp_diag;
      TextView edcf2HospDiag = ViewBindings.findChildViewById(rootView, id);
      if (edcf2HospDiag == null) {
        break missingId;
      }

      id = R.id.edcf2_hosp_diag_title;
      TextView edcf2HospDiagTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2HospDiagTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_hosp_dolzn;
      TextView edcf2HospDolzn = ViewBindings.findChildViewById(rootView, id);
      if (edcf2HospDolzn == null) {
        break missingId;
      }

      id = R.id.edcf2_hosp_dolzn_title;
      TextView edcf2HospDolznTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2HospDolznTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_hosp_fam;
      TextView edcf2HospFam = ViewBindings.findChildViewById(rootView, id);
      if (edcf2HospFam == null) {
        break missingId;
      }

      id = R.id.edcf2_hosp_fam_title;
      TextView edcf2HospFamTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2HospFamTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_hosp_imya;
      TextView edcf2HospImya = ViewBindings.findChildViewById(rootView, id);
      if (edcf2HospImya == null) {
        break missingId;
      }

      id = R.id.edcf2_hosp_imya_title;
      TextView edcf2HospImyaTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2HospImyaTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_hosp_otch;
      TextView edcf2HospOtch = ViewBindings.findChildViewById(rootView, id);
      if (edcf2HospOtch == null) {
        break missingId;
      }

      id = R.id.edcf2_hosp_otch_title;
      TextView edcf2HospOtchTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2HospOtchTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_hosp_snils;
      TextView edcf2HospSnils = ViewBindings.findChildViewById(rootView, id);
      if (edcf2HospSnils == null) {
        break missingId;
      }

      id = R.id.edcf2_hosp_snils_title;
      TextView edcf2HospSnilsTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2HospSnilsTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_hosp_time;
      TextView edcf2HospTime = ViewBindings.findChildViewById(rootView, id);
      if (edcf2HospTime == null) {
        break missingId;
      }

      id = R.id.edcf2_hosp_time_title;
      TextView edcf2HospTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2HospTimeTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_hosp_title;
      TextView edcf2HospTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2HospTitle == null) {
        break missingId;
      }

      // After the edcf2Hosp group come edcf2Imya, edcf2Kakp and the other K fields, each followed
      // by its Title partner.
      id = R.id.edcf2_imya;
      TextView edcf2Imya = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Imya == null) {
        break missingId;
      }

      id = R.id.edcf2_imya_title;
      TextView edcf2ImyaTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2ImyaTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_kakp;
      TextView edcf2Kakp = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Kakp == null) {
        break missingId;
      }

      id = R.id.edcf2_kakp_title;
      TextView edcf2KakpTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2KakpTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_km;
      TextView edcf2Km = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Km == null) {
        break missingId;
      }

      id = R.id.edcf2_km_title;
      TextView edcf2KmTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2KmTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_kodp;
      TextView edcf2Kodp = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Kodp == null) {
        break missingId;
      }

      id = R.id.edcf2_kodp_title;
      TextView edcf2KodpTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2KodpTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_komn;
      TextView edcf2Komn = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Komn == null) {
        break missingId;
      }

      id = R.id.edcf2_komn_title;
      TextView edcf2KomnTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2KomnTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_korp;
      TextView edcf2Korp = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Korp == null) {
        break missingId;
      }

      id = R.id.edcf2_korp_title;
      TextView edcf2KorpTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2KorpTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_ktov;
      TextView edcf2Ktov = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Ktov == null) {
        break missingId;
      }

      id = R.id.edcf2_ktov_title;
      TextView edcf2KtovTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2KtovTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_kvar;
      TextView edcf2Kvar = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Kvar == null) {
        break missingId;
      }

      id = R.id.edcf2_kvar_title;
      TextView edcf2KvarTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2KvarTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_mesto;
      TextView edcf2Mesto = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Mesto == null) {
        break missingId;
      }

      // The edcf2Mesto110 lookups start here. Because the digits run together in the field names,
      // their order follows the text of the names, not the numbers in the ids.
      id = R.id.edcf2_mesto110_1;
      CheckView edcf2Mesto1101 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Mesto1101 == null) {
        break missingId;
      }

      id = R.id.edcf2_mesto110_2;
      CheckView edcf2Mesto1102 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Mesto1102 == null) {
        break missingId;
      }

      id = R.id.edcf2_mesto110_3;
      CheckView edcf2Mesto1103 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Mesto1103 == null) {
        break missingId;
      }

      id = R.id.edcf2_mesto110_4;
      CheckView edcf2Mesto1104 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Mesto1104 == null) {
        break missingId;
      }

      id = R.id.edcf2_mesto110_5;
      CheckView edcf2Mesto1105 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Mesto1105 == null) {
        break missingId;
      }

      // edcf2Mesto11051 through edcf2Mesto11054 are checked after edcf2Mesto1105 and before
      // edcf2Mesto1106. So the sub-entries of 5 sit between 5 and 6 in this sequence.
      id = R.id.edcf2_mesto110_5_1;
      CheckView edcf2Mesto11051 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Mesto11051 == null) {
        break missingId;
      }

      id = R.id.edcf2_mesto110_5_2;
      CheckView edcf2Mesto11052 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Mesto11052 == null) {
        break missingId;
      }

      id = R.id.edcf2_mesto110_5_3;
      CheckView edcf2Mesto11053 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Mesto11053 == null) {
        break missingId;
      }

      id = R.id.edcf2_mesto110_5_4;
      CheckView edcf2Mesto11054 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Mesto11054 == null) {
        break missingId;
      }

      // edcf2Mesto1105Dop sorts after edcf2Mesto11054 because upper-case D comes after the digits,
      // and before edcf2Mesto1106 because 5 comes before 6.
      id = R.id.edcf2_mesto110_5_dop;
      RelativeLayout edcf2Mesto1105Dop = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Mesto1105Dop == null) {
        break missingId;
      }

      id = R.id.edcf2_mesto110_5_dop_title;
      TextView edcf2Mesto1105DopTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Mesto1105DopTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_mesto110_6;
      CheckView edcf2Mesto1106 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Mesto1106 == null) {
        break missingId;
      }

      id = R.id.edcf2_mesto110_7;
      CheckView edcf2Mesto1107 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Mesto1107 == null) {
        break missingId;
      }

      id = R.id.edcf2_mesto110_8;
      CheckView edcf2Mesto1108 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Mesto1108 == null) {
        break missingId;
      }

      // edcf2Mesto110Rl follows all the numbered entries, since R sorts after every digit.
      id = R.id.edcf2_mesto110_rl;
      RelativeLayout edcf2Mesto110Rl = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Mesto110Rl == null) {
        break missingId;
      }

      id = R.id.edcf2_mesto_title;
      TextView edcf2MestoTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2MestoTitle == null) {
        break missingId;
      }

      // edcf2ODTitle comes after edcf2MestoTitle because O follows M, and before edcf2Opozd
      // because upper-case D sorts before lower-case p.
      id = R.id.edcf2_o_d_title;
      TextView edcf2ODTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2ODTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_opozd;
      TextView edcf2Opozd = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Opozd == null) {
        break missingId;
      }

      id = R.id.edcf2_opozd_drugoe;
      TextView edcf2OpozdDrugoe = ViewBindings.findChildViewById(rootView, id);
      if (edcf2OpozdDrugoe == null) {
        break missingId;
      }

      id = R.id.edcf2_opozd_drugoe_title;
      TextView edcf2OpozdDrugoeTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2OpozdDrugoeTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_opozd_title;
      TextView edcf2OpozdTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2OpozdTitle == null) {
        break missingId;
      }

      // edcf2Osl is the shortest name with this prefix, so its lookup precedes edcf2Osl110 and the
      // numbered entries.
      id = R.id.edcf2_osl;
      RelativeLayout edcf2Osl = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Osl == null) {
        break missingId;
      }

      id = R.id.edcf2_osl_110;
      RelativeLayout edcf2Osl110 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Osl110 == null) {
        break missingId;
      }

      id = R.id.edcf2_osl_110_1;
      CheckView edcf2Osl1101 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Osl1101 == null) {
        break missingId;
      }

      // Entry 10 follows entry 1, because edcf2Osl11010 to edcf2Osl11019 sort before edcf2Osl1102.
      // If ids edcf2_osl_110_2 and edcf2_osl_110_15 were both absent, the error would name
      // edcf2_osl_110_15.
      id = R.id.edcf2_osl_110_10;
      CheckView edcf2Osl11010 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Osl11010 == null) {
        break missingId;
      }

      id = R.id.edcf2_osl_110_11;
      CheckView edcf2Osl11011 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Osl11011 == null) {
        break missingId;
      }

      id = R.id.edcf2_osl_110_12;
      CheckView edcf2Osl11012 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Osl11012 == null) {
        break missingId;
      }

      id = R.id.edcf2_osl_110_13;
      CheckView edcf2Osl11013 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Osl11013 == null) {
        break missingId;
      }

      id = R.id.edcf2_osl_110_14;
      CheckView edcf2Osl11014 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Osl11014 == null) {
        break missingId;
      }

      id = R.id.edcf2_osl_110_15;
      CheckView edcf2Osl11015 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Osl11015 == null) {
        break missingId;
      }

      id = R.id.edcf2_osl_110_16;
      CheckView edcf2Osl11016 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Osl11016 == null) {
        break missingId;
      }

      id = R.id.edcf2_osl_110_17;
      CheckView edcf2Osl11017 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Osl11017 == null) {
        break missingId;
      }

      id = R.id.edcf2_osl_110_18;
      CheckView edcf2Osl11018 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Osl11018 == null) {
        break missingId;
      }

      id = R.id.edcf2_osl_110_19;
      CheckView edcf2Osl11019 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Osl11019 == null) {
        break missingId;
      }

      // The single-digit entries 2 to 9 come only after all the two-digit ones above.
      id = R.id.edcf2_osl_110_2;
      CheckView edcf2Osl1102 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Osl1102 == null) {
        break missingId;
      }

      id = R.id.edcf2_osl_110_3;
      CheckView edcf2Osl1103 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Osl1103 == null) {
        break missingId;
      }

      id = R.id.edcf2_osl_110_4;
      CheckView edcf2Osl1104 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Osl1104 == null) {
        break missingId;
      }

      id = R.id.edcf2_osl_110_5;
      CheckView edcf2Osl1105 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Osl1105 == null) {
        break missingId;
      }

      id = R.id.edcf2_osl_110_6;
      CheckView edcf2Osl1106 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Osl1106 == null) {
        break missingId;
      }

      id = R.id.edcf2_osl_110_7;
      CheckView edcf2Osl1107 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Osl1107 == null) {
        break missingId;
      }

      id = R.id.edcf2_osl_110_8;
      CheckView edcf2Osl1108 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Osl1108 == null) {
        break missingId;
      }

      id = R.id.edcf2_osl_110_9;
      CheckView edcf2Osl1109 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Osl1109 == null) {
        break missingId;
      }

      // edcf2Osl110Fl is checked after every numbered edcf2Osl110 entry, since upper-case F sorts
      // after the digits.
      id = R.id.edcf2_osl_110_fl;
      FlexboxLayout edcf2Osl110Fl = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Osl110Fl == null) {
        break missingId;
      }

      id = R.id.edcf2_osl_title;
      TextView edcf2OslTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2OslTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_osl_title2;
      TextView edcf2OslTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2OslTitle2 == null) {
        break missingId;
      }

      id = R.id.edcf2_otch;
      TextView edcf2Otch = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Otch == null) {
        break missingId;
      }

      id = R.id.edcf2_otch_title;
      TextView edcf2OtchTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2OtchTitle == null) {
        break missingId;
      }

      // edcf2PRZD comes after edcf2OtchTitle and before edcf2Podz, because upper-case R sorts
      // before lower-case o. The same rule puts the block from edcf2TGSP to edcf2TVZVTitle ahead
      // of edcf2Tab1Rl1.
      id = R.id.edcf2_PRZD;
      TextView edcf2PRZD = ViewBindings.findChildViewById(rootView, id);
      if (edcf2PRZD == null) {
        break missingId;
      }

      id = R.id.edcf2_PRZD_title;
      TextView edcf2PRZDTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2PRZDTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_podz;
      TextView edcf2Podz = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Podz == null) {
        break missingId;
      }

      id = R.id.edcf2_podz_title;
      TextView edcf2PodzTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2PodzTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_pol;
      TextView edcf2Pol = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Pol == null) {
        break missingId;
      }

      id = R.id.edcf2_pol_title;
      TextView edcf2PolTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2PolTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_povd;
      TextView edcf2Povd = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Povd == null) {
        break missingId;
      }

      id = R.id.edcf2_povd_1;
      CheckView edcf2Povd1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Povd1 == null) {
        break missingId;
      }

      // edcf2Povd110 and edcf2Povd110Fb are looked up between entries 1 and 2. This is because 110
      // starts with 1 and is longer than 1.
      id = R.id.edcf2_povd_110;
      RelativeLayout edcf2Povd110 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Povd110 == null) {
        break missingId;
      }

      id = R.id.edcf2_povd_110_fb;
      FlexboxLayout edcf2Povd110Fb = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Povd110Fb == null) {
        break missingId;
      }

      id = R.id.edcf2_povd_2;
      CheckView edcf2Povd2 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Povd2 == null) {
        break missingId;
      }

      id = R.id.edcf2_povd_3;
      CheckView edcf2Povd3 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Povd3 == null) {
        break missingId;
      }

      id = R.id.edcf2_povd_4;
      CheckView edcf2Povd4 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Povd4 == null) {
        break missingId;
      }

      id = R.id.edcf2_povd_5;
      CheckView edcf2Povd5 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Povd5 == null) {
        break missingId;
      }

      id = R.id.edcf2_povd_6;
      CheckView edcf2Povd6 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Povd6 == null) {
        break missingId;
      }

      id = R.id.edcf2_povd_7;
      CheckView edcf2Povd7 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Povd7 == null) {
        break missingId;
      }

      id = R.id.edcf2_povd_title;
      TextView edcf2PovdTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2PovdTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_rezultat;
      TextView edcf2Rezultat = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Rezultat == null) {
        break missingId;
      }

      id = R.id.edcf2_rezultat_title;
      TextView edcf2RezultatTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2RezultatTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_rgsp;
      TextView edcf2Rgsp = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Rgsp == null) {
        break missingId;
      }

      id = R.id.edcf2_rgsp_title;
      TextView edcf2RgspTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2RgspTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_rjon;
      TextView edcf2Rjon = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Rjon == null) {
        break missingId;
      }

      id = R.id.edcf2_rjon_title;
      TextView edcf2RjonTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2RjonTitle == null) {
        break missingId;
      }

      // The edcf2SDTitle lookup comes after the edcf2R fields and before the upper-case T block.
      id = R.id.edcf2_s_d_title;
      TextView edcf2SDTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2SDTitle == null) {
        break missingId;
      }

      // The upper-case T fields run in pairs, each bare field followed by its Title, from
      // edcf2TGSP to edcf2TVZV.
      id = R.id.edcf2_TGSP;
      TextView edcf2TGSP = ViewBindings.findChildViewById(rootView, id);
      if (edcf2TGSP == null) {
        break missingId;
      }

      id = R.id.edcf2_TGSP_title;
      TextView edcf2TGSPTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2TGSPTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_TISP;
      TextView edcf2TISP = ViewBindings.findChildViewById(rootView, id);
      if (edcf2TISP == null) {
        break missingId;
      }

      id = R.id.edcf2_TISP_title;
      TextView edcf2TISPTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2TISPTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_TPER;
      TextView edcf2TPER = ViewBindings.findChildViewById(rootView, id);
      if (edcf2TPER == null) {
        break missingId;
      }

      id = R.id.edcf2_TPER_title;
      TextView edcf2TPERTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2TPERTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_TPRM;
      TextView edcf2TPRM = ViewBindings.findChildViewById(rootView, id);
      if (edcf2TPRM == null) {
        break missingId;
      }

      id = R.id.edcf2_TPRM_title;
      TextView edcf2TPRMTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2TPRMTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_TSTA;
      TextView edcf2TSTA = ViewBindings.findChildViewById(rootView, id);
      if (edcf2TSTA == null) {
        break missingId;
      }

      id = R.id.edcf2_TSTA_title;
      TextView edcf2TSTATitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2TSTATitle == null) {
        break missingId;
      }

      id = R.id.edcf2_TVZV;
      TextView edcf2TVZV = ViewBindings.findChildViewById(rootView, id);
      if (edcf2TVZV == null) {
        break missingId;
      }

      id = R.id.edcf2_TVZV_title;
      TextView edcf2TVZVTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2TVZVTitle == null) {
        break missingId;
      }

      // edcf2Tab1Rl1 and edcf2Tab1Scroll22 follow the upper-case T block because lower-case a
      // sorts after every upper-case letter.
      id = R.id.edcf2_tab1_rl1;
      RelativeLayout edcf2Tab1Rl1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Tab1Rl1 == null) {
        break missingId;
      }

      // A view under this id that is not a ScrollView fails the cast here.
      id = R.id.edcf2_tab1_scroll22;
      ScrollView edcf2Tab1Scroll22 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Tab1Scroll22 == null) {
        break missingId;
      }

      id = R.id.edcf2_telf;
      TextView edcf2Telf = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Telf == null) {
        break missingId;
      }

      id = R.id.edcf2_telf_title;
      TextView edcf2TelfTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2TelfTitle == null) {
        break missingId;
      }

      // edcf2TimeFlexbox is checked after edcf2TelfTitle because i sorts after e.
      id = R.id.edcf2_time_flexbox;
      FlexboxLayout edcf2TimeFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (edcf2TimeFlexbox == null) {
        break missingId;
      }

      id = R.id.edcf2_typev;
      TextView edcf2Typev = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Typev == null) {
        break missingId;
      }

      id = R.id.edcf2_typev_1;
      CheckView edcf2Typev1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Typev1 == null) {
        break missingId;
      }

      // As in the Povd group, edcf2Typev110 and edcf2Typev110Fb fall between edcf2Typev1 and
      // edcf2Typev2.
      id = R.id.edcf2_typev_110;
      RelativeLayout edcf2Typev110 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Typev110 == null) {
        break missingId;
      }

      id = R.id.edcf2_typev_110_fb;
      FlexboxLayout edcf2Typev110Fb = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Typev110Fb == null) {
        break missingId;
      }

      id = R.id.edcf2_typev_2;
      CheckView edcf2Typev2 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Typev2 == null) {
        break missingId;
      }

      id = R.id.edcf2_typev_3;
      CheckView edcf2Typev3 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Typev3 == null) {
        break missingId;
      }

      id = R.id.edcf2_typev_4;
      CheckView edcf2Typev4 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Typev4 == null) {
        break missingId;
      }

      id = R.id.edcf2_typev_title;
      TextView edcf2TypevTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2TypevTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_ulic;
      TextView edcf2Ulic = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Ulic == null) {
        break missingId;
      }

      id = R.id.edcf2_ulic_title;
      TextView edcf2UlicTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2UlicTitle == null) {
        break missingId;
      }

      // edcf2VYEZ and its Title come before edcf2VidTr, since upper-case Y sorts ahead of
      // lower-case i.
      id = R.id.edcf2_VYEZ;
      TextView edcf2VYEZ = ViewBindings.findChildViewById(rootView, id);
      if (edcf2VYEZ == null) {
        break missingId;
      }

      id = R.id.edcf2_VYEZ_title;
      TextView edcf2VYEZTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2VYEZTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_vid_tr;
      TextView edcf2VidTr = ViewBindings.findChildViewById(rootView, id);
      if (edcf2VidTr == null) {
        break missingId;
      }

      id = R.id.edcf2_vid_tr_1;
      CheckView edcf2VidTr1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2VidTr1 == null) {
        break missingId;
      }

      // Entry 10 follows entry 1 and precedes edcf2VidTr110. Once the shared 1 is past, 0 sorts
      // before 1.
      id = R.id.edcf2_vid_tr_10;
      CheckView edcf2VidTr10 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2VidTr10 == null) {
        break missingId;
      }

      id = R.id.edcf2_vid_tr_110;
      RelativeLayout edcf2VidTr110 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2VidTr110 == null) {
        break missingId;
      }

      id = R.id.edcf2_vid_tr_110_fb;
      FlexboxLayout edcf2VidTr110Fb = ViewBindings.findChildViewById(rootView, id);
      if (edcf2VidTr110Fb == null) {
        break missingId;
      }

      id = R.id.edcf2_vid_tr_2;
      CheckView edcf2VidTr2 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2VidTr2 == null) {
        break missingId;
      }

      id = R.id.edcf2_vid_tr_3;
      CheckView edcf2VidTr3 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2VidTr3 == null) {
        break missingId;
      }

      id = R.id.edcf2_vid_tr_4;
      CheckView edcf2VidTr4 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2VidTr4 == null) {
        break missingId;
      }

      id = R.id.edcf2_vid_tr_5;
      CheckView edcf2VidTr5 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2VidTr5 == null) {
        break missingId;
      }

      id = R.id.edcf2_vid_tr_6;
      CheckView edcf2VidTr6 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2VidTr6 == null) {
        break missingId;
      }

      id = R.id.edcf2_vid_tr_7;
      CheckView edcf2VidTr7 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2VidTr7 == null) {
        break missingId;
      }

      id = R.id.edcf2_vid_tr_8;
      CheckView edcf2VidTr8 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2VidTr8 == null) {
        break missingId;
      }

      id = R.id.edcf2_vid_tr_9;
      CheckView edcf2VidTr9 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2VidTr9 == null) {
        break missingId;
      }

      id = R.id.edcf2_vid_tr_title;
      TextView edcf2VidTrTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2VidTrTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_vozr;
      TextView edcf2Vozr = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Vozr == null) {
        break missingId;
      }

      id = R.id.edcf2_vozr_title;
      TextView edcf2VozrTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2VozrTitle == null) {
        break missingId;
      }

      // This is the last lookup. Only if it passes does the code reach the constructor call below.
      id = R.id.hosp_data;
      RelativeLayout hospData = ViewBindings.findChildViewById(rootView, id);
      if (hospData == null) {
        break missingId;
      }

      // This line is reached only when every lookup found its view. The cast of rootView to
      // RelativeLayout happens here, so a tree whose root is another class passes every lookup and
      // only then throws ClassCastException. The arguments follow the constructor's parameter
      // order, which matches the lookup order above.
      return new EdcfTab1Binding((RelativeLayout) rootView, edcf2AdresFlexbox, edcf2AlchoPrznk,
          edcf2AlchoPrznkTitle, edcf2AlchoSvidet, edcf2AlchoSvidetTitle, edcf2Alco1, edcf2Alco2,
          edcf2AlcoTitle, edcf2Alltime, edcf2AlltimeTitle, edcf2City, edcf2CityTitle, edcf2DO,
          edcf2DS, edcf2Date, edcf2DateTitle, edcf2Datr, edcf2DatrTitle, edcf2DiagOslDescrip,
          edcf2DiagOslDescripTitle, edcf2DiagOslEff1, edcf2DiagOslEff2, edcf2DiagOslEff3,
          edcf2DiagOslList2, edcf2DiagOsnDop, edcf2DiagOsnDopTitle, edcf2DiagOsnMkb,
          edcf2DiagOsnMkbTitle, edcf2DiagOsnTxt, edcf2DiagOsnTxtTitle, edcf2DiagSopDescrip,
          edcf2DiagSopDescripTitle, edcf2DiagSopList2, edcf2Dom, edcf2DomTitle, edcf2Dopinfo,
          edcf2DopinfoTitle, edcf2Etaj, edcf2EtajTitle, edcf2Fam, edcf2FamTitle, edcf2Fr01,
          edcf2Fr1, edcf2Fr3, edcf2Fr4, edcf2Fr6, edcf2Hosp, edcf2HospDataTitle, edcf2HospDiag,
          edcf2HospDiagTitle, edcf2HospDolzn, edcf2HospDolznTitle, edcf2HospFam,
          edcf2HospFamTitle, edcf2HospImya, edcf2HospImyaTitle, edcf2HospOtch,
          edcf2HospOtchTitle, edcf2HospSnils, edcf2HospSnilsTitle, edcf2HospTime,
          edcf2HospTimeTitle, edcf2HospTitle, edcf2Imya, edcf2ImyaTitle, edcf2Kakp,
          edcf2KakpTitle, edcf2Km, edcf2KmTitle, edcf2Kodp, edcf2KodpTitle, edcf2Komn,
          edcf2KomnTitle, edcf2Korp, edcf2KorpTitle, edcf2Ktov, edcf2KtovTitle, edcf2Kvar,
          edcf2KvarTitle, edcf2Mesto, edcf2Mesto1101, edcf2Mesto1102, edcf2Mesto1103,
          edcf2Mesto1104, edcf2Mesto1105, edcf2Mesto11051, edcf2Mesto11052, edcf2Mesto11053,
          edcf2Mesto11054, edcf2Mesto1105Dop, edcf2Mesto1105DopTitle, edcf2Mesto1106,
          edcf2Mesto1107, edcf2Mesto1108, edcf2Mesto110Rl, edcf2MestoTitle, edcf2ODTitle,
          edcf2Opozd, edcf2OpozdDrugoe, edcf2OpozdDrugoeTitle, edcf2OpozdTitle, edcf2Osl,
          edcf2Osl110, edcf2Osl1101, edcf2Osl11010, edcf2Osl11011, edcf2Osl11012, edcf2Osl11013,
          edcf2Osl11014, edcf2Osl11015, edcf2Osl11016, edcf2Osl11017, edcf2Osl11018, edcf2Osl11019,
          edcf2Osl1102, edcf2Osl1103, edcf2Osl1104, edcf2Osl1105, edcf2Osl1106, edcf2Osl1107,
          edcf2Osl1108, edcf2Osl1109, edcf2Osl110Fl, edcf2OslTitle, edcf2OslTitle2, edcf2Otch,
          edcf2OtchTitle, edcf2PRZD, edcf2PRZDTitle, edcf2Podz, edcf2PodzTitle, edcf2Pol,
          edcf2PolTitle, edcf2Povd, edcf2Povd1, edcf2Povd110, edcf2Povd110Fb, edcf2Povd2,
          edcf2Povd3, edcf2Povd4, edcf2Povd5, edcf2Povd6, edcf2Povd7, edcf2PovdTitle,
          edcf2Rezultat, edcf2RezultatTitle, edcf2Rgsp, edcf2RgspTitle, edcf2Rjon, edcf2RjonTitle,
          edcf2SDTitle, edcf2TGSP, edcf2TGSPTitle, edcf2TISP, edcf2TISPTitle, edcf2TPER,
          edcf2TPERTitle, edcf2TPRM, edcf2TPRMTitle, edcf2TSTA, edcf2TSTATitle, edcf2TVZV,
          edcf2TVZVTitle, edcf2Tab1Rl1, edcf2Tab1Scroll22, edcf2Telf, edcf2TelfTitle,
          edcf2TimeFlexbox, edcf2Typev, edcf2Typev1, edcf2Typev110, edcf2Typev110Fb, edcf2Typev2,
          edcf2Typev3, edcf2Typev4, edcf2TypevTitle, edcf2Ulic, edcf2UlicTitle, edcf2VYEZ,
          edcf2VYEZTitle, edcf2VidTr, edcf2VidTr1, edcf2VidTr10, edcf2VidTr110,
          edcf2VidTr110Fb, edcf2VidTr2, edcf2VidTr3, edcf2VidTr4, edcf2VidTr5, edcf2VidTr6,
          edcf2VidTr7, edcf2VidTr8, edcf2VidTr9, edcf2VidTrTitle, edcf2Vozr, edcf2VozrTitle,
          hospData);
    }
    // This line is reached only through a break, so id holds the first id that failed.
    // getResourceName returns the full name, for example "com.ixretix.adis:id/edcf2_fam" when
    // edcf2_fam is missing. Every id here comes from R, so the name lookup itself has a resource
    // to find.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so a caller that needs to tolerate a layout
    // without some view has to catch that type. Its message ends with the full resource name
    // returned by getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

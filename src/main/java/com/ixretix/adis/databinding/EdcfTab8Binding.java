/*
 * Binds the views of the edcf_tab_8 layout to typed fields so callers can reach them without their
 * own findViewById calls. Either inflate overload inflates the layout and hands its root to bind.
 * bind looks up 156 child views by id in a fixed order, stops at the first one that is absent, and
 * throws a NullPointerException naming it. Only when every lookup succeeds does bind call the
 * private constructor, which stores the root and each view in final fields. The binding holds no
 * other state, and getRoot hands back the same RelativeLayout that bind received.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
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
 * The class is final and its only constructor is private, so bind is the only way to get an
 * instance, and every instance has passed all of bind's lookups. Implementing ViewBinding lets
 * code that knows only that interface still call getRoot on it.
 */
public final class EdcfTab8Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the view passed to bind after a cast to
   * RelativeLayout, so it is always that class and is never one of the child views stored in the
   * fields below.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name comes from the layout id edcf2_activ_1: each underscore is dropped and the
   * letter after it is capitalized. This is the first id bind looks up, so whenever it is missing
   * it is the one reported, whatever other ids are missing too.
   */
  @NonNull
  public final CheckView edcf2Activ1;

  /**
   * Non-null by construction: bind reaches the constructor only after this lookup returned a view,
   * so callers may use it for the life of the binding without a null check.
   */
  @NonNull
  public final TextView edcf2Activ1Value;

  /**
   * Looked up by its own id, edcf2_activ_1_value_title, separately from edcf2Activ1Value. bind
   * does not check that the two views are related or placed near each other in the layout.
   */
  @NonNull
  public final TextView edcf2Activ1ValueTitle;

  /**
   * Declared as CheckView, so the view under edcf2_activ_2 must be a CheckView or a subclass of
   * it. A view of another class with this id makes the assignment in bind throw
   * ClassCastException, not the missing-view NullPointerException.
   */
  @NonNull
  public final CheckView edcf2Activ2;

  /**
   * Stored apart from the buttons bound after it. bind never checks whether those buttons are
   * children of this container, because every lookup starts from rootView, not from the container.
   */
  @NonNull
  public final RelativeLayout edcf2Activ2AdrbtnContainer;

  /**
   * FlexboxLayout comes from the com.google.android.flexbox library, which this class imports.
   * That library must stay a dependency for this class to compile and for the layout's
   * FlexboxLayout to be created.
   */
  @NonNull
  public final FlexboxLayout edcf2Activ2AdresFlexbox;

  /**
   * Like every view field here it is public and final: callers read it directly, and no code can
   * replace it with another view once the constructor has run.
   */
  @NonNull
  public final CheckView edcf2Activ2Avtopoly;

  /**
   * The field accepts any Button subclass that the layout declares under
   * edcf2_activ_2_calladdress, because the only type check is the assignment to the declared
   * Button type.
   */
  @NonNull
  public final Button edcf2Activ2Calladdress;

  /**
   * Each text field is declared TextView, so a subclass of TextView such as an EditText under the
   * same id is also accepted without changes here.
   */
  @NonNull
  public final TextView edcf2Activ2City;

  @NonNull
  public final TextView edcf2Activ2CityTitle;

  @NonNull
  public final Button edcf2Activ2Clearaddress;

  @NonNull
  public final TextView edcf2Activ2CommTitle;

  /**
   * edcf2_activ_2_container and edcf2_activ_2_adrbtn_container are distinct ids bound to distinct
   * fields, even though both are RelativeLayouts sharing the edcf2_activ_2 prefix.
   */
  @NonNull
  public final RelativeLayout edcf2Activ2Container;

  @NonNull
  public final TextView edcf2Activ2Date;

  @NonNull
  public final TextView edcf2Activ2DateTitle;

  /**
   * Distinct from edcf2Activ2DateTitle: the ids are edcf2_activ_2_date_title and
   * edcf2_activ_2_datetime_title. bind looks up date_title first because its lookups follow the
   * ids in alphabetical order, and '_' sorts before 't'.
   */
  @NonNull
  public final TextView edcf2Activ2DatetimeTitle;

  @NonNull
  public final TextView edcf2Activ2Dom;

  @NonNull
  public final TextView edcf2Activ2DomTitle;

  /**
   * One of five Button fields in this class. The others are edcf2Activ2Calladdress,
   * edcf2Activ2Clearaddress, edcf2Activ2Sendactive and edcf2EffectMerAddTmp.
   */
  @NonNull
  public final Button edcf2Activ2Homeaddress;

  @NonNull
  public final TextView edcf2Activ2Komn;

  @NonNull
  public final TextView edcf2Activ2KomnTitle;

  @NonNull
  public final TextView edcf2Activ2Korp;

  @NonNull
  public final TextView edcf2Activ2KorpTitle;

  @NonNull
  public final TextView edcf2Activ2Kvar;

  @NonNull
  public final TextView edcf2Activ2KvarTitle;

  @NonNull
  public final TextView edcf2Activ2Rjon;

  @NonNull
  public final TextView edcf2Activ2RjonTitle;

  @NonNull
  public final Button edcf2Activ2Sendactive;

  /**
   * The name keeps the spelling of the id edcf2_activ_2_sendconteiner, so a text search for
   * "container" will not find this field among the other container fields.
   */
  @NonNull
  public final RelativeLayout edcf2Activ2Sendconteiner;

  @NonNull
  public final TextView edcf2Activ2Telf;

  @NonNull
  public final TextView edcf2Activ2TelfTitle;

  @NonNull
  public final TextView edcf2Activ2Time;

  @NonNull
  public final TextView edcf2Activ2TimeTitle;

  @NonNull
  public final TextView edcf2Activ2Ulic;

  @NonNull
  public final TextView edcf2Activ2UlicTitle;

  @NonNull
  public final TextView edcf2Activ2Value;

  @NonNull
  public final TextView edcf2Activ2ValueTitle;

  @NonNull
  public final CheckView edcf2Activ3;

  @NonNull
  public final TextView edcf2Activ3Value;

  @NonNull
  public final TextView edcf2Activ3ValueTitle;

  /**
   * The id edcf2_activ_title sorts after edcf2_activ_3_value_title, so bind looks it up only after
   * every edcf2_activ_1 to edcf2_activ_3 view has been found.
   */
  @NonNull
  public final TextView edcf2ActivTitle;

  /**
   * Not the same view as edcf2DopdataTitle: the ids edcf2_calldopdata_title and
   * edcf2_dopdata_title differ, and each has its own field and lookup.
   */
  @NonNull
  public final TextView edcf2CalldopdataTitle;

  /**
   * Seven fields share the edcf2Calltopolic1 prefix, and seven with the same suffixes share
   * edcf2Calltopolic2. Adding a view to either group takes a new field, a constructor parameter in
   * the matching position, a new lookup and a new argument in bind's constructor call.
   */
  @NonNull
  public final TextView edcf2Calltopolic1Komu;

  @NonNull
  public final TextView edcf2Calltopolic1KomuTitle;

  @NonNull
  public final TextView edcf2Calltopolic1Prinyal;

  @NonNull
  public final TextView edcf2Calltopolic1PrinyalTitle;

  @NonNull
  public final TextView edcf2Calltopolic1Time;

  @NonNull
  public final TextView edcf2Calltopolic1TimeTitle;

  @NonNull
  public final TextView edcf2Calltopolic1Title;

  /**
   * The constructor takes its views by position, and many neighbours here are all TextViews.
   * Swapping two such arguments would still compile and would quietly bind each field to the
   * other's view, so parameter order must be kept in step with the call in bind.
   */
  @NonNull
  public final TextView edcf2Calltopolic2Komu;

  @NonNull
  public final TextView edcf2Calltopolic2KomuTitle;

  @NonNull
  public final TextView edcf2Calltopolic2Prinyal;

  @NonNull
  public final TextView edcf2Calltopolic2PrinyalTitle;

  @NonNull
  public final TextView edcf2Calltopolic2Time;

  @NonNull
  public final TextView edcf2Calltopolic2TimeTitle;

  @NonNull
  public final TextView edcf2Calltopolic2Title;

  @NonNull
  public final TextView edcf2Dopdata;

  @NonNull
  public final TextView edcf2DopdataTitle;

  /**
   * edcf2Dostavka1 to edcf2Dostavka3 are three separate CheckView fields, not an array. Code that
   * treats them as a set must name all three.
   */
  @NonNull
  public final CheckView edcf2Dostavka1;

  @NonNull
  public final CheckView edcf2Dostavka2;

  @NonNull
  public final CheckView edcf2Dostavka3;

  @NonNull
  public final TextView edcf2DostavkaTitle;

  /**
   * Seventeen fields share the edcf2EffectMer prefix: seven value text views, each with a Title
   * twin, plus the edcf2EffectMerAddTmp button, the edcf2EffectMerDefFlexbox container and the
   * edcf2EffectMerTitle text view.
   */
  @NonNull
  public final TextView edcf2EffectMerAdIzm;

  @NonNull
  public final TextView edcf2EffectMerAdIzmTitle;

  /**
   * A Button, unlike the text views around it, so a TextView placed under edcf2_effect_mer_add_tmp
   * would fail bind's assignment with ClassCastException.
   */
  @NonNull
  public final Button edcf2EffectMerAddTmp;

  @NonNull
  public final TextView edcf2EffectMerChd;

  @NonNull
  public final TextView edcf2EffectMerChdTitle;

  @NonNull
  public final TextView edcf2EffectMerChss;

  @NonNull
  public final TextView edcf2EffectMerChssTitle;

  /**
   * The second of the two FlexboxLayout fields; the other is edcf2Activ2AdresFlexbox.
   */
  @NonNull
  public final FlexboxLayout edcf2EffectMerDefFlexbox;

  @NonNull
  public final TextView edcf2EffectMerGlukometria;

  @NonNull
  public final TextView edcf2EffectMerGlukometriaTitle;

  @NonNull
  public final TextView edcf2EffectMerPuls;

  @NonNull
  public final TextView edcf2EffectMerPulsTitle;

  /**
   * The id edcf2_effect_mer_pulsoxymetria sorts after edcf2_effect_mer_puls_title because '_'
   * comes before 'o'. That is why both puls views are looked up before this one.
   */
  @NonNull
  public final TextView edcf2EffectMerPulsoxymetria;

  @NonNull
  public final TextView edcf2EffectMerPulsoxymetriaTitle;

  @NonNull
  public final TextView edcf2EffectMerTemp;

  @NonNull
  public final TextView edcf2EffectMerTempTitle;

  @NonNull
  public final TextView edcf2EffectMerTitle;

  /**
   * Three CheckViews come from edcf2_effect_result_1 to _3, plus edcf2_effect_result_title. The
   * title id sorts after _3, so all three checks are looked up before it.
   */
  @NonNull
  public final CheckView edcf2EffectResult1;

  @NonNull
  public final CheckView edcf2EffectResult2;

  @NonNull
  public final CheckView edcf2EffectResult3;

  @NonNull
  public final TextView edcf2EffectResultTitle;

  /**
   * Ten RelativeLayout fields come from the edcf2_fr ids: 43 to 46, 47, 47_1, 47_2, and 48 to 50.
   */
  @NonNull
  public final RelativeLayout edcf2Fr43;

  @NonNull
  public final RelativeLayout edcf2Fr44;

  @NonNull
  public final RelativeLayout edcf2Fr45;

  @NonNull
  public final RelativeLayout edcf2Fr46;

  @NonNull
  public final RelativeLayout edcf2Fr47;

  /**
   * Comes from the id edcf2_fr47_1. Dropping the underscore before a digit gives edcf2Fr471, so
   * the field does not mark a view numbered 471. In the same way, edcf2Fr472 comes from
   * edcf2_fr47_2.
   */
  @NonNull
  public final RelativeLayout edcf2Fr471;

  @NonNull
  public final RelativeLayout edcf2Fr472;

  @NonNull
  public final RelativeLayout edcf2Fr48;

  @NonNull
  public final RelativeLayout edcf2Fr49;

  @NonNull
  public final RelativeLayout edcf2Fr50;

  /**
   * The fr mapping applies here too: the id edcf2_noresult110_1 becomes edcf2Noresult1101. So
   * edcf2Noresult1101 to edcf2Noresult1109 are items 1 to 9 under the noresult110 prefix.
   */
  @NonNull
  public final CheckView edcf2Noresult1101;

  @NonNull
  public final CheckView edcf2Noresult1102;

  @NonNull
  public final CheckView edcf2Noresult1103;

  @NonNull
  public final CheckView edcf2Noresult1104;

  @NonNull
  public final CheckView edcf2Noresult1105;

  @NonNull
  public final CheckView edcf2Noresult1106;

  @NonNull
  public final CheckView edcf2Noresult1107;

  /**
   * Items 8 and 9 are the only noresult110 entries with companion views. Item 8 has date and time
   * text views with titles plus a Value container; item 9 has address and time text views with
   * titles plus a Value container.
   */
  @NonNull
  public final CheckView edcf2Noresult1108;

  @NonNull
  public final TextView edcf2Noresult1108Date;

  @NonNull
  public final TextView edcf2Noresult1108DateTitle;

  @NonNull
  public final TextView edcf2Noresult1108Time;

  @NonNull
  public final TextView edcf2Noresult1108TimeTitle;

  /**
   * Found by searching from rootView like every other field. bind therefore does not require the
   * item 8 date and time views to sit inside this container, and moving them elsewhere in the
   * layout does not affect binding.
   */
  @NonNull
  public final RelativeLayout edcf2Noresult1108Value;

  @NonNull
  public final CheckView edcf2Noresult1109;

  @NonNull
  public final TextView edcf2Noresult1109Address;

  @NonNull
  public final TextView edcf2Noresult1109AddressTitle;

  @NonNull
  public final TextView edcf2Noresult1109Time;

  @NonNull
  public final TextView edcf2Noresult1109TimeTitle;

  @NonNull
  public final RelativeLayout edcf2Noresult1109Value;

  /**
   * The id edcf2_noresult110_title sorts after edcf2_noresult110_9_value because digits come
   * before letters, so it is the last lookup in the noresult110 group.
   */
  @NonNull
  public final TextView edcf2Noresult110Title;

  /**
   * There are seven result110 items, edcf2Result1101 to edcf2Result1107. Items 1 and 5 have no
   * companion views, while items 2, 3, 4, 6 and 7 each have a RelativeLayout field named with a
   * Value suffix.
   */
  @NonNull
  public final CheckView edcf2Result1101;

  @NonNull
  public final CheckView edcf2Result1102;

  @NonNull
  public final TextView edcf2Result1102HospStaff;

  @NonNull
  public final TextView edcf2Result1102HospStaffTitle;

  @NonNull
  public final TextView edcf2Result1102HospTime;

  @NonNull
  public final TextView edcf2Result1102HospTimeTitle;

  @NonNull
  public final RelativeLayout edcf2Result1102Value;

  @NonNull
  public final CheckView edcf2Result1103;

  /**
   * Item 3 has this hosp text view and its title, which item 2 lacks. Otherwise their staff and
   * time views match suffix for suffix.
   */
  @NonNull
  public final TextView edcf2Result1103Hosp;

  @NonNull
  public final TextView edcf2Result1103HospStaff;

  @NonNull
  public final TextView edcf2Result1103HospStaffTitle;

  @NonNull
  public final TextView edcf2Result1103HospTime;

  @NonNull
  public final TextView edcf2Result1103HospTimeTitle;

  @NonNull
  public final TextView edcf2Result1103HospTitle;

  @NonNull
  public final RelativeLayout edcf2Result1103Value;

  @NonNull
  public final CheckView edcf2Result1104;

  /**
   * Item 4 has team and team-time text views with titles in place of the hosp views of items 2 and
   * 3.
   */
  @NonNull
  public final TextView edcf2Result1104Team;

  @NonNull
  public final TextView edcf2Result1104TeamTime;

  @NonNull
  public final TextView edcf2Result1104TeamTimeTitle;

  @NonNull
  public final TextView edcf2Result1104TeamTitle;

  @NonNull
  public final RelativeLayout edcf2Result1104Value;

  @NonNull
  public final CheckView edcf2Result1105;

  @NonNull
  public final CheckView edcf2Result1106;

  /**
   * Items 6 and 7 of result110 and item 8 of noresult110 share the same four suffixes, Date,
   * DateTitle, Time and TimeTitle, and each also has a Value container.
   */
  @NonNull
  public final TextView edcf2Result1106Date;

  @NonNull
  public final TextView edcf2Result1106DateTitle;

  @NonNull
  public final TextView edcf2Result1106Time;

  @NonNull
  public final TextView edcf2Result1106TimeTitle;

  @NonNull
  public final RelativeLayout edcf2Result1106Value;

  @NonNull
  public final CheckView edcf2Result1107;

  @NonNull
  public final TextView edcf2Result1107Date;

  @NonNull
  public final TextView edcf2Result1107DateTitle;

  @NonNull
  public final TextView edcf2Result1107Time;

  @NonNull
  public final TextView edcf2Result1107TimeTitle;

  @NonNull
  public final RelativeLayout edcf2Result1107Value;

  @NonNull
  public final TextView edcf2Result110Title;

  /**
   * edcf2_tab3_rl1 and edcf2_tab3_scroll are looked up after every edcf2_result110 id and before
   * the transport ids, following the alphabetical order of the ids.
   */
  @NonNull
  public final RelativeLayout edcf2Tab3Rl1;

  /**
   * The only ScrollView field. The platform's ScrollView allows a single direct child, so a layout
   * change that adds views directly under it would fail when the layout is inflated, before bind
   * runs.
   */
  @NonNull
  public final ScrollView edcf2Tab3Scroll;

  /**
   * Five fields share the edcf2Transport prefix: two numbered CheckViews, a sostoyanie text view
   * and its title, and a transport title.
   */
  @NonNull
  public final CheckView edcf2Transport1;

  @NonNull
  public final CheckView edcf2Transport2;

  @NonNull
  public final TextView edcf2TransportSostoyanie;

  @NonNull
  public final TextView edcf2TransportSostoyanieTitle;

  @NonNull
  public final TextView edcf2TransportTitle;

  /**
   * Last in the lookup order because tab8_progress is the only id here that does not start with
   * edcf2_. If it and any earlier view are both absent, the exception names the earlier one.
   */
  @NonNull
  public final ProgressBar tab8Progress;

  private EdcfTab8Binding(@NonNull RelativeLayout rootView, @NonNull CheckView edcf2Activ1,
      @NonNull TextView edcf2Activ1Value, @NonNull TextView edcf2Activ1ValueTitle,
      @NonNull CheckView edcf2Activ2, @NonNull RelativeLayout edcf2Activ2AdrbtnContainer,
      @NonNull FlexboxLayout edcf2Activ2AdresFlexbox, @NonNull CheckView edcf2Activ2Avtopoly,
      @NonNull Button edcf2Activ2Calladdress, @NonNull TextView edcf2Activ2City,
      @NonNull TextView edcf2Activ2CityTitle, @NonNull Button edcf2Activ2Clearaddress,
      @NonNull TextView edcf2Activ2CommTitle, @NonNull RelativeLayout edcf2Activ2Container,
      @NonNull TextView edcf2Activ2Date, @NonNull TextView edcf2Activ2DateTitle,
      @NonNull TextView edcf2Activ2DatetimeTitle, @NonNull TextView edcf2Activ2Dom,
      @NonNull TextView edcf2Activ2DomTitle, @NonNull Button edcf2Activ2Homeaddress,
      @NonNull TextView edcf2Activ2Komn, @NonNull TextView edcf2Activ2KomnTitle,
      @NonNull TextView edcf2Activ2Korp, @NonNull TextView edcf2Activ2KorpTitle,
      @NonNull TextView edcf2Activ2Kvar, @NonNull TextView edcf2Activ2KvarTitle,
      @NonNull TextView edcf2Activ2Rjon, @NonNull TextView edcf2Activ2RjonTitle,
      @NonNull Button edcf2Activ2Sendactive, @NonNull RelativeLayout edcf2Activ2Sendconteiner,
      @NonNull TextView edcf2Activ2Telf, @NonNull TextView edcf2Activ2TelfTitle,
      @NonNull TextView edcf2Activ2Time, @NonNull TextView edcf2Activ2TimeTitle,
      @NonNull TextView edcf2Activ2Ulic, @NonNull TextView edcf2Activ2UlicTitle,
      @NonNull TextView edcf2Activ2Value, @NonNull TextView edcf2Activ2ValueTitle,
      @NonNull CheckView edcf2Activ3, @NonNull TextView edcf2Activ3Value,
      @NonNull TextView edcf2Activ3ValueTitle, @NonNull TextView edcf2ActivTitle,
      @NonNull TextView edcf2CalldopdataTitle, @NonNull TextView edcf2Calltopolic1Komu,
      @NonNull TextView edcf2Calltopolic1KomuTitle, @NonNull TextView edcf2Calltopolic1Prinyal,
      @NonNull TextView edcf2Calltopolic1PrinyalTitle, @NonNull TextView edcf2Calltopolic1Time,
      @NonNull TextView edcf2Calltopolic1TimeTitle, @NonNull TextView edcf2Calltopolic1Title,
      @NonNull TextView edcf2Calltopolic2Komu, @NonNull TextView edcf2Calltopolic2KomuTitle,
      @NonNull TextView edcf2Calltopolic2Prinyal, @NonNull TextView edcf2Calltopolic2PrinyalTitle,
      @NonNull TextView edcf2Calltopolic2Time, @NonNull TextView edcf2Calltopolic2TimeTitle,
      @NonNull TextView edcf2Calltopolic2Title, @NonNull TextView edcf2Dopdata,
      @NonNull TextView edcf2DopdataTitle, @NonNull CheckView edcf2Dostavka1,
      @NonNull CheckView edcf2Dostavka2, @NonNull CheckView edcf2Dostavka3,
      @NonNull TextView edcf2DostavkaTitle, @NonNull TextView edcf2EffectMerAdIzm,
      @NonNull TextView edcf2EffectMerAdIzmTitle, @NonNull Button edcf2EffectMerAddTmp,
      @NonNull TextView edcf2EffectMerChd, @NonNull TextView edcf2EffectMerChdTitle,
      @NonNull TextView edcf2EffectMerChss, @NonNull TextView edcf2EffectMerChssTitle,
      @NonNull FlexboxLayout edcf2EffectMerDefFlexbox,
      @NonNull TextView edcf2EffectMerGlukometria, @NonNull TextView edcf2EffectMerGlukometriaTitle,
      @NonNull TextView edcf2EffectMerPuls, @NonNull TextView edcf2EffectMerPulsTitle,
      @NonNull TextView edcf2EffectMerPulsoxymetria,
      @NonNull TextView edcf2EffectMerPulsoxymetriaTitle, @NonNull TextView edcf2EffectMerTemp,
      @NonNull TextView edcf2EffectMerTempTitle, @NonNull TextView edcf2EffectMerTitle,
      @NonNull CheckView edcf2EffectResult1, @NonNull CheckView edcf2EffectResult2,
      @NonNull CheckView edcf2EffectResult3, @NonNull TextView edcf2EffectResultTitle,
      @NonNull RelativeLayout edcf2Fr43, @NonNull RelativeLayout edcf2Fr44,
      @NonNull RelativeLayout edcf2Fr45, @NonNull RelativeLayout edcf2Fr46,
      @NonNull RelativeLayout edcf2Fr47, @NonNull RelativeLayout edcf2Fr471,
      @NonNull RelativeLayout edcf2Fr472, @NonNull RelativeLayout edcf2Fr48,
      @NonNull RelativeLayout edcf2Fr49, @NonNull RelativeLayout edcf2Fr50,
      @NonNull CheckView edcf2Noresult1101, @NonNull CheckView edcf2Noresult1102,
      @NonNull CheckView edcf2Noresult1103, @NonNull CheckView edcf2Noresult1104,
      @NonNull CheckView edcf2Noresult1105, @NonNull CheckView edcf2Noresult1106,
      @NonNull CheckView edcf2Noresult1107, @NonNull CheckView edcf2Noresult1108,
      @NonNull TextView edcf2Noresult1108Date, @NonNull TextView edcf2Noresult1108DateTitle,
      @NonNull TextView edcf2Noresult1108Time, @NonNull TextView edcf2Noresult1108TimeTitle,
      @NonNull RelativeLayout edcf2Noresult1108Value, @NonNull CheckView edcf2Noresult1109,
      @NonNull TextView edcf2Noresult1109Address, @NonNull TextView edcf2Noresult1109AddressTitle,
      @NonNull TextView edcf2Noresult1109Time, @NonNull TextView edcf2Noresult1109TimeTitle,
      @NonNull RelativeLayout edcf2Noresult1109Value, @NonNull TextView edcf2Noresult110Title,
      @NonNull CheckView edcf2Result1101, @NonNull CheckView edcf2Result1102,
      @NonNull TextView edcf2Result1102HospStaff, @NonNull TextView edcf2Result1102HospStaffTitle,
      @NonNull TextView edcf2Result1102HospTime, @NonNull TextView edcf2Result1102HospTimeTitle,
      @NonNull RelativeLayout edcf2Result1102Value, @NonNull CheckView edcf2Result1103,
      @NonNull TextView edcf2Result1103Hosp, @NonNull TextView edcf2Result1103HospStaff,
      @NonNull TextView edcf2Result1103HospStaffTitle, @NonNull TextView edcf2Result1103HospTime,
      @NonNull TextView edcf2Result1103HospTimeTitle, @NonNull TextView edcf2Result1103HospTitle,
      @NonNull RelativeLayout edcf2Result1103Value, @NonNull CheckView edcf2Result1104,
      @NonNull TextView edcf2Result1104Team, @NonNull TextView edcf2Result1104TeamTime,
      @NonNull TextView edcf2Result1104TeamTimeTitle, @NonNull TextView edcf2Result1104TeamTitle,
      @NonNull RelativeLayout edcf2Result1104Value, @NonNull CheckView edcf2Result1105,
      @NonNull CheckView edcf2Result1106, @NonNull TextView edcf2Result1106Date,
      @NonNull TextView edcf2Result1106DateTitle, @NonNull TextView edcf2Result1106Time,
      @NonNull TextView edcf2Result1106TimeTitle, @NonNull RelativeLayout edcf2Result1106Value,
      @NonNull CheckView edcf2Result1107, @NonNull TextView edcf2Result1107Date,
      @NonNull TextView edcf2Result1107DateTitle, @NonNull TextView edcf2Result1107Time,
      @NonNull TextView edcf2Result1107TimeTitle, @NonNull RelativeLayout edcf2Result1107Value,
      @NonNull TextView edcf2Result110Title, @NonNull RelativeLayout edcf2Tab3Rl1,
      @NonNull ScrollView edcf2Tab3Scroll, @NonNull CheckView edcf2Transport1,
      @NonNull CheckView edcf2Transport2, @NonNull TextView edcf2TransportSostoyanie,
      @NonNull TextView edcf2TransportSostoyanieTitle, @NonNull TextView edcf2TransportTitle,
      @NonNull ProgressBar tab8Progress) {
    // The root is stored first. The remaining 156 assignments copy each parameter into the field
    // of the same name with no checks, since bind has already rejected nulls.
    this.rootView = rootView;
    this.edcf2Activ1 = edcf2Activ1;
    this.edcf2Activ1Value = edcf2Activ1Value;
    this.edcf2Activ1ValueTitle = edcf2Activ1ValueTitle;
    this.edcf2Activ2 = edcf2Activ2;
    this.edcf2Activ2AdrbtnContainer = edcf2Activ2AdrbtnContainer;
    this.edcf2Activ2AdresFlexbox = edcf2Activ2AdresFlexbox;
    this.edcf2Activ2Avtopoly = edcf2Activ2Avtopoly;
    this.edcf2Activ2Calladdress = edcf2Activ2Calladdress;
    this.edcf2Activ2City = edcf2Activ2City;
    this.edcf2Activ2CityTitle = edcf2Activ2CityTitle;
    this.edcf2Activ2Clearaddress = edcf2Activ2Clearaddress;
    this.edcf2Activ2CommTitle = edcf2Activ2CommTitle;
    this.edcf2Activ2Container = edcf2Activ2Container;
    this.edcf2Activ2Date = edcf2Activ2Date;
    this.edcf2Activ2DateTitle = edcf2Activ2DateTitle;
    this.edcf2Activ2DatetimeTitle = edcf2Activ2DatetimeTitle;
    this.edcf2Activ2Dom = edcf2Activ2Dom;
    this.edcf2Activ2DomTitle = edcf2Activ2DomTitle;
    this.edcf2Activ2Homeaddress = edcf2Activ2Homeaddress;
    this.edcf2Activ2Komn = edcf2Activ2Komn;
    this.edcf2Activ2KomnTitle = edcf2Activ2KomnTitle;
    this.edcf2Activ2Korp = edcf2Activ2Korp;
    this.edcf2Activ2KorpTitle = edcf2Activ2KorpTitle;
    this.edcf2Activ2Kvar = edcf2Activ2Kvar;
    this.edcf2Activ2KvarTitle = edcf2Activ2KvarTitle;
    this.edcf2Activ2Rjon = edcf2Activ2Rjon;
    this.edcf2Activ2RjonTitle = edcf2Activ2RjonTitle;
    this.edcf2Activ2Sendactive = edcf2Activ2Sendactive;
    this.edcf2Activ2Sendconteiner = edcf2Activ2Sendconteiner;
    this.edcf2Activ2Telf = edcf2Activ2Telf;
    this.edcf2Activ2TelfTitle = edcf2Activ2TelfTitle;
    this.edcf2Activ2Time = edcf2Activ2Time;
    this.edcf2Activ2TimeTitle = edcf2Activ2TimeTitle;
    this.edcf2Activ2Ulic = edcf2Activ2Ulic;
    this.edcf2Activ2UlicTitle = edcf2Activ2UlicTitle;
    this.edcf2Activ2Value = edcf2Activ2Value;
    this.edcf2Activ2ValueTitle = edcf2Activ2ValueTitle;
    this.edcf2Activ3 = edcf2Activ3;
    this.edcf2Activ3Value = edcf2Activ3Value;
    this.edcf2Activ3ValueTitle = edcf2Activ3ValueTitle;
    this.edcf2ActivTitle = edcf2ActivTitle;
    this.edcf2CalldopdataTitle = edcf2CalldopdataTitle;
    this.edcf2Calltopolic1Komu = edcf2Calltopolic1Komu;
    this.edcf2Calltopolic1KomuTitle = edcf2Calltopolic1KomuTitle;
    this.edcf2Calltopolic1Prinyal = edcf2Calltopolic1Prinyal;
    this.edcf2Calltopolic1PrinyalTitle = edcf2Calltopolic1PrinyalTitle;
    this.edcf2Calltopolic1Time = edcf2Calltopolic1Time;
    this.edcf2Calltopolic1TimeTitle = edcf2Calltopolic1TimeTitle;
    this.edcf2Calltopolic1Title = edcf2Calltopolic1Title;
    this.edcf2Calltopolic2Komu = edcf2Calltopolic2Komu;
    this.edcf2Calltopolic2KomuTitle = edcf2Calltopolic2KomuTitle;
    this.edcf2Calltopolic2Prinyal = edcf2Calltopolic2Prinyal;
    this.edcf2Calltopolic2PrinyalTitle = edcf2Calltopolic2PrinyalTitle;
    this.edcf2Calltopolic2Time = edcf2Calltopolic2Time;
    this.edcf2Calltopolic2TimeTitle = edcf2Calltopolic2TimeTitle;
    this.edcf2Calltopolic2Title = edcf2Calltopolic2Title;
    this.edcf2Dopdata = edcf2Dopdata;
    this.edcf2DopdataTitle = edcf2DopdataTitle;
    this.edcf2Dostavka1 = edcf2Dostavka1;
    this.edcf2Dostavka2 = edcf2Dostavka2;
    this.edcf2Dostavka3 = edcf2Dostavka3;
    this.edcf2DostavkaTitle = edcf2DostavkaTitle;
    this.edcf2EffectMerAdIzm = edcf2EffectMerAdIzm;
    this.edcf2EffectMerAdIzmTitle = edcf2EffectMerAdIzmTitle;
    this.edcf2EffectMerAddTmp = edcf2EffectMerAddTmp;
    this.edcf2EffectMerChd = edcf2EffectMerChd;
    this.edcf2EffectMerChdTitle = edcf2EffectMerChdTitle;
    this.edcf2EffectMerChss = edcf2EffectMerChss;
    this.edcf2EffectMerChssTitle = edcf2EffectMerChssTitle;
    this.edcf2EffectMerDefFlexbox = edcf2EffectMerDefFlexbox;
    this.edcf2EffectMerGlukometria = edcf2EffectMerGlukometria;
    this.edcf2EffectMerGlukometriaTitle = edcf2EffectMerGlukometriaTitle;
    this.edcf2EffectMerPuls = edcf2EffectMerPuls;
    this.edcf2EffectMerPulsTitle = edcf2EffectMerPulsTitle;
    this.edcf2EffectMerPulsoxymetria = edcf2EffectMerPulsoxymetria;
    this.edcf2EffectMerPulsoxymetriaTitle = edcf2EffectMerPulsoxymetriaTitle;
    this.edcf2EffectMerTemp = edcf2EffectMerTemp;
    this.edcf2EffectMerTempTitle = edcf2EffectMerTempTitle;
    this.edcf2EffectMerTitle = edcf2EffectMerTitle;
    this.edcf2EffectResult1 = edcf2EffectResult1;
    this.edcf2EffectResult2 = edcf2EffectResult2;
    this.edcf2EffectResult3 = edcf2EffectResult3;
    this.edcf2EffectResultTitle = edcf2EffectResultTitle;
    this.edcf2Fr43 = edcf2Fr43;
    this.edcf2Fr44 = edcf2Fr44;
    this.edcf2Fr45 = edcf2Fr45;
    this.edcf2Fr46 = edcf2Fr46;
    this.edcf2Fr47 = edcf2Fr47;
    // Field and parameter names match one for one inside this constructor, so an ordering mismatch
    // can only show at the call site in bind, where arguments are matched by position.
    this.edcf2Fr471 = edcf2Fr471;
    this.edcf2Fr472 = edcf2Fr472;
    this.edcf2Fr48 = edcf2Fr48;
    this.edcf2Fr49 = edcf2Fr49;
    this.edcf2Fr50 = edcf2Fr50;
    this.edcf2Noresult1101 = edcf2Noresult1101;
    this.edcf2Noresult1102 = edcf2Noresult1102;
    this.edcf2Noresult1103 = edcf2Noresult1103;
    this.edcf2Noresult1104 = edcf2Noresult1104;
    this.edcf2Noresult1105 = edcf2Noresult1105;
    this.edcf2Noresult1106 = edcf2Noresult1106;
    this.edcf2Noresult1107 = edcf2Noresult1107;
    this.edcf2Noresult1108 = edcf2Noresult1108;
    this.edcf2Noresult1108Date = edcf2Noresult1108Date;
    this.edcf2Noresult1108DateTitle = edcf2Noresult1108DateTitle;
    this.edcf2Noresult1108Time = edcf2Noresult1108Time;
    this.edcf2Noresult1108TimeTitle = edcf2Noresult1108TimeTitle;
    this.edcf2Noresult1108Value = edcf2Noresult1108Value;
    this.edcf2Noresult1109 = edcf2Noresult1109;
    this.edcf2Noresult1109Address = edcf2Noresult1109Address;
    this.edcf2Noresult1109AddressTitle = edcf2Noresult1109AddressTitle;
    this.edcf2Noresult1109Time = edcf2Noresult1109Time;
    this.edcf2Noresult1109TimeTitle = edcf2Noresult1109TimeTitle;
    this.edcf2Noresult1109Value = edcf2Noresult1109Value;
    this.edcf2Noresult110Title = edcf2Noresult110Title;
    this.edcf2Result1101 = edcf2Result1101;
    this.edcf2Result1102 = edcf2Result1102;
    this.edcf2Result1102HospStaff = edcf2Result1102HospStaff;
    this.edcf2Result1102HospStaffTitle = edcf2Result1102HospStaffTitle;
    this.edcf2Result1102HospTime = edcf2Result1102HospTime;
    this.edcf2Result1102HospTimeTitle = edcf2Result1102HospTimeTitle;
    this.edcf2Result1102Value = edcf2Result1102Value;
    this.edcf2Result1103 = edcf2Result1103;
    this.edcf2Result1103Hosp = edcf2Result1103Hosp;
    this.edcf2Result1103HospStaff = edcf2Result1103HospStaff;
    this.edcf2Result1103HospStaffTitle = edcf2Result1103HospStaffTitle;
    this.edcf2Result1103HospTime = edcf2Result1103HospTime;
    this.edcf2Result1103HospTimeTitle = edcf2Result1103HospTimeTitle;
    this.edcf2Result1103HospTitle = edcf2Result1103HospTitle;
    this.edcf2Result1103Value = edcf2Result1103Value;
    this.edcf2Result1104 = edcf2Result1104;
    this.edcf2Result1104Team = edcf2Result1104Team;
    this.edcf2Result1104TeamTime = edcf2Result1104TeamTime;
    this.edcf2Result1104TeamTimeTitle = edcf2Result1104TeamTimeTitle;
    this.edcf2Result1104TeamTitle = edcf2Result1104TeamTitle;
    this.edcf2Result1104Value = edcf2Result1104Value;
    this.edcf2Result1105 = edcf2Result1105;
    this.edcf2Result1106 = edcf2Result1106;
    this.edcf2Result1106Date = edcf2Result1106Date;
    this.edcf2Result1106DateTitle = edcf2Result1106DateTitle;
    this.edcf2Result1106Time = edcf2Result1106Time;
    this.edcf2Result1106TimeTitle = edcf2Result1106TimeTitle;
    this.edcf2Result1106Value = edcf2Result1106Value;
    this.edcf2Result1107 = edcf2Result1107;
    this.edcf2Result1107Date = edcf2Result1107Date;
    this.edcf2Result1107DateTitle = edcf2Result1107DateTitle;
    this.edcf2Result1107Time = edcf2Result1107Time;
    this.edcf2Result1107TimeTitle = edcf2Result1107TimeTitle;
    this.edcf2Result1107Value = edcf2Result1107Value;
    this.edcf2Result110Title = edcf2Result110Title;
    this.edcf2Tab3Rl1 = edcf2Tab3Rl1;
    this.edcf2Tab3Scroll = edcf2Tab3Scroll;
    this.edcf2Transport1 = edcf2Transport1;
    this.edcf2Transport2 = edcf2Transport2;
    this.edcf2TransportSostoyanie = edcf2TransportSostoyanie;
    this.edcf2TransportSostoyanieTitle = edcf2TransportSostoyanieTitle;
    this.edcf2TransportTitle = edcf2TransportTitle;
    // The last assignment. Every field is final, so from here on no field of this binding changes.
    this.tab8Progress = tab8Progress;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, which Java allows for an
   * override. Callers holding an EdcfTab8Binding get the RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance on every call: the view given to bind, stored once by the
    // constructor.
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater then builds no LayoutParams for the root, so the
   * root's layout_ attributes from the XML are not applied. Callers that need them should use the
   * three-argument form with a parent.
   */
  @NonNull
  public static EdcfTab8Binding inflate(@NonNull LayoutInflater inflater) {
    // With attachToParent false, the three-argument overload never touches the null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent may be null only when attachToParent is false, because parent.addView is
   * called when it is true. A non-null parent, even with attachToParent false, lets LayoutInflater
   * build LayoutParams for the root from the layout's layout_ attributes.
   */
  @NonNull
  public static EdcfTab8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when the caller asked to attach makes LayoutInflater return the
    // inflated root itself rather than the parent. bind needs that root, and attachment is then
    // done by hand below.
    View root = inflater.inflate(R.layout.edcf_tab_8, parent, false);
    // addView runs before bind. If bind then throws, root is already in parent's view hierarchy,
    // and nothing in this method removes it.
    if (attachToParent) {
      parent.addView(root);
    }
    // All view lookups happen in bind; this method only produces and optionally attaches the root.
    return bind(root);
  }

  /**
   * Accepts any already inflated view, as long as it is a RelativeLayout whose descendants carry
   * all 156 required ids. It returns a new binding or throws, and never returns null. Calling it
   * twice on the same root gives two bindings that point at the same views.
   */
  @NonNull
  public static EdcfTab8Binding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. It is set before each lookup so that after a break it
    // still names the view that was not found.
    int id;
    // The labeled block lets every failed lookup jump past the return to the error code with one
    // break, with no flag variables or nested ifs.
    missingId: {
      id = R.id.edcf2_activ_1;
      // findChildViewById returns null when no view with the id exists. Its generic result is
      // assigned to CheckView here, so a view of another type under this id throws
      // ClassCastException at this line instead.
      CheckView edcf2Activ1 = ViewBindings.findChildViewById(rootView, id);
      // The first check that fails decides the message. If edcf2_activ_1 is absent, the break
      // happens here and no later id is examined.
      if (edcf2Activ1 == null) {
        break missingId;
      }

      id = R.id.edcf2_activ_1_value;
      TextView edcf2Activ1Value = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Activ1Value == null) {
        break missingId;
      }

      id = R.id.edcf2_activ_1_value_title;
      TextView edcf2Activ1ValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Activ1ValueTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_activ_2;
      CheckView edcf2Activ2 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Activ2 == null) {
        break missingId;
      }

      id = R.id.edcf2_activ_2_adrbtn_container;
      // The search has no depth limit, so this RelativeLayout is found at any level below
      // rootView, not only among its direct children.
      RelativeLayout edcf2Activ2AdrbtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Activ2AdrbtnContainer == null) {
        break missingId;
      }

      id = R.id.edcf2_activ_2_adres_flexbox;
      // The lookup ignores depth, so the FlexboxLayout may be nested at any level below rootView
      // and is still found.
      FlexboxLayout edcf2Activ2AdresFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Activ2AdresFlexbox == null) {
        break missingId;
      }

      id = R.id.edcf2_activ_2_avtopoly;
      CheckView edcf2Activ2Avtopoly = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Activ2Avtopoly == null) {
        break missingId;
      }

      id = R.id.edcf2_activ_2_calladdress;
      // A missing button and a button of the wrong type fail in different ways. The first breaks
      // out and gives the missing-view message; the second throws ClassCastException from this
      // assignment.
      Button edcf2Activ2Calladdress = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Activ2Calladdress == null) {
        break missingId;
      }

      id = R.id.edcf2_activ_2_city;
      TextView edcf2Activ2City = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Activ2City == null) {
        break missingId;
      }

      id = R.id.edcf2_activ_2_city_title;
      TextView edcf2Activ2CityTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Activ2CityTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_activ_2_clearaddress;
      Button edcf2Activ2Clearaddress = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Activ2Clearaddress == null) {
        break missingId;
      }

      id = R.id.edcf2_activ_2_comm_title;
      TextView edcf2Activ2CommTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Activ2CommTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_activ_2_container;
      // If two views shared the id edcf2_activ_2_container, this lookup returns the first one its
      // search reaches, and the other is never bound.
      RelativeLayout edcf2Activ2Container = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Activ2Container == null) {
        break missingId;
      }

      id = R.id.edcf2_activ_2_date;
      TextView edcf2Activ2Date = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Activ2Date == null) {
        break missingId;
      }

      id = R.id.edcf2_activ_2_date_title;
      TextView edcf2Activ2DateTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Activ2DateTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_activ_2_datetime_title;
      // Runs after the date_title lookup, and both views must exist. A missing datetime title is
      // reported by this id even when the date title is present.
      TextView edcf2Activ2DatetimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Activ2DatetimeTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_activ_2_dom;
      TextView edcf2Activ2Dom = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Activ2Dom == null) {
        break missingId;
      }

      id = R.id.edcf2_activ_2_dom_title;
      TextView edcf2Activ2DomTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Activ2DomTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_activ_2_homeaddress;
      Button edcf2Activ2Homeaddress = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Activ2Homeaddress == null) {
        break missingId;
      }

      id = R.id.edcf2_activ_2_komn;
      TextView edcf2Activ2Komn = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Activ2Komn == null) {
        break missingId;
      }

      id = R.id.edcf2_activ_2_komn_title;
      TextView edcf2Activ2KomnTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Activ2KomnTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_activ_2_korp;
      TextView edcf2Activ2Korp = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Activ2Korp == null) {
        break missingId;
      }

      id = R.id.edcf2_activ_2_korp_title;
      TextView edcf2Activ2KorpTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Activ2KorpTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_activ_2_kvar;
      TextView edcf2Activ2Kvar = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Activ2Kvar == null) {
        break missingId;
      }

      id = R.id.edcf2_activ_2_kvar_title;
      TextView edcf2Activ2KvarTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Activ2KvarTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_activ_2_rjon;
      TextView edcf2Activ2Rjon = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Activ2Rjon == null) {
        break missingId;
      }

      id = R.id.edcf2_activ_2_rjon_title;
      TextView edcf2Activ2RjonTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Activ2RjonTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_activ_2_sendactive;
      Button edcf2Activ2Sendactive = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Activ2Sendactive == null) {
        break missingId;
      }

      id = R.id.edcf2_activ_2_sendconteiner;
      // The id here keeps the same spelling as the field, edcf2_activ_2_sendconteiner.
      RelativeLayout edcf2Activ2Sendconteiner = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Activ2Sendconteiner == null) {
        break missingId;
      }

      id = R.id.edcf2_activ_2_telf;
      TextView edcf2Activ2Telf = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Activ2Telf == null) {
        break missingId;
      }

      id = R.id.edcf2_activ_2_telf_title;
      TextView edcf2Activ2TelfTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Activ2TelfTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_activ_2_time;
      TextView edcf2Activ2Time = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Activ2Time == null) {
        break missingId;
      }

      id = R.id.edcf2_activ_2_time_title;
      TextView edcf2Activ2TimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Activ2TimeTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_activ_2_ulic;
      TextView edcf2Activ2Ulic = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Activ2Ulic == null) {
        break missingId;
      }

      id = R.id.edcf2_activ_2_ulic_title;
      TextView edcf2Activ2UlicTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Activ2UlicTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_activ_2_value;
      TextView edcf2Activ2Value = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Activ2Value == null) {
        break missingId;
      }

      id = R.id.edcf2_activ_2_value_title;
      TextView edcf2Activ2ValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Activ2ValueTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_activ_3;
      CheckView edcf2Activ3 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Activ3 == null) {
        break missingId;
      }

      id = R.id.edcf2_activ_3_value;
      TextView edcf2Activ3Value = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Activ3Value == null) {
        break missingId;
      }

      id = R.id.edcf2_activ_3_value_title;
      TextView edcf2Activ3ValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Activ3ValueTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_activ_title;
      TextView edcf2ActivTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2ActivTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_calldopdata_title;
      TextView edcf2CalldopdataTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2CalldopdataTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_calltopolic1_komu;
      // The first lookup of the calltopolic1 group. Its seven lookups run back to back, and the
      // calltopolic2 group follows in the same suffix order.
      TextView edcf2Calltopolic1Komu = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Calltopolic1Komu == null) {
        break missingId;
      }

      id = R.id.edcf2_calltopolic1_komu_title;
      TextView edcf2Calltopolic1KomuTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Calltopolic1KomuTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_calltopolic1_prinyal;
      TextView edcf2Calltopolic1Prinyal = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Calltopolic1Prinyal == null) {
        break missingId;
      }

      id = R.id.edcf2_calltopolic1_prinyal_title;
      TextView edcf2Calltopolic1PrinyalTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Calltopolic1PrinyalTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_calltopolic1_time;
      TextView edcf2Calltopolic1Time = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Calltopolic1Time == null) {
        break missingId;
      }

      id = R.id.edcf2_calltopolic1_time_title;
      TextView edcf2Calltopolic1TimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Calltopolic1TimeTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_calltopolic1_title;
      TextView edcf2Calltopolic1Title = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Calltopolic1Title == null) {
        break missingId;
      }

      id = R.id.edcf2_calltopolic2_komu;
      // Mirrors the calltopolic1 lookups suffix for suffix, so a view added to one group and not
      // the other shows up as a lookup present in only one run.
      TextView edcf2Calltopolic2Komu = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Calltopolic2Komu == null) {
        break missingId;
      }

      id = R.id.edcf2_calltopolic2_komu_title;
      TextView edcf2Calltopolic2KomuTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Calltopolic2KomuTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_calltopolic2_prinyal;
      TextView edcf2Calltopolic2Prinyal = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Calltopolic2Prinyal == null) {
        break missingId;
      }

      id = R.id.edcf2_calltopolic2_prinyal_title;
      TextView edcf2Calltopolic2PrinyalTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Calltopolic2PrinyalTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_calltopolic2_time;
      TextView edcf2Calltopolic2Time = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Calltopolic2Time == null) {
        break missingId;
      }

      id = R.id.edcf2_calltopolic2_time_title;
      TextView edcf2Calltopolic2TimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Calltopolic2TimeTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_calltopolic2_title;
      TextView edcf2Calltopolic2Title = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Calltopolic2Title == null) {
        break missingId;
      }

      id = R.id.edcf2_dopdata;
      TextView edcf2Dopdata = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Dopdata == null) {
        break missingId;
      }

      id = R.id.edcf2_dopdata_title;
      TextView edcf2DopdataTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2DopdataTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_dostavka_1;
      CheckView edcf2Dostavka1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Dostavka1 == null) {
        break missingId;
      }

      id = R.id.edcf2_dostavka_2;
      CheckView edcf2Dostavka2 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Dostavka2 == null) {
        break missingId;
      }

      id = R.id.edcf2_dostavka_3;
      CheckView edcf2Dostavka3 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Dostavka3 == null) {
        break missingId;
      }

      id = R.id.edcf2_dostavka_title;
      TextView edcf2DostavkaTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2DostavkaTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_effect_mer_ad_izm;
      TextView edcf2EffectMerAdIzm = ViewBindings.findChildViewById(rootView, id);
      if (edcf2EffectMerAdIzm == null) {
        break missingId;
      }

      id = R.id.edcf2_effect_mer_ad_izm_title;
      TextView edcf2EffectMerAdIzmTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2EffectMerAdIzmTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_effect_mer_add_tmp;
      // A Button lookup placed among text view lookups. Its position follows the id
      // edcf2_effect_mer_add_tmp, which sorts just after edcf2_effect_mer_ad_izm_title.
      Button edcf2EffectMerAddTmp = ViewBindings.findChildViewById(rootView, id);
      if (edcf2EffectMerAddTmp == null) {
        break missingId;
      }

      id = R.id.edcf2_effect_mer_chd;
      TextView edcf2EffectMerChd = ViewBindings.findChildViewById(rootView, id);
      if (edcf2EffectMerChd == null) {
        break missingId;
      }

      id = R.id.edcf2_effect_mer_chd_title;
      TextView edcf2EffectMerChdTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2EffectMerChdTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_effect_mer_chss;
      TextView edcf2EffectMerChss = ViewBindings.findChildViewById(rootView, id);
      if (edcf2EffectMerChss == null) {
        break missingId;
      }

      id = R.id.edcf2_effect_mer_chss_title;
      TextView edcf2EffectMerChssTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2EffectMerChssTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_effect_mer_def_flexbox;
      // The id sorts between the chss and glukometria ids, so the flexbox is looked up partway
      // through the effect_mer views rather than first or last.
      FlexboxLayout edcf2EffectMerDefFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (edcf2EffectMerDefFlexbox == null) {
        break missingId;
      }

      id = R.id.edcf2_effect_mer_glukometria;
      TextView edcf2EffectMerGlukometria = ViewBindings.findChildViewById(rootView, id);
      if (edcf2EffectMerGlukometria == null) {
        break missingId;
      }

      id = R.id.edcf2_effect_mer_glukometria_title;
      TextView edcf2EffectMerGlukometriaTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2EffectMerGlukometriaTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_effect_mer_puls;
      TextView edcf2EffectMerPuls = ViewBindings.findChildViewById(rootView, id);
      if (edcf2EffectMerPuls == null) {
        break missingId;
      }

      id = R.id.edcf2_effect_mer_puls_title;
      TextView edcf2EffectMerPulsTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2EffectMerPulsTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_effect_mer_pulsoxymetria;
      TextView edcf2EffectMerPulsoxymetria = ViewBindings.findChildViewById(rootView, id);
      if (edcf2EffectMerPulsoxymetria == null) {
        break missingId;
      }

      id = R.id.edcf2_effect_mer_pulsoxymetria_title;
      TextView edcf2EffectMerPulsoxymetriaTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2EffectMerPulsoxymetriaTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_effect_mer_temp;
      TextView edcf2EffectMerTemp = ViewBindings.findChildViewById(rootView, id);
      if (edcf2EffectMerTemp == null) {
        break missingId;
      }

      id = R.id.edcf2_effect_mer_temp_title;
      TextView edcf2EffectMerTempTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2EffectMerTempTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_effect_mer_title;
      TextView edcf2EffectMerTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2EffectMerTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_effect_result_1;
      CheckView edcf2EffectResult1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2EffectResult1 == null) {
        break missingId;
      }

      id = R.id.edcf2_effect_result_2;
      CheckView edcf2EffectResult2 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2EffectResult2 == null) {
        break missingId;
      }

      id = R.id.edcf2_effect_result_3;
      CheckView edcf2EffectResult3 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2EffectResult3 == null) {
        break missingId;
      }

      id = R.id.edcf2_effect_result_title;
      TextView edcf2EffectResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2EffectResultTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_fr43;
      // The first of ten fr container lookups. These run after the effect_result ids and before
      // any noresult110 id.
      RelativeLayout edcf2Fr43 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Fr43 == null) {
        break missingId;
      }

      id = R.id.edcf2_fr44;
      RelativeLayout edcf2Fr44 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Fr44 == null) {
        break missingId;
      }

      id = R.id.edcf2_fr45;
      RelativeLayout edcf2Fr45 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Fr45 == null) {
        break missingId;
      }

      id = R.id.edcf2_fr46;
      RelativeLayout edcf2Fr46 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Fr46 == null) {
        break missingId;
      }

      id = R.id.edcf2_fr47;
      RelativeLayout edcf2Fr47 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Fr47 == null) {
        break missingId;
      }

      id = R.id.edcf2_fr47_1;
      // The id here is edcf2_fr47_1. It is looked up after edcf2_fr47 and before edcf2_fr47_2 and
      // edcf2_fr48, since '7' sorts before '8'.
      RelativeLayout edcf2Fr471 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Fr471 == null) {
        break missingId;
      }

      id = R.id.edcf2_fr47_2;
      RelativeLayout edcf2Fr472 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Fr472 == null) {
        break missingId;
      }

      id = R.id.edcf2_fr48;
      RelativeLayout edcf2Fr48 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Fr48 == null) {
        break missingId;
      }

      id = R.id.edcf2_fr49;
      RelativeLayout edcf2Fr49 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Fr49 == null) {
        break missingId;
      }

      id = R.id.edcf2_fr50;
      RelativeLayout edcf2Fr50 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Fr50 == null) {
        break missingId;
      }

      id = R.id.edcf2_noresult110_1;
      // The id edcf2_noresult110_1 maps to the field edcf2Noresult1101, so this is item 1 of the
      // group, not a view numbered 1101.
      CheckView edcf2Noresult1101 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Noresult1101 == null) {
        break missingId;
      }

      id = R.id.edcf2_noresult110_2;
      CheckView edcf2Noresult1102 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Noresult1102 == null) {
        break missingId;
      }

      id = R.id.edcf2_noresult110_3;
      CheckView edcf2Noresult1103 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Noresult1103 == null) {
        break missingId;
      }

      id = R.id.edcf2_noresult110_4;
      CheckView edcf2Noresult1104 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Noresult1104 == null) {
        break missingId;
      }

      id = R.id.edcf2_noresult110_5;
      CheckView edcf2Noresult1105 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Noresult1105 == null) {
        break missingId;
      }

      id = R.id.edcf2_noresult110_6;
      CheckView edcf2Noresult1106 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Noresult1106 == null) {
        break missingId;
      }

      id = R.id.edcf2_noresult110_7;
      CheckView edcf2Noresult1107 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Noresult1107 == null) {
        break missingId;
      }

      id = R.id.edcf2_noresult110_8;
      CheckView edcf2Noresult1108 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Noresult1108 == null) {
        break missingId;
      }

      id = R.id.edcf2_noresult110_8_date;
      TextView edcf2Noresult1108Date = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Noresult1108Date == null) {
        break missingId;
      }

      id = R.id.edcf2_noresult110_8_date_title;
      TextView edcf2Noresult1108DateTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Noresult1108DateTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_noresult110_8_time;
      TextView edcf2Noresult1108Time = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Noresult1108Time == null) {
        break missingId;
      }

      id = R.id.edcf2_noresult110_8_time_title;
      TextView edcf2Noresult1108TimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Noresult1108TimeTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_noresult110_8_value;
      // Typed RelativeLayout, unlike the text views just before it. A layout change to another
      // ViewGroup class under this id fails here with ClassCastException.
      RelativeLayout edcf2Noresult1108Value = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Noresult1108Value == null) {
        break missingId;
      }

      id = R.id.edcf2_noresult110_9;
      CheckView edcf2Noresult1109 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Noresult1109 == null) {
        break missingId;
      }

      id = R.id.edcf2_noresult110_9_address;
      TextView edcf2Noresult1109Address = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Noresult1109Address == null) {
        break missingId;
      }

      id = R.id.edcf2_noresult110_9_address_title;
      TextView edcf2Noresult1109AddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Noresult1109AddressTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_noresult110_9_time;
      TextView edcf2Noresult1109Time = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Noresult1109Time == null) {
        break missingId;
      }

      id = R.id.edcf2_noresult110_9_time_title;
      TextView edcf2Noresult1109TimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Noresult1109TimeTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_noresult110_9_value;
      RelativeLayout edcf2Noresult1109Value = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Noresult1109Value == null) {
        break missingId;
      }

      id = R.id.edcf2_noresult110_title;
      TextView edcf2Noresult110Title = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Noresult110Title == null) {
        break missingId;
      }

      id = R.id.edcf2_result110_1;
      // result110 lookups begin only after every noresult110 id, including
      // edcf2_noresult110_title, because "noresult" sorts before "result".
      CheckView edcf2Result1101 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Result1101 == null) {
        break missingId;
      }

      id = R.id.edcf2_result110_2;
      CheckView edcf2Result1102 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Result1102 == null) {
        break missingId;
      }

      id = R.id.edcf2_result110_2_hosp_staff;
      TextView edcf2Result1102HospStaff = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Result1102HospStaff == null) {
        break missingId;
      }

      id = R.id.edcf2_result110_2_hosp_staff_title;
      TextView edcf2Result1102HospStaffTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Result1102HospStaffTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_result110_2_hosp_time;
      TextView edcf2Result1102HospTime = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Result1102HospTime == null) {
        break missingId;
      }

      id = R.id.edcf2_result110_2_hosp_time_title;
      TextView edcf2Result1102HospTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Result1102HospTimeTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_result110_2_value;
      RelativeLayout edcf2Result1102Value = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Result1102Value == null) {
        break missingId;
      }

      id = R.id.edcf2_result110_3;
      CheckView edcf2Result1103 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Result1103 == null) {
        break missingId;
      }

      id = R.id.edcf2_result110_3_hosp;
      TextView edcf2Result1103Hosp = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Result1103Hosp == null) {
        break missingId;
      }

      id = R.id.edcf2_result110_3_hosp_staff;
      TextView edcf2Result1103HospStaff = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Result1103HospStaff == null) {
        break missingId;
      }

      id = R.id.edcf2_result110_3_hosp_staff_title;
      TextView edcf2Result1103HospStaffTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Result1103HospStaffTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_result110_3_hosp_time;
      TextView edcf2Result1103HospTime = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Result1103HospTime == null) {
        break missingId;
      }

      id = R.id.edcf2_result110_3_hosp_time_title;
      TextView edcf2Result1103HospTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Result1103HospTimeTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_result110_3_hosp_title;
      TextView edcf2Result1103HospTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Result1103HospTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_result110_3_value;
      RelativeLayout edcf2Result1103Value = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Result1103Value == null) {
        break missingId;
      }

      id = R.id.edcf2_result110_4;
      CheckView edcf2Result1104 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Result1104 == null) {
        break missingId;
      }

      id = R.id.edcf2_result110_4_team;
      TextView edcf2Result1104Team = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Result1104Team == null) {
        break missingId;
      }

      id = R.id.edcf2_result110_4_team_time;
      TextView edcf2Result1104TeamTime = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Result1104TeamTime == null) {
        break missingId;
      }

      id = R.id.edcf2_result110_4_team_time_title;
      TextView edcf2Result1104TeamTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Result1104TeamTimeTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_result110_4_team_title;
      TextView edcf2Result1104TeamTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Result1104TeamTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_result110_4_value;
      RelativeLayout edcf2Result1104Value = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Result1104Value == null) {
        break missingId;
      }

      id = R.id.edcf2_result110_5;
      CheckView edcf2Result1105 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Result1105 == null) {
        break missingId;
      }

      id = R.id.edcf2_result110_6;
      CheckView edcf2Result1106 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Result1106 == null) {
        break missingId;
      }

      id = R.id.edcf2_result110_6_date;
      TextView edcf2Result1106Date = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Result1106Date == null) {
        break missingId;
      }

      id = R.id.edcf2_result110_6_date_title;
      TextView edcf2Result1106DateTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Result1106DateTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_result110_6_time;
      TextView edcf2Result1106Time = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Result1106Time == null) {
        break missingId;
      }

      id = R.id.edcf2_result110_6_time_title;
      TextView edcf2Result1106TimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Result1106TimeTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_result110_6_value;
      RelativeLayout edcf2Result1106Value = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Result1106Value == null) {
        break missingId;
      }

      id = R.id.edcf2_result110_7;
      CheckView edcf2Result1107 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Result1107 == null) {
        break missingId;
      }

      id = R.id.edcf2_result110_7_date;
      TextView edcf2Result1107Date = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Result1107Date == null) {
        break missingId;
      }

      id = R.id.edcf2_result110_7_date_title;
      TextView edcf2Result1107DateTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Result1107DateTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_result110_7_time;
      TextView edcf2Result1107Time = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Result1107Time == null) {
        break missingId;
      }

      id = R.id.edcf2_result110_7_time_title;
      TextView edcf2Result1107TimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Result1107TimeTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_result110_7_value;
      RelativeLayout edcf2Result1107Value = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Result1107Value == null) {
        break missingId;
      }

      id = R.id.edcf2_result110_title;
      TextView edcf2Result110Title = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Result110Title == null) {
        break missingId;
      }

      id = R.id.edcf2_tab3_rl1;
      RelativeLayout edcf2Tab3Rl1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Tab3Rl1 == null) {
        break missingId;
      }

      id = R.id.edcf2_tab3_scroll;
      // The only ScrollView lookup, so this is the only place a wrong class under
      // edcf2_tab3_scroll would surface as ClassCastException.
      ScrollView edcf2Tab3Scroll = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Tab3Scroll == null) {
        break missingId;
      }

      id = R.id.edcf2_transport_1;
      CheckView edcf2Transport1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Transport1 == null) {
        break missingId;
      }

      id = R.id.edcf2_transport_2;
      CheckView edcf2Transport2 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Transport2 == null) {
        break missingId;
      }

      id = R.id.edcf2_transport_sostoyanie;
      TextView edcf2TransportSostoyanie = ViewBindings.findChildViewById(rootView, id);
      if (edcf2TransportSostoyanie == null) {
        break missingId;
      }

      id = R.id.edcf2_transport_sostoyanie_title;
      TextView edcf2TransportSostoyanieTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2TransportSostoyanieTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_transport_title;
      TextView edcf2TransportTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2TransportTitle == null) {
        break missingId;
      }

      id = R.id.tab8_progress;
      // The last lookup. Getting past it means all 156 views were found, so the constructor below
      // receives no nulls.
      ProgressBar tab8Progress = ViewBindings.findChildViewById(rootView, id);
      if (tab8Progress == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after every lookup. A root of another class
      // therefore fails with ClassCastException only once all its children have been found. The
      // arguments must follow the constructor's parameter order exactly.
      return new EdcfTab8Binding((RelativeLayout) rootView, edcf2Activ1, edcf2Activ1Value,
          edcf2Activ1ValueTitle, edcf2Activ2, edcf2Activ2AdrbtnContainer, edcf2Activ2AdresFlexbox,
          edcf2Activ2Avtopoly, edcf2Activ2Calladdress, edcf2Activ2City, edcf2Activ2CityTitle,
          edcf2Activ2Clearaddress, edcf2Activ2CommTitle, edcf2Activ2Container, edcf2Activ2Date,
          edcf2Activ2DateTitle, edcf2Activ2DatetimeTitle, edcf2Activ2Dom, edcf2Activ2DomTitle,
          edcf2Activ2Homeaddress, edcf2Activ2Komn, edcf2Activ2KomnTitle, edcf2Activ2Korp,
          edcf2Activ2KorpTitle, edcf2Activ2Kvar, edcf2Activ2KvarTitle, edcf2Activ2Rjon,
          edcf2Activ2RjonTitle, edcf2Activ2Sendactive, edcf2Activ2Sendconteiner, edcf2Activ2Telf,
          edcf2Activ2TelfTitle, edcf2Activ2Time, edcf2Activ2TimeTitle, edcf2Activ2Ulic,
          edcf2Activ2UlicTitle, edcf2Activ2Value, edcf2Activ2ValueTitle, edcf2Activ3,
          edcf2Activ3Value, edcf2Activ3ValueTitle, edcf2ActivTitle, edcf2CalldopdataTitle,
          edcf2Calltopolic1Komu, edcf2Calltopolic1KomuTitle, edcf2Calltopolic1Prinyal,
          edcf2Calltopolic1PrinyalTitle, edcf2Calltopolic1Time, edcf2Calltopolic1TimeTitle,
          edcf2Calltopolic1Title, edcf2Calltopolic2Komu, edcf2Calltopolic2KomuTitle,
          edcf2Calltopolic2Prinyal, edcf2Calltopolic2PrinyalTitle, edcf2Calltopolic2Time,
          edcf2Calltopolic2TimeTitle, edcf2Calltopolic2Title, edcf2Dopdata, edcf2DopdataTitle,
          edcf2Dostavka1, edcf2Dostavka2, edcf2Dostavka3, edcf2DostavkaTitle, edcf2EffectMerAdIzm,
          edcf2EffectMerAdIzmTitle, edcf2EffectMerAddTmp, edcf2EffectMerChd, edcf2EffectMerChdTitle,
          edcf2EffectMerChss, edcf2EffectMerChssTitle, edcf2EffectMerDefFlexbox,
          edcf2EffectMerGlukometria, edcf2EffectMerGlukometriaTitle, edcf2EffectMerPuls,
          edcf2EffectMerPulsTitle, edcf2EffectMerPulsoxymetria, edcf2EffectMerPulsoxymetriaTitle,
          edcf2EffectMerTemp, edcf2EffectMerTempTitle, edcf2EffectMerTitle, edcf2EffectResult1,
          edcf2EffectResult2, edcf2EffectResult3, edcf2EffectResultTitle, edcf2Fr43, edcf2Fr44,
          edcf2Fr45, edcf2Fr46, edcf2Fr47, edcf2Fr471, edcf2Fr472, edcf2Fr48, edcf2Fr49,
          edcf2Fr50, edcf2Noresult1101, edcf2Noresult1102, edcf2Noresult1103, edcf2Noresult1104,
          edcf2Noresult1105, edcf2Noresult1106, edcf2Noresult1107, edcf2Noresult1108,
          edcf2Noresult1108Date, edcf2Noresult1108DateTitle, edcf2Noresult1108Time,
          edcf2Noresult1108TimeTitle, edcf2Noresult1108Value, edcf2Noresult1109,
          edcf2Noresult1109Address, edcf2Noresult1109AddressTitle, edcf2Noresult1109Time,
          edcf2Noresult1109TimeTitle, edcf2Noresult1109Value, edcf2Noresult110Title,
          edcf2Result1101, edcf2Result1102, edcf2Result1102HospStaff, edcf2Result1102HospStaffTitle,
          edcf2Result1102HospTime, edcf2Result1102HospTimeTitle, edcf2Result1102Value,
          edcf2Result1103, edcf2Result1103Hosp, edcf2Result1103HospStaff,
          edcf2Result1103HospStaffTitle, edcf2Result1103HospTime, edcf2Result1103HospTimeTitle,
          edcf2Result1103HospTitle, edcf2Result1103Value, edcf2Result1104, edcf2Result1104Team,
          edcf2Result1104TeamTime, edcf2Result1104TeamTimeTitle, edcf2Result1104TeamTitle,
          edcf2Result1104Value, edcf2Result1105, edcf2Result1106, edcf2Result1106Date,
          edcf2Result1106DateTitle, edcf2Result1106Time, edcf2Result1106TimeTitle,
          edcf2Result1106Value, edcf2Result1107, edcf2Result1107Date, edcf2Result1107DateTitle,
          edcf2Result1107Time, edcf2Result1107TimeTitle, edcf2Result1107Value, edcf2Result110Title,
          edcf2Tab3Rl1, edcf2Tab3Scroll, edcf2Transport1, edcf2Transport2, edcf2TransportSostoyanie,
          edcf2TransportSostoyanieTitle, edcf2TransportTitle, tab8Progress);
    }
    // Only a break from the block reaches this line, so id names the first view that is missing.
    // Lookups run in the order written and stop at the first null, so only one missing id is ever
    // reported, even when several are absent. getResourceName returns the full
    // "package:type/entry" form, for example "com.ixretix.adis:id/tab8_progress", not the bare entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // bind fails with a NullPointerException rather than returning null, so the error appears at
    // binding time. Callers that want to catch it must catch NullPointerException specifically;
    // the message is the fixed prefix joined to the resource name with concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

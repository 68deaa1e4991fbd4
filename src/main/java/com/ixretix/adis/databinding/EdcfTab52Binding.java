/*
 * Holds typed references to the views of the layout resource edcf_tab_5_2, so callers reach each
 * widget through a final field instead of repeated lookups. The static inflate methods build the
 * view tree from that layout and pass its root to bind. bind looks up every required child by its
 * resource id, in a fixed order. It stops at the first id that cannot be found and throws, and
 * otherwise hands every found view to the private constructor. An instance only wraps views that
 * belong to that one tree, whose top view getRoot returns; bind can also be called alone on a tree
 * inflated elsewhere from the same layout.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Implements the androidx ViewBinding interface, whose getRoot method lets code that only knows
 * the interface obtain the top view to display. Each instance belongs to exactly one inflated
 * tree, and its fields are final, so they keep pointing at the same views for the instance's
 * lifetime.
 */
public final class EdcfTab52Binding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot. bind casts the view it
   * receives to RelativeLayout after all lookups succeed, so a layout whose root is another type
   * fails with ClassCastException at that point, not with the missing-id message.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the id dcf_shum_fl, the only id in this class without the edcf2_ prefix. Like
   * every field here, its name is the id in camelCase with underscores dropped, so renaming the id
   * in the layout renames this field and breaks every caller that reads it.
   */
  @NonNull
  public final FlexboxLayout dcfShumFl;

  /**
   * First of four views that share the edcf2_dr_simp prefix: this TextView, a Button at
   * edcf2_dr_simp_add_tmp, and two title TextViews whose ids end in _title and _title0. The same
   * four-part pattern recurs for LocalStatus, Mocheisp and Stul, while SimptPokolach has an
   * add_tmp Button but no _title0 view.
   */
  @NonNull
  public final TextView edcf2DrSimp;

  /**
   * Held only as a Button reference. Nothing in this class attaches a listener, so any click
   * handling must be set by the code that holds the binding.
   */
  @NonNull
  public final Button edcf2DrSimpAddTmp;

  @NonNull
  public final TextView edcf2DrSimpTitle;

  /**
   * The id edcf2_dr_simp_title0 becomes edcf2DrSimpTitle0. A digit that follows a word with no
   * underscore stays attached, and no capital letter is added before it.
   */
  @NonNull
  public final TextView edcf2DrSimpTitle0;

  /**
   * One of five CheckViews with ids edcf2_dyhanie_1 to edcf2_dyhanie_5. The underscore before the
   * digit is dropped, so edcf2_dyhanie_1 becomes edcf2Dyhanie1. CheckView is the app's own type
   * from com.ixretix.adis.views; this class stores the reference and calls none of its methods.
   */
  @NonNull
  public final CheckView edcf2Dyhanie1;

  @NonNull
  public final CheckView edcf2Dyhanie2;

  @NonNull
  public final CheckView edcf2Dyhanie3;

  @NonNull
  public final CheckView edcf2Dyhanie4;

  @NonNull
  public final CheckView edcf2Dyhanie5;

  /**
   * FlexboxLayout from the Google flexbox library, found by id edcf2_dyhanie_fl. Each lookup in
   * bind searches the whole tree below the root, so this field says nothing about which views sit
   * inside this container; the layout resource decides that.
   */
  @NonNull
  public final FlexboxLayout edcf2DyhanieFl;

  /**
   * A TextView for the Dyhanie group, paired with the title TextView declared next. The same
   * Opisanie and OpisanieTitle pair appears for Hripy, NarushCikla, Pechen, Perkussia, Shum,
   * SimptPokolach and Yazyk, and twice for Jivot, numbered 1 and 2.
   */
  @NonNull
  public final TextView edcf2DyhanieOpisanie;

  @NonNull
  public final TextView edcf2DyhanieOpisanieTitle;

  /**
   * Title TextView for the Dyhanie group, id edcf2_dyhanie_title. Most groups in this layout have
   * a field ending in Title, which bind looks up like any other required view.
   */
  @NonNull
  public final TextView edcf2DyhanieTitle;

  /**
   * First of the RelativeLayout fields whose ids run from edcf2_fr22 to edcf2_fr36. Like every
   * field, it is required: if the layout drops this id, bind throws, even when no caller ever
   * reads the field.
   */
  @NonNull
  public final RelativeLayout edcf2Fr22;

  @NonNull
  public final RelativeLayout edcf2Fr23;

  /**
   * The id edcf2_fr23_1 loses its inner underscore and becomes edcf2Fr231. An id spelled
   * edcf2_fr231 would therefore map to the same field name, so the layout cannot hold both.
   */
  @NonNull
  public final RelativeLayout edcf2Fr231;

  @NonNull
  public final RelativeLayout edcf2Fr24;

  @NonNull
  public final RelativeLayout edcf2Fr25;

  @NonNull
  public final RelativeLayout edcf2Fr26;

  @NonNull
  public final RelativeLayout edcf2Fr27;

  @NonNull
  public final RelativeLayout edcf2Fr28;

  @NonNull
  public final RelativeLayout edcf2Fr29;

  @NonNull
  public final RelativeLayout edcf2Fr30;

  @NonNull
  public final RelativeLayout edcf2Fr31;

  @NonNull
  public final RelativeLayout edcf2Fr32;

  @NonNull
  public final RelativeLayout edcf2Fr33;

  @NonNull
  public final RelativeLayout edcf2Fr34;

  /**
   * The ids edcf2_fr34_1 and edcf2_fr34_2 map to edcf2Fr341 and edcf2Fr342 by the same
   * underscore-dropping rule as edcf2Fr231.
   */
  @NonNull
  public final RelativeLayout edcf2Fr341;

  @NonNull
  public final RelativeLayout edcf2Fr342;

  @NonNull
  public final RelativeLayout edcf2Fr35;

  @NonNull
  public final RelativeLayout edcf2Fr36;

  /**
   * Three CheckViews, edcf2_hripy_1 to edcf2_hripy_3, come before the group's FlexboxLayout and
   * its text views. Field order is alphabetical by id, so numbered items sort ahead of the _fl,
   * _opisanie and _title ids of the same group.
   */
  @NonNull
  public final CheckView edcf2Hripy1;

  @NonNull
  public final CheckView edcf2Hripy2;

  @NonNull
  public final CheckView edcf2Hripy3;

  /**
   * FlexboxLayout for the Hripy group, id edcf2_hripy_fl. Only Dyhanie and Hripy use a _fl suffix
   * among the edcf2_ ids; other groups name their FlexboxLayouts with _check_ and a number.
   */
  @NonNull
  public final FlexboxLayout edcf2HripyFl;

  @NonNull
  public final TextView edcf2HripyOpisanie;

  @NonNull
  public final TextView edcf2HripyOpisanieTitle;

  @NonNull
  public final TextView edcf2HripyTitle;

  /**
   * Five CheckViews, edcf2_jivot_1 to edcf2_jivot_5, followed by two FlexboxLayouts at
   * edcf2_jivot_check_1 and edcf2_jivot_check_2. The Jivot prefix also covers a separate Dyshyt
   * subgroup and two numbered Opisanie pairs.
   */
  @NonNull
  public final CheckView edcf2Jivot1;

  @NonNull
  public final CheckView edcf2Jivot2;

  @NonNull
  public final CheckView edcf2Jivot3;

  @NonNull
  public final CheckView edcf2Jivot4;

  @NonNull
  public final CheckView edcf2Jivot5;

  /**
   * The FlexboxLayout ids edcf2_jivot_check_1 and _2 become edcf2JivotCheck1 and edcf2JivotCheck2.
   * Like every Check field here, these are typed containers; this class reads no state from them.
   */
  @NonNull
  public final FlexboxLayout edcf2JivotCheck1;

  @NonNull
  public final FlexboxLayout edcf2JivotCheck2;

  /**
   * Two CheckViews with ids edcf2_jivot_dyshyt_1 and _2, plus a FlexboxLayout and a title. They
   * sort between the Jivot check ids and the Jivot opisanie ids because of their shared prefix.
   */
  @NonNull
  public final CheckView edcf2JivotDyshyt1;

  @NonNull
  public final CheckView edcf2JivotDyshyt2;

  @NonNull
  public final FlexboxLayout edcf2JivotDyshytCheck1;

  @NonNull
  public final TextView edcf2JivotDyshytTitle;

  /**
   * The id edcf2_jivot_opisanie1 has no underscore before its digit, which gives
   * edcf2JivotOpisanie1; its title comes from edcf2_jivot_opisanie1_title. The second pair follows
   * the same spelling with 2.
   */
  @NonNull
  public final TextView edcf2JivotOpisanie1;

  @NonNull
  public final TextView edcf2JivotOpisanie1Title;

  @NonNull
  public final TextView edcf2JivotOpisanie2;

  @NonNull
  public final TextView edcf2JivotOpisanie2Title;

  @NonNull
  public final TextView edcf2JivotTitle;

  /**
   * TextView at edcf2_local_status, the first of the LocalStatus four-part group with an add_tmp
   * Button and _title and _title0 TextViews. Unlike Mocheisp, this group has no CheckView fields.
   */
  @NonNull
  public final TextView edcf2LocalStatus;

  @NonNull
  public final Button edcf2LocalStatusAddTmp;

  @NonNull
  public final TextView edcf2LocalStatusTitle;

  @NonNull
  public final TextView edcf2LocalStatusTitle0;

  /**
   * TextView at edcf2_mocheisp. Four CheckViews follow at edcf2_mocheisp_1 to _4, then the group's
   * Button, a single check FlexboxLayout and two titles. The TextView and the CheckViews differ in
   * name only by the trailing digit.
   */
  @NonNull
  public final TextView edcf2Mocheisp;

  @NonNull
  public final CheckView edcf2Mocheisp1;

  @NonNull
  public final CheckView edcf2Mocheisp2;

  @NonNull
  public final CheckView edcf2Mocheisp3;

  @NonNull
  public final CheckView edcf2Mocheisp4;

  @NonNull
  public final Button edcf2MocheispAddTmp;

  @NonNull
  public final FlexboxLayout edcf2MocheispCheck1;

  @NonNull
  public final TextView edcf2MocheispTitle;

  @NonNull
  public final TextView edcf2MocheispTitle0;

  /**
   * Two CheckViews, edcf2_narush_cikla_1 and _2, with one check FlexboxLayout, an Opisanie pair
   * and a title. The two-word id part narush_cikla becomes NarushCikla.
   */
  @NonNull
  public final CheckView edcf2NarushCikla1;

  @NonNull
  public final CheckView edcf2NarushCikla2;

  @NonNull
  public final FlexboxLayout edcf2NarushCiklaCheck1;

  @NonNull
  public final TextView edcf2NarushCiklaOpisanie;

  @NonNull
  public final TextView edcf2NarushCiklaOpisanieTitle;

  @NonNull
  public final TextView edcf2NarushCiklaTitle;

  /**
   * TextView and title for ObemDiureza, with no CheckView, Button or FlexboxLayout.
   * PoslednieMesyachnye has the same two-field shape.
   */
  @NonNull
  public final TextView edcf2ObemDiureza;

  @NonNull
  public final TextView edcf2ObemDiurezaTitle;

  /**
   * Four CheckViews, edcf2_odyshka_1 to _4, and a title TextView. This group has no FlexboxLayout
   * or Opisanie field, so a maintainer looking for its container will not find one in this class.
   */
  @NonNull
  public final CheckView edcf2Odyshka1;

  @NonNull
  public final CheckView edcf2Odyshka2;

  @NonNull
  public final CheckView edcf2Odyshka3;

  @NonNull
  public final CheckView edcf2Odyshka4;

  @NonNull
  public final TextView edcf2OdyshkaTitle;

  /**
   * Two CheckViews at edcf2_pechen_1 and _2, with one check FlexboxLayout, an Opisanie pair and a
   * title.
   */
  @NonNull
  public final CheckView edcf2Pechen1;

  @NonNull
  public final CheckView edcf2Pechen2;

  @NonNull
  public final FlexboxLayout edcf2PechenCheck1;

  @NonNull
  public final TextView edcf2PechenOpisanie;

  @NonNull
  public final TextView edcf2PechenOpisanieTitle;

  @NonNull
  public final TextView edcf2PechenTitle;

  /**
   * The Perkussia group holds only TextViews: an Opisanie pair and a title, with no CheckView.
   */
  @NonNull
  public final TextView edcf2PerkussiaOpisanie;

  @NonNull
  public final TextView edcf2PerkussiaOpisanieTitle;

  @NonNull
  public final TextView edcf2PerkussiaTitle;

  @NonNull
  public final TextView edcf2PoslednieMesyachnye;

  @NonNull
  public final TextView edcf2PoslednieMesyachnyeTitle;

  /**
   * Seven CheckViews, edcf2_puls_1 to edcf2_puls_7, the largest numbered set in this class. One
   * FlexboxLayout at edcf2_puls_check_1 and a title complete the group.
   */
  @NonNull
  public final CheckView edcf2Puls1;

  @NonNull
  public final CheckView edcf2Puls2;

  @NonNull
  public final CheckView edcf2Puls3;

  @NonNull
  public final CheckView edcf2Puls4;

  @NonNull
  public final CheckView edcf2Puls5;

  @NonNull
  public final CheckView edcf2Puls6;

  @NonNull
  public final CheckView edcf2Puls7;

  @NonNull
  public final FlexboxLayout edcf2PulsCheck1;

  @NonNull
  public final TextView edcf2PulsTitle;

  /**
   * Three CheckViews, edcf2_shum_1 to _3, with an Opisanie pair and a title. No edcf2_shum
   * FlexboxLayout is looked up in bind; the only FlexboxLayout field with shum in its name is
   * dcfShumFl.
   */
  @NonNull
  public final CheckView edcf2Shum1;

  @NonNull
  public final CheckView edcf2Shum2;

  @NonNull
  public final CheckView edcf2Shum3;

  @NonNull
  public final TextView edcf2ShumOpisanie;

  @NonNull
  public final TextView edcf2ShumOpisanieTitle;

  @NonNull
  public final TextView edcf2ShumTitle;

  /**
   * Four CheckViews, edcf2_simpt_pokolach_1 to _4, plus an add_tmp Button, two check
   * FlexboxLayouts, an Opisanie pair and a title. This gives it the most field kinds of any group.
   */
  @NonNull
  public final CheckView edcf2SimptPokolach1;

  @NonNull
  public final CheckView edcf2SimptPokolach2;

  @NonNull
  public final CheckView edcf2SimptPokolach3;

  @NonNull
  public final CheckView edcf2SimptPokolach4;

  @NonNull
  public final Button edcf2SimptPokolachAddTmp;

  @NonNull
  public final FlexboxLayout edcf2SimptPokolachCheck1;

  @NonNull
  public final FlexboxLayout edcf2SimptPokolachCheck2;

  @NonNull
  public final TextView edcf2SimptPokolachOpisanie;

  @NonNull
  public final TextView edcf2SimptPokolachOpisanieTitle;

  @NonNull
  public final TextView edcf2SimptPokolachTitle;

  /**
   * TextView at edcf2_stul, with an add_tmp Button and two title TextViews. It has the same
   * four-part shape as DrSimp and LocalStatus.
   */
  @NonNull
  public final TextView edcf2Stul;

  @NonNull
  public final Button edcf2StulAddTmp;

  @NonNull
  public final TextView edcf2StulTitle;

  @NonNull
  public final TextView edcf2StulTitle0;

  /**
   * The id edcf2_syndrom_r_brush_1 contains the single-letter part r, which becomes a capital R in
   * edcf2SyndromRBrush1. Two CheckViews share one check FlexboxLayout and a title.
   */
  @NonNull
  public final CheckView edcf2SyndromRBrush1;

  @NonNull
  public final CheckView edcf2SyndromRBrush2;

  @NonNull
  public final FlexboxLayout edcf2SyndromRBrushCheck1;

  @NonNull
  public final TextView edcf2SyndromRBrushTitle;

  /**
   * RelativeLayout at edcf2_tab5_rl1 and, next, a ScrollView at edcf2_tab5_scroll. Both are
   * required lookups like the widgets, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final RelativeLayout edcf2Tab5Rl1;

  @NonNull
  public final ScrollView edcf2Tab5Scroll;

  /**
   * FlexboxLayout at edcf2_tony_puls_2, the only id with the tony_puls prefix. Because ids are
   * sorted alphabetically, it sits just before the TonySrdc group rather than near Puls.
   */
  @NonNull
  public final FlexboxLayout edcf2TonyPuls2;

  /**
   * Five CheckViews, edcf2_tony_srdc_1 to _5, with two check FlexboxLayouts and a title.
   */
  @NonNull
  public final CheckView edcf2TonySrdc1;

  @NonNull
  public final CheckView edcf2TonySrdc2;

  @NonNull
  public final CheckView edcf2TonySrdc3;

  @NonNull
  public final CheckView edcf2TonySrdc4;

  @NonNull
  public final CheckView edcf2TonySrdc5;

  @NonNull
  public final FlexboxLayout edcf2TonySrdcCheck1;

  @NonNull
  public final FlexboxLayout edcf2TonySrdcCheck2;

  @NonNull
  public final TextView edcf2TonySrdcTitle;

  /**
   * Four CheckViews, edcf2_yazyk_1 to _4, with two check FlexboxLayouts, an Opisanie pair and a
   * title. edcf2_yazyk_title is the last id bind looks up.
   */
  @NonNull
  public final CheckView edcf2Yazyk1;

  @NonNull
  public final CheckView edcf2Yazyk2;

  @NonNull
  public final CheckView edcf2Yazyk3;

  @NonNull
  public final CheckView edcf2Yazyk4;

  @NonNull
  public final FlexboxLayout edcf2YazykCheck1;

  @NonNull
  public final FlexboxLayout edcf2YazykCheck2;

  @NonNull
  public final TextView edcf2YazykOpisanie;

  @NonNull
  public final TextView edcf2YazykOpisanieTitle;

  @NonNull
  public final TextView edcf2YazykTitle;

  /**
   * Private, so the only way to get an instance is through bind, directly or via inflate.
   * Parameters follow the same alphabetical order as the fields. The constructor checks nothing
   * and relies on bind having already rejected every null.
   */
  private EdcfTab52Binding(@NonNull RelativeLayout rootView, @NonNull FlexboxLayout dcfShumFl,
      @NonNull TextView edcf2DrSimp, @NonNull Button edcf2DrSimpAddTmp,
      @NonNull TextView edcf2DrSimpTitle, @NonNull TextView edcf2DrSimpTitle0,
      @NonNull CheckView edcf2Dyhanie1, @NonNull CheckView edcf2Dyhanie2,
      @NonNull CheckView edcf2Dyhanie3, @NonNull CheckView edcf2Dyhanie4,
      @NonNull CheckView edcf2Dyhanie5, @NonNull FlexboxLayout edcf2DyhanieFl,
      @NonNull TextView edcf2DyhanieOpisanie, @NonNull TextView edcf2DyhanieOpisanieTitle,
      @NonNull TextView edcf2DyhanieTitle, @NonNull RelativeLayout edcf2Fr22,
      @NonNull RelativeLayout edcf2Fr23, @NonNull RelativeLayout edcf2Fr231,
      @NonNull RelativeLayout edcf2Fr24, @NonNull RelativeLayout edcf2Fr25,
      @NonNull RelativeLayout edcf2Fr26, @NonNull RelativeLayout edcf2Fr27,
      @NonNull RelativeLayout edcf2Fr28, @NonNull RelativeLayout edcf2Fr29,
      @NonNull RelativeLayout edcf2Fr30, @NonNull RelativeLayout edcf2Fr31,
      @NonNull RelativeLayout edcf2Fr32, @NonNull RelativeLayout edcf2Fr33,
      @NonNull RelativeLayout edcf2Fr34, @NonNull RelativeLayout edcf2Fr341,
      @NonNull RelativeLayout edcf2Fr342, @NonNull RelativeLayout edcf2Fr35,
      @NonNull RelativeLayout edcf2Fr36, @NonNull CheckView edcf2Hripy1,
      @NonNull CheckView edcf2Hripy2, @NonNull CheckView edcf2Hripy3,
      @NonNull FlexboxLayout edcf2HripyFl, @NonNull TextView edcf2HripyOpisanie,
      @NonNull TextView edcf2HripyOpisanieTitle, @NonNull TextView edcf2HripyTitle,
      @NonNull CheckView edcf2Jivot1, @NonNull CheckView edcf2Jivot2,
      @NonNull CheckView edcf2Jivot3, @NonNull CheckView edcf2Jivot4,
      @NonNull CheckView edcf2Jivot5, @NonNull FlexboxLayout edcf2JivotCheck1,
      @NonNull FlexboxLayout edcf2JivotCheck2, @NonNull CheckView edcf2JivotDyshyt1,
      @NonNull CheckView edcf2JivotDyshyt2, @NonNull FlexboxLayout edcf2JivotDyshytCheck1,
      @NonNull TextView edcf2JivotDyshytTitle, @NonNull TextView edcf2JivotOpisanie1,
      @NonNull TextView edcf2JivotOpisanie1Title, @NonNull TextView edcf2JivotOpisanie2,
      @NonNull TextView edcf2JivotOpisanie2Title, @NonNull TextView edcf2JivotTitle,
      @NonNull TextView edcf2LocalStatus, @NonNull Button edcf2LocalStatusAddTmp,
      @NonNull TextView edcf2LocalStatusTitle, @NonNull TextView edcf2LocalStatusTitle0,
      @NonNull TextView edcf2Mocheisp, @NonNull CheckView edcf2Mocheisp1,
      @NonNull CheckView edcf2Mocheisp2, @NonNull CheckView edcf2Mocheisp3,
      @NonNull CheckView edcf2Mocheisp4, @NonNull Button edcf2MocheispAddTmp,
      @NonNull FlexboxLayout edcf2MocheispCheck1, @NonNull TextView edcf2MocheispTitle,
      @NonNull TextView edcf2MocheispTitle0, @NonNull CheckView edcf2NarushCikla1,
      @NonNull CheckView edcf2NarushCikla2, @NonNull FlexboxLayout edcf2NarushCiklaCheck1,
      @NonNull TextView edcf2NarushCiklaOpisanie, @NonNull TextView edcf2NarushCiklaOpisanieTitle,
      @NonNull TextView edcf2NarushCiklaTitle, @NonNull TextView edcf2ObemDiureza,
      @NonNull TextView edcf2ObemDiurezaTitle, @NonNull CheckView edcf2Odyshka1,
      @NonNull CheckView edcf2Odyshka2, @NonNull CheckView edcf2Odyshka3,
      @NonNull CheckView edcf2Odyshka4, @NonNull TextView edcf2OdyshkaTitle,
      @NonNull CheckView edcf2Pechen1, @NonNull CheckView edcf2Pechen2,
      @NonNull FlexboxLayout edcf2PechenCheck1, @NonNull TextView edcf2PechenOpisanie,
      @NonNull TextView edcf2PechenOpisanieTitle, @NonNull TextView edcf2PechenTitle,
      @NonNull TextView edcf2PerkussiaOpisanie, @NonNull TextView edcf2PerkussiaOpisanieTitle,
      @NonNull TextView edcf2PerkussiaTitle, @NonNull TextView edcf2PoslednieMesyachnye,
      @NonNull TextView edcf2PoslednieMesyachnyeTitle, @NonNull CheckView edcf2Puls1,
      @NonNull CheckView edcf2Puls2, @NonNull CheckView edcf2Puls3,
      @NonNull CheckView edcf2Puls4, @NonNull CheckView edcf2Puls5,
      @NonNull CheckView edcf2Puls6, @NonNull CheckView edcf2Puls7,
      @NonNull FlexboxLayout edcf2PulsCheck1, @NonNull TextView edcf2PulsTitle,
      @NonNull CheckView edcf2Shum1, @NonNull CheckView edcf2Shum2,
      @NonNull CheckView edcf2Shum3, @NonNull TextView edcf2ShumOpisanie,
      @NonNull TextView edcf2ShumOpisanieTitle, @NonNull TextView edcf2ShumTitle,
      @NonNull CheckView edcf2SimptPokolach1, @NonNull CheckView edcf2SimptPokolach2,
      @NonNull CheckView edcf2SimptPokolach3, @NonNull CheckView edcf2SimptPokolach4,
      @NonNull Button edcf2SimptPokolachAddTmp, @NonNull FlexboxLayout edcf2SimptPokolachCheck1,
      @NonNull FlexboxLayout edcf2SimptPokolachCheck2, @NonNull TextView edcf2SimptPokolachOpisanie,
      @NonNull TextView edcf2SimptPokolachOpisanieTitle, @NonNull TextView edcf2SimptPokolachTitle,
      @NonNull TextView edcf2Stul, @NonNull Button edcf2StulAddTmp, @NonNull TextView edcf2StulTitle,
      @NonNull TextView edcf2StulTitle0, @NonNull CheckView edcf2SyndromRBrush1,
      @NonNull CheckView edcf2SyndromRBrush2, @NonNull FlexboxLayout edcf2SyndromRBrushCheck1,
      @NonNull TextView edcf2SyndromRBrushTitle, @NonNull RelativeLayout edcf2Tab5Rl1,
      @NonNull ScrollView edcf2Tab5Scroll, @NonNull FlexboxLayout edcf2TonyPuls2,
      @NonNull CheckView edcf2TonySrdc1, @NonNull CheckView edcf2TonySrdc2,
      @NonNull CheckView edcf2TonySrdc3, @NonNull CheckView edcf2TonySrdc4,
      @NonNull CheckView edcf2TonySrdc5, @NonNull FlexboxLayout edcf2TonySrdcCheck1,
      @NonNull FlexboxLayout edcf2TonySrdcCheck2, @NonNull TextView edcf2TonySrdcTitle,
      @NonNull CheckView edcf2Yazyk1, @NonNull CheckView edcf2Yazyk2,
      @NonNull CheckView edcf2Yazyk3, @NonNull CheckView edcf2Yazyk4,
      @NonNull FlexboxLayout edcf2YazykCheck1, @NonNull FlexboxLayout edcf2YazykCheck2,
      @NonNull TextView edcf2YazykOpisanie, @NonNull TextView edcf2YazykOpisanieTitle,
      @NonNull TextView edcf2YazykTitle) {
    // Every assignment stores the reference bind passed in; the views stay owned by the inflated
    // tree, and the binding only points at them.
    this.rootView = rootView;
    // Fields are assigned in declaration order. Adding a view means keeping the field, this
    // parameter list, this assignment and the argument list in bind all in the same order.
    this.dcfShumFl = dcfShumFl;
    this.edcf2DrSimp = edcf2DrSimp;
    this.edcf2DrSimpAddTmp = edcf2DrSimpAddTmp;
    this.edcf2DrSimpTitle = edcf2DrSimpTitle;
    this.edcf2DrSimpTitle0 = edcf2DrSimpTitle0;
    this.edcf2Dyhanie1 = edcf2Dyhanie1;
    this.edcf2Dyhanie2 = edcf2Dyhanie2;
    this.edcf2Dyhanie3 = edcf2Dyhanie3;
    this.edcf2Dyhanie4 = edcf2Dyhanie4;
    this.edcf2Dyhanie5 = edcf2Dyhanie5;
    this.edcf2DyhanieFl = edcf2DyhanieFl;
    this.edcf2DyhanieOpisanie = edcf2DyhanieOpisanie;
    this.edcf2DyhanieOpisanieTitle = edcf2DyhanieOpisanieTitle;
    this.edcf2DyhanieTitle = edcf2DyhanieTitle;
    this.edcf2Fr22 = edcf2Fr22;
    this.edcf2Fr23 = edcf2Fr23;
    this.edcf2Fr231 = edcf2Fr231;
    this.edcf2Fr24 = edcf2Fr24;
    this.edcf2Fr25 = edcf2Fr25;
    this.edcf2Fr26 = edcf2Fr26;
    this.edcf2Fr27 = edcf2Fr27;
    this.edcf2Fr28 = edcf2Fr28;
    this.edcf2Fr29 = edcf2Fr29;
    this.edcf2Fr30 = edcf2Fr30;
    this.edcf2Fr31 = edcf2Fr31;
    this.edcf2Fr32 = edcf2Fr32;
    this.edcf2Fr33 = edcf2Fr33;
    this.edcf2Fr34 = edcf2Fr34;
    this.edcf2Fr341 = edcf2Fr341;
    this.edcf2Fr342 = edcf2Fr342;
    this.edcf2Fr35 = edcf2Fr35;
    this.edcf2Fr36 = edcf2Fr36;
    this.edcf2Hripy1 = edcf2Hripy1;
    this.edcf2Hripy2 = edcf2Hripy2;
    this.edcf2Hripy3 = edcf2Hripy3;
    this.edcf2HripyFl = edcf2HripyFl;
    this.edcf2HripyOpisanie = edcf2HripyOpisanie;
    this.edcf2HripyOpisanieTitle = edcf2HripyOpisanieTitle;
    this.edcf2HripyTitle = edcf2HripyTitle;
    this.edcf2Jivot1 = edcf2Jivot1;
    this.edcf2Jivot2 = edcf2Jivot2;
    this.edcf2Jivot3 = edcf2Jivot3;
    this.edcf2Jivot4 = edcf2Jivot4;
    this.edcf2Jivot5 = edcf2Jivot5;
    this.edcf2JivotCheck1 = edcf2JivotCheck1;
    this.edcf2JivotCheck2 = edcf2JivotCheck2;
    this.edcf2JivotDyshyt1 = edcf2JivotDyshyt1;
    this.edcf2JivotDyshyt2 = edcf2JivotDyshyt2;
    this.edcf2JivotDyshytCheck1 = edcf2JivotDyshytCheck1;
    this.edcf2JivotDyshytTitle = edcf2JivotDyshytTitle;
    this.edcf2JivotOpisanie1 = edcf2JivotOpisanie1;
    this.edcf2JivotOpisanie1Title = edcf2JivotOpisanie1Title;
    this.edcf2JivotOpisanie2 = edcf2JivotOpisanie2;
    this.edcf2JivotOpisanie2Title = edcf2JivotOpisanie2Title;
    this.edcf2JivotTitle = edcf2JivotTitle;
    this.edcf2LocalStatus = edcf2LocalStatus;
    this.edcf2LocalStatusAddTmp = edcf2LocalStatusAddTmp;
    this.edcf2LocalStatusTitle = edcf2LocalStatusTitle;
    this.edcf2LocalStatusTitle0 = edcf2LocalStatusTitle0;
    this.edcf2Mocheisp = edcf2Mocheisp;
    this.edcf2Mocheisp1 = edcf2Mocheisp1;
    this.edcf2Mocheisp2 = edcf2Mocheisp2;
    this.edcf2Mocheisp3 = edcf2Mocheisp3;
    this.edcf2Mocheisp4 = edcf2Mocheisp4;
    this.edcf2MocheispAddTmp = edcf2MocheispAddTmp;
    this.edcf2MocheispCheck1 = edcf2MocheispCheck1;
    this.edcf2MocheispTitle = edcf2MocheispTitle;
    this.edcf2MocheispTitle0 = edcf2MocheispTitle0;
    this.edcf2NarushCikla1 = edcf2NarushCikla1;
    this.edcf2NarushCikla2 = edcf2NarushCikla2;
    this.edcf2NarushCiklaCheck1 = edcf2NarushCiklaCheck1;
    this.edcf2NarushCiklaOpisanie = edcf2NarushCiklaOpisanie;
    this.edcf2NarushCiklaOpisanieTitle = edcf2NarushCiklaOpisanieTitle;
    this.edcf2NarushCiklaTitle = edcf2NarushCiklaTitle;
    this.edcf2ObemDiureza = edcf2ObemDiureza;
    this.edcf2ObemDiurezaTitle = edcf2ObemDiurezaTitle;
    this.edcf2Odyshka1 = edcf2Odyshka1;
    this.edcf2Odyshka2 = edcf2Odyshka2;
    this.edcf2Odyshka3 = edcf2Odyshka3;
    this.edcf2Odyshka4 = edcf2Odyshka4;
    this.edcf2OdyshkaTitle = edcf2OdyshkaTitle;
    this.edcf2Pechen1 = edcf2Pechen1;
    this.edcf2Pechen2 = edcf2Pechen2;
    this.edcf2PechenCheck1 = edcf2PechenCheck1;
    this.edcf2PechenOpisanie = edcf2PechenOpisanie;
    this.edcf2PechenOpisanieTitle = edcf2PechenOpisanieTitle;
    this.edcf2PechenTitle = edcf2PechenTitle;
    this.edcf2PerkussiaOpisanie = edcf2PerkussiaOpisanie;
    this.edcf2PerkussiaOpisanieTitle = edcf2PerkussiaOpisanieTitle;
    this.edcf2PerkussiaTitle = edcf2PerkussiaTitle;
    this.edcf2PoslednieMesyachnye = edcf2PoslednieMesyachnye;
    this.edcf2PoslednieMesyachnyeTitle = edcf2PoslednieMesyachnyeTitle;
    this.edcf2Puls1 = edcf2Puls1;
    this.edcf2Puls2 = edcf2Puls2;
    this.edcf2Puls3 = edcf2Puls3;
    this.edcf2Puls4 = edcf2Puls4;
    this.edcf2Puls5 = edcf2Puls5;
    this.edcf2Puls6 = edcf2Puls6;
    this.edcf2Puls7 = edcf2Puls7;
    this.edcf2PulsCheck1 = edcf2PulsCheck1;
    this.edcf2PulsTitle = edcf2PulsTitle;
    this.edcf2Shum1 = edcf2Shum1;
    this.edcf2Shum2 = edcf2Shum2;
    this.edcf2Shum3 = edcf2Shum3;
    this.edcf2ShumOpisanie = edcf2ShumOpisanie;
    this.edcf2ShumOpisanieTitle = edcf2ShumOpisanieTitle;
    this.edcf2ShumTitle = edcf2ShumTitle;
    this.edcf2SimptPokolach1 = edcf2SimptPokolach1;
    this.edcf2SimptPokolach2 = edcf2SimptPokolach2;
    this.edcf2SimptPokolach3 = edcf2SimptPokolach3;
    this.edcf2SimptPokolach4 = edcf2SimptPokolach4;
    this.edcf2SimptPokolachAddTmp = edcf2SimptPokolachAddTmp;
    this.edcf2SimptPokolachCheck1 = edcf2SimptPokolachCheck1;
    this.edcf2SimptPokolachCheck2 = edcf2SimptPokolachCheck2;
    this.edcf2SimptPokolachOpisanie = edcf2SimptPokolachOpisanie;
    this.edcf2SimptPokolachOpisanieTitle = edcf2SimptPokolachOpisanieTitle;
    this.edcf2SimptPokolachTitle = edcf2SimptPokolachTitle;
    this.edcf2Stul = edcf2Stul;
    this.edcf2StulAddTmp = edcf2StulAddTmp;
    this.edcf2StulTitle = edcf2StulTitle;
    this.edcf2StulTitle0 = edcf2StulTitle0;
    this.edcf2SyndromRBrush1 = edcf2SyndromRBrush1;
    this.edcf2SyndromRBrush2 = edcf2SyndromRBrush2;
    this.edcf2SyndromRBrushCheck1 = edcf2SyndromRBrushCheck1;
    this.edcf2SyndromRBrushTitle = edcf2SyndromRBrushTitle;
    this.edcf2Tab5Rl1 = edcf2Tab5Rl1;
    // The ScrollView is stored as found, with no scroll position or state read from it here.
    this.edcf2Tab5Scroll = edcf2Tab5Scroll;
    this.edcf2TonyPuls2 = edcf2TonyPuls2;
    this.edcf2TonySrdc1 = edcf2TonySrdc1;
    this.edcf2TonySrdc2 = edcf2TonySrdc2;
    this.edcf2TonySrdc3 = edcf2TonySrdc3;
    this.edcf2TonySrdc4 = edcf2TonySrdc4;
    this.edcf2TonySrdc5 = edcf2TonySrdc5;
    this.edcf2TonySrdcCheck1 = edcf2TonySrdcCheck1;
    this.edcf2TonySrdcCheck2 = edcf2TonySrdcCheck2;
    this.edcf2TonySrdcTitle = edcf2TonySrdcTitle;
    this.edcf2Yazyk1 = edcf2Yazyk1;
    this.edcf2Yazyk2 = edcf2Yazyk2;
    this.edcf2Yazyk3 = edcf2Yazyk3;
    this.edcf2Yazyk4 = edcf2Yazyk4;
    this.edcf2YazykCheck1 = edcf2YazykCheck1;
    this.edcf2YazykCheck2 = edcf2YazykCheck2;
    this.edcf2YazykOpisanie = edcf2YazykOpisanie;
    this.edcf2YazykOpisanieTitle = edcf2YazykOpisanieTitle;
    this.edcf2YazykTitle = edcf2YazykTitle;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to RelativeLayout. Callers get the
   * concrete root type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root view bind received, so calling getRoot repeatedly never creates or
    // inflates anything.
    return rootView;
  }

  /**
   * One-argument form for callers with no parent container. It delegates with a null parent and
   * attachToParent false, so the root is built without a parent to produce layout params from the
   * layout's layout_ attributes.
   */
  @NonNull
  public static EdcfTab52Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing false means the null parent is never dereferenced on this path.
    return inflate(inflater, null, false);
  }

  /**
   * A parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, the addView call below throws NullPointerException.
   */
  @NonNull
  public static EdcfTab52Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the inflated root itself
    // rather than the parent; bind then searches the right tree. A non-null parent is still passed
    // so the inflater can create layout params for the root.
    View root = inflater.inflate(R.layout.edcf_tab_5_2, parent, false);
    // Attaching is done by hand after inflation. This keeps the returned root the layout's own top
    // view whether or not it is attached.
    if (attachToParent) {
      // addView with one argument keeps the layout params the inflater already set on root. The
      // parent must not already be the root's parent, or addView throws.
      parent.addView(root);
    }
    // bind either returns a complete binding or throws NullPointerException naming the first id it
    // could not find.
    return bind(root);
  }

  /**
   * Public so a tree inflated elsewhere from edcf_tab_5_2 can be wrapped without inflating again.
   * The view passed in must contain every id below and must itself be a RelativeLayout.
   */
  @NonNull
  public static EdcfTab52Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the id of the failed lookup after a
    // break leaves the block.
    int id;
    // Labeled block used as a jump target: any break missingId skips straight to the code after
    // the block. The success path returns from inside it, so the code after the block runs only
    // when a lookup failed.
    missingId: {
      // First lookup. findChildViewById searches the descendants of rootView, not rootView itself;
      // if rootView is not a ViewGroup it returns null here, and bind reports dcf_shum_fl as
      // missing.
      id = R.id.dcf_shum_fl;
      // The target type comes from the assignment. If a view with this id exists but has another
      // type, the cast fails with ClassCastException instead of the missing-id message.
      FlexboxLayout dcfShumFl = ViewBindings.findChildViewById(rootView, id);
      // A null result means the id is absent from this tree. Breaking here leaves id set to
      // R.id.dcf_shum_fl for the error message.
      if (dcfShumFl == null) {
        break missingId;
      }

      // Lookups run in alphabetical id order and stop at the first failure. For example, if both
      // edcf2_fr24 and edcf2_yazyk_title are absent, only edcf2_fr24 is named, and the later ids
      // are never searched.
      id = R.id.edcf2_dr_simp;
      TextView edcf2DrSimp = ViewBindings.findChildViewById(rootView, id);
      if (edcf2DrSimp == null) {
        break missingId;
      }

      id = R.id.edcf2_dr_simp_add_tmp;
      Button edcf2DrSimpAddTmp = ViewBindings.findChildViewById(rootView, id);
      if (edcf2DrSimpAddTmp == null) {
        break missingId;
      }

      id = R.id.edcf2_dr_simp_title;
      TextView edcf2DrSimpTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2DrSimpTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_dr_simp_title0;
      TextView edcf2DrSimpTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2DrSimpTitle0 == null) {
        break missingId;
      }

      // The numbered CheckViews of each group are each checked on their own. Losing any one of
      // edcf2_dyhanie_1 to _5 fails the whole bind, not just that item.
      id = R.id.edcf2_dyhanie_1;
      CheckView edcf2Dyhanie1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Dyhanie1 == null) {
        break missingId;
      }

      id = R.id.edcf2_dyhanie_2;
      CheckView edcf2Dyhanie2 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Dyhanie2 == null) {
        break missingId;
      }

      id = R.id.edcf2_dyhanie_3;
      CheckView edcf2Dyhanie3 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Dyhanie3 == null) {
        break missingId;
      }

      id = R.id.edcf2_dyhanie_4;
      CheckView edcf2Dyhanie4 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Dyhanie4 == null) {
        break missingId;
      }

      id = R.id.edcf2_dyhanie_5;
      CheckView edcf2Dyhanie5 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Dyhanie5 == null) {
        break missingId;
      }

      id = R.id.edcf2_dyhanie_fl;
      FlexboxLayout edcf2DyhanieFl = ViewBindings.findChildViewById(rootView, id);
      if (edcf2DyhanieFl == null) {
        break missingId;
      }

      id = R.id.edcf2_dyhanie_opisanie;
      TextView edcf2DyhanieOpisanie = ViewBindings.findChildViewById(rootView, id);
      if (edcf2DyhanieOpisanie == null) {
        break missingId;
      }

      id = R.id.edcf2_dyhanie_opisanie_title;
      TextView edcf2DyhanieOpisanieTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2DyhanieOpisanieTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_dyhanie_title;
      TextView edcf2DyhanieTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2DyhanieTitle == null) {
        break missingId;
      }

      // Container RelativeLayouts are required just like the widgets. Removing edcf2_fr22 from the
      // layout makes bind throw even though only views inside it might be used.
      id = R.id.edcf2_fr22;
      RelativeLayout edcf2Fr22 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Fr22 == null) {
        break missingId;
      }

      id = R.id.edcf2_fr23;
      RelativeLayout edcf2Fr23 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Fr23 == null) {
        break missingId;
      }

      // Looks up edcf2_fr23_1, which sorts after edcf2_fr23 and before edcf2_fr24 because the
      // underscore follows the shared prefix in the id's alphabetical order.
      id = R.id.edcf2_fr23_1;
      RelativeLayout edcf2Fr231 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Fr231 == null) {
        break missingId;
      }

      id = R.id.edcf2_fr24;
      RelativeLayout edcf2Fr24 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Fr24 == null) {
        break missingId;
      }

      id = R.id.edcf2_fr25;
      RelativeLayout edcf2Fr25 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Fr25 == null) {
        break missingId;
      }

      id = R.id.edcf2_fr26;
      RelativeLayout edcf2Fr26 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Fr26 == null) {
        break missingId;
      }

      id = R.id.edcf2_fr27;
      RelativeLayout edcf2Fr27 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Fr27 == null) {
        break missingId;
      }

      id = R.id.edcf2_fr28;
      RelativeLayout edcf2Fr28 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Fr28 == null) {
        break missingId;
      }

      id = R.id.edcf2_fr29;
      RelativeLayout edcf2Fr29 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Fr29 == null) {
        break missingId;
      }

      id = R.id.edcf2_fr30;
      RelativeLayout edcf2Fr30 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Fr30 == null) {
        break missingId;
      }

      id = R.id.edcf2_fr31;
      RelativeLayout edcf2Fr31 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Fr31 == null) {
        break missingId;
      }

      id = R.id.edcf2_fr32;
      RelativeLayout edcf2Fr32 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Fr32 == null) {
        break missingId;
      }

      id = R.id.edcf2_fr33;
      RelativeLayout edcf2Fr33 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Fr33 == null) {
        break missingId;
      }

      id = R.id.edcf2_fr34;
      RelativeLayout edcf2Fr34 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Fr34 == null) {
        break missingId;
      }

      id = R.id.edcf2_fr34_1;
      RelativeLayout edcf2Fr341 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Fr341 == null) {
        break missingId;
      }

      id = R.id.edcf2_fr34_2;
      RelativeLayout edcf2Fr342 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Fr342 == null) {
        break missingId;
      }

      id = R.id.edcf2_fr35;
      RelativeLayout edcf2Fr35 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Fr35 == null) {
        break missingId;
      }

      id = R.id.edcf2_fr36;
      RelativeLayout edcf2Fr36 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Fr36 == null) {
        break missingId;
      }

      // Each lookup restarts from rootView, so the order here does not depend on where these views
      // sit in the tree, only on the alphabetical order of their ids.
      id = R.id.edcf2_hripy_1;
      CheckView edcf2Hripy1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Hripy1 == null) {
        break missingId;
      }

      id = R.id.edcf2_hripy_2;
      CheckView edcf2Hripy2 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Hripy2 == null) {
        break missingId;
      }

      id = R.id.edcf2_hripy_3;
      CheckView edcf2Hripy3 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Hripy3 == null) {
        break missingId;
      }

      id = R.id.edcf2_hripy_fl;
      FlexboxLayout edcf2HripyFl = ViewBindings.findChildViewById(rootView, id);
      if (edcf2HripyFl == null) {
        break missingId;
      }

      id = R.id.edcf2_hripy_opisanie;
      TextView edcf2HripyOpisanie = ViewBindings.findChildViewById(rootView, id);
      if (edcf2HripyOpisanie == null) {
        break missingId;
      }

      id = R.id.edcf2_hripy_opisanie_title;
      TextView edcf2HripyOpisanieTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2HripyOpisanieTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_hripy_title;
      TextView edcf2HripyTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2HripyTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_jivot_1;
      CheckView edcf2Jivot1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Jivot1 == null) {
        break missingId;
      }

      id = R.id.edcf2_jivot_2;
      CheckView edcf2Jivot2 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Jivot2 == null) {
        break missingId;
      }

      id = R.id.edcf2_jivot_3;
      CheckView edcf2Jivot3 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Jivot3 == null) {
        break missingId;
      }

      id = R.id.edcf2_jivot_4;
      CheckView edcf2Jivot4 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Jivot4 == null) {
        break missingId;
      }

      id = R.id.edcf2_jivot_5;
      CheckView edcf2Jivot5 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Jivot5 == null) {
        break missingId;
      }

      id = R.id.edcf2_jivot_check_1;
      FlexboxLayout edcf2JivotCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2JivotCheck1 == null) {
        break missingId;
      }

      id = R.id.edcf2_jivot_check_2;
      FlexboxLayout edcf2JivotCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2JivotCheck2 == null) {
        break missingId;
      }

      id = R.id.edcf2_jivot_dyshyt_1;
      CheckView edcf2JivotDyshyt1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2JivotDyshyt1 == null) {
        break missingId;
      }

      id = R.id.edcf2_jivot_dyshyt_2;
      CheckView edcf2JivotDyshyt2 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2JivotDyshyt2 == null) {
        break missingId;
      }

      id = R.id.edcf2_jivot_dyshyt_check_1;
      FlexboxLayout edcf2JivotDyshytCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2JivotDyshytCheck1 == null) {
        break missingId;
      }

      id = R.id.edcf2_jivot_dyshyt_title;
      TextView edcf2JivotDyshytTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2JivotDyshytTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_jivot_opisanie1;
      TextView edcf2JivotOpisanie1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2JivotOpisanie1 == null) {
        break missingId;
      }

      id = R.id.edcf2_jivot_opisanie1_title;
      TextView edcf2JivotOpisanie1Title = ViewBindings.findChildViewById(rootView, id);
      if (edcf2JivotOpisanie1Title == null) {
        break missingId;
      }

      id = R.id.edcf2_jivot_opisanie2;
      TextView edcf2JivotOpisanie2 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2JivotOpisanie2 == null) {
        break missingId;
      }

      id = R.id.edcf2_jivot_opisanie2_title;
      TextView edcf2JivotOpisanie2Title = ViewBindings.findChildViewById(rootView, id);
      if (edcf2JivotOpisanie2Title == null) {
        break missingId;
      }

      id = R.id.edcf2_jivot_title;
      TextView edcf2JivotTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2JivotTitle == null) {
        break missingId;
      }

      // The LocalStatus lookups come after all Jivot ids; the group prefix, not position on
      // screen, sets where each check happens.
      id = R.id.edcf2_local_status;
      TextView edcf2LocalStatus = ViewBindings.findChildViewById(rootView, id);
      if (edcf2LocalStatus == null) {
        break missingId;
      }

      id = R.id.edcf2_local_status_add_tmp;
      Button edcf2LocalStatusAddTmp = ViewBindings.findChildViewById(rootView, id);
      if (edcf2LocalStatusAddTmp == null) {
        break missingId;
      }

      id = R.id.edcf2_local_status_title;
      TextView edcf2LocalStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2LocalStatusTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_local_status_title0;
      TextView edcf2LocalStatusTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2LocalStatusTitle0 == null) {
        break missingId;
      }

      id = R.id.edcf2_mocheisp;
      TextView edcf2Mocheisp = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Mocheisp == null) {
        break missingId;
      }

      id = R.id.edcf2_mocheisp_1;
      CheckView edcf2Mocheisp1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Mocheisp1 == null) {
        break missingId;
      }

      id = R.id.edcf2_mocheisp_2;
      CheckView edcf2Mocheisp2 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Mocheisp2 == null) {
        break missingId;
      }

      id = R.id.edcf2_mocheisp_3;
      CheckView edcf2Mocheisp3 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Mocheisp3 == null) {
        break missingId;
      }

      id = R.id.edcf2_mocheisp_4;
      CheckView edcf2Mocheisp4 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Mocheisp4 == null) {
        break missingId;
      }

      id = R.id.edcf2_mocheisp_add_tmp;
      Button edcf2MocheispAddTmp = ViewBindings.findChildViewById(rootView, id);
      if (edcf2MocheispAddTmp == null) {
        break missingId;
      }

      id = R.id.edcf2_mocheisp_check_1;
      FlexboxLayout edcf2MocheispCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2MocheispCheck1 == null) {
        break missingId;
      }

      id = R.id.edcf2_mocheisp_title;
      TextView edcf2MocheispTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2MocheispTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_mocheisp_title0;
      TextView edcf2MocheispTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2MocheispTitle0 == null) {
        break missingId;
      }

      id = R.id.edcf2_narush_cikla_1;
      CheckView edcf2NarushCikla1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2NarushCikla1 == null) {
        break missingId;
      }

      id = R.id.edcf2_narush_cikla_2;
      CheckView edcf2NarushCikla2 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2NarushCikla2 == null) {
        break missingId;
      }

      id = R.id.edcf2_narush_cikla_check_1;
      FlexboxLayout edcf2NarushCiklaCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2NarushCiklaCheck1 == null) {
        break missingId;
      }

      id = R.id.edcf2_narush_cikla_opisanie;
      TextView edcf2NarushCiklaOpisanie = ViewBindings.findChildViewById(rootView, id);
      if (edcf2NarushCiklaOpisanie == null) {
        break missingId;
      }

      id = R.id.edcf2_narush_cikla_opisanie_title;
      TextView edcf2NarushCiklaOpisanieTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2NarushCiklaOpisanieTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_narush_cikla_title;
      TextView edcf2NarushCiklaTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2NarushCiklaTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_obem_diureza;
      TextView edcf2ObemDiureza = ViewBindings.findChildViewById(rootView, id);
      if (edcf2ObemDiureza == null) {
        break missingId;
      }

      id = R.id.edcf2_obem_diureza_title;
      TextView edcf2ObemDiurezaTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2ObemDiurezaTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_odyshka_1;
      CheckView edcf2Odyshka1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Odyshka1 == null) {
        break missingId;
      }

      id = R.id.edcf2_odyshka_2;
      CheckView edcf2Odyshka2 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Odyshka2 == null) {
        break missingId;
      }

      id = R.id.edcf2_odyshka_3;
      CheckView edcf2Odyshka3 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Odyshka3 == null) {
        break missingId;
      }

      id = R.id.edcf2_odyshka_4;
      CheckView edcf2Odyshka4 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Odyshka4 == null) {
        break missingId;
      }

      id = R.id.edcf2_odyshka_title;
      TextView edcf2OdyshkaTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2OdyshkaTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_pechen_1;
      CheckView edcf2Pechen1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Pechen1 == null) {
        break missingId;
      }

      id = R.id.edcf2_pechen_2;
      CheckView edcf2Pechen2 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Pechen2 == null) {
        break missingId;
      }

      id = R.id.edcf2_pechen_check_1;
      FlexboxLayout edcf2PechenCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2PechenCheck1 == null) {
        break missingId;
      }

      id = R.id.edcf2_pechen_opisanie;
      TextView edcf2PechenOpisanie = ViewBindings.findChildViewById(rootView, id);
      if (edcf2PechenOpisanie == null) {
        break missingId;
      }

      id = R.id.edcf2_pechen_opisanie_title;
      TextView edcf2PechenOpisanieTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2PechenOpisanieTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_pechen_title;
      TextView edcf2PechenTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2PechenTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_perkussia_opisanie;
      TextView edcf2PerkussiaOpisanie = ViewBindings.findChildViewById(rootView, id);
      if (edcf2PerkussiaOpisanie == null) {
        break missingId;
      }

      id = R.id.edcf2_perkussia_opisanie_title;
      TextView edcf2PerkussiaOpisanieTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2PerkussiaOpisanieTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_perkussia_title;
      TextView edcf2PerkussiaTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2PerkussiaTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_poslednie_mesyachnye;
      TextView edcf2PoslednieMesyachnye = ViewBindings.findChildViewById(rootView, id);
      if (edcf2PoslednieMesyachnye == null) {
        break missingId;
      }

      id = R.id.edcf2_poslednie_mesyachnye_title;
      TextView edcf2PoslednieMesyachnyeTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2PoslednieMesyachnyeTitle == null) {
        break missingId;
      }

      // The seven Puls lookups run in sequence. A missing edcf2_puls_4 stops bind before
      // edcf2_puls_5 to _7 are searched.
      id = R.id.edcf2_puls_1;
      CheckView edcf2Puls1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Puls1 == null) {
        break missingId;
      }

      id = R.id.edcf2_puls_2;
      CheckView edcf2Puls2 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Puls2 == null) {
        break missingId;
      }

      id = R.id.edcf2_puls_3;
      CheckView edcf2Puls3 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Puls3 == null) {
        break missingId;
      }

      id = R.id.edcf2_puls_4;
      CheckView edcf2Puls4 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Puls4 == null) {
        break missingId;
      }

      id = R.id.edcf2_puls_5;
      CheckView edcf2Puls5 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Puls5 == null) {
        break missingId;
      }

      id = R.id.edcf2_puls_6;
      CheckView edcf2Puls6 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Puls6 == null) {
        break missingId;
      }

      id = R.id.edcf2_puls_7;
      CheckView edcf2Puls7 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Puls7 == null) {
        break missingId;
      }

      id = R.id.edcf2_puls_check_1;
      FlexboxLayout edcf2PulsCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2PulsCheck1 == null) {
        break missingId;
      }

      id = R.id.edcf2_puls_title;
      TextView edcf2PulsTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2PulsTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_shum_1;
      CheckView edcf2Shum1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Shum1 == null) {
        break missingId;
      }

      id = R.id.edcf2_shum_2;
      CheckView edcf2Shum2 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Shum2 == null) {
        break missingId;
      }

      id = R.id.edcf2_shum_3;
      CheckView edcf2Shum3 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Shum3 == null) {
        break missingId;
      }

      id = R.id.edcf2_shum_opisanie;
      TextView edcf2ShumOpisanie = ViewBindings.findChildViewById(rootView, id);
      if (edcf2ShumOpisanie == null) {
        break missingId;
      }

      id = R.id.edcf2_shum_opisanie_title;
      TextView edcf2ShumOpisanieTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2ShumOpisanieTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_shum_title;
      TextView edcf2ShumTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2ShumTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_simpt_pokolach_1;
      CheckView edcf2SimptPokolach1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2SimptPokolach1 == null) {
        break missingId;
      }

      id = R.id.edcf2_simpt_pokolach_2;
      CheckView edcf2SimptPokolach2 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2SimptPokolach2 == null) {
        break missingId;
      }

      id = R.id.edcf2_simpt_pokolach_3;
      CheckView edcf2SimptPokolach3 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2SimptPokolach3 == null) {
        break missingId;
      }

      id = R.id.edcf2_simpt_pokolach_4;
      CheckView edcf2SimptPokolach4 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2SimptPokolach4 == null) {
        break missingId;
      }

      id = R.id.edcf2_simpt_pokolach_add_tmp;
      Button edcf2SimptPokolachAddTmp = ViewBindings.findChildViewById(rootView, id);
      if (edcf2SimptPokolachAddTmp == null) {
        break missingId;
      }

      id = R.id.edcf2_simpt_pokolach_check_1;
      FlexboxLayout edcf2SimptPokolachCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2SimptPokolachCheck1 == null) {
        break missingId;
      }

      id = R.id.edcf2_simpt_pokolach_check_2;
      FlexboxLayout edcf2SimptPokolachCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2SimptPokolachCheck2 == null) {
        break missingId;
      }

      id = R.id.edcf2_simpt_pokolach_opisanie;
      TextView edcf2SimptPokolachOpisanie = ViewBindings.findChildViewById(rootView, id);
      if (edcf2SimptPokolachOpisanie == null) {
        break missingId;
      }

      id = R.id.edcf2_simpt_pokolach_opisanie_title;
      TextView edcf2SimptPokolachOpisanieTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2SimptPokolachOpisanieTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_simpt_pokolach_title;
      TextView edcf2SimptPokolachTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2SimptPokolachTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_stul;
      TextView edcf2Stul = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Stul == null) {
        break missingId;
      }

      id = R.id.edcf2_stul_add_tmp;
      Button edcf2StulAddTmp = ViewBindings.findChildViewById(rootView, id);
      if (edcf2StulAddTmp == null) {
        break missingId;
      }

      id = R.id.edcf2_stul_title;
      TextView edcf2StulTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2StulTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_stul_title0;
      TextView edcf2StulTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2StulTitle0 == null) {
        break missingId;
      }

      id = R.id.edcf2_syndrom_r_brush_1;
      CheckView edcf2SyndromRBrush1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2SyndromRBrush1 == null) {
        break missingId;
      }

      id = R.id.edcf2_syndrom_r_brush_2;
      CheckView edcf2SyndromRBrush2 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2SyndromRBrush2 == null) {
        break missingId;
      }

      id = R.id.edcf2_syndrom_r_brush_check_1;
      FlexboxLayout edcf2SyndromRBrushCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2SyndromRBrushCheck1 == null) {
        break missingId;
      }

      id = R.id.edcf2_syndrom_r_brush_title;
      TextView edcf2SyndromRBrushTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2SyndromRBrushTitle == null) {
        break missingId;
      }

      // edcf2_tab5_rl1 and edcf2_tab5_scroll are found by the same descendant search as every
      // widget. The root passed to bind must sit above them, not be one of them.
      id = R.id.edcf2_tab5_rl1;
      RelativeLayout edcf2Tab5Rl1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Tab5Rl1 == null) {
        break missingId;
      }

      id = R.id.edcf2_tab5_scroll;
      ScrollView edcf2Tab5Scroll = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Tab5Scroll == null) {
        break missingId;
      }

      id = R.id.edcf2_tony_puls_2;
      FlexboxLayout edcf2TonyPuls2 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2TonyPuls2 == null) {
        break missingId;
      }

      id = R.id.edcf2_tony_srdc_1;
      CheckView edcf2TonySrdc1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2TonySrdc1 == null) {
        break missingId;
      }

      id = R.id.edcf2_tony_srdc_2;
      CheckView edcf2TonySrdc2 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2TonySrdc2 == null) {
        break missingId;
      }

      id = R.id.edcf2_tony_srdc_3;
      CheckView edcf2TonySrdc3 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2TonySrdc3 == null) {
        break missingId;
      }

      id = R.id.edcf2_tony_srdc_4;
      CheckView edcf2TonySrdc4 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2TonySrdc4 == null) {
        break missingId;
      }

      id = R.id.edcf2_tony_srdc_5;
      CheckView edcf2TonySrdc5 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2TonySrdc5 == null) {
        break missingId;
      }

      id = R.id.edcf2_tony_srdc_check_1;
      FlexboxLayout edcf2TonySrdcCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2TonySrdcCheck1 == null) {
        break missingId;
      }

      id = R.id.edcf2_tony_srdc_check_2;
      FlexboxLayout edcf2TonySrdcCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2TonySrdcCheck2 == null) {
        break missingId;
      }

      id = R.id.edcf2_tony_srdc_title;
      TextView edcf2TonySrdcTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2TonySrdcTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_yazyk_1;
      CheckView edcf2Yazyk1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Yazyk1 == null) {
        break missingId;
      }

      id = R.id.edcf2_yazyk_2;
      CheckView edcf2Yazyk2 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Yazyk2 == null) {
        break missingId;
      }

      id = R.id.edcf2_yazyk_3;
      CheckView edcf2Yazyk3 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Yazyk3 == null) {
        break missingId;
      }

      id = R.id.edcf2_yazyk_4;
      CheckView edcf2Yazyk4 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Yazyk4 == null) {
        break missingId;
      }

      id = R.id.edcf2_yazyk_check_1;
      FlexboxLayout edcf2YazykCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2YazykCheck1 == null) {
        break missingId;
      }

      id = R.id.edcf2_yazyk_check_2;
      FlexboxLayout edcf2YazykCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2YazykCheck2 == null) {
        break missingId;
      }

      id = R.id.edcf2_yazyk_opisanie;
      TextView edcf2YazykOpisanie = ViewBindings.findChildViewById(rootView, id);
      if (edcf2YazykOpisanie == null) {
        break missingId;
      }

      id = R.id.edcf2_yazyk_opisanie_title;
      TextView edcf2YazykOpisanieTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2YazykOpisanieTitle == null) {
        break missingId;
      }

      // Last lookup. Reaching past its null check means every id was found, so the constructor
      // below gets only non-null views.
      id = R.id.edcf2_yazyk_title;
      TextView edcf2YazykTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2YazykTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all lookups succeed. A root of another type
      // therefore still costs the full search before it fails with ClassCastException.
      return new EdcfTab52Binding((RelativeLayout) rootView, dcfShumFl, edcf2DrSimp,
          edcf2DrSimpAddTmp, edcf2DrSimpTitle, edcf2DrSimpTitle0, edcf2Dyhanie1, edcf2Dyhanie2,
          edcf2Dyhanie3, edcf2Dyhanie4, edcf2Dyhanie5, edcf2DyhanieFl, edcf2DyhanieOpisanie,
          edcf2DyhanieOpisanieTitle, edcf2DyhanieTitle, edcf2Fr22, edcf2Fr23, edcf2Fr231,
          edcf2Fr24, edcf2Fr25, edcf2Fr26, edcf2Fr27, edcf2Fr28, edcf2Fr29, edcf2Fr30, edcf2Fr31,
          edcf2Fr32, edcf2Fr33, edcf2Fr34, edcf2Fr341, edcf2Fr342, edcf2Fr35, edcf2Fr36, edcf2Hripy1,
          edcf2Hripy2, edcf2Hripy3, edcf2HripyFl, edcf2HripyOpisanie, edcf2HripyOpisanieTitle,
          edcf2HripyTitle, edcf2Jivot1, edcf2Jivot2, edcf2Jivot3, edcf2Jivot4, edcf2Jivot5,
          edcf2JivotCheck1, edcf2JivotCheck2, edcf2JivotDyshyt1, edcf2JivotDyshyt2,
          edcf2JivotDyshytCheck1, edcf2JivotDyshytTitle, edcf2JivotOpisanie1, edcf2JivotOpisanie1Title,
          edcf2JivotOpisanie2, edcf2JivotOpisanie2Title, edcf2JivotTitle, edcf2LocalStatus,
          edcf2LocalStatusAddTmp, edcf2LocalStatusTitle, edcf2LocalStatusTitle0, edcf2Mocheisp,
          edcf2Mocheisp1, edcf2Mocheisp2, edcf2Mocheisp3, edcf2Mocheisp4, edcf2MocheispAddTmp,
          edcf2MocheispCheck1, edcf2MocheispTitle, edcf2MocheispTitle0, edcf2NarushCikla1,
          edcf2NarushCikla2, edcf2NarushCiklaCheck1, edcf2NarushCiklaOpisanie,
          edcf2NarushCiklaOpisanieTitle, edcf2NarushCiklaTitle, edcf2ObemDiureza,
          edcf2ObemDiurezaTitle, edcf2Odyshka1, edcf2Odyshka2, edcf2Odyshka3, edcf2Odyshka4,
          edcf2OdyshkaTitle, edcf2Pechen1, edcf2Pechen2, edcf2PechenCheck1, edcf2PechenOpisanie,
          edcf2PechenOpisanieTitle, edcf2PechenTitle, edcf2PerkussiaOpisanie,
          edcf2PerkussiaOpisanieTitle, edcf2PerkussiaTitle, edcf2PoslednieMesyachnye,
          edcf2PoslednieMesyachnyeTitle, edcf2Puls1, edcf2Puls2, edcf2Puls3, edcf2Puls4, edcf2Puls5,
          edcf2Puls6, edcf2Puls7, edcf2PulsCheck1, edcf2PulsTitle, edcf2Shum1, edcf2Shum2,
          edcf2Shum3, edcf2ShumOpisanie, edcf2ShumOpisanieTitle, edcf2ShumTitle, edcf2SimptPokolach1,
          edcf2SimptPokolach2, edcf2SimptPokolach3, edcf2SimptPokolach4, edcf2SimptPokolachAddTmp,
          edcf2SimptPokolachCheck1, edcf2SimptPokolachCheck2, edcf2SimptPokolachOpisanie,
          edcf2SimptPokolachOpisanieTitle, edcf2SimptPokolachTitle, edcf2Stul, edcf2StulAddTmp,
          edcf2StulTitle, edcf2StulTitle0, edcf2SyndromRBrush1, edcf2SyndromRBrush2,
          edcf2SyndromRBrushCheck1, edcf2SyndromRBrushTitle, edcf2Tab5Rl1, edcf2Tab5Scroll,
          edcf2TonyPuls2, edcf2TonySrdc1, edcf2TonySrdc2, edcf2TonySrdc3, edcf2TonySrdc4,
          edcf2TonySrdc5, edcf2TonySrdcCheck1, edcf2TonySrdcCheck2, edcf2TonySrdcTitle, edcf2Yazyk1,
          edcf2Yazyk2, edcf2Yazyk3, edcf2Yazyk4, edcf2YazykCheck1, edcf2YazykCheck2,
          edcf2YazykOpisanie, edcf2YazykOpisanieTitle, edcf2YazykTitle);
    }
    // Reached only after a break, with id holding the first id that failed. getResourceName turns
    // it into a name of the form package:id/entry, for example one ending in id/edcf2_fr24, which
    // is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, so every inflate or bind caller
    // either gets a full binding or must handle this exception. The message is the fixed prefix
    // joined to the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

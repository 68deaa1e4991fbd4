/*
 * Holds typed references to the views of the base_slr_fragment_layout resource, so code can use
 * them without doing its own id lookups. Callers get an instance from one of the two inflate
 * overloads, which inflate the resource and hand its root to bind. Callers can also pass an
 * already inflated root straight to bind. bind looks up 68 child views by id in field declaration
 * order and throws before any instance exists if one is absent, so every binding it returns has
 * all fields set. The root must be a RelativeLayout, since bind casts it and getRoot returns it,
 * and all fields are final.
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
import com.ixretix.adis.views.CheckView2;

public final class BaseSlrFragmentLayoutBinding implements ViewBinding {
  /**
   * The view given to bind, narrowed to RelativeLayout. It is private and reached only through
   * getRoot, unlike the child views, which are public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout slrTab1ClinicDead;

  /**
   * Typed as FlexboxLayout from the Google flexbox library, as is slrTab1StartRmCheck. The
   * declared class must match the class of the view under this id in the layout, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final FlexboxLayout slrTab1ClinicDeadBrig;

  /**
   * There are eight Time TextView fields, each paired with a TimeTitle TextView. The binding only
   * holds these views and sets no text on them itself.
   */
  @NonNull
  public final TextView slrTab1ClinicDeadTime;

  @NonNull
  public final TextView slrTab1ClinicDeadTimeTitle;

  @NonNull
  public final TextView slrTab1ClinicDeadTitle;

  @NonNull
  public final TextView slrTab1EndslrTime;

  @NonNull
  public final TextView slrTab1EndslrTimeTitle;

  /**
   * The Faringvozduh, Germustr, Intubtrah, Konikot and Sanaciavdp fields share one shape: Ch,
   * Nouspeh and Uspeh as CheckView2, Rl as RelativeLayout, and Time and TimeTitle as TextView.
   * Code that treats the five groups alike can rely on those six members in each one.
   */
  @NonNull
  public final CheckView2 slrTab1FaringvozduhCh;

  @NonNull
  public final CheckView2 slrTab1FaringvozduhNouspeh;

  @NonNull
  public final RelativeLayout slrTab1FaringvozduhRl;

  @NonNull
  public final TextView slrTab1FaringvozduhTime;

  @NonNull
  public final TextView slrTab1FaringvozduhTimeTitle;

  @NonNull
  public final CheckView2 slrTab1FaringvozduhUspeh;

  /**
   * slrTab1Fio is a RelativeLayout field followed by six TextView pairs, Datr, Fam, Imya, Otch,
   * Pol and Vozr, each with a matching Title field.
   */
  @NonNull
  public final RelativeLayout slrTab1Fio;

  @NonNull
  public final TextView slrTab1FioDatr;

  @NonNull
  public final TextView slrTab1FioDatrTitle;

  @NonNull
  public final TextView slrTab1FioFam;

  @NonNull
  public final TextView slrTab1FioFamTitle;

  @NonNull
  public final TextView slrTab1FioImya;

  @NonNull
  public final TextView slrTab1FioImyaTitle;

  @NonNull
  public final TextView slrTab1FioOtch;

  @NonNull
  public final TextView slrTab1FioOtchTitle;

  @NonNull
  public final TextView slrTab1FioPol;

  @NonNull
  public final TextView slrTab1FioPolTitle;

  @NonNull
  public final TextView slrTab1FioVozr;

  @NonNull
  public final TextView slrTab1FioVozrTitle;

  @NonNull
  public final CheckView2 slrTab1GermustrCh;

  @NonNull
  public final CheckView2 slrTab1GermustrNouspeh;

  @NonNull
  public final RelativeLayout slrTab1GermustrRl;

  @NonNull
  public final TextView slrTab1GermustrTime;

  @NonNull
  public final TextView slrTab1GermustrTimeTitle;

  @NonNull
  public final CheckView2 slrTab1GermustrUspeh;

  @NonNull
  public final CheckView2 slrTab1IntubtrahCh;

  @NonNull
  public final CheckView2 slrTab1IntubtrahNouspeh;

  @NonNull
  public final RelativeLayout slrTab1IntubtrahRl;

  @NonNull
  public final TextView slrTab1IntubtrahTime;

  @NonNull
  public final TextView slrTab1IntubtrahTimeTitle;

  @NonNull
  public final CheckView2 slrTab1IntubtrahUspeh;

  @NonNull
  public final CheckView2 slrTab1KonikotCh;

  @NonNull
  public final CheckView2 slrTab1KonikotNouspeh;

  @NonNull
  public final RelativeLayout slrTab1KonikotRl;

  @NonNull
  public final TextView slrTab1KonikotTime;

  @NonNull
  public final TextView slrTab1KonikotTimeTitle;

  @NonNull
  public final CheckView2 slrTab1KonikotUspeh;

  @NonNull
  public final RelativeLayout slrTab1Provodvdp;

  @NonNull
  public final CheckView2 slrTab1SanaciavdpCh;

  @NonNull
  public final CheckView2 slrTab1SanaciavdpNouspeh;

  @NonNull
  public final RelativeLayout slrTab1SanaciavdpRl;

  @NonNull
  public final TextView slrTab1SanaciavdpTime;

  @NonNull
  public final TextView slrTab1SanaciavdpTimeTitle;

  @NonNull
  public final CheckView2 slrTab1SanaciavdpUspeh;

  /**
   * The only ScrollView field. It is a different view from the root, because bind casts the root
   * to RelativeLayout.
   */
  @NonNull
  public final ScrollView slrTab1Scroll;

  /**
   * slrTab1StartRm has a FlexboxLayout and a Title TextView beside it, the same mix as
   * slrTab1ClinicDead, which adds a Time pair as well.
   */
  @NonNull
  public final RelativeLayout slrTab1StartRm;

  @NonNull
  public final FlexboxLayout slrTab1StartRmCheck;

  @NonNull
  public final TextView slrTab1StartRmTitle;

  /**
   * slrTab1StartslrTime and slrTab1EndslrTime each come with a TimeTitle field but have no
   * RelativeLayout field of their own.
   */
  @NonNull
  public final TextView slrTab1StartslrTime;

  @NonNull
  public final TextView slrTab1StartslrTimeTitle;

  /**
   * slrTab1VdpBeforeslr and slrTab1VdpInslr are the only CheckView2 fields outside the five groups
   * and the sslr set.
   */
  @NonNull
  public final CheckView2 slrTab1VdpBeforeslr;

  @NonNull
  public final CheckView2 slrTab1VdpInslr;

  @NonNull
  public final TextView slrTab1VdpTitle;

  /**
   * These eight fields start with sslr because their ids start with sslr_. Dyhan2 and Exqurs exist
   * for Faringvozduh, Germustr, Intubtrah and Konikot but not for Sanaciavdp, so code that walks
   * the groups must not expect them there.
   */
  @NonNull
  public final CheckView2 sslrTab1FaringvozduhDyhan2;

  @NonNull
  public final CheckView2 sslrTab1FaringvozduhExqurs;

  @NonNull
  public final CheckView2 sslrTab1GermustrDyhan2;

  @NonNull
  public final CheckView2 sslrTab1GermustrExqurs;

  @NonNull
  public final CheckView2 sslrTab1IntubtrahDyhan2;

  @NonNull
  public final CheckView2 sslrTab1IntubtrahExqurs;

  @NonNull
  public final CheckView2 sslrTab1KonikotDyhan2;

  @NonNull
  public final CheckView2 sslrTab1KonikotExqurs;

  /**
   * Private and called only at the end of bind. Many neighbouring parameters share a type, so
   * swapping two TextView or CheckView2 arguments in that call would still compile but store views
   * under the wrong fields. The argument list in bind has to follow this parameter order exactly.
   */
  private BaseSlrFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout slrTab1ClinicDead, @NonNull FlexboxLayout slrTab1ClinicDeadBrig,
      @NonNull TextView slrTab1ClinicDeadTime, @NonNull TextView slrTab1ClinicDeadTimeTitle,
      @NonNull TextView slrTab1ClinicDeadTitle, @NonNull TextView slrTab1EndslrTime,
      @NonNull TextView slrTab1EndslrTimeTitle, @NonNull CheckView2 slrTab1FaringvozduhCh,
      @NonNull CheckView2 slrTab1FaringvozduhNouspeh, @NonNull RelativeLayout slrTab1FaringvozduhRl,
      @NonNull TextView slrTab1FaringvozduhTime, @NonNull TextView slrTab1FaringvozduhTimeTitle,
      @NonNull CheckView2 slrTab1FaringvozduhUspeh, @NonNull RelativeLayout slrTab1Fio,
      @NonNull TextView slrTab1FioDatr, @NonNull TextView slrTab1FioDatrTitle,
      @NonNull TextView slrTab1FioFam, @NonNull TextView slrTab1FioFamTitle,
      @NonNull TextView slrTab1FioImya, @NonNull TextView slrTab1FioImyaTitle,
      @NonNull TextView slrTab1FioOtch, @NonNull TextView slrTab1FioOtchTitle,
      @NonNull TextView slrTab1FioPol, @NonNull TextView slrTab1FioPolTitle,
      @NonNull TextView slrTab1FioVozr, @NonNull TextView slrTab1FioVozrTitle,
      @NonNull CheckView2 slrTab1GermustrCh, @NonNull CheckView2 slrTab1GermustrNouspeh,
      @NonNull RelativeLayout slrTab1GermustrRl, @NonNull TextView slrTab1GermustrTime,
      @NonNull TextView slrTab1GermustrTimeTitle, @NonNull CheckView2 slrTab1GermustrUspeh,
      @NonNull CheckView2 slrTab1IntubtrahCh, @NonNull CheckView2 slrTab1IntubtrahNouspeh,
      @NonNull RelativeLayout slrTab1IntubtrahRl, @NonNull TextView slrTab1IntubtrahTime,
      @NonNull TextView slrTab1IntubtrahTimeTitle, @NonNull CheckView2 slrTab1IntubtrahUspeh,
      @NonNull CheckView2 slrTab1KonikotCh, @NonNull CheckView2 slrTab1KonikotNouspeh,
      @NonNull RelativeLayout slrTab1KonikotRl, @NonNull TextView slrTab1KonikotTime,
      @NonNull TextView slrTab1KonikotTimeTitle, @NonNull CheckView2 slrTab1KonikotUspeh,
      @NonNull RelativeLayout slrTab1Provodvdp, @NonNull CheckView2 slrTab1SanaciavdpCh,
      @NonNull CheckView2 slrTab1SanaciavdpNouspeh, @NonNull RelativeLayout slrTab1SanaciavdpRl,
      @NonNull TextView slrTab1SanaciavdpTime, @NonNull TextView slrTab1SanaciavdpTimeTitle,
      @NonNull CheckView2 slrTab1SanaciavdpUspeh, @NonNull ScrollView slrTab1Scroll,
      @NonNull RelativeLayout slrTab1StartRm, @NonNull FlexboxLayout slrTab1StartRmCheck,
      @NonNull TextView slrTab1StartRmTitle, @NonNull TextView slrTab1StartslrTime,
      @NonNull TextView slrTab1StartslrTimeTitle, @NonNull CheckView2 slrTab1VdpBeforeslr,
      @NonNull CheckView2 slrTab1VdpInslr, @NonNull TextView slrTab1VdpTitle,
      @NonNull CheckView2 sslrTab1FaringvozduhDyhan2, @NonNull CheckView2 sslrTab1FaringvozduhExqurs,
      @NonNull CheckView2 sslrTab1GermustrDyhan2, @NonNull CheckView2 sslrTab1GermustrExqurs,
      @NonNull CheckView2 sslrTab1IntubtrahDyhan2, @NonNull CheckView2 sslrTab1IntubtrahExqurs,
      @NonNull CheckView2 sslrTab1KonikotDyhan2, @NonNull CheckView2 sslrTab1KonikotExqurs) {
    // Only references are stored, so the fields point at the live views in the tree passed to
    // bind; a second inflation needs its own binding.
    this.rootView = rootView;
    this.slrTab1ClinicDead = slrTab1ClinicDead;
    this.slrTab1ClinicDeadBrig = slrTab1ClinicDeadBrig;
    this.slrTab1ClinicDeadTime = slrTab1ClinicDeadTime;
    this.slrTab1ClinicDeadTimeTitle = slrTab1ClinicDeadTimeTitle;
    this.slrTab1ClinicDeadTitle = slrTab1ClinicDeadTitle;
    this.slrTab1EndslrTime = slrTab1EndslrTime;
    this.slrTab1EndslrTimeTitle = slrTab1EndslrTimeTitle;
    this.slrTab1FaringvozduhCh = slrTab1FaringvozduhCh;
    this.slrTab1FaringvozduhNouspeh = slrTab1FaringvozduhNouspeh;
    this.slrTab1FaringvozduhRl = slrTab1FaringvozduhRl;
    this.slrTab1FaringvozduhTime = slrTab1FaringvozduhTime;
    this.slrTab1FaringvozduhTimeTitle = slrTab1FaringvozduhTimeTitle;
    this.slrTab1FaringvozduhUspeh = slrTab1FaringvozduhUspeh;
    this.slrTab1Fio = slrTab1Fio;
    this.slrTab1FioDatr = slrTab1FioDatr;
    this.slrTab1FioDatrTitle = slrTab1FioDatrTitle;
    this.slrTab1FioFam = slrTab1FioFam;
    this.slrTab1FioFamTitle = slrTab1FioFamTitle;
    this.slrTab1FioImya = slrTab1FioImya;
    this.slrTab1FioImyaTitle = slrTab1FioImyaTitle;
    this.slrTab1FioOtch = slrTab1FioOtch;
    this.slrTab1FioOtchTitle = slrTab1FioOtchTitle;
    this.slrTab1FioPol = slrTab1FioPol;
    this.slrTab1FioPolTitle = slrTab1FioPolTitle;
    this.slrTab1FioVozr = slrTab1FioVozr;
    this.slrTab1FioVozrTitle = slrTab1FioVozrTitle;
    this.slrTab1GermustrCh = slrTab1GermustrCh;
    this.slrTab1GermustrNouspeh = slrTab1GermustrNouspeh;
    this.slrTab1GermustrRl = slrTab1GermustrRl;
    this.slrTab1GermustrTime = slrTab1GermustrTime;
    this.slrTab1GermustrTimeTitle = slrTab1GermustrTimeTitle;
    this.slrTab1GermustrUspeh = slrTab1GermustrUspeh;
    this.slrTab1IntubtrahCh = slrTab1IntubtrahCh;
    this.slrTab1IntubtrahNouspeh = slrTab1IntubtrahNouspeh;
    this.slrTab1IntubtrahRl = slrTab1IntubtrahRl;
    this.slrTab1IntubtrahTime = slrTab1IntubtrahTime;
    this.slrTab1IntubtrahTimeTitle = slrTab1IntubtrahTimeTitle;
    this.slrTab1IntubtrahUspeh = slrTab1IntubtrahUspeh;
    this.slrTab1KonikotCh = slrTab1KonikotCh;
    this.slrTab1KonikotNouspeh = slrTab1KonikotNouspeh;
    this.slrTab1KonikotRl = slrTab1KonikotRl;
    this.slrTab1KonikotTime = slrTab1KonikotTime;
    this.slrTab1KonikotTimeTitle = slrTab1KonikotTimeTitle;
    this.slrTab1KonikotUspeh = slrTab1KonikotUspeh;
    this.slrTab1Provodvdp = slrTab1Provodvdp;
    this.slrTab1SanaciavdpCh = slrTab1SanaciavdpCh;
    this.slrTab1SanaciavdpNouspeh = slrTab1SanaciavdpNouspeh;
    this.slrTab1SanaciavdpRl = slrTab1SanaciavdpRl;
    this.slrTab1SanaciavdpTime = slrTab1SanaciavdpTime;
    this.slrTab1SanaciavdpTimeTitle = slrTab1SanaciavdpTimeTitle;
    this.slrTab1SanaciavdpUspeh = slrTab1SanaciavdpUspeh;
    this.slrTab1Scroll = slrTab1Scroll;
    this.slrTab1StartRm = slrTab1StartRm;
    this.slrTab1StartRmCheck = slrTab1StartRmCheck;
    this.slrTab1StartRmTitle = slrTab1StartRmTitle;
    this.slrTab1StartslrTime = slrTab1StartslrTime;
    this.slrTab1StartslrTimeTitle = slrTab1StartslrTimeTitle;
    this.slrTab1VdpBeforeslr = slrTab1VdpBeforeslr;
    this.slrTab1VdpInslr = slrTab1VdpInslr;
    this.slrTab1VdpTitle = slrTab1VdpTitle;
    this.sslrTab1FaringvozduhDyhan2 = sslrTab1FaringvozduhDyhan2;
    this.sslrTab1FaringvozduhExqurs = sslrTab1FaringvozduhExqurs;
    this.sslrTab1GermustrDyhan2 = sslrTab1GermustrDyhan2;
    this.sslrTab1GermustrExqurs = sslrTab1GermustrExqurs;
    this.sslrTab1IntubtrahDyhan2 = sslrTab1IntubtrahDyhan2;
    this.sslrTab1IntubtrahExqurs = sslrTab1IntubtrahExqurs;
    this.sslrTab1KonikotDyhan2 = sslrTab1KonikotDyhan2;
    this.sslrTab1KonikotExqurs = sslrTab1KonikotExqurs;
  }

  /**
   * The covariant RelativeLayout return type narrows the View declared by ViewBinding, so callers
   * can use RelativeLayout methods without a cast. It returns the very object that was passed to
   * bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater builds no layout
   * params for the root, so layout_ attributes on the root element are ignored.
   */
  @NonNull
  public static BaseSlrFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSlrFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the layout's own
    // root rather than parent. Parent is still passed so that the root gets layout params built
    // for that parent's type.
    View root = inflater.inflate(R.layout.base_slr_fragment_layout, parent, false);
    // attachToParent true needs a non-null parent; with null, parent.addView throws
    // NullPointerException and bind never runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if an id is missing the exception propagates while the root is
    // already attached to parent.
    return bind(root);
  }

  /**
   * Inflates nothing: rootView must already contain every listed id, which makes this the entry
   * point for a view that was inflated elsewhere.
   */
  @NonNull
  public static BaseSlrFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labelled block to the code after it, and the return
    // at its end is the only exit on success. Reaching the throw therefore means id holds the
    // first id that was not found. The label and the String declared after the block share the
    // name missingId, which Java allows because labels and variables live in separate namespaces.
    missingId: {
      // Lookups run in field declaration order; the order only decides which id is reported when
      // several are missing. For example, if slr_tab1_fio_datr were absent, the fourteen lookups
      // before it would succeed, id would be set to R.id.slr_tab1_fio_datr, and the break would
      // skip every later lookup.
      id = R.id.slr_tab1_clinic_dead;
      // findChildViewById is generic, so its result is cast to the declared type of the local at
      // this assignment. A view of another class under this id throws ClassCastException here
      // instead of the missing-view exception.
      RelativeLayout slrTab1ClinicDead = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1ClinicDead == null) {
        break missingId;
      }

      id = R.id.slr_tab1_clinic_dead_brig;
      FlexboxLayout slrTab1ClinicDeadBrig = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1ClinicDeadBrig == null) {
        break missingId;
      }

      id = R.id.slr_tab1_clinic_dead_time;
      TextView slrTab1ClinicDeadTime = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1ClinicDeadTime == null) {
        break missingId;
      }

      id = R.id.slr_tab1_clinic_dead_time_title;
      TextView slrTab1ClinicDeadTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1ClinicDeadTimeTitle == null) {
        break missingId;
      }

      id = R.id.slr_tab1_clinic_dead_title;
      TextView slrTab1ClinicDeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1ClinicDeadTitle == null) {
        break missingId;
      }

      id = R.id.slr_tab1_endslr_time;
      TextView slrTab1EndslrTime = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1EndslrTime == null) {
        break missingId;
      }

      id = R.id.slr_tab1_endslr_time_title;
      TextView slrTab1EndslrTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1EndslrTimeTitle == null) {
        break missingId;
      }

      // Each group is looked up in the order ch, nouspeh, rl, time, time_title, uspeh. Renaming
      // one of these ids in the layout means changing the id here, the field and the constructor
      // argument together.
      id = R.id.slr_tab1_faringvozduh_ch;
      CheckView2 slrTab1FaringvozduhCh = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1FaringvozduhCh == null) {
        break missingId;
      }

      id = R.id.slr_tab1_faringvozduh_nouspeh;
      CheckView2 slrTab1FaringvozduhNouspeh = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1FaringvozduhNouspeh == null) {
        break missingId;
      }

      id = R.id.slr_tab1_faringvozduh_rl;
      RelativeLayout slrTab1FaringvozduhRl = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1FaringvozduhRl == null) {
        break missingId;
      }

      id = R.id.slr_tab1_faringvozduh_time;
      TextView slrTab1FaringvozduhTime = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1FaringvozduhTime == null) {
        break missingId;
      }

      id = R.id.slr_tab1_faringvozduh_time_title;
      TextView slrTab1FaringvozduhTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1FaringvozduhTimeTitle == null) {
        break missingId;
      }

      id = R.id.slr_tab1_faringvozduh_uspeh;
      CheckView2 slrTab1FaringvozduhUspeh = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1FaringvozduhUspeh == null) {
        break missingId;
      }

      // For the fio block, the container id is looked up first, then six value ids, each followed
      // by its _title id.
      id = R.id.slr_tab1_fio;
      RelativeLayout slrTab1Fio = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1Fio == null) {
        break missingId;
      }

      id = R.id.slr_tab1_fio_datr;
      TextView slrTab1FioDatr = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1FioDatr == null) {
        break missingId;
      }

      id = R.id.slr_tab1_fio_datr_title;
      TextView slrTab1FioDatrTitle = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1FioDatrTitle == null) {
        break missingId;
      }

      id = R.id.slr_tab1_fio_fam;
      TextView slrTab1FioFam = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1FioFam == null) {
        break missingId;
      }

      id = R.id.slr_tab1_fio_fam_title;
      TextView slrTab1FioFamTitle = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1FioFamTitle == null) {
        break missingId;
      }

      id = R.id.slr_tab1_fio_imya;
      TextView slrTab1FioImya = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1FioImya == null) {
        break missingId;
      }

      id = R.id.slr_tab1_fio_imya_title;
      TextView slrTab1FioImyaTitle = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1FioImyaTitle == null) {
        break missingId;
      }

      id = R.id.slr_tab1_fio_otch;
      TextView slrTab1FioOtch = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1FioOtch == null) {
        break missingId;
      }

      id = R.id.slr_tab1_fio_otch_title;
      TextView slrTab1FioOtchTitle = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1FioOtchTitle == null) {
        break missingId;
      }

      id = R.id.slr_tab1_fio_pol;
      TextView slrTab1FioPol = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1FioPol == null) {
        break missingId;
      }

      id = R.id.slr_tab1_fio_pol_title;
      TextView slrTab1FioPolTitle = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1FioPolTitle == null) {
        break missingId;
      }

      id = R.id.slr_tab1_fio_vozr;
      TextView slrTab1FioVozr = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1FioVozr == null) {
        break missingId;
      }

      id = R.id.slr_tab1_fio_vozr_title;
      TextView slrTab1FioVozrTitle = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1FioVozrTitle == null) {
        break missingId;
      }

      id = R.id.slr_tab1_germustr_ch;
      CheckView2 slrTab1GermustrCh = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1GermustrCh == null) {
        break missingId;
      }

      id = R.id.slr_tab1_germustr_nouspeh;
      CheckView2 slrTab1GermustrNouspeh = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1GermustrNouspeh == null) {
        break missingId;
      }

      id = R.id.slr_tab1_germustr_rl;
      RelativeLayout slrTab1GermustrRl = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1GermustrRl == null) {
        break missingId;
      }

      id = R.id.slr_tab1_germustr_time;
      TextView slrTab1GermustrTime = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1GermustrTime == null) {
        break missingId;
      }

      id = R.id.slr_tab1_germustr_time_title;
      TextView slrTab1GermustrTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1GermustrTimeTitle == null) {
        break missingId;
      }

      id = R.id.slr_tab1_germustr_uspeh;
      CheckView2 slrTab1GermustrUspeh = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1GermustrUspeh == null) {
        break missingId;
      }

      id = R.id.slr_tab1_intubtrah_ch;
      CheckView2 slrTab1IntubtrahCh = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1IntubtrahCh == null) {
        break missingId;
      }

      id = R.id.slr_tab1_intubtrah_nouspeh;
      CheckView2 slrTab1IntubtrahNouspeh = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1IntubtrahNouspeh == null) {
        break missingId;
      }

      id = R.id.slr_tab1_intubtrah_rl;
      RelativeLayout slrTab1IntubtrahRl = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1IntubtrahRl == null) {
        break missingId;
      }

      id = R.id.slr_tab1_intubtrah_time;
      TextView slrTab1IntubtrahTime = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1IntubtrahTime == null) {
        break missingId;
      }

      id = R.id.slr_tab1_intubtrah_time_title;
      TextView slrTab1IntubtrahTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1IntubtrahTimeTitle == null) {
        break missingId;
      }

      id = R.id.slr_tab1_intubtrah_uspeh;
      CheckView2 slrTab1IntubtrahUspeh = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1IntubtrahUspeh == null) {
        break missingId;
      }

      id = R.id.slr_tab1_konikot_ch;
      CheckView2 slrTab1KonikotCh = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1KonikotCh == null) {
        break missingId;
      }

      id = R.id.slr_tab1_konikot_nouspeh;
      CheckView2 slrTab1KonikotNouspeh = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1KonikotNouspeh == null) {
        break missingId;
      }

      id = R.id.slr_tab1_konikot_rl;
      RelativeLayout slrTab1KonikotRl = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1KonikotRl == null) {
        break missingId;
      }

      id = R.id.slr_tab1_konikot_time;
      TextView slrTab1KonikotTime = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1KonikotTime == null) {
        break missingId;
      }

      id = R.id.slr_tab1_konikot_time_title;
      TextView slrTab1KonikotTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1KonikotTimeTitle == null) {
        break missingId;
      }

      id = R.id.slr_tab1_konikot_uspeh;
      CheckView2 slrTab1KonikotUspeh = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1KonikotUspeh == null) {
        break missingId;
      }

      // provodvdp is a single RelativeLayout lookup with no other ids sharing that name part.
      id = R.id.slr_tab1_provodvdp;
      RelativeLayout slrTab1Provodvdp = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1Provodvdp == null) {
        break missingId;
      }

      // Sanaciavdp is the fifth and last group looked up with the six-id pattern.
      id = R.id.slr_tab1_sanaciavdp_ch;
      CheckView2 slrTab1SanaciavdpCh = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1SanaciavdpCh == null) {
        break missingId;
      }

      id = R.id.slr_tab1_sanaciavdp_nouspeh;
      CheckView2 slrTab1SanaciavdpNouspeh = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1SanaciavdpNouspeh == null) {
        break missingId;
      }

      id = R.id.slr_tab1_sanaciavdp_rl;
      RelativeLayout slrTab1SanaciavdpRl = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1SanaciavdpRl == null) {
        break missingId;
      }

      id = R.id.slr_tab1_sanaciavdp_time;
      TextView slrTab1SanaciavdpTime = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1SanaciavdpTime == null) {
        break missingId;
      }

      id = R.id.slr_tab1_sanaciavdp_time_title;
      TextView slrTab1SanaciavdpTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1SanaciavdpTimeTitle == null) {
        break missingId;
      }

      id = R.id.slr_tab1_sanaciavdp_uspeh;
      CheckView2 slrTab1SanaciavdpUspeh = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1SanaciavdpUspeh == null) {
        break missingId;
      }

      id = R.id.slr_tab1_scroll;
      ScrollView slrTab1Scroll = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1Scroll == null) {
        break missingId;
      }

      id = R.id.slr_tab1_start_rm;
      RelativeLayout slrTab1StartRm = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1StartRm == null) {
        break missingId;
      }

      id = R.id.slr_tab1_start_rm_check;
      FlexboxLayout slrTab1StartRmCheck = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1StartRmCheck == null) {
        break missingId;
      }

      id = R.id.slr_tab1_start_rm_title;
      TextView slrTab1StartRmTitle = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1StartRmTitle == null) {
        break missingId;
      }

      id = R.id.slr_tab1_startslr_time;
      TextView slrTab1StartslrTime = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1StartslrTime == null) {
        break missingId;
      }

      id = R.id.slr_tab1_startslr_time_title;
      TextView slrTab1StartslrTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1StartslrTimeTitle == null) {
        break missingId;
      }

      id = R.id.slr_tab1_vdp_beforeslr;
      CheckView2 slrTab1VdpBeforeslr = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1VdpBeforeslr == null) {
        break missingId;
      }

      id = R.id.slr_tab1_vdp_inslr;
      CheckView2 slrTab1VdpInslr = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1VdpInslr == null) {
        break missingId;
      }

      id = R.id.slr_tab1_vdp_title;
      TextView slrTab1VdpTitle = ViewBindings.findChildViewById(rootView, id);
      if (slrTab1VdpTitle == null) {
        break missingId;
      }

      // The eight sslr_ ids come last, matching their place at the end of the field list. None
      // exists for sanaciavdp.
      id = R.id.sslr_tab1_faringvozduh_dyhan2;
      CheckView2 sslrTab1FaringvozduhDyhan2 = ViewBindings.findChildViewById(rootView, id);
      if (sslrTab1FaringvozduhDyhan2 == null) {
        break missingId;
      }

      id = R.id.sslr_tab1_faringvozduh_exqurs;
      CheckView2 sslrTab1FaringvozduhExqurs = ViewBindings.findChildViewById(rootView, id);
      if (sslrTab1FaringvozduhExqurs == null) {
        break missingId;
      }

      id = R.id.sslr_tab1_germustr_dyhan2;
      CheckView2 sslrTab1GermustrDyhan2 = ViewBindings.findChildViewById(rootView, id);
      if (sslrTab1GermustrDyhan2 == null) {
        break missingId;
      }

      id = R.id.sslr_tab1_germustr_exqurs;
      CheckView2 sslrTab1GermustrExqurs = ViewBindings.findChildViewById(rootView, id);
      if (sslrTab1GermustrExqurs == null) {
        break missingId;
      }

      id = R.id.sslr_tab1_intubtrah_dyhan2;
      CheckView2 sslrTab1IntubtrahDyhan2 = ViewBindings.findChildViewById(rootView, id);
      if (sslrTab1IntubtrahDyhan2 == null) {
        break missingId;
      }

      id = R.id.sslr_tab1_intubtrah_exqurs;
      CheckView2 sslrTab1IntubtrahExqurs = ViewBindings.findChildViewById(rootView, id);
      if (sslrTab1IntubtrahExqurs == null) {
        break missingId;
      }

      id = R.id.sslr_tab1_konikot_dyhan2;
      CheckView2 sslrTab1KonikotDyhan2 = ViewBindings.findChildViewById(rootView, id);
      if (sslrTab1KonikotDyhan2 == null) {
        break missingId;
      }

      id = R.id.sslr_tab1_konikot_exqurs;
      CheckView2 sslrTab1KonikotExqurs = ViewBindings.findChildViewById(rootView, id);
      if (sslrTab1KonikotExqurs == null) {
        break missingId;
      }

      // Reached only when all 68 lookups have succeeded. The cast of rootView happens here, last,
      // so a root that is not a RelativeLayout fails with ClassCastException only after every
      // child was found.
      return new BaseSlrFragmentLayoutBinding((RelativeLayout) rootView, slrTab1ClinicDead,
          slrTab1ClinicDeadBrig, slrTab1ClinicDeadTime, slrTab1ClinicDeadTimeTitle,
          slrTab1ClinicDeadTitle, slrTab1EndslrTime, slrTab1EndslrTimeTitle, slrTab1FaringvozduhCh,
          slrTab1FaringvozduhNouspeh, slrTab1FaringvozduhRl, slrTab1FaringvozduhTime,
          slrTab1FaringvozduhTimeTitle, slrTab1FaringvozduhUspeh, slrTab1Fio, slrTab1FioDatr,
          slrTab1FioDatrTitle, slrTab1FioFam, slrTab1FioFamTitle, slrTab1FioImya,
          slrTab1FioImyaTitle, slrTab1FioOtch, slrTab1FioOtchTitle, slrTab1FioPol,
          slrTab1FioPolTitle, slrTab1FioVozr, slrTab1FioVozrTitle, slrTab1GermustrCh,
          slrTab1GermustrNouspeh, slrTab1GermustrRl, slrTab1GermustrTime, slrTab1GermustrTimeTitle,
          slrTab1GermustrUspeh, slrTab1IntubtrahCh, slrTab1IntubtrahNouspeh, slrTab1IntubtrahRl,
          slrTab1IntubtrahTime, slrTab1IntubtrahTimeTitle, slrTab1IntubtrahUspeh, slrTab1KonikotCh,
          slrTab1KonikotNouspeh, slrTab1KonikotRl, slrTab1KonikotTime, slrTab1KonikotTimeTitle,
          slrTab1KonikotUspeh, slrTab1Provodvdp, slrTab1SanaciavdpCh, slrTab1SanaciavdpNouspeh,
          slrTab1SanaciavdpRl, slrTab1SanaciavdpTime, slrTab1SanaciavdpTimeTitle,
          slrTab1SanaciavdpUspeh, slrTab1Scroll, slrTab1StartRm, slrTab1StartRmCheck,
          slrTab1StartRmTitle, slrTab1StartslrTime, slrTab1StartslrTimeTitle, slrTab1VdpBeforeslr,
          slrTab1VdpInslr, slrTab1VdpTitle, sslrTab1FaringvozduhDyhan2, sslrTab1FaringvozduhExqurs,
          sslrTab1GermustrDyhan2, sslrTab1GermustrExqurs, sslrTab1IntubtrahDyhan2,
          sslrTab1IntubtrahExqurs, sslrTab1KonikotDyhan2, sslrTab1KonikotExqurs);
    }
    // Turns the numeric id back into its full resource name in the package:type/entry form. In the
    // earlier example the name ends in id/slr_tab1_fio_datr, so the message names the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The absence is signalled as a NullPointerException, so a caller that wants to handle missing
    // views must catch that type. No binding is returned and nothing partly bound escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

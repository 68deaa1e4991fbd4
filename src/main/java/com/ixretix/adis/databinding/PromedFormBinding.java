/*
 * Wraps a view tree inflated from promed_form and exposes 42 of its children as public final
 * fields. These are sixteen EditTexts, one MaskedEditText, twenty TextViews, three buttons, a
 * ScrollView and a nested RelativeLayout. Both inflate overloads end in bind. bind searches the
 * root for every id in a fixed order and calls the private constructor only once all of them are
 * found. The first absent id aborts the whole binding with an exception naming it. Because the
 * constructor can only be reached through bind, every instance holds non-null references taken
 * from one root, and getRoot returns that root.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;
import com.ixretix.adis.mask.MaskedEditText;

public final class PromedFormBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. bind fills it by casting the view it was given, so a
   * layout whose top element is not a RelativeLayout cannot be bound.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names are the layout ids with underscores dropped and case kept. bind looks up
   * ORGSMO_NICK_CODE for this field and PADRESS_ADRESS for the next one.
   */
  @NonNull
  public final EditText ORGSMONICKCODE;

  @NonNull
  public final EditText PADRESSADRESS;

  @NonNull
  public final Button button18;

  @NonNull
  public final Button button19;

  @NonNull
  public final Button button20;

  /**
   * Lower-case ids turn into camel case at each underscore. For example, doc_s_n becomes docSN and
   * promed_p_s_adis becomes promedPSAdis.
   */
  @NonNull
  public final EditText docSN;

  @NonNull
  public final EditText promedDoctype;

  @NonNull
  public final ScrollView promedDownScroll;

  @NonNull
  public final EditText promedDr;

  /**
   * This is the only input field typed as MaskedEditText, not EditText. The view under
   * promed_dr_adis must therefore be that class, or bind fails at its assignment.
   */
  @NonNull
  public final MaskedEditText promedDrAdis;

  @NonNull
  public final EditText promedFam;

  @NonNull
  public final EditText promedFamAdis;

  @NonNull
  public final EditText promedImya;

  @NonNull
  public final EditText promedImyaAdis;

  /**
   * This is a TextView, unlike the promed_ EditText fields around it, so callers can only show
   * text in it through this reference.
   */
  @NonNull
  public final TextView promedLog;

  @NonNull
  public final EditText promedOtch;

  @NonNull
  public final EditText promedOtchAdis;

  @NonNull
  public final EditText promedPN;

  @NonNull
  public final EditText promedPNAdis;

  @NonNull
  public final EditText promedPS;

  @NonNull
  public final EditText promedPSAdis;

  @NonNull
  public final EditText promedSnils;

  /**
   * A nested layout bound like any other child. Views placed inside it are still found from the
   * root, because each lookup searches whole subtrees below rootView.
   */
  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView textView64;

  /**
   * Parameters follow the id names in sorted order, uppercase ids first, matching the call in
   * bind. Many neighbours share a type, so arguments swapped in either place would still compile
   * and silently put views in the wrong fields. A new view needs the same position in the fields,
   * this signature and that call.
   */
  private PromedFormBinding(@NonNull RelativeLayout rootView, @NonNull EditText ORGSMONICKCODE,
      @NonNull EditText PADRESSADRESS, @NonNull Button button18, @NonNull Button button19,
      @NonNull Button button20, @NonNull EditText docSN, @NonNull EditText promedDoctype,
      @NonNull ScrollView promedDownScroll, @NonNull EditText promedDr,
      @NonNull MaskedEditText promedDrAdis, @NonNull EditText promedFam,
      @NonNull EditText promedFamAdis, @NonNull EditText promedImya,
      @NonNull EditText promedImyaAdis, @NonNull TextView promedLog,
      @NonNull EditText promedOtch, @NonNull EditText promedOtchAdis, @NonNull EditText promedPN,
      @NonNull EditText promedPNAdis, @NonNull EditText promedPS, @NonNull EditText promedPSAdis,
      @NonNull EditText promedSnils, @NonNull RelativeLayout relativeLayout2,
      @NonNull TextView textView19, @NonNull TextView textView29, @NonNull TextView textView43,
      @NonNull TextView textView45, @NonNull TextView textView46, @NonNull TextView textView47,
      @NonNull TextView textView48, @NonNull TextView textView49, @NonNull TextView textView50,
      @NonNull TextView textView51, @NonNull TextView textView52, @NonNull TextView textView53,
      @NonNull TextView textView54, @NonNull TextView textView56, @NonNull TextView textView57,
      @NonNull TextView textView58, @NonNull TextView textView60, @NonNull TextView textView61,
      @NonNull TextView textView64) {
    this.rootView = rootView;
    this.ORGSMONICKCODE = ORGSMONICKCODE;
    this.PADRESSADRESS = PADRESSADRESS;
    this.button18 = button18;
    this.button19 = button19;
    this.button20 = button20;
    this.docSN = docSN;
    this.promedDoctype = promedDoctype;
    this.promedDownScroll = promedDownScroll;
    this.promedDr = promedDr;
    this.promedDrAdis = promedDrAdis;
    this.promedFam = promedFam;
    this.promedFamAdis = promedFamAdis;
    this.promedImya = promedImya;
    this.promedImyaAdis = promedImyaAdis;
    this.promedLog = promedLog;
    this.promedOtch = promedOtch;
    this.promedOtchAdis = promedOtchAdis;
    this.promedPN = promedPN;
    this.promedPNAdis = promedPNAdis;
    this.promedPS = promedPS;
    this.promedPSAdis = promedPSAdis;
    this.promedSnils = promedSnils;
    this.relativeLayout2 = relativeLayout2;
    this.textView19 = textView19;
    this.textView29 = textView29;
    this.textView43 = textView43;
    this.textView45 = textView45;
    this.textView46 = textView46;
    this.textView47 = textView47;
    this.textView48 = textView48;
    this.textView49 = textView49;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.textView52 = textView52;
    this.textView53 = textView53;
    this.textView54 = textView54;
    this.textView56 = textView56;
    this.textView57 = textView57;
    this.textView58 = textView58;
    this.textView60 = textView60;
    this.textView61 = textView61;
    this.textView64 = textView64;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromedFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot give the root layout params derived from a container. It
    // stays detached until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromedFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. The parent only shapes the root's layout params, and
    // the explicit addView below handles attaching when asked. With attachToParent set to true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.promed_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView. If an id is missing, the exception is thrown while the root is
    // already a child of parent.
    return bind(root);
  }

  @NonNull
  public static PromedFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any break leaves this block before the constructor call and falls to the throw. Since id is
    // reassigned just before each lookup, it then holds exactly the id that failed.
    missingId: {
      // Lookups run top to bottom. When several views are missing, only the earliest one in this
      // order is reported, and the rest are never searched.
      id = R.id.ORGSMO_NICK_CODE;
      EditText ORGSMONICKCODE = ViewBindings.findChildViewById(rootView, id);
      if (ORGSMONICKCODE == null) {
        break missingId;
      }

      id = R.id.PADRESS_ADRESS;
      EditText PADRESSADRESS = ViewBindings.findChildViewById(rootView, id);
      if (PADRESSADRESS == null) {
        break missingId;
      }

      id = R.id.button18;
      Button button18 = ViewBindings.findChildViewById(rootView, id);
      if (button18 == null) {
        break missingId;
      }

      id = R.id.button19;
      Button button19 = ViewBindings.findChildViewById(rootView, id);
      if (button19 == null) {
        break missingId;
      }

      id = R.id.button20;
      Button button20 = ViewBindings.findChildViewById(rootView, id);
      if (button20 == null) {
        break missingId;
      }

      id = R.id.doc_s_n;
      EditText docSN = ViewBindings.findChildViewById(rootView, id);
      if (docSN == null) {
        break missingId;
      }

      id = R.id.promed_doctype;
      EditText promedDoctype = ViewBindings.findChildViewById(rootView, id);
      if (promedDoctype == null) {
        break missingId;
      }

      id = R.id.promed_down_scroll;
      ScrollView promedDownScroll = ViewBindings.findChildViewById(rootView, id);
      if (promedDownScroll == null) {
        break missingId;
      }

      id = R.id.promed_dr;
      EditText promedDr = ViewBindings.findChildViewById(rootView, id);
      if (promedDr == null) {
        break missingId;
      }

      // The lookup's generic result is cast to MaskedEditText on this assignment. A plain EditText
      // under this id throws ClassCastException here rather than reaching the null check.
      id = R.id.promed_dr_adis;
      MaskedEditText promedDrAdis = ViewBindings.findChildViewById(rootView, id);
      if (promedDrAdis == null) {
        break missingId;
      }

      id = R.id.promed_fam;
      EditText promedFam = ViewBindings.findChildViewById(rootView, id);
      if (promedFam == null) {
        break missingId;
      }

      id = R.id.promed_fam_adis;
      EditText promedFamAdis = ViewBindings.findChildViewById(rootView, id);
      if (promedFamAdis == null) {
        break missingId;
      }

      id = R.id.promed_imya;
      EditText promedImya = ViewBindings.findChildViewById(rootView, id);
      if (promedImya == null) {
        break missingId;
      }

      id = R.id.promed_imya_adis;
      EditText promedImyaAdis = ViewBindings.findChildViewById(rootView, id);
      if (promedImyaAdis == null) {
        break missingId;
      }

      // Like every lookup, this fails only on absence. A view of another class under this id
      // surfaces as a cast error instead.
      id = R.id.promed_log;
      TextView promedLog = ViewBindings.findChildViewById(rootView, id);
      if (promedLog == null) {
        break missingId;
      }

      id = R.id.promed_otch;
      EditText promedOtch = ViewBindings.findChildViewById(rootView, id);
      if (promedOtch == null) {
        break missingId;
      }

      id = R.id.promed_otch_adis;
      EditText promedOtchAdis = ViewBindings.findChildViewById(rootView, id);
      if (promedOtchAdis == null) {
        break missingId;
      }

      id = R.id.promed_p_n;
      EditText promedPN = ViewBindings.findChildViewById(rootView, id);
      if (promedPN == null) {
        break missingId;
      }

      id = R.id.promed_p_n_adis;
      EditText promedPNAdis = ViewBindings.findChildViewById(rootView, id);
      if (promedPNAdis == null) {
        break missingId;
      }

      id = R.id.promed_p_s;
      EditText promedPS = ViewBindings.findChildViewById(rootView, id);
      if (promedPS == null) {
        break missingId;
      }

      id = R.id.promed_p_s_adis;
      EditText promedPSAdis = ViewBindings.findChildViewById(rootView, id);
      if (promedPSAdis == null) {
        break missingId;
      }

      id = R.id.promed_snils;
      EditText promedSnils = ViewBindings.findChildViewById(rootView, id);
      if (promedSnils == null) {
        break missingId;
      }

      // Found from rootView, not from its parent, so lookups for views nested inside it work
      // whatever the layout's depth.
      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      // The TextView ids bound here are not consecutive. Only the numbers looked up in this block
      // get fields, and a layout TextView whose id is not in this list has no field.
      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = ViewBindings.findChildViewById(rootView, id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.textView48;
      TextView textView48 = ViewBindings.findChildViewById(rootView, id);
      if (textView48 == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.textView53;
      TextView textView53 = ViewBindings.findChildViewById(rootView, id);
      if (textView53 == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.textView56;
      TextView textView56 = ViewBindings.findChildViewById(rootView, id);
      if (textView56 == null) {
        break missingId;
      }

      id = R.id.textView57;
      TextView textView57 = ViewBindings.findChildViewById(rootView, id);
      if (textView57 == null) {
        break missingId;
      }

      id = R.id.textView58;
      TextView textView58 = ViewBindings.findChildViewById(rootView, id);
      if (textView58 == null) {
        break missingId;
      }

      id = R.id.textView60;
      TextView textView60 = ViewBindings.findChildViewById(rootView, id);
      if (textView60 == null) {
        break missingId;
      }

      id = R.id.textView61;
      TextView textView61 = ViewBindings.findChildViewById(rootView, id);
      if (textView61 == null) {
        break missingId;
      }

      // This is the last check. Reaching the return below means all 42 lookups found a view.
      id = R.id.textView64;
      TextView textView64 = ViewBindings.findChildViewById(rootView, id);
      if (textView64 == null) {
        break missingId;
      }

      // Arguments are positional and must match the constructor order exactly. For example,
      // swapping promedFam and promedFamAdis would compile, yet each field would point at the
      // other's view.
      return new PromedFormBinding((RelativeLayout) rootView, ORGSMONICKCODE, PADRESSADRESS,
          button18, button19, button20, docSN, promedDoctype, promedDownScroll, promedDr,
          promedDrAdis, promedFam, promedFamAdis, promedImya, promedImyaAdis, promedLog,
          promedOtch, promedOtchAdis, promedPN, promedPNAdis, promedPS, promedPSAdis, promedSnils,
          relativeLayout2, textView19, textView29, textView43, textView45, textView46, textView47,
          textView48, textView49, textView50, textView51, textView52, textView53, textView54,
          textView56, textView57, textView58, textView60, textView61, textView64);
    }
    // Only reached after a failed lookup. The resource name turns the numeric id into readable
    // text, so a missing textView64 appears as package:id/textView64.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is a layout that does not
    // match this binding. The message reads "Missing required view with ID: " followed by that
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

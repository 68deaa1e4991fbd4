/*
 * Gives typed access to the views of the layout R.layout.edcf_tab_2, so callers can reach each one
 * without calling findViewById themselves. Control runs from inflate to bind to the private
 * constructor. inflate turns the layout into a view tree. bind looks up each required ID below
 * that tree's root and gives up at the first one it cannot find. Only when every lookup succeeds
 * does bind build an instance holding all the references; after that its fields never change, and
 * it keeps the views but neither the inflater nor the parent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;
import com.ixretix.adis.views.CheckView;

/**
 * The references point at views in the one tree that was passed to bind, so a freshly inflated
 * tree needs a fresh bind call before its views can be reached. Title and value TextViews, such as
 * edcf2DocNum and edcf2DocNumTitle, are stored as separate fields, and nothing in this class links
 * the two.
 */
public final class EdcfTab2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object bind received, cast to
   * RelativeLayout, so the top element of the layout must be a RelativeLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields are declared in the ASCII order of their resource ID names, which is also the order
   * bind checks them in. Every field, this one included, is final and set only by the constructor.
   */
  @NonNull
  public final CheckView checkFerzl;

  /**
   * Value views are paired with a matching Title view bound just after them. Each of the pair has
   * its own ID and its own null check in bind, so a layout that keeps one and drops the other
   * still fails to bind.
   */
  @NonNull
  public final TextView edcf2DocDate;

  @NonNull
  public final TextView edcf2DocDateTitle;

  @NonNull
  public final TextView edcf2DocKemv;

  @NonNull
  public final TextView edcf2DocKemvTitle;

  @NonNull
  public final TextView edcf2DocNum;

  @NonNull
  public final TextView edcf2DocNumTitle;

  @NonNull
  public final TextView edcf2DocSer;

  @NonNull
  public final TextView edcf2DocSerTitle;

  @NonNull
  public final TextView edcf2DocType;

  @NonNull
  public final TextView edcf2DocTypeTitle;

  /**
   * Containers like this RelativeLayout are bound as fields of their own, apart from the views
   * inside them. bind searches the whole tree from rootView for each ID, so finding a view does
   * not depend on which container holds it.
   */
  @NonNull
  public final RelativeLayout edcf2Fr5;

  /**
   * One of the two Button fields, along with sendPhoto. The binding only holds the reference, and
   * any click handling must be attached by the code that uses it.
   */
  @NonNull
  public final Button edcf2Ident;

  @NonNull
  public final TextView edcf2Info3;

  @NonNull
  public final TextView edcf2Info3Title;

  @NonNull
  public final TextView edcf2Info6;

  @NonNull
  public final TextView edcf2Info6Title;

  /**
   * CheckView is the program's own view class from com.ixretix.adis.views. bind casts the found
   * view to it, so the element with this ID must be that class or a subclass.
   */
  @NonNull
  public final CheckView edcf2Inostr;

  @NonNull
  public final TextView edcf2InostrCountry;

  @NonNull
  public final TextView edcf2InostrCountryTitle;

  @NonNull
  public final TextView edcf2MestRab;

  @NonNull
  public final TextView edcf2MestRabTitle;

  @NonNull
  public final TextView edcf2OtkazHospPr;

  @NonNull
  public final TextView edcf2OtkazHospPrTitle;

  @NonNull
  public final TextView edcf2OtkazOsmotrPr;

  @NonNull
  public final TextView edcf2OtkazOsmotrPrTitle;

  @NonNull
  public final TextView edcf2Polis;

  @NonNull
  public final TextView edcf2PolisTitle;

  @NonNull
  public final TextView edcf2RegMesto;

  @NonNull
  public final TextView edcf2RegMestoDrugoe;

  @NonNull
  public final TextView edcf2RegMestoDrugoeTitle;

  @NonNull
  public final TextView edcf2RegMestoTitle;

  @NonNull
  public final TextView edcf2Region;

  @NonNull
  public final TextView edcf2RegionTitle;

  @NonNull
  public final TextView edcf2Smo;

  @NonNull
  public final TextView edcf2SmoTitle;

  @NonNull
  public final TextView edcf2Snils;

  @NonNull
  public final TextView edcf2SnilsTitle;

  @NonNull
  public final TextView edcf2Socpol;

  @NonNull
  public final TextView edcf2SocpolTitle;

  /**
   * Bound as a container and, separately, through edcf2SoglHosp1, edcf2SoglHosp2 and
   * edcf2SoglHospTitle, whose IDs share its prefix. Changing the visibility of this container in
   * the view tree also affects any of those views it contains.
   */
  @NonNull
  public final RelativeLayout edcf2SoglHosp;

  @NonNull
  public final CheckView edcf2SoglHosp1;

  @NonNull
  public final CheckView edcf2SoglHosp2;

  @NonNull
  public final TextView edcf2SoglHospTitle;

  @NonNull
  public final RelativeLayout edcf2SoglOsmotr;

  @NonNull
  public final CheckView edcf2SoglOsmotr1;

  @NonNull
  public final CheckView edcf2SoglOsmotr2;

  @NonNull
  public final TextView edcf2SoglOsmotrTitle;

  /**
   * Start of the edcf2Tab2Representative fields, which sit together because their ID names share
   * one prefix and the field order follows sorted ID names.
   */
  @NonNull
  public final RelativeLayout edcf2Tab2Representative;

  @NonNull
  public final RelativeLayout edcf2Tab2RepresentativeData;

  @NonNull
  public final TextView edcf2Tab2RepresentativeDocDate;

  @NonNull
  public final TextView edcf2Tab2RepresentativeDocDateTitle;

  @NonNull
  public final TextView edcf2Tab2RepresentativeDocNum;

  @NonNull
  public final TextView edcf2Tab2RepresentativeDocNumTitle;

  @NonNull
  public final TextView edcf2Tab2RepresentativeDockem;

  @NonNull
  public final TextView edcf2Tab2RepresentativeDockemTitle;

  @NonNull
  public final TextView edcf2Tab2RepresentativeDoctype;

  @NonNull
  public final TextView edcf2Tab2RepresentativeDoctypeTitle;

  @NonNull
  public final TextView edcf2Tab2RepresentativeDr;

  @NonNull
  public final TextView edcf2Tab2RepresentativeDrTitle;

  @NonNull
  public final CheckView edcf2Tab2RepresentativeEnable;

  @NonNull
  public final TextView edcf2Tab2RepresentativeF;

  @NonNull
  public final TextView edcf2Tab2RepresentativeFTitle;

  @NonNull
  public final TextView edcf2Tab2RepresentativeI;

  @NonNull
  public final TextView edcf2Tab2RepresentativeITitle;

  @NonNull
  public final TextView edcf2Tab2RepresentativeO;

  @NonNull
  public final TextView edcf2Tab2RepresentativeOTitle;

  @NonNull
  public final RelativeLayout edcf2Tab2Rl1;

  @NonNull
  public final ScrollView edcf2Tab2Scroll;

  @NonNull
  public final RelativeLayout edcf2Tab2SoFile;

  /**
   * The edcfPolis fields come after every edcf2 field even though they read like part of the same
   * group. Their IDs start with edcf_, and in ASCII an underscore sorts after the digit 2.
   */
  @NonNull
  public final TextView edcfPolisDateIn;

  @NonNull
  public final TextView edcfPolisDateInTitle;

  @NonNull
  public final TextView edcfPolisDateOut;

  @NonNull
  public final TextView edcfPolisDateOutTitle;

  /**
   * Only the reference is kept. Neither this class nor bind sets an adapter or a layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView edcfT2FilesList;

  @NonNull
  public final TextView edcfT2FilesTitle;

  @NonNull
  public final ProgressBar progressTab2;

  /**
   * Last field and last lookup in bind. Its ID is already camel case, so the field name matches
   * R.id.sendPhoto as written.
   */
  @NonNull
  public final Button sendPhoto;

  /**
   * Private, so bind is the only way to build an instance, and so every instance came from a tree
   * in which all IDs were found. Most parameters share the type TextView, so the compiler cannot
   * catch two swapped arguments. When a view is added or removed, the parameter order here, the
   * field order and the argument order in bind must be kept matching.
   */
  private EdcfTab2Binding(@NonNull RelativeLayout rootView, @NonNull CheckView checkFerzl,
      @NonNull TextView edcf2DocDate, @NonNull TextView edcf2DocDateTitle,
      @NonNull TextView edcf2DocKemv, @NonNull TextView edcf2DocKemvTitle,
      @NonNull TextView edcf2DocNum, @NonNull TextView edcf2DocNumTitle,
      @NonNull TextView edcf2DocSer, @NonNull TextView edcf2DocSerTitle,
      @NonNull TextView edcf2DocType, @NonNull TextView edcf2DocTypeTitle,
      @NonNull RelativeLayout edcf2Fr5, @NonNull Button edcf2Ident, @NonNull TextView edcf2Info3,
      @NonNull TextView edcf2Info3Title, @NonNull TextView edcf2Info6,
      @NonNull TextView edcf2Info6Title, @NonNull CheckView edcf2Inostr,
      @NonNull TextView edcf2InostrCountry, @NonNull TextView edcf2InostrCountryTitle,
      @NonNull TextView edcf2MestRab, @NonNull TextView edcf2MestRabTitle,
      @NonNull TextView edcf2OtkazHospPr, @NonNull TextView edcf2OtkazHospPrTitle,
      @NonNull TextView edcf2OtkazOsmotrPr, @NonNull TextView edcf2OtkazOsmotrPrTitle,
      @NonNull TextView edcf2Polis, @NonNull TextView edcf2PolisTitle,
      @NonNull TextView edcf2RegMesto, @NonNull TextView edcf2RegMestoDrugoe,
      @NonNull TextView edcf2RegMestoDrugoeTitle, @NonNull TextView edcf2RegMestoTitle,
      @NonNull TextView edcf2Region, @NonNull TextView edcf2RegionTitle,
      @NonNull TextView edcf2Smo, @NonNull TextView edcf2SmoTitle,
      @NonNull TextView edcf2Snils, @NonNull TextView edcf2SnilsTitle,
      @NonNull TextView edcf2Socpol, @NonNull TextView edcf2SocpolTitle,
      @NonNull RelativeLayout edcf2SoglHosp, @NonNull CheckView edcf2SoglHosp1,
      @NonNull CheckView edcf2SoglHosp2, @NonNull TextView edcf2SoglHospTitle,
      @NonNull RelativeLayout edcf2SoglOsmotr, @NonNull CheckView edcf2SoglOsmotr1,
      @NonNull CheckView edcf2SoglOsmotr2, @NonNull TextView edcf2SoglOsmotrTitle,
      @NonNull RelativeLayout edcf2Tab2Representative,
      @NonNull RelativeLayout edcf2Tab2RepresentativeData,
      @NonNull TextView edcf2Tab2RepresentativeDocDate,
      @NonNull TextView edcf2Tab2RepresentativeDocDateTitle,
      @NonNull TextView edcf2Tab2RepresentativeDocNum,
      @NonNull TextView edcf2Tab2RepresentativeDocNumTitle,
      @NonNull TextView edcf2Tab2RepresentativeDockem,
      @NonNull TextView edcf2Tab2RepresentativeDockemTitle,
      @NonNull TextView edcf2Tab2RepresentativeDoctype,
      @NonNull TextView edcf2Tab2RepresentativeDoctypeTitle,
      @NonNull TextView edcf2Tab2RepresentativeDr, @NonNull TextView edcf2Tab2RepresentativeDrTitle,
      @NonNull CheckView edcf2Tab2RepresentativeEnable, @NonNull TextView edcf2Tab2RepresentativeF,
      @NonNull TextView edcf2Tab2RepresentativeFTitle, @NonNull TextView edcf2Tab2RepresentativeI,
      @NonNull TextView edcf2Tab2RepresentativeITitle, @NonNull TextView edcf2Tab2RepresentativeO,
      @NonNull TextView edcf2Tab2RepresentativeOTitle,
      @NonNull RelativeLayout edcf2Tab2Rl1, @NonNull ScrollView edcf2Tab2Scroll,
      @NonNull RelativeLayout edcf2Tab2SoFile, @NonNull TextView edcfPolisDateIn,
      @NonNull TextView edcfPolisDateInTitle, @NonNull TextView edcfPolisDateOut,
      @NonNull TextView edcfPolisDateOutTitle, @NonNull RecyclerView edcfT2FilesList,
      @NonNull TextView edcfT2FilesTitle, @NonNull ProgressBar progressTab2,
      @NonNull Button sendPhoto) {
    // Plain assignments with no null checks. @NonNull is only an annotation; what keeps these
    // values non-null is bind leaving its block before the constructor whenever a lookup returns
    // null.
    this.rootView = rootView;
    this.checkFerzl = checkFerzl;
    this.edcf2DocDate = edcf2DocDate;
    this.edcf2DocDateTitle = edcf2DocDateTitle;
    this.edcf2DocKemv = edcf2DocKemv;
    this.edcf2DocKemvTitle = edcf2DocKemvTitle;
    this.edcf2DocNum = edcf2DocNum;
    this.edcf2DocNumTitle = edcf2DocNumTitle;
    this.edcf2DocSer = edcf2DocSer;
    this.edcf2DocSerTitle = edcf2DocSerTitle;
    this.edcf2DocType = edcf2DocType;
    this.edcf2DocTypeTitle = edcf2DocTypeTitle;
    this.edcf2Fr5 = edcf2Fr5;
    this.edcf2Ident = edcf2Ident;
    this.edcf2Info3 = edcf2Info3;
    this.edcf2Info3Title = edcf2Info3Title;
    this.edcf2Info6 = edcf2Info6;
    this.edcf2Info6Title = edcf2Info6Title;
    this.edcf2Inostr = edcf2Inostr;
    this.edcf2InostrCountry = edcf2InostrCountry;
    this.edcf2InostrCountryTitle = edcf2InostrCountryTitle;
    this.edcf2MestRab = edcf2MestRab;
    this.edcf2MestRabTitle = edcf2MestRabTitle;
    this.edcf2OtkazHospPr = edcf2OtkazHospPr;
    this.edcf2OtkazHospPrTitle = edcf2OtkazHospPrTitle;
    this.edcf2OtkazOsmotrPr = edcf2OtkazOsmotrPr;
    this.edcf2OtkazOsmotrPrTitle = edcf2OtkazOsmotrPrTitle;
    this.edcf2Polis = edcf2Polis;
    this.edcf2PolisTitle = edcf2PolisTitle;
    this.edcf2RegMesto = edcf2RegMesto;
    this.edcf2RegMestoDrugoe = edcf2RegMestoDrugoe;
    this.edcf2RegMestoDrugoeTitle = edcf2RegMestoDrugoeTitle;
    this.edcf2RegMestoTitle = edcf2RegMestoTitle;
    this.edcf2Region = edcf2Region;
    this.edcf2RegionTitle = edcf2RegionTitle;
    this.edcf2Smo = edcf2Smo;
    this.edcf2SmoTitle = edcf2SmoTitle;
    this.edcf2Snils = edcf2Snils;
    this.edcf2SnilsTitle = edcf2SnilsTitle;
    this.edcf2Socpol = edcf2Socpol;
    this.edcf2SocpolTitle = edcf2SocpolTitle;
    this.edcf2SoglHosp = edcf2SoglHosp;
    this.edcf2SoglHosp1 = edcf2SoglHosp1;
    this.edcf2SoglHosp2 = edcf2SoglHosp2;
    this.edcf2SoglHospTitle = edcf2SoglHospTitle;
    this.edcf2SoglOsmotr = edcf2SoglOsmotr;
    this.edcf2SoglOsmotr1 = edcf2SoglOsmotr1;
    this.edcf2SoglOsmotr2 = edcf2SoglOsmotr2;
    this.edcf2SoglOsmotrTitle = edcf2SoglOsmotrTitle;
    this.edcf2Tab2Representative = edcf2Tab2Representative;
    this.edcf2Tab2RepresentativeData = edcf2Tab2RepresentativeData;
    this.edcf2Tab2RepresentativeDocDate = edcf2Tab2RepresentativeDocDate;
    this.edcf2Tab2RepresentativeDocDateTitle = edcf2Tab2RepresentativeDocDateTitle;
    this.edcf2Tab2RepresentativeDocNum = edcf2Tab2RepresentativeDocNum;
    this.edcf2Tab2RepresentativeDocNumTitle = edcf2Tab2RepresentativeDocNumTitle;
    this.edcf2Tab2RepresentativeDockem = edcf2Tab2RepresentativeDockem;
    this.edcf2Tab2RepresentativeDockemTitle = edcf2Tab2RepresentativeDockemTitle;
    this.edcf2Tab2RepresentativeDoctype = edcf2Tab2RepresentativeDoctype;
    this.edcf2Tab2RepresentativeDoctypeTitle = edcf2Tab2RepresentativeDoctypeTitle;
    this.edcf2Tab2RepresentativeDr = edcf2Tab2RepresentativeDr;
    this.edcf2Tab2RepresentativeDrTitle = edcf2Tab2RepresentativeDrTitle;
    this.edcf2Tab2RepresentativeEnable = edcf2Tab2RepresentativeEnable;
    this.edcf2Tab2RepresentativeF = edcf2Tab2RepresentativeF;
    this.edcf2Tab2RepresentativeFTitle = edcf2Tab2RepresentativeFTitle;
    this.edcf2Tab2RepresentativeI = edcf2Tab2RepresentativeI;
    this.edcf2Tab2RepresentativeITitle = edcf2Tab2RepresentativeITitle;
    this.edcf2Tab2RepresentativeO = edcf2Tab2RepresentativeO;
    this.edcf2Tab2RepresentativeOTitle = edcf2Tab2RepresentativeOTitle;
    this.edcf2Tab2Rl1 = edcf2Tab2Rl1;
    this.edcf2Tab2Scroll = edcf2Tab2Scroll;
    this.edcf2Tab2SoFile = edcf2Tab2SoFile;
    this.edcfPolisDateIn = edcfPolisDateIn;
    this.edcfPolisDateInTitle = edcfPolisDateInTitle;
    this.edcfPolisDateOut = edcfPolisDateOut;
    this.edcfPolisDateOutTitle = edcfPolisDateOutTitle;
    this.edcfT2FilesList = edcfT2FilesList;
    this.edcfT2FilesTitle = edcfT2FilesTitle;
    this.progressTab2 = progressTab2;
    this.sendPhoto = sendPhoto;
  }

  /**
   * Required by ViewBinding. It returns the narrowed RelativeLayout type, so callers need no cast,
   * and it returns the same view bind received rather than a copy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The result has a root with no parent. With a null parent, LayoutInflater does not turn the
   * root element's layout_ attributes into LayoutParams, so the root carries none until some
   * container gives it some.
   */
  @NonNull
  public static EdcfTab2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the attach branch in the overload
    // below is never taken and the null parent never reaches addView.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must not be null when attachToParent is true, or parent.addView throws
   * NullPointerException. When a parent is given, it supplies the LayoutParams built from the root
   * element's layout_ attributes and, if asked, is where the root is added.
   */
  @NonNull
  public static EdcfTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller wants attachment. With true,
    // LayoutInflater returns the parent instead of the inflated root, and bind needs the layout's
    // own root both to search its children and to cast it to RelativeLayout. Attachment is then
    // done by hand on the next lines.
    View root = inflater.inflate(R.layout.edcf_tab_2, parent, false);
    // addView appends the root as the last child of parent, using the LayoutParams that inflate
    // set on it just above.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing ID surfaces here as the NullPointerException from bind. By then the root may
    // already be attached to parent, because attachment happens before bind runs.
    return bind(root);
  }

  /**
   * Also usable on its own for a tree inflated elsewhere, as long as rootView is a RelativeLayout
   * under which every ID below can be found. Each lookup goes through
   * ViewBindings.findChildViewById. It searches the children of rootView and all their
   * descendants, never matches rootView itself, and returns null when no view has the ID.
   */
  @NonNull
  public static EdcfTab2Binding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives a break. After a break it
    // holds the ID of the lookup that failed, which the code after the block turns into a name.
    int id;
    // The labelled block gives every failed lookup one exit: break missingId skips the rest of the
    // block and lands on the error code after it. The success path returns from inside the block,
    // so the code after it runs only on failure.
    missingId: {
      // Each step stores the ID in id before the lookup, so the value is right if that very step
      // breaks out. findChildViewById is generic, so its result is cast to the declared type here.
      // A view with the right ID but the wrong class throws ClassCastException at this assignment,
      // not the missing-ID error.
      id = R.id.check_ferzl;
      CheckView checkFerzl = ViewBindings.findChildViewById(rootView, id);
      if (checkFerzl == null) {
        break missingId;
      }

      id = R.id.edcf2_doc_date;
      TextView edcf2DocDate = ViewBindings.findChildViewById(rootView, id);
      if (edcf2DocDate == null) {
        break missingId;
      }

      id = R.id.edcf2_doc_date_title;
      TextView edcf2DocDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2DocDateTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_doc_kemv;
      TextView edcf2DocKemv = ViewBindings.findChildViewById(rootView, id);
      if (edcf2DocKemv == null) {
        break missingId;
      }

      id = R.id.edcf2_doc_kemv_title;
      TextView edcf2DocKemvTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2DocKemvTitle == null) {
        break missingId;
      }

      // Worked case: if the layout lacks edcf2_doc_num, the five lookups from check_ferzl to
      // edcf2_doc_kemv_title succeed and this one returns null. id still holds R.id.edcf2_doc_num,
      // so the break leads to a NullPointerException whose message ends in id/edcf2_doc_num.
      id = R.id.edcf2_doc_num;
      TextView edcf2DocNum = ViewBindings.findChildViewById(rootView, id);
      if (edcf2DocNum == null) {
        break missingId;
      }

      id = R.id.edcf2_doc_num_title;
      TextView edcf2DocNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2DocNumTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_doc_ser;
      TextView edcf2DocSer = ViewBindings.findChildViewById(rootView, id);
      if (edcf2DocSer == null) {
        break missingId;
      }

      id = R.id.edcf2_doc_ser_title;
      TextView edcf2DocSerTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2DocSerTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_doc_type;
      TextView edcf2DocType = ViewBindings.findChildViewById(rootView, id);
      if (edcf2DocType == null) {
        break missingId;
      }

      id = R.id.edcf2_doc_type_title;
      TextView edcf2DocTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2DocTypeTitle == null) {
        break missingId;
      }

      // Containers are looked up by ID like any other view. Because the search covers all
      // descendants of rootView, moving a view from one container to another in the layout needs
      // no change in this method.
      id = R.id.edcf2_fr5;
      RelativeLayout edcf2Fr5 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Fr5 == null) {
        break missingId;
      }

      id = R.id.edcf2_ident;
      Button edcf2Ident = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Ident == null) {
        break missingId;
      }

      id = R.id.edcf2_info3;
      TextView edcf2Info3 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Info3 == null) {
        break missingId;
      }

      id = R.id.edcf2_info3_title;
      TextView edcf2Info3Title = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Info3Title == null) {
        break missingId;
      }

      id = R.id.edcf2_info6;
      TextView edcf2Info6 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Info6 == null) {
        break missingId;
      }

      id = R.id.edcf2_info6_title;
      TextView edcf2Info6Title = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Info6Title == null) {
        break missingId;
      }

      // Same pattern for a CheckView. The cast at this assignment is the only check on its class,
      // so a plain view with this ID fails with ClassCastException.
      id = R.id.edcf2_inostr;
      CheckView edcf2Inostr = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Inostr == null) {
        break missingId;
      }

      id = R.id.edcf2_inostr_country;
      TextView edcf2InostrCountry = ViewBindings.findChildViewById(rootView, id);
      if (edcf2InostrCountry == null) {
        break missingId;
      }

      id = R.id.edcf2_inostr_country_title;
      TextView edcf2InostrCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2InostrCountryTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_mest_rab;
      TextView edcf2MestRab = ViewBindings.findChildViewById(rootView, id);
      if (edcf2MestRab == null) {
        break missingId;
      }

      id = R.id.edcf2_mest_rab_title;
      TextView edcf2MestRabTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2MestRabTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_otkaz_hosp_pr;
      TextView edcf2OtkazHospPr = ViewBindings.findChildViewById(rootView, id);
      if (edcf2OtkazHospPr == null) {
        break missingId;
      }

      id = R.id.edcf2_otkaz_hosp_pr_title;
      TextView edcf2OtkazHospPrTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2OtkazHospPrTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_otkaz_osmotr_pr;
      TextView edcf2OtkazOsmotrPr = ViewBindings.findChildViewById(rootView, id);
      if (edcf2OtkazOsmotrPr == null) {
        break missingId;
      }

      id = R.id.edcf2_otkaz_osmotr_pr_title;
      TextView edcf2OtkazOsmotrPrTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2OtkazOsmotrPrTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_polis;
      TextView edcf2Polis = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Polis == null) {
        break missingId;
      }

      id = R.id.edcf2_polis_title;
      TextView edcf2PolisTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2PolisTitle == null) {
        break missingId;
      }

      // The four edcf2_reg_mesto IDs come before edcf2_region because an underscore sorts before
      // the letter i. edcf2_reg_mesto_drugoe_title comes before edcf2_reg_mesto_title because d
      // sorts before t. This ASCII order is the order in which bind checks them.
      id = R.id.edcf2_reg_mesto;
      TextView edcf2RegMesto = ViewBindings.findChildViewById(rootView, id);
      if (edcf2RegMesto == null) {
        break missingId;
      }

      id = R.id.edcf2_reg_mesto_drugoe;
      TextView edcf2RegMestoDrugoe = ViewBindings.findChildViewById(rootView, id);
      if (edcf2RegMestoDrugoe == null) {
        break missingId;
      }

      id = R.id.edcf2_reg_mesto_drugoe_title;
      TextView edcf2RegMestoDrugoeTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2RegMestoDrugoeTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_reg_mesto_title;
      TextView edcf2RegMestoTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2RegMestoTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_region;
      TextView edcf2Region = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Region == null) {
        break missingId;
      }

      id = R.id.edcf2_region_title;
      TextView edcf2RegionTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2RegionTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_smo;
      TextView edcf2Smo = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Smo == null) {
        break missingId;
      }

      id = R.id.edcf2_smo_title;
      TextView edcf2SmoTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2SmoTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_snils;
      TextView edcf2Snils = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Snils == null) {
        break missingId;
      }

      id = R.id.edcf2_snils_title;
      TextView edcf2SnilsTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2SnilsTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_socpol;
      TextView edcf2Socpol = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Socpol == null) {
        break missingId;
      }

      id = R.id.edcf2_socpol_title;
      TextView edcf2SocpolTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2SocpolTitle == null) {
        break missingId;
      }

      // A container and the views whose ID names share its prefix are checked one after another.
      // Finding the container says nothing about what it holds, so each of those views has its own
      // null check.
      id = R.id.edcf2_sogl_hosp;
      RelativeLayout edcf2SoglHosp = ViewBindings.findChildViewById(rootView, id);
      if (edcf2SoglHosp == null) {
        break missingId;
      }

      id = R.id.edcf2_sogl_hosp_1;
      CheckView edcf2SoglHosp1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2SoglHosp1 == null) {
        break missingId;
      }

      id = R.id.edcf2_sogl_hosp_2;
      CheckView edcf2SoglHosp2 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2SoglHosp2 == null) {
        break missingId;
      }

      id = R.id.edcf2_sogl_hosp_title;
      TextView edcf2SoglHospTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2SoglHospTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_sogl_osmotr;
      RelativeLayout edcf2SoglOsmotr = ViewBindings.findChildViewById(rootView, id);
      if (edcf2SoglOsmotr == null) {
        break missingId;
      }

      id = R.id.edcf2_sogl_osmotr_1;
      CheckView edcf2SoglOsmotr1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2SoglOsmotr1 == null) {
        break missingId;
      }

      id = R.id.edcf2_sogl_osmotr_2;
      CheckView edcf2SoglOsmotr2 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2SoglOsmotr2 == null) {
        break missingId;
      }

      id = R.id.edcf2_sogl_osmotr_title;
      TextView edcf2SoglOsmotrTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2SoglOsmotrTitle == null) {
        break missingId;
      }

      // The edcf2_tab2_representative lookups run together because they share a prefix. A layout
      // that leaves out the whole group fails on the first of them, edcf2_tab2_representative, and
      // the message names only that ID.
      id = R.id.edcf2_tab2_representative;
      RelativeLayout edcf2Tab2Representative = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Tab2Representative == null) {
        break missingId;
      }

      id = R.id.edcf2_tab2_representative_data;
      RelativeLayout edcf2Tab2RepresentativeData = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Tab2RepresentativeData == null) {
        break missingId;
      }

      id = R.id.edcf2_tab2_representative_doc_date;
      TextView edcf2Tab2RepresentativeDocDate = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Tab2RepresentativeDocDate == null) {
        break missingId;
      }

      id = R.id.edcf2_tab2_representative_doc_date_title;
      TextView edcf2Tab2RepresentativeDocDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Tab2RepresentativeDocDateTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_tab2_representative_doc_num;
      TextView edcf2Tab2RepresentativeDocNum = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Tab2RepresentativeDocNum == null) {
        break missingId;
      }

      id = R.id.edcf2_tab2_representative_doc_num_title;
      TextView edcf2Tab2RepresentativeDocNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Tab2RepresentativeDocNumTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_tab2_representative_dockem;
      TextView edcf2Tab2RepresentativeDockem = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Tab2RepresentativeDockem == null) {
        break missingId;
      }

      id = R.id.edcf2_tab2_representative_dockem_title;
      TextView edcf2Tab2RepresentativeDockemTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Tab2RepresentativeDockemTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_tab2_representative_doctype;
      TextView edcf2Tab2RepresentativeDoctype = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Tab2RepresentativeDoctype == null) {
        break missingId;
      }

      id = R.id.edcf2_tab2_representative_doctype_title;
      TextView edcf2Tab2RepresentativeDoctypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Tab2RepresentativeDoctypeTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_tab2_representative_dr;
      TextView edcf2Tab2RepresentativeDr = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Tab2RepresentativeDr == null) {
        break missingId;
      }

      id = R.id.edcf2_tab2_representative_dr_title;
      TextView edcf2Tab2RepresentativeDrTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Tab2RepresentativeDrTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_tab2_representative_enable;
      CheckView edcf2Tab2RepresentativeEnable = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Tab2RepresentativeEnable == null) {
        break missingId;
      }

      id = R.id.edcf2_tab2_representative_f;
      TextView edcf2Tab2RepresentativeF = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Tab2RepresentativeF == null) {
        break missingId;
      }

      id = R.id.edcf2_tab2_representative_f_title;
      TextView edcf2Tab2RepresentativeFTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Tab2RepresentativeFTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_tab2_representative_i;
      TextView edcf2Tab2RepresentativeI = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Tab2RepresentativeI == null) {
        break missingId;
      }

      id = R.id.edcf2_tab2_representative_i_title;
      TextView edcf2Tab2RepresentativeITitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Tab2RepresentativeITitle == null) {
        break missingId;
      }

      id = R.id.edcf2_tab2_representative_o;
      TextView edcf2Tab2RepresentativeO = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Tab2RepresentativeO == null) {
        break missingId;
      }

      id = R.id.edcf2_tab2_representative_o_title;
      TextView edcf2Tab2RepresentativeOTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Tab2RepresentativeOTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_tab2_rl1;
      RelativeLayout edcf2Tab2Rl1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Tab2Rl1 == null) {
        break missingId;
      }

      // findViewById descends into every ViewGroup, this ScrollView included. Views placed inside
      // the scroll area are therefore still found when the search starts from rootView.
      id = R.id.edcf2_tab2_scroll;
      ScrollView edcf2Tab2Scroll = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Tab2Scroll == null) {
        break missingId;
      }

      id = R.id.edcf2_tab2_so_file;
      RelativeLayout edcf2Tab2SoFile = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Tab2SoFile == null) {
        break missingId;
      }

      // These lookups follow the whole edcf2 run because an underscore sorts after the digit 2 in
      // ASCII. Inserting a new edcf_ ID means placing its lookup among these.
      id = R.id.edcf_polis_date_in;
      TextView edcfPolisDateIn = ViewBindings.findChildViewById(rootView, id);
      if (edcfPolisDateIn == null) {
        break missingId;
      }

      id = R.id.edcf_polis_date_in_title;
      TextView edcfPolisDateInTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcfPolisDateInTitle == null) {
        break missingId;
      }

      id = R.id.edcf_polis_date_out;
      TextView edcfPolisDateOut = ViewBindings.findChildViewById(rootView, id);
      if (edcfPolisDateOut == null) {
        break missingId;
      }

      id = R.id.edcf_polis_date_out_title;
      TextView edcfPolisDateOutTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcfPolisDateOutTitle == null) {
        break missingId;
      }

      // Only the presence and the class of the RecyclerView are checked; nothing else is
      // configured on it.
      id = R.id.edcf_t2_files_list;
      RecyclerView edcfT2FilesList = ViewBindings.findChildViewById(rootView, id);
      if (edcfT2FilesList == null) {
        break missingId;
      }

      id = R.id.edcf_t2_files_title;
      TextView edcfT2FilesTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcfT2FilesTitle == null) {
        break missingId;
      }

      id = R.id.progress_tab2;
      ProgressBar progressTab2 = ViewBindings.findChildViewById(rootView, id);
      if (progressTab2 == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every ID before it was found.
      id = R.id.sendPhoto;
      Button sendPhoto = ViewBindings.findChildViewById(rootView, id);
      if (sendPhoto == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups, so a root that is not a RelativeLayout
      // throws ClassCastException only once every ID has been found. The argument order must match
      // the constructor's parameter order exactly.
      return new EdcfTab2Binding((RelativeLayout) rootView, checkFerzl, edcf2DocDate,
          edcf2DocDateTitle, edcf2DocKemv, edcf2DocKemvTitle, edcf2DocNum, edcf2DocNumTitle,
          edcf2DocSer, edcf2DocSerTitle, edcf2DocType, edcf2DocTypeTitle, edcf2Fr5, edcf2Ident,
          edcf2Info3, edcf2Info3Title, edcf2Info6, edcf2Info6Title, edcf2Inostr, edcf2InostrCountry,
          edcf2InostrCountryTitle, edcf2MestRab, edcf2MestRabTitle, edcf2OtkazHospPr,
          edcf2OtkazHospPrTitle, edcf2OtkazOsmotrPr, edcf2OtkazOsmotrPrTitle, edcf2Polis,
          edcf2PolisTitle, edcf2RegMesto, edcf2RegMestoDrugoe, edcf2RegMestoDrugoeTitle,
          edcf2RegMestoTitle, edcf2Region, edcf2RegionTitle, edcf2Smo, edcf2SmoTitle, edcf2Snils,
          edcf2SnilsTitle, edcf2Socpol, edcf2SocpolTitle, edcf2SoglHosp, edcf2SoglHosp1,
          edcf2SoglHosp2, edcf2SoglHospTitle, edcf2SoglOsmotr, edcf2SoglOsmotr1, edcf2SoglOsmotr2,
          edcf2SoglOsmotrTitle, edcf2Tab2Representative, edcf2Tab2RepresentativeData,
          edcf2Tab2RepresentativeDocDate, edcf2Tab2RepresentativeDocDateTitle,
          edcf2Tab2RepresentativeDocNum, edcf2Tab2RepresentativeDocNumTitle,
          edcf2Tab2RepresentativeDockem, edcf2Tab2RepresentativeDockemTitle,
          edcf2Tab2RepresentativeDoctype, edcf2Tab2RepresentativeDoctypeTitle,
          edcf2Tab2RepresentativeDr, edcf2Tab2RepresentativeDrTitle,
          edcf2Tab2RepresentativeEnable, edcf2Tab2RepresentativeF, edcf2Tab2RepresentativeFTitle,
          edcf2Tab2RepresentativeI, edcf2Tab2RepresentativeITitle, edcf2Tab2RepresentativeO,
          edcf2Tab2RepresentativeOTitle, edcf2Tab2Rl1, edcf2Tab2Scroll, edcf2Tab2SoFile,
          edcfPolisDateIn, edcfPolisDateInTitle, edcfPolisDateOut, edcfPolisDateOutTitle,
          edcfT2FilesList, edcfT2FilesTitle, progressTab2, sendPhoto);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name in the form package:type/entry, so the message names the missing ID instead of showing
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and inflate never get a
    // half-filled binding. Only the first missing ID in lookup order appears in the message, so
    // fixing it can reveal the next one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

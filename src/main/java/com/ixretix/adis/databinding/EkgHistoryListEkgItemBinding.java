/*
 * Binds one row of the ekg_history_list_ekg_item layout: a CheckView plus three label/value
 * TextView pairs whose ids name date, doctor and itog, all held as final fields. Both inflate
 * overloads funnel into bind, which looks up each child by id in order. It stops at the first
 * absent child and throws with that child's resource name; otherwise it builds the binding. The
 * top RelativeLayout is kept twice, as the private root and as the public ekgHistoryListEkgRoot
 * field.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;
import com.ixretix.adis.views.CheckView;

public final class EkgHistoryListEkgItemBinding implements ViewBinding {
  /**
   * Same object as ekgHistoryListEkgRoot; getRoot returns this one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckView ekgHistoryListEkgItemCheck;

  @NonNull
  public final TextView ekgHistoryListEkgItemDate;

  @NonNull
  public final TextView ekgHistoryListEkgItemDateTitle;

  @NonNull
  public final TextView ekgHistoryListEkgItemDoctor;

  @NonNull
  public final TextView ekgHistoryListEkgItemDoctorTitle;

  @NonNull
  public final TextView ekgHistoryListEkgItemItog;

  @NonNull
  public final TextView ekgHistoryListEkgItemItogTitle;

  /**
   * Public handle on the root itself, so callers can reach the row container without calling
   * getRoot.
   */
  @NonNull
  public final RelativeLayout ekgHistoryListEkgRoot;

  private EkgHistoryListEkgItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckView ekgHistoryListEkgItemCheck, @NonNull TextView ekgHistoryListEkgItemDate,
      @NonNull TextView ekgHistoryListEkgItemDateTitle,
      @NonNull TextView ekgHistoryListEkgItemDoctor,
      @NonNull TextView ekgHistoryListEkgItemDoctorTitle,
      @NonNull TextView ekgHistoryListEkgItemItog, @NonNull TextView ekgHistoryListEkgItemItogTitle,
      @NonNull RelativeLayout ekgHistoryListEkgRoot) {
    this.rootView = rootView;
    this.ekgHistoryListEkgItemCheck = ekgHistoryListEkgItemCheck;
    this.ekgHistoryListEkgItemDate = ekgHistoryListEkgItemDate;
    this.ekgHistoryListEkgItemDateTitle = ekgHistoryListEkgItemDateTitle;
    this.ekgHistoryListEkgItemDoctor = ekgHistoryListEkgItemDoctor;
    this.ekgHistoryListEkgItemDoctorTitle = ekgHistoryListEkgItemDoctorTitle;
    this.ekgHistoryListEkgItemItog = ekgHistoryListEkgItemItog;
    this.ekgHistoryListEkgItemItogTitle = ekgHistoryListEkgItemItogTitle;
    this.ekgHistoryListEkgRoot = ekgHistoryListEkgRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EkgHistoryListEkgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the row is inflated detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EkgHistoryListEkgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed through. When it is true, the root is added with addView
    // afterwards, which needs a non-null parent, and bind still gets the row root.
    View root = inflater.inflate(R.layout.ekg_history_list_ekg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EkgHistoryListEkgItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in field order. For example, if only the doctor title is absent, the check,
    // date, date title and doctor lookups succeed, id is left at
    // ekg_history_list_ekg_item_doctor_title, and the exception names that id.
    missingId: {
      id = R.id.ekg_history_list_ekg_item_check;
      CheckView ekgHistoryListEkgItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (ekgHistoryListEkgItemCheck == null) {
        break missingId;
      }

      id = R.id.ekg_history_list_ekg_item_date;
      TextView ekgHistoryListEkgItemDate = ViewBindings.findChildViewById(rootView, id);
      if (ekgHistoryListEkgItemDate == null) {
        break missingId;
      }

      id = R.id.ekg_history_list_ekg_item_date_title;
      TextView ekgHistoryListEkgItemDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (ekgHistoryListEkgItemDateTitle == null) {
        break missingId;
      }

      id = R.id.ekg_history_list_ekg_item_doctor;
      TextView ekgHistoryListEkgItemDoctor = ViewBindings.findChildViewById(rootView, id);
      if (ekgHistoryListEkgItemDoctor == null) {
        break missingId;
      }

      id = R.id.ekg_history_list_ekg_item_doctor_title;
      TextView ekgHistoryListEkgItemDoctorTitle = ViewBindings.findChildViewById(rootView, id);
      if (ekgHistoryListEkgItemDoctorTitle == null) {
        break missingId;
      }

      id = R.id.ekg_history_list_ekg_item_itog;
      TextView ekgHistoryListEkgItemItog = ViewBindings.findChildViewById(rootView, id);
      if (ekgHistoryListEkgItemItog == null) {
        break missingId;
      }

      id = R.id.ekg_history_list_ekg_item_itog_title;
      TextView ekgHistoryListEkgItemItogTitle = ViewBindings.findChildViewById(rootView, id);
      if (ekgHistoryListEkgItemItogTitle == null) {
        break missingId;
      }

      // The cast happens only after every child was found, so a root that is not a RelativeLayout
      // gives ClassCastException, not the missing-view message.
      RelativeLayout ekgHistoryListEkgRoot = (RelativeLayout) rootView;

      return new EkgHistoryListEkgItemBinding((RelativeLayout) rootView, ekgHistoryListEkgItemCheck,
          ekgHistoryListEkgItemDate, ekgHistoryListEkgItemDateTitle, ekgHistoryListEkgItemDoctor,
          ekgHistoryListEkgItemDoctorTitle, ekgHistoryListEkgItemItog, ekgHistoryListEkgItemItogTitle,
          ekgHistoryListEkgRoot);
    }
    // getResourceName maps the saved integer id back to its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

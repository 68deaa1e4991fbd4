/*
 * Holds typed references to the user_set_form layout: a RelativeLayout root, a ScrollView, a
 * RelativeLayout container, eight buttons, three progress bars and two progress text views. Both
 * inflate overloads lead to bind. bind checks fifteen child ids in a fixed order and throws on the
 * first missing one, so a binding is built only when every field can be non-null. The fields are
 * final and assigned once in the private constructor.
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

import com.ixretix.adis.R;

public final class UserSetFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressUserSetForm;

  @NonNull
  public final RelativeLayout userSetBtnAll;

  @NonNull
  public final Button userSetBtnClose;

  @NonNull
  public final Button userSetBtnCriptoproLic;

  @NonNull
  public final Button userSetBtnDownloadTemplate;

  @NonNull
  public final Button userSetBtnGetHosp;

  @NonNull
  public final Button userSetBtnGetProfils;

  @NonNull
  public final Button userSetBtnGetSemdspr;

  @NonNull
  public final Button userSetBtnGetSpr;

  @NonNull
  public final Button userSetBtnPhone;

  @NonNull
  public final ScrollView userSetBtnScroll;

  /**
   * Not looked up: bind sets this to the root itself, making it the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout userSetFormRoot;

  @NonNull
  public final ProgressBar userSetLoadPrgrs;

  @NonNull
  public final ProgressBar userSetLoadPrgrs2;

  @NonNull
  public final TextView userSsetTxtPrgrs;

  @NonNull
  public final TextView userSsetTxtPrgrs2;

  /**
   * Private; bind is its only caller, and it passes the root twice, as rootView and as
   * userSetFormRoot.
   */
  private UserSetFormBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressUserSetForm, @NonNull RelativeLayout userSetBtnAll,
      @NonNull Button userSetBtnClose, @NonNull Button userSetBtnCriptoproLic,
      @NonNull Button userSetBtnDownloadTemplate, @NonNull Button userSetBtnGetHosp,
      @NonNull Button userSetBtnGetProfils, @NonNull Button userSetBtnGetSemdspr,
      @NonNull Button userSetBtnGetSpr, @NonNull Button userSetBtnPhone,
      @NonNull ScrollView userSetBtnScroll, @NonNull RelativeLayout userSetFormRoot,
      @NonNull ProgressBar userSetLoadPrgrs, @NonNull ProgressBar userSetLoadPrgrs2,
      @NonNull TextView userSsetTxtPrgrs, @NonNull TextView userSsetTxtPrgrs2) {
    this.rootView = rootView;
    this.progressUserSetForm = progressUserSetForm;
    this.userSetBtnAll = userSetBtnAll;
    this.userSetBtnClose = userSetBtnClose;
    this.userSetBtnCriptoproLic = userSetBtnCriptoproLic;
    this.userSetBtnDownloadTemplate = userSetBtnDownloadTemplate;
    this.userSetBtnGetHosp = userSetBtnGetHosp;
    this.userSetBtnGetProfils = userSetBtnGetProfils;
    this.userSetBtnGetSemdspr = userSetBtnGetSemdspr;
    this.userSetBtnGetSpr = userSetBtnGetSpr;
    this.userSetBtnPhone = userSetBtnPhone;
    this.userSetBtnScroll = userSetBtnScroll;
    this.userSetFormRoot = userSetFormRoot;
    this.userSetLoadPrgrs = userSetLoadPrgrs;
    this.userSetLoadPrgrs2 = userSetLoadPrgrs2;
    this.userSsetTxtPrgrs = userSsetTxtPrgrs;
    this.userSsetTxtPrgrs2 = userSsetTxtPrgrs2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root is returned detached and without
   * container-derived layout params.
   */
  @NonNull
  public static UserSetFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSetFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false, so the parent only informs layout params, and the root is added by
    // hand below when asked. With attachToParent true, parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.user_set_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static UserSetFormBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A break skips the return and reaches the throw, with id left at the lookup that found
    // nothing.
    missingId: {
      id = R.id.progress_user_set_form;
      // The search covers the root's descendants. A view with this id of another class makes the
      // assignment throw ClassCastException, not the missing-view error.
      ProgressBar progressUserSetForm = ViewBindings.findChildViewById(rootView, id);
      if (progressUserSetForm == null) {
        break missingId;
      }

      id = R.id.user_set_btn_all;
      RelativeLayout userSetBtnAll = ViewBindings.findChildViewById(rootView, id);
      if (userSetBtnAll == null) {
        break missingId;
      }

      id = R.id.user_set_btn_close;
      Button userSetBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (userSetBtnClose == null) {
        break missingId;
      }

      id = R.id.user_set_btn_criptopro_lic;
      Button userSetBtnCriptoproLic = ViewBindings.findChildViewById(rootView, id);
      if (userSetBtnCriptoproLic == null) {
        break missingId;
      }

      id = R.id.user_set_btn_download_template;
      Button userSetBtnDownloadTemplate = ViewBindings.findChildViewById(rootView, id);
      if (userSetBtnDownloadTemplate == null) {
        break missingId;
      }

      id = R.id.user_set_btn_get_hosp;
      Button userSetBtnGetHosp = ViewBindings.findChildViewById(rootView, id);
      if (userSetBtnGetHosp == null) {
        break missingId;
      }

      id = R.id.user_set_btn_get_profils;
      Button userSetBtnGetProfils = ViewBindings.findChildViewById(rootView, id);
      if (userSetBtnGetProfils == null) {
        break missingId;
      }

      id = R.id.user_set_btn_get_semdspr;
      Button userSetBtnGetSemdspr = ViewBindings.findChildViewById(rootView, id);
      if (userSetBtnGetSemdspr == null) {
        break missingId;
      }

      id = R.id.user_set_btn_get_spr;
      Button userSetBtnGetSpr = ViewBindings.findChildViewById(rootView, id);
      if (userSetBtnGetSpr == null) {
        break missingId;
      }

      id = R.id.user_set_btn_phone;
      Button userSetBtnPhone = ViewBindings.findChildViewById(rootView, id);
      if (userSetBtnPhone == null) {
        break missingId;
      }

      id = R.id.user_set_btn_scroll;
      // The element must be a ScrollView or a subclass of it. A HorizontalScrollView, for
      // instance, is not a ScrollView subclass and would fail this cast.
      ScrollView userSetBtnScroll = ViewBindings.findChildViewById(rootView, id);
      if (userSetBtnScroll == null) {
        break missingId;
      }

      // The root cast sits after the first eleven lookups. A missing view among those is reported
      // before a root that is not a RelativeLayout can fail here. The last four lookups run only
      // if this cast succeeds.
      RelativeLayout userSetFormRoot = (RelativeLayout) rootView;

      id = R.id.user_set_load_prgrs;
      ProgressBar userSetLoadPrgrs = ViewBindings.findChildViewById(rootView, id);
      if (userSetLoadPrgrs == null) {
        break missingId;
      }

      id = R.id.user_set_load_prgrs2;
      ProgressBar userSetLoadPrgrs2 = ViewBindings.findChildViewById(rootView, id);
      if (userSetLoadPrgrs2 == null) {
        break missingId;
      }

      id = R.id.user_sset_txt_prgrs;
      TextView userSsetTxtPrgrs = ViewBindings.findChildViewById(rootView, id);
      if (userSsetTxtPrgrs == null) {
        break missingId;
      }

      id = R.id.user_sset_txt_prgrs2;
      TextView userSsetTxtPrgrs2 = ViewBindings.findChildViewById(rootView, id);
      if (userSsetTxtPrgrs2 == null) {
        break missingId;
      }

      // rootView is cast again for the constructor; it is the same object as userSetFormRoot.
      return new UserSetFormBinding((RelativeLayout) rootView, progressUserSetForm, userSetBtnAll,
          userSetBtnClose, userSetBtnCriptoproLic, userSetBtnDownloadTemplate, userSetBtnGetHosp,
          userSetBtnGetProfils, userSetBtnGetSemdspr, userSetBtnGetSpr, userSetBtnPhone,
          userSetBtnScroll, userSetFormRoot, userSetLoadPrgrs, userSetLoadPrgrs2, userSsetTxtPrgrs,
          userSsetTxtPrgrs2);
    }
    // If progress_user_set_form and user_set_btn_close are both absent, only the first is named,
    // as "com.ixretix.adis:id/progress_user_set_form".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

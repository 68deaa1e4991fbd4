/*
 * Wraps the semd_callcard_dialog layout: a RelativeLayout root with twenty-six required children
 * of several widget types, including a FlexboxLayout and a ProgressBar. inflate builds the tree
 * and calls bind. bind looks up each child by id in the order the fields are declared and stops at
 * the first one absent. Only then does it cast the root and call the private constructor. The
 * result is a set of final references fixed at construction; this class never shows, hides or
 * fills those views.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.ixretix.adis.R;

public final class SemdCallcardDialogBinding implements ViewBinding {
  /**
   * The layout's root; unlike the children, it is not looked up by id but taken directly from the
   * view given to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed and looked up as a LinearLayout; any other view class under the btn2222 id makes bind
   * throw ClassCastException at its lookup.
   */
  @NonNull
  public final LinearLayout btn2222;

  @NonNull
  public final TextView sccDialogAdres;

  @NonNull
  public final TextView sccDialogAdresTitle;

  /**
   * A RelativeLayout nested below the root RelativeLayout; it is found by id like the leaf
   * widgets.
   */
  @NonNull
  public final RelativeLayout sccDialogCallBack;

  @NonNull
  public final TextView sccDialogCallN;

  @NonNull
  public final TextView sccDialogCallNTitle;

  @NonNull
  public final Button sccDialogCloseBtn;

  @NonNull
  public final Button sccDialogCreateBtn;

  /**
   * Looked up separately from sccDialogCreateBtn, so the layout must provide both ids; bind does
   * not check how the two views are nested.
   */
  @NonNull
  public final LinearLayout sccDialogCreateBtnLl;

  @NonNull
  public final TextView sccDialogDate;

  @NonNull
  public final TextView sccDialogDateTitle;

  @NonNull
  public final TextView sccDialogDiag;

  @NonNull
  public final TextView sccDialogDiagTitle;

  @NonNull
  public final Button sccDialogEditBtn;

  /**
   * A FlexboxLayout from the Google flexbox library; bind only checks that it exists, so it holds
   * whatever children the layout declares.
   */
  @NonNull
  public final FlexboxLayout sccDialogFiles;

  @NonNull
  public final TextView sccDialogKtov;

  @NonNull
  public final TextView sccDialogKtovTitle;

  @NonNull
  public final TextView sccDialogName;

  @NonNull
  public final TextView sccDialogNameTitle;

  @NonNull
  public final Button sccDialogPaperBtn;

  @NonNull
  public final TextView sccDialogReason;

  @NonNull
  public final TextView sccDialogReasonTitle;

  @NonNull
  public final TextView sccDialogResult;

  @NonNull
  public final TextView sccDialogResultTitle;

  @NonNull
  public final Button sccDialogUpdateRBtn;

  /**
   * Last in lookup order, so when several ids are missing this one is reported only if all the
   * others are present.
   */
  @NonNull
  public final ProgressBar sccdProgressWait;

  private SemdCallcardDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btn2222, @NonNull TextView sccDialogAdres,
      @NonNull TextView sccDialogAdresTitle, @NonNull RelativeLayout sccDialogCallBack,
      @NonNull TextView sccDialogCallN, @NonNull TextView sccDialogCallNTitle,
      @NonNull Button sccDialogCloseBtn, @NonNull Button sccDialogCreateBtn,
      @NonNull LinearLayout sccDialogCreateBtnLl, @NonNull TextView sccDialogDate,
      @NonNull TextView sccDialogDateTitle, @NonNull TextView sccDialogDiag,
      @NonNull TextView sccDialogDiagTitle, @NonNull Button sccDialogEditBtn,
      @NonNull FlexboxLayout sccDialogFiles, @NonNull TextView sccDialogKtov,
      @NonNull TextView sccDialogKtovTitle, @NonNull TextView sccDialogName,
      @NonNull TextView sccDialogNameTitle, @NonNull Button sccDialogPaperBtn,
      @NonNull TextView sccDialogReason, @NonNull TextView sccDialogReasonTitle,
      @NonNull TextView sccDialogResult, @NonNull TextView sccDialogResultTitle,
      @NonNull Button sccDialogUpdateRBtn, @NonNull ProgressBar sccdProgressWait) {
    this.rootView = rootView;
    this.btn2222 = btn2222;
    this.sccDialogAdres = sccDialogAdres;
    this.sccDialogAdresTitle = sccDialogAdresTitle;
    this.sccDialogCallBack = sccDialogCallBack;
    this.sccDialogCallN = sccDialogCallN;
    this.sccDialogCallNTitle = sccDialogCallNTitle;
    this.sccDialogCloseBtn = sccDialogCloseBtn;
    this.sccDialogCreateBtn = sccDialogCreateBtn;
    this.sccDialogCreateBtnLl = sccDialogCreateBtnLl;
    this.sccDialogDate = sccDialogDate;
    this.sccDialogDateTitle = sccDialogDateTitle;
    this.sccDialogDiag = sccDialogDiag;
    this.sccDialogDiagTitle = sccDialogDiagTitle;
    this.sccDialogEditBtn = sccDialogEditBtn;
    this.sccDialogFiles = sccDialogFiles;
    this.sccDialogKtov = sccDialogKtov;
    this.sccDialogKtovTitle = sccDialogKtovTitle;
    this.sccDialogName = sccDialogName;
    this.sccDialogNameTitle = sccDialogNameTitle;
    this.sccDialogPaperBtn = sccDialogPaperBtn;
    this.sccDialogReason = sccDialogReason;
    this.sccDialogReasonTitle = sccDialogReasonTitle;
    this.sccDialogResult = sccDialogResult;
    this.sccDialogResultTitle = sccDialogResultTitle;
    this.sccDialogUpdateRBtn = sccDialogUpdateRBtn;
    this.sccdProgressWait = sccdProgressWait;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind cast, the ancestor of every child field.
    return rootView;
  }

  @NonNull
  public static SemdCallcardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the root get no LayoutParams from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SemdCallcardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so it returns the layout root; the parent only
    // guides LayoutParams. A null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.semd_callcard_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a failed lookup leaves the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static SemdCallcardDialogBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Each id is set just before its lookup, so after a break, id names the view that was
      // absent; field order and lookup order match.
      id = R.id.btn2222;
      // findChildViewById returns null when no view below rootView has the id; otherwise the
      // result is cast to the declared type, and a wrong class throws ClassCastException.
      LinearLayout btn2222 = ViewBindings.findChildViewById(rootView, id);
      if (btn2222 == null) {
        break missingId;
      }

      id = R.id.scc_dialog_adres;
      TextView sccDialogAdres = ViewBindings.findChildViewById(rootView, id);
      if (sccDialogAdres == null) {
        break missingId;
      }

      id = R.id.scc_dialog_adres_title;
      TextView sccDialogAdresTitle = ViewBindings.findChildViewById(rootView, id);
      if (sccDialogAdresTitle == null) {
        break missingId;
      }

      id = R.id.scc_dialog_call_back;
      RelativeLayout sccDialogCallBack = ViewBindings.findChildViewById(rootView, id);
      if (sccDialogCallBack == null) {
        break missingId;
      }

      id = R.id.scc_dialog_callN;
      TextView sccDialogCallN = ViewBindings.findChildViewById(rootView, id);
      if (sccDialogCallN == null) {
        break missingId;
      }

      id = R.id.scc_dialog_callN_title;
      TextView sccDialogCallNTitle = ViewBindings.findChildViewById(rootView, id);
      if (sccDialogCallNTitle == null) {
        break missingId;
      }

      id = R.id.scc_dialog_close_btn;
      Button sccDialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (sccDialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.scc_dialog_create_btn;
      Button sccDialogCreateBtn = ViewBindings.findChildViewById(rootView, id);
      if (sccDialogCreateBtn == null) {
        break missingId;
      }

      id = R.id.scc_dialog_create_btn_ll;
      LinearLayout sccDialogCreateBtnLl = ViewBindings.findChildViewById(rootView, id);
      if (sccDialogCreateBtnLl == null) {
        break missingId;
      }

      id = R.id.scc_dialog_date;
      TextView sccDialogDate = ViewBindings.findChildViewById(rootView, id);
      if (sccDialogDate == null) {
        break missingId;
      }

      id = R.id.scc_dialog_date_title;
      TextView sccDialogDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (sccDialogDateTitle == null) {
        break missingId;
      }

      id = R.id.scc_dialog_diag;
      TextView sccDialogDiag = ViewBindings.findChildViewById(rootView, id);
      if (sccDialogDiag == null) {
        break missingId;
      }

      id = R.id.scc_dialog_diag_title;
      TextView sccDialogDiagTitle = ViewBindings.findChildViewById(rootView, id);
      if (sccDialogDiagTitle == null) {
        break missingId;
      }

      id = R.id.scc_dialog_edit_btn;
      Button sccDialogEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (sccDialogEditBtn == null) {
        break missingId;
      }

      id = R.id.scc_dialog_files;
      FlexboxLayout sccDialogFiles = ViewBindings.findChildViewById(rootView, id);
      if (sccDialogFiles == null) {
        break missingId;
      }

      id = R.id.scc_dialog_ktov;
      TextView sccDialogKtov = ViewBindings.findChildViewById(rootView, id);
      if (sccDialogKtov == null) {
        break missingId;
      }

      id = R.id.scc_dialog_ktov_title;
      TextView sccDialogKtovTitle = ViewBindings.findChildViewById(rootView, id);
      if (sccDialogKtovTitle == null) {
        break missingId;
      }

      id = R.id.scc_dialog_name;
      TextView sccDialogName = ViewBindings.findChildViewById(rootView, id);
      if (sccDialogName == null) {
        break missingId;
      }

      id = R.id.scc_dialog_name_title;
      TextView sccDialogNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (sccDialogNameTitle == null) {
        break missingId;
      }

      id = R.id.scc_dialog_paper_btn;
      Button sccDialogPaperBtn = ViewBindings.findChildViewById(rootView, id);
      if (sccDialogPaperBtn == null) {
        break missingId;
      }

      id = R.id.scc_dialog_reason;
      TextView sccDialogReason = ViewBindings.findChildViewById(rootView, id);
      if (sccDialogReason == null) {
        break missingId;
      }

      id = R.id.scc_dialog_reason_title;
      TextView sccDialogReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (sccDialogReasonTitle == null) {
        break missingId;
      }

      id = R.id.scc_dialog_result;
      TextView sccDialogResult = ViewBindings.findChildViewById(rootView, id);
      if (sccDialogResult == null) {
        break missingId;
      }

      id = R.id.scc_dialog_result_title;
      TextView sccDialogResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (sccDialogResultTitle == null) {
        break missingId;
      }

      id = R.id.scc_dialog_updateR_btn;
      Button sccDialogUpdateRBtn = ViewBindings.findChildViewById(rootView, id);
      if (sccDialogUpdateRBtn == null) {
        break missingId;
      }

      id = R.id.sccd_progress_wait;
      ProgressBar sccdProgressWait = ViewBindings.findChildViewById(rootView, id);
      if (sccdProgressWait == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeed; the root is cast here, so a wrong root
      // type shows up only after every child exists.
      return new SemdCallcardDialogBinding((RelativeLayout) rootView, btn2222, sccDialogAdres,
          sccDialogAdresTitle, sccDialogCallBack, sccDialogCallN, sccDialogCallNTitle,
          sccDialogCloseBtn, sccDialogCreateBtn, sccDialogCreateBtnLl, sccDialogDate,
          sccDialogDateTitle, sccDialogDiag, sccDialogDiagTitle, sccDialogEditBtn, sccDialogFiles,
          sccDialogKtov, sccDialogKtovTitle, sccDialogName, sccDialogNameTitle, sccDialogPaperBtn,
          sccDialogReason, sccDialogReasonTitle, sccDialogResult, sccDialogResultTitle,
          sccDialogUpdateRBtn, sccdProgressWait);
    }
    // Worked case: if the layout lacked sccd_progress_wait, the first twenty-five lookups pass and
    // id is R.id.sccd_progress_wait. The message then reads "Missing required view with ID: "
    // followed by the package and id/sccd_progress_wait.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no partly filled binding can exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the activity_reg_form layout. It exposes nineteen child views, plus the root a
 * second time as regFormBack, through final fields. inflate builds the tree and hands it to bind,
 * which looks up each child by id in a fixed order inside a labelled block. The first missing
 * child stops the lookups and is reported as a NullPointerException. The binding object is built
 * only when every child is found.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

public final class ActivityRegFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button2;

  @NonNull
  public final TextView editLogin;

  @NonNull
  public final TextView editPassword;

  @NonNull
  public final TextView editSsmp;

  @NonNull
  public final TextView editTeam;

  @NonNull
  public final ImageView imageView111;

  @NonNull
  public final ImageView imagecar;

  @NonNull
  public final ProgressBar progressRegform;

  @NonNull
  public final Button regBtnOk;

  @NonNull
  public final Button regBtnOkSemd;

  /**
   * Not looked up by id: this is the root view itself, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout regFormBack;

  @NonNull
  public final TextView stateView1;

  @NonNull
  public final TextView titleLogin;

  @NonNull
  public final TextView titlePassword;

  @NonNull
  public final TextView titleSsmp;

  @NonNull
  public final TextView titleTeam;

  @NonNull
  public final Button updateBtn;

  @NonNull
  public final ProgressBar updateProgress;

  @NonNull
  public final TextView updateProgressText;

  @NonNull
  public final TextView versionTxtRegForm;

  /**
   * The parameter order must match the call at the end of bind exactly. Many parameters share the
   * TextView, Button or ImageView type, so swapping two would still compile but bind the wrong
   * views.
   */
  private ActivityRegFormBinding(@NonNull RelativeLayout rootView, @NonNull Button button2,
      @NonNull TextView editLogin, @NonNull TextView editPassword, @NonNull TextView editSsmp,
      @NonNull TextView editTeam, @NonNull ImageView imageView111, @NonNull ImageView imagecar,
      @NonNull ProgressBar progressRegform, @NonNull Button regBtnOk,
      @NonNull Button regBtnOkSemd, @NonNull RelativeLayout regFormBack,
      @NonNull TextView stateView1, @NonNull TextView titleLogin, @NonNull TextView titlePassword,
      @NonNull TextView titleSsmp, @NonNull TextView titleTeam, @NonNull Button updateBtn,
      @NonNull ProgressBar updateProgress, @NonNull TextView updateProgressText,
      @NonNull TextView versionTxtRegForm) {
    this.rootView = rootView;
    this.button2 = button2;
    this.editLogin = editLogin;
    this.editPassword = editPassword;
    this.editSsmp = editSsmp;
    this.editTeam = editTeam;
    this.imageView111 = imageView111;
    this.imagecar = imagecar;
    this.progressRegform = progressRegform;
    this.regBtnOk = regBtnOk;
    this.regBtnOkSemd = regBtnOkSemd;
    this.regFormBack = regFormBack;
    this.stateView1 = stateView1;
    this.titleLogin = titleLogin;
    this.titlePassword = titlePassword;
    this.titleSsmp = titleSsmp;
    this.titleTeam = titleTeam;
    this.updateBtn = updateBtn;
    this.updateProgress = updateProgress;
    this.updateProgressText = updateProgressText;
    this.versionTxtRegForm = versionTxtRegForm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityRegFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards keeps the returned view equal to
    // the layout root; attaching during inflation would return the parent instead.
    View root = inflater.inflate(R.layout.activity_reg_form, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegFormBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so that after a break it identifies the first view that was not
    // found.
    int id;
    // Labelled block: every break jumps past the return to the error path below. Only a pass in
    // which all lookups succeed reaches the return.
    missingId: {
      id = R.id.button2;
      // findChildViewById searches the root's subtree and yields null when no view has the id. A
      // view of another class with that id fails the cast with ClassCastException instead.
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.edit_login;
      TextView editLogin = ViewBindings.findChildViewById(rootView, id);
      if (editLogin == null) {
        break missingId;
      }

      id = R.id.edit_password;
      TextView editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.edit_ssmp;
      TextView editSsmp = ViewBindings.findChildViewById(rootView, id);
      if (editSsmp == null) {
        break missingId;
      }

      id = R.id.edit_team;
      TextView editTeam = ViewBindings.findChildViewById(rootView, id);
      if (editTeam == null) {
        break missingId;
      }

      id = R.id.imageView111;
      ImageView imageView111 = ViewBindings.findChildViewById(rootView, id);
      if (imageView111 == null) {
        break missingId;
      }

      id = R.id.imagecar;
      ImageView imagecar = ViewBindings.findChildViewById(rootView, id);
      if (imagecar == null) {
        break missingId;
      }

      id = R.id.progress_regform;
      ProgressBar progressRegform = ViewBindings.findChildViewById(rootView, id);
      if (progressRegform == null) {
        break missingId;
      }

      id = R.id.reg_btn_ok;
      Button regBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (regBtnOk == null) {
        break missingId;
      }

      id = R.id.reg_btn_ok_semd;
      Button regBtnOkSemd = ViewBindings.findChildViewById(rootView, id);
      if (regBtnOkSemd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout. This is unlike a
      // missing child, which leads to NullPointerException.
      RelativeLayout regFormBack = (RelativeLayout) rootView;

      // Lookups continue in field order. When several views are missing, only the first in this
      // sequence is reported.
      id = R.id.state_view1;
      TextView stateView1 = ViewBindings.findChildViewById(rootView, id);
      if (stateView1 == null) {
        break missingId;
      }

      id = R.id.title_login;
      TextView titleLogin = ViewBindings.findChildViewById(rootView, id);
      if (titleLogin == null) {
        break missingId;
      }

      id = R.id.title_password;
      TextView titlePassword = ViewBindings.findChildViewById(rootView, id);
      if (titlePassword == null) {
        break missingId;
      }

      id = R.id.title_ssmp;
      TextView titleSsmp = ViewBindings.findChildViewById(rootView, id);
      if (titleSsmp == null) {
        break missingId;
      }

      id = R.id.title_team;
      TextView titleTeam = ViewBindings.findChildViewById(rootView, id);
      if (titleTeam == null) {
        break missingId;
      }

      id = R.id.update_btn;
      Button updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      id = R.id.update_progress;
      ProgressBar updateProgress = ViewBindings.findChildViewById(rootView, id);
      if (updateProgress == null) {
        break missingId;
      }

      id = R.id.update_progress_text;
      TextView updateProgressText = ViewBindings.findChildViewById(rootView, id);
      if (updateProgressText == null) {
        break missingId;
      }

      id = R.id.version_txt_reg_form;
      TextView versionTxtRegForm = ViewBindings.findChildViewById(rootView, id);
      if (versionTxtRegForm == null) {
        break missingId;
      }

      // The root is cast again here and also passed as regFormBack, so rootView and regFormBack
      // are the same view.
      return new ActivityRegFormBinding((RelativeLayout) rootView, button2, editLogin, editPassword,
          editSsmp, editTeam, imageView111, imagecar, progressRegform, regBtnOk, regBtnOkSemd,
          regFormBack, stateView1, titleLogin, titlePassword, titleSsmp, titleTeam, updateBtn,
          updateProgress, updateProgressText, versionTxtRegForm);
    }
    // Example: if edit_team is absent, id still holds R.id.edit_team when control leaves the
    // block, so the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

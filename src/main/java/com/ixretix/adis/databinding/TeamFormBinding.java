/*
 * Holds typed references to the team_form layout: a RelativeLayout root, an exit button, a
 * ViewPager, a StatusBar, five line containers and ten text views. Both inflate overloads lead to
 * bind. bind looks up eighteen children by id in a fixed order and throws a NullPointerException
 * naming the first one absent, so a returned binding has every field set. The binding keeps no
 * other state; its final fields only point into the view tree, which is reached as a whole through
 * getRoot.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixretix.adis.R;
import com.ixretix.adis.views.StatusBar;

public final class TeamFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView blanc;

  @NonNull
  public final Button exit;

  @NonNull
  public final TextView labelTargetAdress1;

  @NonNull
  public final TextView labelTargetAdress2;

  @NonNull
  public final TextView labelTeam;

  @NonNull
  public final TextView messageFromSrv;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView recText;

  @NonNull
  public final TextView statBr;

  @NonNull
  public final TextView statCallcount;

  /**
   * bind sets this to the root itself, so teamBack and getRoot() return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout teamBack;

  @NonNull
  public final RelativeLayout teamFormLine1;

  @NonNull
  public final RelativeLayout teamFormLine2;

  @NonNull
  public final RelativeLayout teamFormLine3;

  @NonNull
  public final RelativeLayout teamFormLine4;

  @NonNull
  public final RelativeLayout teamFormLine5;

  /**
   * Typed as the app's StatusBar view, so the layout's tf_statusbar element must be a StatusBar or
   * a subclass of it, or bind fails on the cast.
   */
  @NonNull
  public final StatusBar tfStatusbar;

  @NonNull
  public final TextView timeNow;

  @NonNull
  public final TextView user;

  /**
   * Private; bind is its only caller and passes the root twice, as rootView and as teamBack.
   */
  private TeamFormBinding(@NonNull RelativeLayout rootView, @NonNull TextView blanc,
      @NonNull Button exit, @NonNull TextView labelTargetAdress1,
      @NonNull TextView labelTargetAdress2, @NonNull TextView labelTeam,
      @NonNull TextView messageFromSrv, @NonNull ViewPager pager, @NonNull TextView recText,
      @NonNull TextView statBr, @NonNull TextView statCallcount, @NonNull RelativeLayout teamBack,
      @NonNull RelativeLayout teamFormLine1, @NonNull RelativeLayout teamFormLine2,
      @NonNull RelativeLayout teamFormLine3, @NonNull RelativeLayout teamFormLine4,
      @NonNull RelativeLayout teamFormLine5, @NonNull StatusBar tfStatusbar,
      @NonNull TextView timeNow, @NonNull TextView user) {
    this.rootView = rootView;
    this.blanc = blanc;
    this.exit = exit;
    this.labelTargetAdress1 = labelTargetAdress1;
    this.labelTargetAdress2 = labelTargetAdress2;
    this.labelTeam = labelTeam;
    this.messageFromSrv = messageFromSrv;
    this.pager = pager;
    this.recText = recText;
    this.statBr = statBr;
    this.statCallcount = statCallcount;
    this.teamBack = teamBack;
    this.teamFormLine1 = teamFormLine1;
    this.teamFormLine2 = teamFormLine2;
    this.teamFormLine3 = teamFormLine3;
    this.teamFormLine4 = teamFormLine4;
    this.teamFormLine5 = teamFormLine5;
    this.tfStatusbar = tfStatusbar;
    this.timeNow = timeNow;
    this.user = user;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates team_form with no parent, leaving the root detached and without layout params derived
   * from a container.
   */
  @NonNull
  public static TeamFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it; attaching
    // happens separately below. If attachToParent is true, parent must be non-null, since addView
    // is then called on it.
    View root = inflater.inflate(R.layout.team_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a missing child is reported after the root has already
    // joined parent.
    return bind(root);
  }

  @NonNull
  public static TeamFormBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A break skips the return and falls through to the throw, with id still holding the lookup
    // that failed.
    missingId: {
      id = R.id.blanc;
      // The search covers the root's descendants. A view with this id that is not a TextView makes
      // the assignment throw ClassCastException rather than report a missing id.
      TextView blanc = ViewBindings.findChildViewById(rootView, id);
      if (blanc == null) {
        break missingId;
      }

      id = R.id.exit;
      Button exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.label_target_adress1;
      TextView labelTargetAdress1 = ViewBindings.findChildViewById(rootView, id);
      if (labelTargetAdress1 == null) {
        break missingId;
      }

      id = R.id.label_target_adress2;
      TextView labelTargetAdress2 = ViewBindings.findChildViewById(rootView, id);
      if (labelTargetAdress2 == null) {
        break missingId;
      }

      id = R.id.label_team;
      TextView labelTeam = ViewBindings.findChildViewById(rootView, id);
      if (labelTeam == null) {
        break missingId;
      }

      id = R.id.message_from_srv;
      TextView messageFromSrv = ViewBindings.findChildViewById(rootView, id);
      if (messageFromSrv == null) {
        break missingId;
      }

      id = R.id.pager;
      // ViewPager here is the androidx class, so the layout's pager element must be an androidx
      // ViewPager or a subclass of it.
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.recText;
      TextView recText = ViewBindings.findChildViewById(rootView, id);
      if (recText == null) {
        break missingId;
      }

      id = R.id.stat_br;
      TextView statBr = ViewBindings.findChildViewById(rootView, id);
      if (statBr == null) {
        break missingId;
      }

      id = R.id.stat_callcount;
      TextView statCallcount = ViewBindings.findChildViewById(rootView, id);
      if (statCallcount == null) {
        break missingId;
      }

      // The root cast sits midway through the lookups. A missing blanc through stat_callcount is
      // reported before a root that is not a RelativeLayout can fail here with ClassCastException.
      RelativeLayout teamBack = (RelativeLayout) rootView;

      id = R.id.team_form_line1;
      RelativeLayout teamFormLine1 = ViewBindings.findChildViewById(rootView, id);
      if (teamFormLine1 == null) {
        break missingId;
      }

      id = R.id.team_form_line2;
      RelativeLayout teamFormLine2 = ViewBindings.findChildViewById(rootView, id);
      if (teamFormLine2 == null) {
        break missingId;
      }

      id = R.id.team_form_line3;
      RelativeLayout teamFormLine3 = ViewBindings.findChildViewById(rootView, id);
      if (teamFormLine3 == null) {
        break missingId;
      }

      id = R.id.team_form_line4;
      RelativeLayout teamFormLine4 = ViewBindings.findChildViewById(rootView, id);
      if (teamFormLine4 == null) {
        break missingId;
      }

      id = R.id.team_form_line5;
      RelativeLayout teamFormLine5 = ViewBindings.findChildViewById(rootView, id);
      if (teamFormLine5 == null) {
        break missingId;
      }

      id = R.id.tf_statusbar;
      StatusBar tfStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (tfStatusbar == null) {
        break missingId;
      }

      id = R.id.time_now;
      TextView timeNow = ViewBindings.findChildViewById(rootView, id);
      if (timeNow == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      // rootView is cast again for the constructor; it is the same object already held in
      // teamBack.
      return new TeamFormBinding((RelativeLayout) rootView, blanc, exit, labelTargetAdress1,
          labelTargetAdress2, labelTeam, messageFromSrv, pager, recText, statBr, statCallcount,
          teamBack, teamFormLine1, teamFormLine2, teamFormLine3, teamFormLine4, teamFormLine5,
          tfStatusbar, timeNow, user);
    }
    // The name is in package:type/entry form, such as "com.ixretix.adis:id/exit", and is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

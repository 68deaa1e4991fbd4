/*
 * Holds typed references to the views of the team_dialog_layout tree: a RelativeLayout root, a
 * close button, and five text views with their title views, one pair for the car and one each for
 * num1 to num4. Both inflate overloads end in bind. bind walks the required child ids in a fixed
 * order and throws at the first one not found, so a binding exists only when every reference it
 * holds is non-null. The fields are final and set once by the private constructor.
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

import com.ixretix.adis.R;

/**
 * Each child is a public final field, so callers read them directly instead of calling
 * findViewById again.
 */
public final class TeamDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child lookup: bind assigns the cast root to this field, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout teamDialogAll;

  @NonNull
  public final Button teamDialogBtnClose;

  @NonNull
  public final TextView teamDialogCar;

  @NonNull
  public final TextView teamDialogCarTitle;

  @NonNull
  public final TextView teamDialogNum1;

  @NonNull
  public final TextView teamDialogNum1Title;

  @NonNull
  public final TextView teamDialogNum2;

  @NonNull
  public final TextView teamDialogNum2Title;

  @NonNull
  public final TextView teamDialogNum3;

  @NonNull
  public final TextView teamDialogNum3Title;

  @NonNull
  public final TextView teamDialogNum4;

  @NonNull
  public final TextView teamDialogNum4Title;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private TeamDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout teamDialogAll, @NonNull Button teamDialogBtnClose,
      @NonNull TextView teamDialogCar, @NonNull TextView teamDialogCarTitle,
      @NonNull TextView teamDialogNum1, @NonNull TextView teamDialogNum1Title,
      @NonNull TextView teamDialogNum2, @NonNull TextView teamDialogNum2Title,
      @NonNull TextView teamDialogNum3, @NonNull TextView teamDialogNum3Title,
      @NonNull TextView teamDialogNum4, @NonNull TextView teamDialogNum4Title) {
    this.rootView = rootView;
    this.teamDialogAll = teamDialogAll;
    this.teamDialogBtnClose = teamDialogBtnClose;
    this.teamDialogCar = teamDialogCar;
    this.teamDialogCarTitle = teamDialogCarTitle;
    this.teamDialogNum1 = teamDialogNum1;
    this.teamDialogNum1Title = teamDialogNum1Title;
    this.teamDialogNum2 = teamDialogNum2;
    this.teamDialogNum2Title = teamDialogNum2Title;
    this.teamDialogNum3 = teamDialogNum3;
    this.teamDialogNum3Title = teamDialogNum3Title;
    this.teamDialogNum4 = teamDialogNum4;
    this.teamDialogNum4Title = teamDialogNum4Title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Works like the three-argument inflate with no parent and attachToParent false, so the root is
   * left detached and gets no layout params from a container.
   */
  @NonNull
  public static TeamDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false, so the parent serves only to build fitting layout params, and the
    // view is added by hand below when asked. If attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.team_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws while the root is already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static TeamDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view not found;
    // reaching the return means all eleven lookups succeeded.
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException ahead of any missing-view error.
      RelativeLayout teamDialogAll = (RelativeLayout) rootView;

      id = R.id.team_dialog_btn_close;
      // findChildViewById searches the root's descendants. If a view with this id is not a Button,
      // the assignment throws ClassCastException instead of reporting a missing id.
      Button teamDialogBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (teamDialogBtnClose == null) {
        break missingId;
      }

      id = R.id.team_dialog_car;
      TextView teamDialogCar = ViewBindings.findChildViewById(rootView, id);
      if (teamDialogCar == null) {
        break missingId;
      }

      id = R.id.team_dialog_car_title;
      TextView teamDialogCarTitle = ViewBindings.findChildViewById(rootView, id);
      if (teamDialogCarTitle == null) {
        break missingId;
      }

      id = R.id.team_dialog_num1;
      TextView teamDialogNum1 = ViewBindings.findChildViewById(rootView, id);
      if (teamDialogNum1 == null) {
        break missingId;
      }

      id = R.id.team_dialog_num1_title;
      TextView teamDialogNum1Title = ViewBindings.findChildViewById(rootView, id);
      if (teamDialogNum1Title == null) {
        break missingId;
      }

      id = R.id.team_dialog_num2;
      TextView teamDialogNum2 = ViewBindings.findChildViewById(rootView, id);
      if (teamDialogNum2 == null) {
        break missingId;
      }

      id = R.id.team_dialog_num2_title;
      TextView teamDialogNum2Title = ViewBindings.findChildViewById(rootView, id);
      if (teamDialogNum2Title == null) {
        break missingId;
      }

      id = R.id.team_dialog_num3;
      TextView teamDialogNum3 = ViewBindings.findChildViewById(rootView, id);
      if (teamDialogNum3 == null) {
        break missingId;
      }

      id = R.id.team_dialog_num3_title;
      TextView teamDialogNum3Title = ViewBindings.findChildViewById(rootView, id);
      if (teamDialogNum3Title == null) {
        break missingId;
      }

      id = R.id.team_dialog_num4;
      TextView teamDialogNum4 = ViewBindings.findChildViewById(rootView, id);
      if (teamDialogNum4 == null) {
        break missingId;
      }

      id = R.id.team_dialog_num4_title;
      TextView teamDialogNum4Title = ViewBindings.findChildViewById(rootView, id);
      if (teamDialogNum4Title == null) {
        break missingId;
      }

      return new TeamDialogLayoutBinding((RelativeLayout) rootView, teamDialogAll,
          teamDialogBtnClose, teamDialogCar, teamDialogCarTitle, teamDialogNum1,
          teamDialogNum1Title, teamDialogNum2, teamDialogNum2Title, teamDialogNum3,
          teamDialogNum3Title, teamDialogNum4, teamDialogNum4Title);
    }
    // For a missing team_dialog_car the message reads "Missing required view with ID:
    // com.ixretix.adis:id/team_dialog_car".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

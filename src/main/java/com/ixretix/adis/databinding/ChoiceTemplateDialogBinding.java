/*
 * Binds choice_template_dialog: a root RelativeLayout holding three Buttons, a LinearLayout, two
 * TextViews and a RecyclerView. The inflate overloads build the layout detached, attach it on
 * request and call bind. bind fetches all seven children in a fixed order and throws naming the
 * first one it cannot find, so every public field of a returned binding is set.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

public final class ChoiceTemplateDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button choiceTempalteDialogAll;

  @NonNull
  public final Button choiceTempalteDialogBtnClose;

  /**
   * Looked up as a LinearLayout; a view with this id of another type fails at the assignment in
   * bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout choiceTempalteDialogButton;

  @NonNull
  public final Button choiceTempalteDialogCurrent;

  @NonNull
  public final TextView choiceTempalteDialogEmpty;

  @NonNull
  public final RecyclerView choiceTempalteDialogList;

  @NonNull
  public final TextView choiceTempalteDialogTitle;

  private ChoiceTemplateDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button choiceTempalteDialogAll, @NonNull Button choiceTempalteDialogBtnClose,
      @NonNull LinearLayout choiceTempalteDialogButton, @NonNull Button choiceTempalteDialogCurrent,
      @NonNull TextView choiceTempalteDialogEmpty, @NonNull RecyclerView choiceTempalteDialogList,
      @NonNull TextView choiceTempalteDialogTitle) {
    this.rootView = rootView;
    this.choiceTempalteDialogAll = choiceTempalteDialogAll;
    this.choiceTempalteDialogBtnClose = choiceTempalteDialogBtnClose;
    this.choiceTempalteDialogButton = choiceTempalteDialogButton;
    this.choiceTempalteDialogCurrent = choiceTempalteDialogCurrent;
    this.choiceTempalteDialogEmpty = choiceTempalteDialogEmpty;
    this.choiceTempalteDialogList = choiceTempalteDialogList;
    this.choiceTempalteDialogTitle = choiceTempalteDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceTemplateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): detached, with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiceTemplateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root while still using parent,
    // if given, for layout params.
    View root = inflater.inflate(R.layout.choice_template_dialog, parent, false);
    if (attachToParent) {
      // Attaching here rather than in inflate keeps the method bound to the inflated root, not
      // parent; this branch needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceTemplateDialogBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it.
    int id;
    missingId: {
      // Children are looked up in this order, so if both the close button and the list are absent,
      // only the close button is reported.
      id = R.id.choice_tempalte_dialog_all;
      Button choiceTempalteDialogAll = ViewBindings.findChildViewById(rootView, id);
      if (choiceTempalteDialogAll == null) {
        break missingId;
      }

      id = R.id.choice_tempalte_dialog_btn_close;
      Button choiceTempalteDialogBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (choiceTempalteDialogBtnClose == null) {
        break missingId;
      }

      id = R.id.choice_tempalte_dialog_button;
      LinearLayout choiceTempalteDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (choiceTempalteDialogButton == null) {
        break missingId;
      }

      id = R.id.choice_tempalte_dialog_current;
      Button choiceTempalteDialogCurrent = ViewBindings.findChildViewById(rootView, id);
      if (choiceTempalteDialogCurrent == null) {
        break missingId;
      }

      id = R.id.choice_tempalte_dialog_empty;
      TextView choiceTempalteDialogEmpty = ViewBindings.findChildViewById(rootView, id);
      if (choiceTempalteDialogEmpty == null) {
        break missingId;
      }

      id = R.id.choice_tempalte_dialog_list;
      RecyclerView choiceTempalteDialogList = ViewBindings.findChildViewById(rootView, id);
      if (choiceTempalteDialogList == null) {
        break missingId;
      }

      id = R.id.choice_tempalte_dialog_title;
      TextView choiceTempalteDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (choiceTempalteDialogTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even though all
      // seven children were found.
      return new ChoiceTemplateDialogBinding((RelativeLayout) rootView, choiceTempalteDialogAll,
          choiceTempalteDialogBtnClose, choiceTempalteDialogButton, choiceTempalteDialogCurrent,
          choiceTempalteDialogEmpty, choiceTempalteDialogList, choiceTempalteDialogTitle);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the menu dialog layout: a RelativeLayout root holding fourteen Buttons, each found by id.
 * inflate creates the tree and hands the root to bind, which resolves the buttons in alphabetical
 * id order. It builds the holder only when every button is present. The first absent id ends the
 * lookups and is reported through a NullPointerException carrying its resource name, so the holder
 * never exposes a null button.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

public final class MenuDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every Button field is public and final, so callers reach the buttons directly; all fourteen
   * are checked for null in bind before the constructor runs.
   */
  @NonNull
  public final Button button22;

  @NonNull
  public final Button button23;

  @NonNull
  public final Button button24;

  @NonNull
  public final Button button7;

  @NonNull
  public final Button closeApp;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final Button editData;

  @NonNull
  public final Button emptybutton;

  @NonNull
  public final Button hospFond;

  @NonNull
  public final Button hospFond2;

  @NonNull
  public final Button hospInform;

  @NonNull
  public final Button menuMap;

  @NonNull
  public final Button messages;

  @NonNull
  public final Button triage;

  /**
   * Constructor arguments follow the same lexical order as the lookups in bind, with the root
   * first.
   */
  private MenuDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button button22,
      @NonNull Button button23, @NonNull Button button24, @NonNull Button button7,
      @NonNull Button closeApp, @NonNull Button closeBtn, @NonNull Button editData,
      @NonNull Button emptybutton, @NonNull Button hospFond, @NonNull Button hospFond2,
      @NonNull Button hospInform, @NonNull Button menuMap, @NonNull Button messages,
      @NonNull Button triage) {
    this.rootView = rootView;
    this.button22 = button22;
    this.button23 = button23;
    this.button24 = button24;
    this.button7 = button7;
    this.closeApp = closeApp;
    this.closeBtn = closeBtn;
    this.editData = editData;
    this.emptybutton = emptybutton;
    this.hospFond = hospFond;
    this.hospFond2 = hospFond2;
    this.hospInform = hospInform;
    this.menuMap = menuMap;
    this.messages = messages;
    this.triage = triage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the menu root is created detached and is not added anywhere
    // by this call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so inflate returns the menu root itself, which bind casts to
    // RelativeLayout; with attachToParent true the root is then added to parent, which must not be
    // null.
    View root = inflater.inflate(R.layout.menu_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Because the lookups run in lexical id order, button7 is checked after button24, and a
      // layout missing both button7 and triage reports button7.
      id = R.id.button22;
      Button button22 = ViewBindings.findChildViewById(rootView, id);
      if (button22 == null) {
        break missingId;
      }

      id = R.id.button23;
      Button button23 = ViewBindings.findChildViewById(rootView, id);
      if (button23 == null) {
        break missingId;
      }

      id = R.id.button24;
      Button button24 = ViewBindings.findChildViewById(rootView, id);
      if (button24 == null) {
        break missingId;
      }

      id = R.id.button7;
      Button button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.close_app;
      Button closeApp = ViewBindings.findChildViewById(rootView, id);
      if (closeApp == null) {
        break missingId;
      }

      id = R.id.close_btn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.edit_data;
      Button editData = ViewBindings.findChildViewById(rootView, id);
      if (editData == null) {
        break missingId;
      }

      // As with every other lookup here, a missing emptybutton aborts the whole bind, even though
      // the earlier buttons were already found.
      id = R.id.emptybutton;
      Button emptybutton = ViewBindings.findChildViewById(rootView, id);
      if (emptybutton == null) {
        break missingId;
      }

      id = R.id.hosp_fond;
      Button hospFond = ViewBindings.findChildViewById(rootView, id);
      if (hospFond == null) {
        break missingId;
      }

      id = R.id.hosp_fond2;
      Button hospFond2 = ViewBindings.findChildViewById(rootView, id);
      if (hospFond2 == null) {
        break missingId;
      }

      id = R.id.hosp_inform;
      Button hospInform = ViewBindings.findChildViewById(rootView, id);
      if (hospInform == null) {
        break missingId;
      }

      id = R.id.menu_map;
      Button menuMap = ViewBindings.findChildViewById(rootView, id);
      if (menuMap == null) {
        break missingId;
      }

      id = R.id.messages;
      Button messages = ViewBindings.findChildViewById(rootView, id);
      if (messages == null) {
        break missingId;
      }

      id = R.id.triage;
      Button triage = ViewBindings.findChildViewById(rootView, id);
      if (triage == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root cast assumes the menu layout's
      // top element is a RelativeLayout.
      return new MenuDialogLayoutBinding((RelativeLayout) rootView, button22, button23, button24,
          button7, closeApp, closeBtn, editData, emptybutton, hospFond, hospFond2, hospInform,
          menuMap, messages, triage);
    }
    // id holds the value of the failed lookup, and getResourceName gives its package:id/name form,
    // for example "<package>:id/hosp_fond2" when only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

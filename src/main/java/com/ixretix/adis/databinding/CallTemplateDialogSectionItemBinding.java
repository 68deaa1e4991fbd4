/*
 * Binds the call_template_dialog_section_item layout: a root RelativeLayout holding a CheckView, a
 * nested RecyclerView, a second RelativeLayout and two TextViews. inflate builds the layout
 * detached, adds the root to the parent when asked, and then calls bind, which resolves every
 * child by id before the constructor runs. The field callTemplateDialogSectionItemAll is the root
 * view itself rather than a child, so it and getRoot return the same object.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;
import com.ixretix.adis.views.CheckView;

public final class CallTemplateDialogSectionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView callTemplateDialogGroupItems;

  /**
   * Same object as rootView; bind assigns it from the root without any lookup.
   */
  @NonNull
  public final RelativeLayout callTemplateDialogSectionItemAll;

  /**
   * If the view with this id is not a CheckView, the generic lookup in bind fails with
   * ClassCastException at the assignment.
   */
  @NonNull
  public final CheckView callTemplateDialogSectionItemGroupeTitle;

  @NonNull
  public final RelativeLayout callTemplateDialogSectionItemKontur;

  @NonNull
  public final TextView callTemplateDialogSectionItemText;

  @NonNull
  public final TextView callTemplateDialogSectionItemTextTitle;

  private CallTemplateDialogSectionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView callTemplateDialogGroupItems,
      @NonNull RelativeLayout callTemplateDialogSectionItemAll,
      @NonNull CheckView callTemplateDialogSectionItemGroupeTitle,
      @NonNull RelativeLayout callTemplateDialogSectionItemKontur,
      @NonNull TextView callTemplateDialogSectionItemText,
      @NonNull TextView callTemplateDialogSectionItemTextTitle) {
    this.rootView = rootView;
    this.callTemplateDialogGroupItems = callTemplateDialogGroupItems;
    this.callTemplateDialogSectionItemAll = callTemplateDialogSectionItemAll;
    this.callTemplateDialogSectionItemGroupeTitle = callTemplateDialogSectionItemGroupeTitle;
    this.callTemplateDialogSectionItemKontur = callTemplateDialogSectionItemKontur;
    this.callTemplateDialogSectionItemText = callTemplateDialogSectionItemText;
    this.callTemplateDialogSectionItemTextTitle = callTemplateDialogSectionItemTextTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallTemplateDialogSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the layout's root cannot be turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallTemplateDialogSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root, not parent; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.call_template_dialog_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallTemplateDialogSectionItemBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are absent the message names the
      // first, here the group-items list.
      id = R.id.call_template_dialog_group_items;
      RecyclerView callTemplateDialogGroupItems = ViewBindings.findChildViewById(rootView, id);
      if (callTemplateDialogGroupItems == null) {
        break missingId;
      }

      // The root has no lookup of its own: findChildViewById only searches the views below
      // rootView, so the root is cast directly, and a wrong root type throws ClassCastException
      // rather than reaching the missing-id report.
      RelativeLayout callTemplateDialogSectionItemAll = (RelativeLayout) rootView;

      id = R.id.call_template_dialog_section_item_groupe_title;
      CheckView callTemplateDialogSectionItemGroupeTitle = ViewBindings.findChildViewById(rootView, id);
      if (callTemplateDialogSectionItemGroupeTitle == null) {
        break missingId;
      }

      id = R.id.call_template_dialog_section_item_kontur;
      RelativeLayout callTemplateDialogSectionItemKontur = ViewBindings.findChildViewById(rootView, id);
      if (callTemplateDialogSectionItemKontur == null) {
        break missingId;
      }

      id = R.id.call_template_dialog_section_item_text;
      TextView callTemplateDialogSectionItemText = ViewBindings.findChildViewById(rootView, id);
      if (callTemplateDialogSectionItemText == null) {
        break missingId;
      }

      id = R.id.call_template_dialog_section_item_text_title;
      TextView callTemplateDialogSectionItemTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (callTemplateDialogSectionItemTextTitle == null) {
        break missingId;
      }

      return new CallTemplateDialogSectionItemBinding((RelativeLayout) rootView,
          callTemplateDialogGroupItems, callTemplateDialogSectionItemAll,
          callTemplateDialogSectionItemGroupeTitle, callTemplateDialogSectionItemKontur,
          callTemplateDialogSectionItemText, callTemplateDialogSectionItemTextTitle);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

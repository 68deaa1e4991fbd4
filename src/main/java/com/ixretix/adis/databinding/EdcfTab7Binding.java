/*
 * Wraps the edcf_tab_7 layout so its views can be read through typed final fields instead of
 * repeated lookups. Both inflate methods build the view tree from R.layout.edcf_tab_7 and pass its
 * root to bind. bind looks up each of the twenty-three required child views by ID in a fixed order
 * and calls the private constructor only after every lookup has succeeded. A missing view ends
 * bind at the first failed lookup with a NullPointerException naming that ID, so a binding never
 * exists with a null field. getRoot returns the same root view that bind received.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

public final class EdcfTab7Binding implements ViewBinding {
  /**
   * The layout root itself, stored as the RelativeLayout that bind cast it to. Unlike the public
   * fields, it is not looked up by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field from here down is assigned once, from the matching lookup in bind, so all of
   * them are non-null for the life of the binding. Callers read them directly and make no further
   * findViewById calls.
   */
  @NonNull
  public final RelativeLayout edcf2Fr41;

  @NonNull
  public final RelativeLayout edcf2Fr42;

  @NonNull
  public final RelativeLayout edcf2Fr43;

  @NonNull
  public final Button edcf2HelpNaMesteAddTmp;

  /**
   * Only the view itself is bound here; neither bind nor the constructor sets an adapter or layout
   * manager on any of the RecyclerView fields.
   */
  @NonNull
  public final RecyclerView edcf2HelpNaMesteList;

  @NonNull
  public final Button edcf2HelpNaMesteReversCaption;

  @NonNull
  public final TextView edcf2HelpNaMesteText;

  @NonNull
  public final TextView edcf2HelpNaMesteTextTitle;

  @NonNull
  public final TextView edcf2HelpNaMesteTitle;

  @NonNull
  public final RecyclerView edcf2HelpRashodList;

  @NonNull
  public final TextView edcf2HelpRashodTitle;

  @NonNull
  public final Button edcf2HelpVMashineAddTmp;

  @NonNull
  public final RecyclerView edcf2HelpVMashineList;

  @NonNull
  public final Button edcf2HelpVMashineReversCaption;

  @NonNull
  public final TextView edcf2HelpVMashineText;

  @NonNull
  public final TextView edcf2HelpVMashineTextTitle;

  @NonNull
  public final TextView edcf2HelpVMashineTitle;

  @NonNull
  public final TextView edcf2ManipulNaMesteText;

  @NonNull
  public final TextView edcf2ManipulNaMesteTextTitle;

  @NonNull
  public final TextView edcf2ManipulVMashineText;

  @NonNull
  public final TextView edcf2ManipulVMashineTextTitle;

  @NonNull
  public final RelativeLayout edcf2Tab4Rl1;

  @NonNull
  public final ScrollView edcf2Tab4Scroll;

  /**
   * Private, so a binding can only be obtained through bind or inflate, which pass only views that
   * were found. Many parameters share a type, so a reordering here that is not mirrored in the
   * call in bind would still compile but store views in the wrong fields.
   */
  private EdcfTab7Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout edcf2Fr41,
      @NonNull RelativeLayout edcf2Fr42, @NonNull RelativeLayout edcf2Fr43,
      @NonNull Button edcf2HelpNaMesteAddTmp, @NonNull RecyclerView edcf2HelpNaMesteList,
      @NonNull Button edcf2HelpNaMesteReversCaption, @NonNull TextView edcf2HelpNaMesteText,
      @NonNull TextView edcf2HelpNaMesteTextTitle, @NonNull TextView edcf2HelpNaMesteTitle,
      @NonNull RecyclerView edcf2HelpRashodList, @NonNull TextView edcf2HelpRashodTitle,
      @NonNull Button edcf2HelpVMashineAddTmp, @NonNull RecyclerView edcf2HelpVMashineList,
      @NonNull Button edcf2HelpVMashineReversCaption, @NonNull TextView edcf2HelpVMashineText,
      @NonNull TextView edcf2HelpVMashineTextTitle, @NonNull TextView edcf2HelpVMashineTitle,
      @NonNull TextView edcf2ManipulNaMesteText, @NonNull TextView edcf2ManipulNaMesteTextTitle,
      @NonNull TextView edcf2ManipulVMashineText,
      @NonNull TextView edcf2ManipulVMashineTextTitle, @NonNull RelativeLayout edcf2Tab4Rl1,
      @NonNull ScrollView edcf2Tab4Scroll) {
    this.rootView = rootView;
    this.edcf2Fr41 = edcf2Fr41;
    this.edcf2Fr42 = edcf2Fr42;
    this.edcf2Fr43 = edcf2Fr43;
    this.edcf2HelpNaMesteAddTmp = edcf2HelpNaMesteAddTmp;
    this.edcf2HelpNaMesteList = edcf2HelpNaMesteList;
    this.edcf2HelpNaMesteReversCaption = edcf2HelpNaMesteReversCaption;
    this.edcf2HelpNaMesteText = edcf2HelpNaMesteText;
    this.edcf2HelpNaMesteTextTitle = edcf2HelpNaMesteTextTitle;
    this.edcf2HelpNaMesteTitle = edcf2HelpNaMesteTitle;
    this.edcf2HelpRashodList = edcf2HelpRashodList;
    this.edcf2HelpRashodTitle = edcf2HelpRashodTitle;
    this.edcf2HelpVMashineAddTmp = edcf2HelpVMashineAddTmp;
    this.edcf2HelpVMashineList = edcf2HelpVMashineList;
    this.edcf2HelpVMashineReversCaption = edcf2HelpVMashineReversCaption;
    this.edcf2HelpVMashineText = edcf2HelpVMashineText;
    this.edcf2HelpVMashineTextTitle = edcf2HelpVMashineTextTitle;
    this.edcf2HelpVMashineTitle = edcf2HelpVMashineTitle;
    this.edcf2ManipulNaMesteText = edcf2ManipulNaMesteText;
    this.edcf2ManipulNaMesteTextTitle = edcf2ManipulNaMesteTextTitle;
    this.edcf2ManipulVMashineText = edcf2ManipulVMashineText;
    this.edcf2ManipulVMashineTextTitle = edcf2ManipulVMashineTextTitle;
    this.edcf2Tab4Rl1 = edcf2Tab4Rl1;
    this.edcf2Tab4Scroll = edcf2Tab4Scroll;
  }

  /**
   * Implements ViewBinding and returns the root that bind received. The return type is
   * RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build the root's layout params,
   * and the root is returned detached; the caller must add it to a hierarchy.
   */
  @NonNull
  public static EdcfTab7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static EdcfTab7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without attaching. This also makes the call return the layout's own root rather than
    // parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.edcf_tab_7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // An exception from bind propagates out of inflate. When attachToParent was true, the root has
    // already been added to parent by that point.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout that contains every ID looked up below. A
   * missing ID raises NullPointerException. A root of another type fails with ClassCastException
   * at the constructor call, after all lookups have passed.
   */
  @NonNull
  public static EdcfTab7Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // The lookups run in this fixed order, so only the first missing ID is reported. If both
    // edcf2_fr42 and edcf2_tab4_scroll are absent, the message names edcf2_fr42, and the later
    // lookups never run.
    missingId: {
      id = R.id.edcf2_fr41;
      // findChildViewById returns null when no view with this ID exists under rootView. Its result
      // is cast to the declared local type, so a view of a different class carrying this ID would
      // throw ClassCastException here rather than break out.
      RelativeLayout edcf2Fr41 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Fr41 == null) {
        break missingId;
      }

      id = R.id.edcf2_fr42;
      RelativeLayout edcf2Fr42 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Fr42 == null) {
        break missingId;
      }

      id = R.id.edcf2_fr43;
      RelativeLayout edcf2Fr43 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Fr43 == null) {
        break missingId;
      }

      id = R.id.edcf2_help_na_meste_add_tmp;
      Button edcf2HelpNaMesteAddTmp = ViewBindings.findChildViewById(rootView, id);
      if (edcf2HelpNaMesteAddTmp == null) {
        break missingId;
      }

      id = R.id.edcf2_help_na_meste_list;
      RecyclerView edcf2HelpNaMesteList = ViewBindings.findChildViewById(rootView, id);
      if (edcf2HelpNaMesteList == null) {
        break missingId;
      }

      id = R.id.edcf2_help_na_meste_revers_caption;
      Button edcf2HelpNaMesteReversCaption = ViewBindings.findChildViewById(rootView, id);
      if (edcf2HelpNaMesteReversCaption == null) {
        break missingId;
      }

      id = R.id.edcf2_help_na_meste_text;
      TextView edcf2HelpNaMesteText = ViewBindings.findChildViewById(rootView, id);
      if (edcf2HelpNaMesteText == null) {
        break missingId;
      }

      id = R.id.edcf2_help_na_meste_text_title;
      TextView edcf2HelpNaMesteTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2HelpNaMesteTextTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_help_na_meste_title;
      TextView edcf2HelpNaMesteTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2HelpNaMesteTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_help_rashod_list;
      RecyclerView edcf2HelpRashodList = ViewBindings.findChildViewById(rootView, id);
      if (edcf2HelpRashodList == null) {
        break missingId;
      }

      id = R.id.edcf2_help_rashod_title;
      TextView edcf2HelpRashodTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2HelpRashodTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_help_v_mashine_add_tmp;
      Button edcf2HelpVMashineAddTmp = ViewBindings.findChildViewById(rootView, id);
      if (edcf2HelpVMashineAddTmp == null) {
        break missingId;
      }

      id = R.id.edcf2_help_v_mashine_list;
      RecyclerView edcf2HelpVMashineList = ViewBindings.findChildViewById(rootView, id);
      if (edcf2HelpVMashineList == null) {
        break missingId;
      }

      id = R.id.edcf2_help_v_mashine_revers_caption;
      Button edcf2HelpVMashineReversCaption = ViewBindings.findChildViewById(rootView, id);
      if (edcf2HelpVMashineReversCaption == null) {
        break missingId;
      }

      id = R.id.edcf2_help_v_mashine_text;
      TextView edcf2HelpVMashineText = ViewBindings.findChildViewById(rootView, id);
      if (edcf2HelpVMashineText == null) {
        break missingId;
      }

      id = R.id.edcf2_help_v_mashine_text_title;
      TextView edcf2HelpVMashineTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2HelpVMashineTextTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_help_v_mashine_title;
      TextView edcf2HelpVMashineTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2HelpVMashineTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_manipul_na_meste_text;
      TextView edcf2ManipulNaMesteText = ViewBindings.findChildViewById(rootView, id);
      if (edcf2ManipulNaMesteText == null) {
        break missingId;
      }

      id = R.id.edcf2_manipul_na_meste_text_title;
      TextView edcf2ManipulNaMesteTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2ManipulNaMesteTextTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_manipul_v_mashine_text;
      TextView edcf2ManipulVMashineText = ViewBindings.findChildViewById(rootView, id);
      if (edcf2ManipulVMashineText == null) {
        break missingId;
      }

      id = R.id.edcf2_manipul_v_mashine_text_title;
      TextView edcf2ManipulVMashineTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (edcf2ManipulVMashineTextTitle == null) {
        break missingId;
      }

      id = R.id.edcf2_tab4_rl1;
      RelativeLayout edcf2Tab4Rl1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Tab4Rl1 == null) {
        break missingId;
      }

      // This is the last lookup. Falling through past it means that all twenty-three views were
      // found.
      id = R.id.edcf2_tab4_scroll;
      ScrollView edcf2Tab4Scroll = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Tab4Scroll == null) {
        break missingId;
      }

      // The cast assumes that the layout root is a RelativeLayout. The arguments must stay in
      // constructor parameter order.
      return new EdcfTab7Binding((RelativeLayout) rootView, edcf2Fr41, edcf2Fr42, edcf2Fr43,
          edcf2HelpNaMesteAddTmp, edcf2HelpNaMesteList, edcf2HelpNaMesteReversCaption,
          edcf2HelpNaMesteText, edcf2HelpNaMesteTextTitle, edcf2HelpNaMesteTitle,
          edcf2HelpRashodList, edcf2HelpRashodTitle, edcf2HelpVMashineAddTmp,
          edcf2HelpVMashineList, edcf2HelpVMashineReversCaption, edcf2HelpVMashineText,
          edcf2HelpVMashineTextTitle, edcf2HelpVMashineTitle, edcf2ManipulNaMesteText,
          edcf2ManipulNaMesteTextTitle, edcf2ManipulVMashineText, edcf2ManipulVMashineTextTitle,
          edcf2Tab4Rl1, edcf2Tab4Scroll);
    }
    // getResourceName yields "package:type/entry". A missing edcf2_fr41 therefore reports "Missing
    // required view with ID: com.ixretix.adis:id/edcf2_fr41".
    String missingId = rootView.getResources().getResourceName(id);
    // Control reaches this point only through a break, so id always holds the ID whose lookup
    // returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

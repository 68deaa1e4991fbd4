/*
 * Wraps the inflated R.layout.edcf_tab_07 tree and exposes nineteen of its children as typed final
 * fields: four RelativeLayouts, four Buttons, three RecyclerViews, seven TextViews and one
 * ScrollView. Either inflate overload inflates the layout and passes the root to bind. bind
 * resolves every child by id in a fixed order and either returns a complete binding or throws,
 * naming the first missing id. The class only finds views: it sets no adapter, layout manager,
 * listener or text. All of that is left to the caller that holds the binding.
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

public final class EdcfTab07Binding implements ViewBinding {
  /**
   * The layout root, cast to RelativeLayout in bind; getRoot returns this object, not a copy or
   * wrapper.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * These three RelativeLayouts, together with edcf2Tab4Rl1 and edcf2Tab4Scroll, are containers.
   * The binding only holds them and does nothing with their children beyond the lookups in bind.
   */
  @NonNull
  public final RelativeLayout edcf2Fr41;

  @NonNull
  public final RelativeLayout edcf2Fr42;

  @NonNull
  public final RelativeLayout edcf2Fr43;

  /**
   * The NaMeste views form a group of add button, list, revers caption button, text, text title
   * and title. The VMashine fields below repeat the same six kinds of view, so a change to one
   * group usually needs a matching change to the other.
   */
  @NonNull
  public final Button edcf2HelpNaMesteAddTmp;

  /**
   * The binding gives this RecyclerView no adapter or layout manager; until the caller sets both,
   * the list shows no rows.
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

  /**
   * Unlike the other two lists, the Rashod list is paired only with a title, with no add button,
   * caption button or text views.
   */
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
  public final RelativeLayout edcf2Tab4Rl1;

  @NonNull
  public final ScrollView edcf2Tab4Scroll;

  /**
   * The constructor is private, so the only way in is through bind, which guarantees all twenty
   * arguments are non-null. The argument order must match the call in bind, because many arguments
   * share a type and a swap would still compile.
   */
  private EdcfTab07Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout edcf2Fr41,
      @NonNull RelativeLayout edcf2Fr42, @NonNull RelativeLayout edcf2Fr43,
      @NonNull Button edcf2HelpNaMesteAddTmp, @NonNull RecyclerView edcf2HelpNaMesteList,
      @NonNull Button edcf2HelpNaMesteReversCaption, @NonNull TextView edcf2HelpNaMesteText,
      @NonNull TextView edcf2HelpNaMesteTextTitle, @NonNull TextView edcf2HelpNaMesteTitle,
      @NonNull RecyclerView edcf2HelpRashodList, @NonNull TextView edcf2HelpRashodTitle,
      @NonNull Button edcf2HelpVMashineAddTmp, @NonNull RecyclerView edcf2HelpVMashineList,
      @NonNull Button edcf2HelpVMashineReversCaption, @NonNull TextView edcf2HelpVMashineText,
      @NonNull TextView edcf2HelpVMashineTextTitle, @NonNull TextView edcf2HelpVMashineTitle,
      @NonNull RelativeLayout edcf2Tab4Rl1, @NonNull ScrollView edcf2Tab4Scroll) {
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
    this.edcf2Tab4Rl1 = edcf2Tab4Rl1;
    this.edcf2Tab4Scroll = edcf2Tab4Scroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EdcfTab07Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout params are taken from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdcfTab07Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false always returns the layout root, which bind needs, while a non-null
    // parent still supplies layout params. The explicit addView below then attaches it, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.edcf_tab_07, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdcfTab07Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported after the block.
    int id;
    // Lookups run in field order and each one sets id first, so the reported id is the earliest
    // missing one. If, say, the three frames and both NaMeste buttons exist but
    // edcf2_help_na_meste_list does not, the block ends at the fifth lookup and the remaining
    // fourteen views are never searched.
    missingId: {
      id = R.id.edcf2_fr41;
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

      id = R.id.edcf2_tab4_rl1;
      RelativeLayout edcf2Tab4Rl1 = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Tab4Rl1 == null) {
        break missingId;
      }

      id = R.id.edcf2_tab4_scroll;
      ScrollView edcf2Tab4Scroll = ViewBindings.findChildViewById(rootView, id);
      if (edcf2Tab4Scroll == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The cast then requires the root to be a
      // RelativeLayout, or a ClassCastException is thrown.
      return new EdcfTab07Binding((RelativeLayout) rootView, edcf2Fr41, edcf2Fr42, edcf2Fr43,
          edcf2HelpNaMesteAddTmp, edcf2HelpNaMesteList, edcf2HelpNaMesteReversCaption,
          edcf2HelpNaMesteText, edcf2HelpNaMesteTextTitle, edcf2HelpNaMesteTitle,
          edcf2HelpRashodList, edcf2HelpRashodTitle, edcf2HelpVMashineAddTmp,
          edcf2HelpVMashineList, edcf2HelpVMashineReversCaption, edcf2HelpVMashineText,
          edcf2HelpVMashineTextTitle, edcf2HelpVMashineTitle, edcf2Tab4Rl1, edcf2Tab4Scroll);
    }
    // getResourceName returns the full package:type/entry name, so for the example above the
    // message ends in ":id/edcf2_help_na_meste_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the semd_callcard_list_item layout and exposes its sixteen child views and its
 * RelativeLayout root as final fields. Both inflate overloads end in bind. bind looks up each
 * child by id in a fixed order, then either builds the binding through the private constructor or
 * throws an exception that names the first id it could not find. The binding only holds view
 * references, so callers fill in text and set listeners on the fields after it is created.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

public final class SemdCallcardListItemBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout. getRoot returns it, and it is the only
   * field not filled by an id lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id among the root's descendants rather than taken from the root, so it is a separate
   * view from rootView even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout listItemAll;

  @NonNull
  public final TextView sclItemAdres;

  @NonNull
  public final TextView sclItemAdresTitle;

  @NonNull
  public final RelativeLayout sclItemCallBack;

  @NonNull
  public final TextView sclItemCallN;

  @NonNull
  public final TextView sclItemCallNTitle;

  @NonNull
  public final TextView sclItemDate;

  @NonNull
  public final TextView sclItemDateTitle;

  @NonNull
  public final TextView sclItemName;

  @NonNull
  public final TextView sclItemNameTitle;

  @NonNull
  public final TextView sclItemResult;

  @NonNull
  public final TextView sclItemResultTitle;

  @NonNull
  public final TextView sclItemStatus;

  @NonNull
  public final TextView sclItemStatus2;

  @NonNull
  public final TextView sclItemStatusTitle;

  @NonNull
  public final LinearLayout stateitem;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before this runs.
   */
  private SemdCallcardListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout listItemAll, @NonNull TextView sclItemAdres,
      @NonNull TextView sclItemAdresTitle, @NonNull RelativeLayout sclItemCallBack,
      @NonNull TextView sclItemCallN, @NonNull TextView sclItemCallNTitle,
      @NonNull TextView sclItemDate, @NonNull TextView sclItemDateTitle,
      @NonNull TextView sclItemName, @NonNull TextView sclItemNameTitle,
      @NonNull TextView sclItemResult, @NonNull TextView sclItemResultTitle,
      @NonNull TextView sclItemStatus, @NonNull TextView sclItemStatus2,
      @NonNull TextView sclItemStatusTitle, @NonNull LinearLayout stateitem) {
    this.rootView = rootView;
    this.listItemAll = listItemAll;
    this.sclItemAdres = sclItemAdres;
    this.sclItemAdresTitle = sclItemAdresTitle;
    this.sclItemCallBack = sclItemCallBack;
    this.sclItemCallN = sclItemCallN;
    this.sclItemCallNTitle = sclItemCallNTitle;
    this.sclItemDate = sclItemDate;
    this.sclItemDateTitle = sclItemDateTitle;
    this.sclItemName = sclItemName;
    this.sclItemNameTitle = sclItemNameTitle;
    this.sclItemResult = sclItemResult;
    this.sclItemResultTitle = sclItemResultTitle;
    this.sclItemStatus = sclItemStatus;
    this.sclItemStatus2 = sclItemStatus2;
    this.sclItemStatusTitle = sclItemStatusTitle;
    this.stateitem = stateitem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and is not attached; the
   * caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static SemdCallcardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static SemdCallcardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the inflater build layout params that suit
    // the parent without adding the view. Attaching is done separately below, because with
    // attachToRoot true inflate would return the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.semd_callcard_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view tree inflated earlier. The root must be a RelativeLayout: the cast in the
   * return statement throws ClassCastException, and that only happens after all sixteen lookups
   * succeed.
   */
  @NonNull
  public static SemdCallcardListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in field order. If a view with the right id has another class, it fails with
      // ClassCastException at the assignment, not with the missing-id exception.
      id = R.id.list_item_all;
      RelativeLayout listItemAll = ViewBindings.findChildViewById(rootView, id);
      if (listItemAll == null) {
        break missingId;
      }

      id = R.id.scl_item_adres;
      TextView sclItemAdres = ViewBindings.findChildViewById(rootView, id);
      if (sclItemAdres == null) {
        break missingId;
      }

      id = R.id.scl_item_adres_title;
      TextView sclItemAdresTitle = ViewBindings.findChildViewById(rootView, id);
      if (sclItemAdresTitle == null) {
        break missingId;
      }

      id = R.id.scl_item_call_back;
      RelativeLayout sclItemCallBack = ViewBindings.findChildViewById(rootView, id);
      if (sclItemCallBack == null) {
        break missingId;
      }

      id = R.id.scl_item_callN;
      TextView sclItemCallN = ViewBindings.findChildViewById(rootView, id);
      if (sclItemCallN == null) {
        break missingId;
      }

      id = R.id.scl_item_callN_title;
      TextView sclItemCallNTitle = ViewBindings.findChildViewById(rootView, id);
      if (sclItemCallNTitle == null) {
        break missingId;
      }

      id = R.id.scl_item_date;
      TextView sclItemDate = ViewBindings.findChildViewById(rootView, id);
      if (sclItemDate == null) {
        break missingId;
      }

      id = R.id.scl_item_date_title;
      TextView sclItemDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (sclItemDateTitle == null) {
        break missingId;
      }

      id = R.id.scl_item_name;
      TextView sclItemName = ViewBindings.findChildViewById(rootView, id);
      if (sclItemName == null) {
        break missingId;
      }

      id = R.id.scl_item_name_title;
      TextView sclItemNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (sclItemNameTitle == null) {
        break missingId;
      }

      id = R.id.scl_item_result;
      TextView sclItemResult = ViewBindings.findChildViewById(rootView, id);
      if (sclItemResult == null) {
        break missingId;
      }

      id = R.id.scl_item_result_title;
      TextView sclItemResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (sclItemResultTitle == null) {
        break missingId;
      }

      id = R.id.scl_item_status;
      TextView sclItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (sclItemStatus == null) {
        break missingId;
      }

      id = R.id.scl_item_status2;
      TextView sclItemStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (sclItemStatus2 == null) {
        break missingId;
      }

      id = R.id.scl_item_status_title;
      TextView sclItemStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (sclItemStatusTitle == null) {
        break missingId;
      }

      id = R.id.stateitem;
      LinearLayout stateitem = ViewBindings.findChildViewById(rootView, id);
      if (stateitem == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new SemdCallcardListItemBinding((RelativeLayout) rootView, listItemAll, sclItemAdres,
          sclItemAdresTitle, sclItemCallBack, sclItemCallN, sclItemCallNTitle, sclItemDate,
          sclItemDateTitle, sclItemName, sclItemNameTitle, sclItemResult, sclItemResultTitle,
          sclItemStatus, sclItemStatus2, sclItemStatusTitle, stateitem);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into the
    // package:type/entry form. For example, if scl_item_date is absent, the message ends in
    // id/scl_item_date, and later ids such as stateitem are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

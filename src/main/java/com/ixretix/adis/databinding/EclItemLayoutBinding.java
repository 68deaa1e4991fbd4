/*
 * Wraps the ecl_item_layout layout, a RelativeLayout root holding ten child views, as typed
 * fields: eight text views, a nested RelativeLayout and a plain View. Both inflate methods funnel
 * into bind, which resolves each child by id in declaration order and constructs the binding only
 * when all ten resolve. The first missing id stops the search and is reported by its resource name
 * in a NullPointerException, so the ids after it are never checked.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

public final class EclItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView eclItemAdres;

  @NonNull
  public final TextView eclItemAdresTitle;

  @NonNull
  public final RelativeLayout eclItemCallBack;

  /**
   * Typed as plain View, so the lookup accepts whatever widget class carries this id.
   */
  @NonNull
  public final View eclItemCallLine;

  @NonNull
  public final TextView eclItemCallN;

  @NonNull
  public final TextView eclItemCallNTitle;

  @NonNull
  public final TextView eclItemDate;

  @NonNull
  public final TextView eclItemDateTitle;

  @NonNull
  public final TextView eclItemName;

  @NonNull
  public final TextView eclItemNameTitle;

  /**
   * Receives views that bind has already checked for null; nothing here validates them again.
   */
  private EclItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView eclItemAdres,
      @NonNull TextView eclItemAdresTitle, @NonNull RelativeLayout eclItemCallBack,
      @NonNull View eclItemCallLine, @NonNull TextView eclItemCallN,
      @NonNull TextView eclItemCallNTitle, @NonNull TextView eclItemDate,
      @NonNull TextView eclItemDateTitle, @NonNull TextView eclItemName,
      @NonNull TextView eclItemNameTitle) {
    this.rootView = rootView;
    this.eclItemAdres = eclItemAdres;
    this.eclItemAdresTitle = eclItemAdresTitle;
    this.eclItemCallBack = eclItemCallBack;
    this.eclItemCallLine = eclItemCallLine;
    this.eclItemCallN = eclItemCallN;
    this.eclItemCallNTitle = eclItemCallNTitle;
    this.eclItemDate = eclItemDate;
    this.eclItemDateTitle = eclItemDateTitle;
    this.eclItemName = eclItemName;
    this.eclItemNameTitle = eclItemNameTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EclItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EclItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater here; when attaching is requested, the root is added
    // with parent.addView after inflation, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.ecl_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EclItemLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Each id is stored before its lookup so that, on a break, id still names the view that was
    // not found. Example: if ecl_item_adres and ecl_item_adres_title resolve but
    // ecl_item_call_back does not, id holds R.id.ecl_item_call_back when control leaves the block.
    missingId: {
      id = R.id.ecl_item_adres;
      TextView eclItemAdres = ViewBindings.findChildViewById(rootView, id);
      if (eclItemAdres == null) {
        break missingId;
      }

      id = R.id.ecl_item_adres_title;
      TextView eclItemAdresTitle = ViewBindings.findChildViewById(rootView, id);
      if (eclItemAdresTitle == null) {
        break missingId;
      }

      id = R.id.ecl_item_call_back;
      // A found view whose class is not RelativeLayout fails with ClassCastException at this
      // assignment, not with the missing-view error.
      RelativeLayout eclItemCallBack = ViewBindings.findChildViewById(rootView, id);
      if (eclItemCallBack == null) {
        break missingId;
      }

      id = R.id.ecl_item_call_line;
      View eclItemCallLine = ViewBindings.findChildViewById(rootView, id);
      if (eclItemCallLine == null) {
        break missingId;
      }

      id = R.id.ecl_item_callN;
      TextView eclItemCallN = ViewBindings.findChildViewById(rootView, id);
      if (eclItemCallN == null) {
        break missingId;
      }

      id = R.id.ecl_item_callN_title;
      TextView eclItemCallNTitle = ViewBindings.findChildViewById(rootView, id);
      if (eclItemCallNTitle == null) {
        break missingId;
      }

      id = R.id.ecl_item_date;
      TextView eclItemDate = ViewBindings.findChildViewById(rootView, id);
      if (eclItemDate == null) {
        break missingId;
      }

      id = R.id.ecl_item_date_title;
      TextView eclItemDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (eclItemDateTitle == null) {
        break missingId;
      }

      id = R.id.ecl_item_name;
      TextView eclItemName = ViewBindings.findChildViewById(rootView, id);
      if (eclItemName == null) {
        break missingId;
      }

      id = R.id.ecl_item_name_title;
      TextView eclItemNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (eclItemNameTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new EclItemLayoutBinding((RelativeLayout) rootView, eclItemAdres, eclItemAdresTitle,
          eclItemCallBack, eclItemCallLine, eclItemCallN, eclItemCallNTitle, eclItemDate,
          eclItemDateTitle, eclItemName, eclItemNameTitle);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

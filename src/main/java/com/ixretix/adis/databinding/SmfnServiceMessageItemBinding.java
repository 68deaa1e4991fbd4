/*
 * Inflates or wraps the smfn_service_message_item layout and holds typed references to its root
 * LinearLayout and six child views. Both inflate overloads end in bind, which looks up each
 * required child in a fixed order and fails on the first one that is absent, so every child field
 * of a returned instance is non-null. The root view fills two fields, rootView and
 * itemServiceMessage, which hold the same object. A caller can inflate a fresh view or call bind
 * on a view that already exists.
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

/**
 * A view binding implementation of the {@code smfn_service_message_item} layout file
 * allowing to access the views by id and perform assignments.
 */
public final class SmfnServiceMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field instead of searching for
   * it among the children.
   */
  @NonNull
  public final LinearLayout itemServiceMessage;

  @NonNull
  public final RelativeLayout itemServiceMessageContainer;

  @NonNull
  public final TextView servicemessageCalltitle;

  @NonNull
  public final TextView servicemessageCallvalue;

  @NonNull
  public final TextView servicemessageMessagetype;

  @NonNull
  public final TextView servicemessageTimevalue;

  @NonNull
  public final TextView servicemessageValue;

  private SmfnServiceMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemServiceMessage,
      @NonNull RelativeLayout itemServiceMessageContainer,
      @NonNull TextView servicemessageCalltitle, @NonNull TextView servicemessageCallvalue,
      @NonNull TextView servicemessageMessagetype, @NonNull TextView servicemessageTimevalue,
      @NonNull TextView servicemessageValue) {
    this.rootView = rootView;
    this.itemServiceMessage = itemServiceMessage;
    this.itemServiceMessageContainer = itemServiceMessageContainer;
    this.servicemessageCalltitle = servicemessageCalltitle;
    this.servicemessageCallvalue = servicemessageCallvalue;
    this.servicemessageMessagetype = servicemessageMessagetype;
    this.servicemessageTimevalue = servicemessageTimevalue;
    this.servicemessageValue = servicemessageValue;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmfnServiceMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params from the root's layout attributes,
    // so the returned view has none until the caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmfnServiceMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root; with true, LayoutInflater would
    // return the parent instead and bind would search the wrong view. parent is still passed so
    // the root gets layout params that match it.
    View root = inflater.inflate(R.layout.smfn_service_message_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in the order below and keeps the id of the current lookup in id. The
   * first absent child ends the search, so if both servicemessage_calltitle and
   * servicemessage_value are missing, only calltitle is reported. A root that is not a
   * LinearLayout fails the cast first, with ClassCastException.
   */
  @NonNull
  public static SmfnServiceMessageItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    LinearLayout itemServiceMessage = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.item_service_message_container;
      RelativeLayout itemServiceMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceMessageContainer == null) {
        break missingId;
      }

      id = R.id.servicemessage_calltitle;
      TextView servicemessageCalltitle = ViewBindings.findChildViewById(rootView, id);
      if (servicemessageCalltitle == null) {
        break missingId;
      }

      id = R.id.servicemessage_callvalue;
      TextView servicemessageCallvalue = ViewBindings.findChildViewById(rootView, id);
      if (servicemessageCallvalue == null) {
        break missingId;
      }

      id = R.id.servicemessage_messagetype;
      TextView servicemessageMessagetype = ViewBindings.findChildViewById(rootView, id);
      if (servicemessageMessagetype == null) {
        break missingId;
      }

      id = R.id.servicemessage_timevalue;
      TextView servicemessageTimevalue = ViewBindings.findChildViewById(rootView, id);
      if (servicemessageTimevalue == null) {
        break missingId;
      }

      id = R.id.servicemessage_value;
      TextView servicemessageValue = ViewBindings.findChildViewById(rootView, id);
      if (servicemessageValue == null) {
        break missingId;
      }

      return new SmfnServiceMessageItemBinding((LinearLayout) rootView, itemServiceMessage,
          itemServiceMessageContainer, servicemessageCalltitle, servicemessageCallvalue,
          servicemessageMessagetype, servicemessageTimevalue, servicemessageValue);
    }
    // Only a break reaches this point, so id holds the id of the lookup that failed.
    // getResourceName turns that id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

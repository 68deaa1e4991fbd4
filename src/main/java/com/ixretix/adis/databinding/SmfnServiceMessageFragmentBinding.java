/*
 * Binds the smfn_service_message_fragment layout: a RelativeLayout root with two RecyclerViews,
 * two nested RelativeLayouts and a Button. inflate builds the tree from
 * R.layout.smfn_service_message_fragment and passes it to bind. bind resolves the five children by
 * id in a fixed order and throws a NullPointerException with the resource name of the first one
 * missing. A binding is returned only when all five are found, so none of its fields is null.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

public final class SmfnServiceMessageFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView smfnServiceContactList;

  @NonNull
  public final RelativeLayout smfnServiceContactPanel;

  @NonNull
  public final RelativeLayout smfnServiceLists;

  @NonNull
  public final Button smfnServiceSendbtn;

  @NonNull
  public final RecyclerView smfnServiceTextList;

  private SmfnServiceMessageFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView smfnServiceContactList,
      @NonNull RelativeLayout smfnServiceContactPanel, @NonNull RelativeLayout smfnServiceLists,
      @NonNull Button smfnServiceSendbtn, @NonNull RecyclerView smfnServiceTextList) {
    this.rootView = rootView;
    this.smfnServiceContactList = smfnServiceContactList;
    this.smfnServiceContactPanel = smfnServiceContactPanel;
    this.smfnServiceLists = smfnServiceLists;
    this.smfnServiceSendbtn = smfnServiceSendbtn;
    this.smfnServiceTextList = smfnServiceTextList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmfnServiceMessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmfnServiceMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching even when a parent is given, so the parent only
    // shapes layout params. addView below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.smfn_service_message_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmfnServiceMessageFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.smfn_service_contactList;
      RecyclerView smfnServiceContactList = ViewBindings.findChildViewById(rootView, id);
      if (smfnServiceContactList == null) {
        break missingId;
      }

      // Lookups run in this order, so if smfn_service_contactList and smfn_service_contact_panel
      // are both missing, only the first is named in the error.
      id = R.id.smfn_service_contact_panel;
      RelativeLayout smfnServiceContactPanel = ViewBindings.findChildViewById(rootView, id);
      if (smfnServiceContactPanel == null) {
        break missingId;
      }

      id = R.id.smfn_service_lists;
      RelativeLayout smfnServiceLists = ViewBindings.findChildViewById(rootView, id);
      if (smfnServiceLists == null) {
        break missingId;
      }

      id = R.id.smfn_service_sendbtn;
      Button smfnServiceSendbtn = ViewBindings.findChildViewById(rootView, id);
      if (smfnServiceSendbtn == null) {
        break missingId;
      }

      id = R.id.smfn_service_text_list;
      RecyclerView smfnServiceTextList = ViewBindings.findChildViewById(rootView, id);
      if (smfnServiceTextList == null) {
        break missingId;
      }

      // All five lookups succeeded. The cast throws ClassCastException if the layout root is not a
      // RelativeLayout.
      return new SmfnServiceMessageFragmentBinding((RelativeLayout) rootView,
          smfnServiceContactList, smfnServiceContactPanel, smfnServiceLists, smfnServiceSendbtn,
          smfnServiceTextList);
    }
    // Reached only through break, with id left at the lookup that returned null, for example
    // R.id.smfn_service_sendbtn when the first three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the eight required views of the edcl_adis_fragment layout, among them a
 * RecyclerView, an EditText, a ProgressBar and a CheckView from this app's views package. inflate
 * builds the tree from R.layout.edcl_adis_fragment and passes the root to bind. bind looks up each
 * ID in a fixed order and constructs the binding only once all of them are found. The first
 * missing ID ends bind with a NullPointerException naming it, so every public field of a
 * constructed binding is non-null.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;
import com.ixretix.adis.views.CheckView;

public final class EdclAdisFragmentBinding implements ViewBinding {
  /**
   * The root that bind received, cast to RelativeLayout. getRoot returns it, and it is not looked
   * up by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout aclHeader;

  @NonNull
  public final TextView aclListempty;

  @NonNull
  public final EditText aclSearch;

  @NonNull
  public final TextView aclSearchTitle;

  @NonNull
  public final RecyclerView adisCallList;

  @NonNull
  public final RelativeLayout adisCallListFilter;

  /**
   * CheckView is required like the framework views: bind fails unless a view with this ID exists
   * and is a CheckView.
   */
  @NonNull
  public final CheckView adisCallListFilterActiv;

  @NonNull
  public final ProgressBar progressAdisfragment;

  /**
   * Private, so instances come only from bind. Several parameters share a type, so the order here
   * must match the constructor call in bind or views would land in the wrong fields.
   */
  private EdclAdisFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout aclHeader, @NonNull TextView aclListempty,
      @NonNull EditText aclSearch, @NonNull TextView aclSearchTitle,
      @NonNull RecyclerView adisCallList, @NonNull RelativeLayout adisCallListFilter,
      @NonNull CheckView adisCallListFilterActiv, @NonNull ProgressBar progressAdisfragment) {
    this.rootView = rootView;
    this.aclHeader = aclHeader;
    this.aclListempty = aclListempty;
    this.aclSearch = aclSearch;
    this.aclSearchTitle = aclSearchTitle;
    this.adisCallList = adisCallList;
    this.adisCallListFilter = adisCallListFilter;
    this.adisCallListFilterActiv = adisCallListFilterActiv;
    this.progressAdisfragment = progressAdisfragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EdclAdisFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static EdclAdisFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, with layout params taken
    // from parent. Attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.edcl_adis_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind leaves inflate. When attachToParent was true, the root has already
    // been added to parent by then.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout containing all eight IDs below. A missing ID
   * throws NullPointerException, and a root of another type throws ClassCastException at the
   * constructor call.
   */
  @NonNull
  public static EdclAdisFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // Lookups run in a fixed order, and the first failure stops them. If both acl_search and
    // progress_adisfragment are missing, only acl_search is reported.
    missingId: {
      id = R.id.acl_header;
      RelativeLayout aclHeader = ViewBindings.findChildViewById(rootView, id);
      if (aclHeader == null) {
        break missingId;
      }

      id = R.id.acl_listempty;
      TextView aclListempty = ViewBindings.findChildViewById(rootView, id);
      if (aclListempty == null) {
        break missingId;
      }

      id = R.id.acl_search;
      EditText aclSearch = ViewBindings.findChildViewById(rootView, id);
      if (aclSearch == null) {
        break missingId;
      }

      id = R.id.acl_search_title;
      TextView aclSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (aclSearchTitle == null) {
        break missingId;
      }

      id = R.id.adis_call_list;
      RecyclerView adisCallList = ViewBindings.findChildViewById(rootView, id);
      if (adisCallList == null) {
        break missingId;
      }

      id = R.id.adis_call_list_filter;
      RelativeLayout adisCallListFilter = ViewBindings.findChildViewById(rootView, id);
      if (adisCallListFilter == null) {
        break missingId;
      }

      id = R.id.adis_call_list_filter_activ;
      // The result is cast to CheckView, so a view of another class carrying this ID throws
      // ClassCastException instead of taking the missing-view path.
      CheckView adisCallListFilterActiv = ViewBindings.findChildViewById(rootView, id);
      if (adisCallListFilterActiv == null) {
        break missingId;
      }

      id = R.id.progress_adisfragment;
      ProgressBar progressAdisfragment = ViewBindings.findChildViewById(rootView, id);
      if (progressAdisfragment == null) {
        break missingId;
      }

      // Reached only after all eight lookups have returned non-null. The cast requires the layout
      // root to be a RelativeLayout.
      return new EdclAdisFragmentBinding((RelativeLayout) rootView, aclHeader, aclListempty,
          aclSearch, aclSearchTitle, adisCallList, adisCallListFilter, adisCallListFilterActiv,
          progressAdisfragment);
    }
    // For example, a missing acl_header gives "Missing required view with ID:
    // com.ixretix.adis:id/acl_header".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

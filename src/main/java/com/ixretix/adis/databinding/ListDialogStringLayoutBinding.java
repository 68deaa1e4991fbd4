/*
 * Binds the widgets of the list_dialog_string_layout resource to six typed public fields. inflate
 * builds the tree from that layout and hands the root to bind. bind casts the root, looks up five
 * children by id, and either throws naming the first one absent or constructs the instance.
 * listDialogAll and getRoot return the same RelativeLayout.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

public final class ListDialogStringLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root here, not a looked-up child.
   */
  @NonNull
  public final RelativeLayout listDialogAll;

  @NonNull
  public final Button listDialogClearBtn;

  @NonNull
  public final Button listDialogCloseBtn;

  @NonNull
  public final TextView listDialogListTitle;

  @NonNull
  public final ListView listDialogListView;

  @NonNull
  public final RecyclerView listDialogRecycle;

  /**
   * Private, reached only from bind once all five lookups returned non-null.
   */
  private ListDialogStringLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout listDialogAll, @NonNull Button listDialogClearBtn,
      @NonNull Button listDialogCloseBtn, @NonNull TextView listDialogListTitle,
      @NonNull ListView listDialogListView, @NonNull RecyclerView listDialogRecycle) {
    this.rootView = rootView;
    this.listDialogAll = listDialogAll;
    this.listDialogClearBtn = listDialogClearBtn;
    this.listDialogCloseBtn = listDialogCloseBtn;
    this.listDialogListTitle = listDialogListTitle;
    this.listDialogListView = listDialogListView;
    this.listDialogRecycle = listDialogRecycle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is not attached and gets no layout params from a container.
   */
  @NonNull
  public static ListDialogStringLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDialogStringLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the call returns the layout root; when attachToParent is true the
    // root is added to parent by hand, which then must be non-null.
    View root = inflater.inflate(R.layout.list_dialog_string_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of lookups is clear button, close button, list title, list view, recycler. Example: if
   * the first two are found and list_dialog_list_title is missing, the block ends with id set to
   * that title's id, and the message names it even if later views are missing too.
   */
  @NonNull
  public static ListDialogStringLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Unchecked cast done first; a root of another type throws ClassCastException before any
      // lookup.
      RelativeLayout listDialogAll = (RelativeLayout) rootView;

      id = R.id.list_dialog_clear_btn;
      Button listDialogClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (listDialogClearBtn == null) {
        break missingId;
      }

      id = R.id.list_dialog_close_btn;
      Button listDialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (listDialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.list_dialog_list_title;
      TextView listDialogListTitle = ViewBindings.findChildViewById(rootView, id);
      if (listDialogListTitle == null) {
        break missingId;
      }

      id = R.id.list_dialog_list_view;
      ListView listDialogListView = ViewBindings.findChildViewById(rootView, id);
      if (listDialogListView == null) {
        break missingId;
      }

      id = R.id.list_dialog_recycle;
      RecyclerView listDialogRecycle = ViewBindings.findChildViewById(rootView, id);
      if (listDialogRecycle == null) {
        break missingId;
      }

      return new ListDialogStringLayoutBinding((RelativeLayout) rootView, listDialogAll,
          listDialogClearBtn, listDialogCloseBtn, listDialogListTitle, listDialogListView,
          listDialogRecycle);
    }
    // Reached only after a break, so id is the first child not found; getResourceName converts it
    // into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

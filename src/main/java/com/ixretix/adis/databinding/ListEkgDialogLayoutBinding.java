/*
 * Binds the widgets of the list_ekg_dialog_layout resource to fourteen typed public fields. Both
 * inflate overloads build the tree from that layout and pass its root to bind. bind looks up
 * thirteen children by id in a fixed order, with the root cast to RelativeLayout in between, and
 * either throws naming the first one absent or builds the instance through the private
 * constructor. Close, clear and title are looked up under list_dialog_ekg_* ids, while the other
 * shared children use the same list_dialog_* ids as the other list dialog bindings. An instance
 * only stores references; listDialogAll and getRoot are one object.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

public final class ListEkgDialogLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind's cast means the layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button deleteselect;

  @NonNull
  public final LinearLayout footerBtn;

  /**
   * Set to the root itself rather than to a child found by id.
   */
  @NonNull
  public final RelativeLayout listDialogAll;

  @NonNull
  public final EditText listDialogEditText;

  @NonNull
  public final TextView listDialogEditTextTitle;

  @NonNull
  public final Button listDialogEkgClearBtn;

  /**
   * Looked up as list_dialog_ekg_close_btn; this binding has no list_dialog_close_btn field.
   */
  @NonNull
  public final Button listDialogEkgCloseBtn;

  @NonNull
  public final TextView listDialogEkgTitle;

  @NonNull
  public final TextView listDialogNodata;

  @NonNull
  public final ProgressBar listDialogProgress;

  @NonNull
  public final RecyclerView listDialogRecycle;

  @NonNull
  public final Button listDialogRecycleOkBtn;

  @NonNull
  public final Button listDialogSearchBtn;

  @NonNull
  public final Button sendselect;

  /**
   * Private, so instances come only from bind, which calls this after all thirteen lookups
   * returned non-null; that keeps every NonNull field non-null.
   */
  private ListEkgDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button deleteselect, @NonNull LinearLayout footerBtn,
      @NonNull RelativeLayout listDialogAll, @NonNull EditText listDialogEditText,
      @NonNull TextView listDialogEditTextTitle, @NonNull Button listDialogEkgClearBtn,
      @NonNull Button listDialogEkgCloseBtn, @NonNull TextView listDialogEkgTitle,
      @NonNull TextView listDialogNodata, @NonNull ProgressBar listDialogProgress,
      @NonNull RecyclerView listDialogRecycle, @NonNull Button listDialogRecycleOkBtn,
      @NonNull Button listDialogSearchBtn, @NonNull Button sendselect) {
    this.rootView = rootView;
    this.deleteselect = deleteselect;
    this.footerBtn = footerBtn;
    this.listDialogAll = listDialogAll;
    this.listDialogEditText = listDialogEditText;
    this.listDialogEditTextTitle = listDialogEditTextTitle;
    this.listDialogEkgClearBtn = listDialogEkgClearBtn;
    this.listDialogEkgCloseBtn = listDialogEkgCloseBtn;
    this.listDialogEkgTitle = listDialogEkgTitle;
    this.listDialogNodata = listDialogNodata;
    this.listDialogProgress = listDialogProgress;
    this.listDialogRecycle = listDialogRecycle;
    this.listDialogRecycleOkBtn = listDialogRecycleOkBtn;
    this.listDialogSearchBtn = listDialogSearchBtn;
    this.sendselect = sendselect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach, so the root gets no layout params from a parent
   * container.
   */
  @NonNull
  public static ListEkgDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static ListEkgDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the layout root instead of the parent; the
    // requested attach happens just below, which lets bind always work on the layout root.
    View root = inflater.inflate(R.layout.list_ekg_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the written order, deleteselect first and sendselect last, and only the first
   * absent child is reported. Example: if deleteselect, footer_btn, the edit text and its title
   * are found but list_dialog_ekg_clear_btn is not, the block is left with id holding that
   * button's id, and the message names it even if later children are also missing.
   */
  @NonNull
  public static ListEkgDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.deleteselect;
      Button deleteselect = ViewBindings.findChildViewById(rootView, id);
      if (deleteselect == null) {
        break missingId;
      }

      id = R.id.footer_btn;
      LinearLayout footerBtn = ViewBindings.findChildViewById(rootView, id);
      if (footerBtn == null) {
        break missingId;
      }

      // Unchecked cast between two lookups; if the root is not a RelativeLayout this throws
      // ClassCastException after deleteselect and footer_btn were already found.
      RelativeLayout listDialogAll = (RelativeLayout) rootView;

      id = R.id.list_dialog_edit_text;
      EditText listDialogEditText = ViewBindings.findChildViewById(rootView, id);
      if (listDialogEditText == null) {
        break missingId;
      }

      id = R.id.list_dialog_edit_text_title;
      TextView listDialogEditTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (listDialogEditTextTitle == null) {
        break missingId;
      }

      id = R.id.list_dialog_ekg_clear_btn;
      Button listDialogEkgClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (listDialogEkgClearBtn == null) {
        break missingId;
      }

      id = R.id.list_dialog_ekg_close_btn;
      Button listDialogEkgCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (listDialogEkgCloseBtn == null) {
        break missingId;
      }

      id = R.id.list_dialog_ekg_title;
      TextView listDialogEkgTitle = ViewBindings.findChildViewById(rootView, id);
      if (listDialogEkgTitle == null) {
        break missingId;
      }

      id = R.id.list_dialog_nodata;
      TextView listDialogNodata = ViewBindings.findChildViewById(rootView, id);
      if (listDialogNodata == null) {
        break missingId;
      }

      id = R.id.list_dialog_Progress;
      ProgressBar listDialogProgress = ViewBindings.findChildViewById(rootView, id);
      if (listDialogProgress == null) {
        break missingId;
      }

      id = R.id.list_dialog_recycle;
      RecyclerView listDialogRecycle = ViewBindings.findChildViewById(rootView, id);
      if (listDialogRecycle == null) {
        break missingId;
      }

      id = R.id.list_dialog_recycle_ok_btn;
      Button listDialogRecycleOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (listDialogRecycleOkBtn == null) {
        break missingId;
      }

      id = R.id.list_dialog_search_btn;
      Button listDialogSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (listDialogSearchBtn == null) {
        break missingId;
      }

      id = R.id.sendselect;
      Button sendselect = ViewBindings.findChildViewById(rootView, id);
      if (sendselect == null) {
        break missingId;
      }

      return new ListEkgDialogLayoutBinding((RelativeLayout) rootView, deleteselect, footerBtn,
          listDialogAll, listDialogEditText, listDialogEditTextTitle, listDialogEkgClearBtn,
          listDialogEkgCloseBtn, listDialogEkgTitle, listDialogNodata, listDialogProgress,
          listDialogRecycle, listDialogRecycleOkBtn, listDialogSearchBtn, sendselect);
    }
    // Only a break leads here, so id is the first child not found; getResourceName gives its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the widgets of the list_dialog_layout resource to typed public fields so callers need no
 * lookups of their own. Both inflate overloads build the tree from that layout and hand its root
 * to bind. bind looks up twelve children by id in a fixed order and throws as soon as one is
 * absent; otherwise it passes them to the private constructor. An instance only holds these
 * references, and listDialogAll is the very object getRoot returns.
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

public final class ListDialogLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, also exposed as listDialogAll; bind casts the given view to
   * RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button deleteselect;

  @NonNull
  public final LinearLayout footerBtn;

  /**
   * Found by no id lookup: bind stores the root itself here.
   */
  @NonNull
  public final RelativeLayout listDialogAll;

  @NonNull
  public final Button listDialogClearBtn;

  @NonNull
  public final Button listDialogCloseBtn;

  @NonNull
  public final EditText listDialogEditText;

  @NonNull
  public final TextView listDialogEditTextTitle;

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
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * returned non-null, which is what keeps the NonNull marks on the fields true.
   */
  private ListDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button deleteselect,
      @NonNull LinearLayout footerBtn, @NonNull RelativeLayout listDialogAll,
      @NonNull Button listDialogClearBtn, @NonNull Button listDialogCloseBtn,
      @NonNull EditText listDialogEditText, @NonNull TextView listDialogEditTextTitle,
      @NonNull TextView listDialogNodata, @NonNull ProgressBar listDialogProgress,
      @NonNull RecyclerView listDialogRecycle, @NonNull Button listDialogRecycleOkBtn,
      @NonNull Button listDialogSearchBtn, @NonNull Button sendselect) {
    this.rootView = rootView;
    this.deleteselect = deleteselect;
    this.footerBtn = footerBtn;
    this.listDialogAll = listDialogAll;
    this.listDialogClearBtn = listDialogClearBtn;
    this.listDialogCloseBtn = listDialogCloseBtn;
    this.listDialogEditText = listDialogEditText;
    this.listDialogEditTextTitle = listDialogEditTextTitle;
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
   * Passes no parent and no attaching, so the root is built without layout params taken from a
   * parent container.
   */
  @NonNull
  public static ListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static ListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, because attaching inside inflate would return the parent
    // rather than the layout root; the root is added by hand below, so bind always receives the
    // layout root.
    View root = inflater.inflate(R.layout.list_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in the order written, deleteselect through sendselect, and reports only the
   * first one absent. Example: if everything up to list_dialog_edit_text is found but
   * list_dialog_edit_text_title is not, the block is left with id set to that title's id, and the
   * message names it.
   */
  @NonNull
  public static ListDialogLayoutBinding bind(@NonNull View rootView) {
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

      // A plain cast with no null check, placed between lookups; a root that is not a
      // RelativeLayout fails here with ClassCastException, not with the missing-view message.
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

      return new ListDialogLayoutBinding((RelativeLayout) rootView, deleteselect, footerBtn,
          listDialogAll, listDialogClearBtn, listDialogCloseBtn, listDialogEditText,
          listDialogEditTextTitle, listDialogNodata, listDialogProgress, listDialogRecycle,
          listDialogRecycleOkBtn, listDialogSearchBtn, sendselect);
    }
    // Reached only through a break, so id holds the first absent view; getResourceName turns that
    // int into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

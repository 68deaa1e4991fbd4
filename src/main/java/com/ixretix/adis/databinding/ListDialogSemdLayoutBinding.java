/*
 * Binds the widgets of the list_dialog_semd_layout resource to twelve typed public fields plus the
 * root. Both inflate overloads build the tree from that layout and pass its root to bind. bind
 * casts the root, then looks up eleven children by id in a fixed order, and either throws naming
 * the first one missing or builds the instance through the private constructor. Instances hold
 * only these references, and listDialogAll is the same object that getRoot returns.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ListDialogSemdLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree; since bind casts the given view to RelativeLayout, the layout's top
   * element has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root itself, not a child found by id.
   */
  @NonNull
  public final RelativeLayout listDialogAll;

  @NonNull
  public final Button listDialogCloseBtn;

  @NonNull
  public final EditText listDialogEditText;

  @NonNull
  public final TextView listDialogEditTextTitle;

  @NonNull
  public final Button listDialogLBtn;

  @NonNull
  public final TextView listDialogNodata;

  @NonNull
  public final TextView listDialogPageText;

  @NonNull
  public final ProgressBar listDialogProgress;

  @NonNull
  public final Button listDialogRBtn;

  @NonNull
  public final RecyclerView listDialogRecycle;

  @NonNull
  public final Button listDialogRecycleOkBtn;

  @NonNull
  public final Button listDialogSearchBtn;

  /**
   * Private, so bind is the single way in, and it calls this only once all eleven lookups
   * succeeded, so no public field is ever null.
   */
  private ListDialogSemdLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout listDialogAll, @NonNull Button listDialogCloseBtn,
      @NonNull EditText listDialogEditText, @NonNull TextView listDialogEditTextTitle,
      @NonNull Button listDialogLBtn, @NonNull TextView listDialogNodata,
      @NonNull TextView listDialogPageText, @NonNull ProgressBar listDialogProgress,
      @NonNull Button listDialogRBtn, @NonNull RecyclerView listDialogRecycle,
      @NonNull Button listDialogRecycleOkBtn, @NonNull Button listDialogSearchBtn) {
    this.rootView = rootView;
    this.listDialogAll = listDialogAll;
    this.listDialogCloseBtn = listDialogCloseBtn;
    this.listDialogEditText = listDialogEditText;
    this.listDialogEditTextTitle = listDialogEditTextTitle;
    this.listDialogLBtn = listDialogLBtn;
    this.listDialogNodata = listDialogNodata;
    this.listDialogPageText = listDialogPageText;
    this.listDialogProgress = listDialogProgress;
    this.listDialogRBtn = listDialogRBtn;
    this.listDialogRecycle = listDialogRecycle;
    this.listDialogRecycleOkBtn = listDialogRecycleOkBtn;
    this.listDialogSearchBtn = listDialogSearchBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that passes no parent, so the root gets no layout params derived from a parent
   * container and is left unattached.
   */
  @NonNull
  public static ListDialogSemdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ListDialogSemdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so inflate returns the layout root and not the parent; attaching, if
    // asked, is done by hand right after.
    View root = inflater.inflate(R.layout.list_dialog_semd_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the written order from list_dialog_close_btn to list_dialog_search_btn, and the
   * first null ends the block. For instance, with the close button, edit text, title and
   * list_dialog_l_btn all present but list_dialog_nodata absent, id still holds
   * list_dialog_nodata's id when the block is left, and that name is reported.
   */
  @NonNull
  public static ListDialogSemdLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before a single id is checked.
      RelativeLayout listDialogAll = (RelativeLayout) rootView;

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

      id = R.id.list_dialog_l_btn;
      Button listDialogLBtn = ViewBindings.findChildViewById(rootView, id);
      if (listDialogLBtn == null) {
        break missingId;
      }

      id = R.id.list_dialog_nodata;
      TextView listDialogNodata = ViewBindings.findChildViewById(rootView, id);
      if (listDialogNodata == null) {
        break missingId;
      }

      id = R.id.list_dialog_page_text;
      TextView listDialogPageText = ViewBindings.findChildViewById(rootView, id);
      if (listDialogPageText == null) {
        break missingId;
      }

      id = R.id.list_dialog_Progress;
      ProgressBar listDialogProgress = ViewBindings.findChildViewById(rootView, id);
      if (listDialogProgress == null) {
        break missingId;
      }

      id = R.id.list_dialog_r_btn;
      Button listDialogRBtn = ViewBindings.findChildViewById(rootView, id);
      if (listDialogRBtn == null) {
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

      return new ListDialogSemdLayoutBinding((RelativeLayout) rootView, listDialogAll,
          listDialogCloseBtn, listDialogEditText, listDialogEditTextTitle, listDialogLBtn,
          listDialogNodata, listDialogPageText, listDialogProgress, listDialogRBtn,
          listDialogRecycle, listDialogRecycleOkBtn, listDialogSearchBtn);
    }
    // Only a break reaches this line, so id is the first absent child; getResourceName turns the
    // int into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the semd_generate_sign_dialog layout and exposes its buttons, text fields, two
 * RelativeLayout groups and a ProgressBar as final fields. Both inflate overloads end in bind,
 * which resolves every child by id in a fixed order. bind then either builds the binding through
 * the private constructor or throws an exception naming the first id not found. The pdf110 views
 * and the sgs110 views each include a title, a RelativeLayout, and edit, sign and view buttons;
 * the sgs110 group also has call number, date and name fields with titles.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

public final class SemdGenerateSignDialogBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout; unlike every other field it is not
   * found by an id lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button pdf110EditBtn;

  @NonNull
  public final RelativeLayout pdf110Rl;

  @NonNull
  public final Button pdf110SignBtn;

  @NonNull
  public final TextView pdf110Title;

  @NonNull
  public final Button pdf110ViewBtn;

  @NonNull
  public final TextView sgs110CallN;

  @NonNull
  public final TextView sgs110CallNTitle;

  @NonNull
  public final TextView sgs110Date;

  @NonNull
  public final TextView sgs110DateTitle;

  @NonNull
  public final Button sgs110EditBtn;

  @NonNull
  public final TextView sgs110Name;

  @NonNull
  public final TextView sgs110NameTitle;

  @NonNull
  public final RelativeLayout sgs110Rl;

  @NonNull
  public final Button sgs110SignBtn;

  @NonNull
  public final TextView sgs110Title;

  @NonNull
  public final Button sgs110ViewBtn;

  @NonNull
  public final Button sgsDialogCloseBtn;

  /**
   * Required like every other view: a tree without sgs_progress_wait fails bind even when all the
   * buttons and text fields are present.
   */
  @NonNull
  public final ProgressBar sgsProgressWait;

  /**
   * Private; only bind calls it, once all eighteen children have been found.
   */
  private SemdGenerateSignDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button pdf110EditBtn, @NonNull RelativeLayout pdf110Rl,
      @NonNull Button pdf110SignBtn, @NonNull TextView pdf110Title,
      @NonNull Button pdf110ViewBtn, @NonNull TextView sgs110CallN,
      @NonNull TextView sgs110CallNTitle, @NonNull TextView sgs110Date,
      @NonNull TextView sgs110DateTitle, @NonNull Button sgs110EditBtn,
      @NonNull TextView sgs110Name, @NonNull TextView sgs110NameTitle,
      @NonNull RelativeLayout sgs110Rl, @NonNull Button sgs110SignBtn, @NonNull TextView sgs110Title,
      @NonNull Button sgs110ViewBtn, @NonNull Button sgsDialogCloseBtn,
      @NonNull ProgressBar sgsProgressWait) {
    this.rootView = rootView;
    this.pdf110EditBtn = pdf110EditBtn;
    this.pdf110Rl = pdf110Rl;
    this.pdf110SignBtn = pdf110SignBtn;
    this.pdf110Title = pdf110Title;
    this.pdf110ViewBtn = pdf110ViewBtn;
    this.sgs110CallN = sgs110CallN;
    this.sgs110CallNTitle = sgs110CallNTitle;
    this.sgs110Date = sgs110Date;
    this.sgs110DateTitle = sgs110DateTitle;
    this.sgs110EditBtn = sgs110EditBtn;
    this.sgs110Name = sgs110Name;
    this.sgs110NameTitle = sgs110NameTitle;
    this.sgs110Rl = sgs110Rl;
    this.sgs110SignBtn = sgs110SignBtn;
    this.sgs110Title = sgs110Title;
    this.sgs110ViewBtn = sgs110ViewBtn;
    this.sgsDialogCloseBtn = sgsDialogCloseBtn;
    this.sgsProgressWait = sgsProgressWait;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static SemdGenerateSignDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Throws NullPointerException at parent.addView if attachToParent is true and parent is null.
   */
  @NonNull
  public static SemdGenerateSignDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the dialog's own root, which bind needs, while
    // the parent still supplies layout params. Attaching is done by hand on the next line.
    View root = inflater.inflate(R.layout.semd_generate_sign_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes an already inflated tree. The root must be a RelativeLayout, because it is cast only
   * after every lookup has succeeded; a wrong root type therefore surfaces as ClassCastException,
   * not as a missing id.
   */
  @NonNull
  public static SemdGenerateSignDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups follow field order, pdf110 first, then sgs110, then the close button and the
      // progress bar, so the order decides which missing id gets reported.
      id = R.id.pdf_110_edit_btn;
      Button pdf110EditBtn = ViewBindings.findChildViewById(rootView, id);
      if (pdf110EditBtn == null) {
        break missingId;
      }

      id = R.id.pdf_110_rl;
      RelativeLayout pdf110Rl = ViewBindings.findChildViewById(rootView, id);
      if (pdf110Rl == null) {
        break missingId;
      }

      id = R.id.pdf_110_sign_btn;
      Button pdf110SignBtn = ViewBindings.findChildViewById(rootView, id);
      if (pdf110SignBtn == null) {
        break missingId;
      }

      id = R.id.pdf_110_title;
      TextView pdf110Title = ViewBindings.findChildViewById(rootView, id);
      if (pdf110Title == null) {
        break missingId;
      }

      id = R.id.pdf_110_view_btn;
      Button pdf110ViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (pdf110ViewBtn == null) {
        break missingId;
      }

      id = R.id.sgs_110_callN;
      TextView sgs110CallN = ViewBindings.findChildViewById(rootView, id);
      if (sgs110CallN == null) {
        break missingId;
      }

      id = R.id.sgs_110_callN_title;
      TextView sgs110CallNTitle = ViewBindings.findChildViewById(rootView, id);
      if (sgs110CallNTitle == null) {
        break missingId;
      }

      id = R.id.sgs_110_date;
      TextView sgs110Date = ViewBindings.findChildViewById(rootView, id);
      if (sgs110Date == null) {
        break missingId;
      }

      id = R.id.sgs_110_date_title;
      TextView sgs110DateTitle = ViewBindings.findChildViewById(rootView, id);
      if (sgs110DateTitle == null) {
        break missingId;
      }

      id = R.id.sgs_110_edit_btn;
      Button sgs110EditBtn = ViewBindings.findChildViewById(rootView, id);
      if (sgs110EditBtn == null) {
        break missingId;
      }

      id = R.id.sgs_110_name;
      TextView sgs110Name = ViewBindings.findChildViewById(rootView, id);
      if (sgs110Name == null) {
        break missingId;
      }

      id = R.id.sgs_110_name_title;
      TextView sgs110NameTitle = ViewBindings.findChildViewById(rootView, id);
      if (sgs110NameTitle == null) {
        break missingId;
      }

      id = R.id.sgs_110_rl;
      RelativeLayout sgs110Rl = ViewBindings.findChildViewById(rootView, id);
      if (sgs110Rl == null) {
        break missingId;
      }

      id = R.id.sgs_110_sign_btn;
      Button sgs110SignBtn = ViewBindings.findChildViewById(rootView, id);
      if (sgs110SignBtn == null) {
        break missingId;
      }

      id = R.id.sgs_110_title;
      TextView sgs110Title = ViewBindings.findChildViewById(rootView, id);
      if (sgs110Title == null) {
        break missingId;
      }

      id = R.id.sgs_110_view_btn;
      Button sgs110ViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (sgs110ViewBtn == null) {
        break missingId;
      }

      id = R.id.sgs_dialog_close_btn;
      Button sgsDialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (sgsDialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.sgs_progress_wait;
      ProgressBar sgsProgressWait = ViewBindings.findChildViewById(rootView, id);
      if (sgsProgressWait == null) {
        break missingId;
      }

      // Reached only if none of the eighteen lookups above broke out of the block.
      return new SemdGenerateSignDialogBinding((RelativeLayout) rootView, pdf110EditBtn, pdf110Rl,
          pdf110SignBtn, pdf110Title, pdf110ViewBtn, sgs110CallN, sgs110CallNTitle, sgs110Date,
          sgs110DateTitle, sgs110EditBtn, sgs110Name, sgs110NameTitle, sgs110Rl, sgs110SignBtn,
          sgs110Title, sgs110ViewBtn, sgsDialogCloseBtn, sgsProgressWait);
    }
    // id is left at the lookup that failed; getResourceName gives its package:type/entry name. For
    // example, if sgs_110_rl is missing, the message ends in id/sgs_110_rl, and the sign, view,
    // close and progress lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

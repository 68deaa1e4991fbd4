/*
 * Binds the medics dialog layout: a RelativeLayout root with three Buttons, two TextViews, a
 * ListView and two RelativeLayout children, each found by id. inflate creates the tree and passes
 * its root to bind. bind resolves the eight children one by one and stops at the first missing id
 * with a NullPointerException. medicsDialogAll is the root itself rather than a looked-up child,
 * so it can never be the view reported missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

public final class MedicsDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button medicsDialogAddBtn;

  /**
   * Same object as rootView and getRoot; bind sets it by cast.
   */
  @NonNull
  public final RelativeLayout medicsDialogAll;

  @NonNull
  public final Button medicsDialogCloseBtn;

  @NonNull
  public final TextView medicsDialogColT;

  /**
   * Typed as RelativeLayout; if the view with this id is of another class, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout medicsDialogGlobalBtn;

  /**
   * The ListView found under medics_dialog_list; never null once the holder exists.
   */
  @NonNull
  public final ListView medicsDialogList;

  @NonNull
  public final RelativeLayout medicsDialogMedicsBtn;

  @NonNull
  public final TextView medicsDialogNameT;

  @NonNull
  public final Button medicsDialogOkBtn;

  /**
   * Parameter order matches the lookup order in bind, with the root inserted second as
   * medicsDialogAll.
   */
  private MedicsDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button medicsDialogAddBtn, @NonNull RelativeLayout medicsDialogAll,
      @NonNull Button medicsDialogCloseBtn, @NonNull TextView medicsDialogColT,
      @NonNull RelativeLayout medicsDialogGlobalBtn, @NonNull ListView medicsDialogList,
      @NonNull RelativeLayout medicsDialogMedicsBtn, @NonNull TextView medicsDialogNameT,
      @NonNull Button medicsDialogOkBtn) {
    this.rootView = rootView;
    this.medicsDialogAddBtn = medicsDialogAddBtn;
    this.medicsDialogAll = medicsDialogAll;
    this.medicsDialogCloseBtn = medicsDialogCloseBtn;
    this.medicsDialogColT = medicsDialogColT;
    this.medicsDialogGlobalBtn = medicsDialogGlobalBtn;
    this.medicsDialogList = medicsDialogList;
    this.medicsDialogMedicsBtn = medicsDialogMedicsBtn;
    this.medicsDialogNameT = medicsDialogNameT;
    this.medicsDialogOkBtn = medicsDialogOkBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, so the returned root
    // is the dialog layout and not the parent.
    View root = inflater.inflate(R.layout.medics_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedicsDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks start with the add button; if both it and the ok button are absent, the message
      // names medics_dialog_add_btn because the block exits on the first null.
      id = R.id.medics_dialog_add_btn;
      Button medicsDialogAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (medicsDialogAddBtn == null) {
        break missingId;
      }

      // The root is reused as medicsDialogAll, so no lookup or null check is needed; this cast and
      // the one in the constructor call both assume a RelativeLayout root.
      RelativeLayout medicsDialogAll = (RelativeLayout) rootView;

      id = R.id.medics_dialog_close_btn;
      Button medicsDialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (medicsDialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.medics_dialog_col_t;
      TextView medicsDialogColT = ViewBindings.findChildViewById(rootView, id);
      if (medicsDialogColT == null) {
        break missingId;
      }

      id = R.id.medics_dialog_global_btn;
      RelativeLayout medicsDialogGlobalBtn = ViewBindings.findChildViewById(rootView, id);
      if (medicsDialogGlobalBtn == null) {
        break missingId;
      }

      id = R.id.medics_dialog_list;
      ListView medicsDialogList = ViewBindings.findChildViewById(rootView, id);
      if (medicsDialogList == null) {
        break missingId;
      }

      id = R.id.medics_dialog_medics_btn;
      RelativeLayout medicsDialogMedicsBtn = ViewBindings.findChildViewById(rootView, id);
      if (medicsDialogMedicsBtn == null) {
        break missingId;
      }

      id = R.id.medics_dialog_name_t;
      TextView medicsDialogNameT = ViewBindings.findChildViewById(rootView, id);
      if (medicsDialogNameT == null) {
        break missingId;
      }

      id = R.id.medics_dialog_ok_btn;
      Button medicsDialogOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (medicsDialogOkBtn == null) {
        break missingId;
      }

      return new MedicsDialogLayoutBinding((RelativeLayout) rootView, medicsDialogAddBtn,
          medicsDialogAll, medicsDialogCloseBtn, medicsDialogColT, medicsDialogGlobalBtn,
          medicsDialogList, medicsDialogMedicsBtn, medicsDialogNameT, medicsDialogOkBtn);
    }
    // id still holds the value from the failed lookup, for example R.id.medics_dialog_list when
    // only the ListView is missing, and getResourceName converts it to a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

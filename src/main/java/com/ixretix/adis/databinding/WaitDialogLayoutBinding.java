/*
 * Inflates or wraps the wait_dialog_layout layout and keeps typed references to its root, a
 * progress bar, a text view and two buttons. bind looks up the four children by id in a fixed
 * order and builds the instance only when all of them are present. The first missing id is
 * reported by resource name in a NullPointerException.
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

public final class WaitDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loadwaitProgress;

  @NonNull
  public final Button waitDialogCloseBtn;

  @NonNull
  public final TextView waitDialogEditText;

  @NonNull
  public final Button waitDialogOkBtn;

  /**
   * Private; bind is the only caller shown, and it calls this only after every lookup returned a
   * view.
   */
  private WaitDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loadwaitProgress, @NonNull Button waitDialogCloseBtn,
      @NonNull TextView waitDialogEditText, @NonNull Button waitDialogOkBtn) {
    this.rootView = rootView;
    this.loadwaitProgress = loadwaitProgress;
    this.waitDialogCloseBtn = waitDialogCloseBtn;
    this.waitDialogEditText = waitDialogEditText;
    this.waitDialogOkBtn = waitDialogOkBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not turned into layout params at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so that the inflater returns the layout root, not the parent. The
    // parent is still used to build layout params.
    View root = inflater.inflate(R.layout.wait_dialog_layout, parent, false);
    // A caller passing true must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which the exception below reports.
    int id;
    missingId: {
      // The lookup order fixes which id is reported. For example, with both loadwait_progress and
      // wait_dialog_ok_btn absent, only loadwait_progress is named.
      id = R.id.loadwait_progress;
      ProgressBar loadwaitProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadwaitProgress == null) {
        break missingId;
      }

      id = R.id.wait_dialog_close_btn;
      Button waitDialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (waitDialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.wait_dialog_edit_text;
      TextView waitDialogEditText = ViewBindings.findChildViewById(rootView, id);
      if (waitDialogEditText == null) {
        break missingId;
      }

      id = R.id.wait_dialog_ok_btn;
      Button waitDialogOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (waitDialogOkBtn == null) {
        break missingId;
      }

      // The root is cast here, after all four lookups, so a root of another type fails with
      // ClassCastException only when every child exists.
      return new WaitDialogLayoutBinding((RelativeLayout) rootView, loadwaitProgress,
          waitDialogCloseBtn, waitDialogEditText, waitDialogOkBtn);
    }
    // getResourceName gives the package:id/name form of the last id tried, which is the one not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the three buttons of the select_file_dialog layout. inflate builds the
 * tree and passes its root to bind. bind looks up closeBtn, selectFile and takePhoto in that order
 * and hands them to the private constructor. The first one that is absent ends construction with a
 * NullPointerException naming its id.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

public final class SelectFileDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final Button selectFile;

  @NonNull
  public final Button takePhoto;

  private SelectFileDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button closeBtn,
      @NonNull Button selectFile, @NonNull Button takePhoto) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.selectFile = selectFile;
    this.takePhoto = takePhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectFileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectFileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; attaching is done by hand, so bind receives the
    // layout's own root. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.select_file_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectFileDialogBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.close_btn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.selectFile;
      Button selectFile = ViewBindings.findChildViewById(rootView, id);
      if (selectFile == null) {
        break missingId;
      }

      id = R.id.takePhoto;
      Button takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed, so a missing button is
      // reported before a root of the wrong type could raise ClassCastException.
      return new SelectFileDialogBinding((RelativeLayout) rootView, closeBtn, selectFile,
          takePhoto);
    }
    // If takePhoto is absent, id still holds R.id.takePhoto, and the message ends with its
    // resource name in the package:id/takePhoto form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the sinature_pad layout: a RelativeLayout root holding a SilkySignaturePad, a
 * RelativeLayout container, a description TextView, a LinearLayout and three Buttons. inflate
 * creates the tree from R.layout.sinature_pad and hands it to bind. bind resolves the seven
 * children in a fixed order and stops at the first one not found. A returned binding therefore has
 * all eight public fields non-null, and SinaturePadRoot refers to the same view as rootView.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

import wtf.vgstr.silky_signature.UI.SilkySignaturePad;

public final class SinaturePadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout SinaturePadRoot;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final Button saveButton;

  /**
   * The view with id signature_pad must be a SilkySignaturePad or a subclass. findChildViewById's
   * generic result is cast on assignment in bind and throws ClassCastException otherwise.
   */
  @NonNull
  public final SilkySignaturePad signaturePad;

  @NonNull
  public final RelativeLayout signaturePadContainer;

  @NonNull
  public final TextView signaturePadDescription;

  @NonNull
  public final Button spClose;

  private SinaturePadBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout SinaturePadRoot, @NonNull LinearLayout buttonsContainer,
      @NonNull Button clearButton, @NonNull Button saveButton,
      @NonNull SilkySignaturePad signaturePad, @NonNull RelativeLayout signaturePadContainer,
      @NonNull TextView signaturePadDescription, @NonNull Button spClose) {
    this.rootView = rootView;
    this.SinaturePadRoot = SinaturePadRoot;
    this.buttonsContainer = buttonsContainer;
    this.clearButton = clearButton;
    this.saveButton = saveButton;
    this.signaturePad = signaturePad;
    this.signaturePadContainer = signaturePadContainer;
    this.signaturePadDescription = signaturePadDescription;
    this.spClose = spClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SinaturePadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinaturePadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every case. The manual addView below is what attaches the root, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.sinature_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinaturePadBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // The root field is taken by cast, not lookup, since findChildViewById searches only below
      // rootView. A root that is not a RelativeLayout throws ClassCastException here, before any
      // child is checked.
      RelativeLayout SinaturePadRoot = (RelativeLayout) rootView;

      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      // Lookups run in this order, so with both buttons_container and clear_button absent, the
      // error names buttons_container.
      id = R.id.clear_button;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      SilkySignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.signature_pad_container;
      RelativeLayout signaturePadContainer = ViewBindings.findChildViewById(rootView, id);
      if (signaturePadContainer == null) {
        break missingId;
      }

      id = R.id.signature_pad_description;
      TextView signaturePadDescription = ViewBindings.findChildViewById(rootView, id);
      if (signaturePadDescription == null) {
        break missingId;
      }

      id = R.id.sp_close;
      Button spClose = ViewBindings.findChildViewById(rootView, id);
      if (spClose == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. rootView and SinaturePadRoot are passed as
      // the same object.
      return new SinaturePadBinding((RelativeLayout) rootView, SinaturePadRoot, buttonsContainer,
          clearButton, saveButton, signaturePad, signaturePadContainer, signaturePadDescription,
          spClose);
    }
    // Reached only through break. id then holds the first id whose lookup returned null, and
    // getResourceName turns it into a name such as "com.ixretix.adis:id/sp_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

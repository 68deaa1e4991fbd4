/*
 * Binds the signal_info_form layout: a RelativeLayout root holding a RecyclerView, a back Button
 * and a title TextView. inflate builds the tree and hands it to bind. bind resolves the three
 * children in a fixed order and fails with a NullPointerException naming the first id not found,
 * so a returned binding has every field non-null.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

public final class SignalInfoFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by lookup.
   */
  @NonNull
  public final RelativeLayout SignalInfoFormRoot;

  @NonNull
  public final RecyclerView listSignalInfoForm;

  @NonNull
  public final Button signalInfoFormBack;

  @NonNull
  public final TextView signalInfoFormTitle;

  private SignalInfoFormBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout SignalInfoFormRoot, @NonNull RecyclerView listSignalInfoForm,
      @NonNull Button signalInfoFormBack, @NonNull TextView signalInfoFormTitle) {
    this.rootView = rootView;
    this.SignalInfoFormRoot = SignalInfoFormRoot;
    this.listSignalInfoForm = listSignalInfoForm;
    this.signalInfoFormBack = signalInfoFormBack;
    this.signalInfoFormTitle = signalInfoFormTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignalInfoFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignalInfoFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root get layout params suited to that
    // parent. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.signal_info_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignalInfoFormBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // findChildViewById searches only the root's descendants, so the root-level field comes from
      // this cast instead. The cast throws ClassCastException before any lookup if the root is
      // another type.
      RelativeLayout SignalInfoFormRoot = (RelativeLayout) rootView;

      id = R.id.listSignalInfoForm;
      RecyclerView listSignalInfoForm = ViewBindings.findChildViewById(rootView, id);
      if (listSignalInfoForm == null) {
        break missingId;
      }

      id = R.id.signalInfoForm_back;
      Button signalInfoFormBack = ViewBindings.findChildViewById(rootView, id);
      if (signalInfoFormBack == null) {
        break missingId;
      }

      id = R.id.signalInfoForm_title;
      TextView signalInfoFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (signalInfoFormTitle == null) {
        break missingId;
      }

      return new SignalInfoFormBinding((RelativeLayout) rootView, SignalInfoFormRoot,
          listSignalInfoForm, signalInfoFormBack, signalInfoFormTitle);
    }
    // id still holds the lookup that failed, so the message names it, for example "Missing
    // required view with ID: com.ixretix.adis:id/signalInfoForm_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

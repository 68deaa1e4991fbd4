/*
 * Wraps the root ConstraintLayout of cardio_transcript_activity and exposes nothing else, since
 * bind looks up no child views. The inflate overloads build the layout detached, attach it to a
 * parent when asked, and pass the result to bind.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixretix.adis.R;

public final class CardioTranscriptActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CardioTranscriptActivityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardioTranscriptActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardioTranscriptActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cardio_transcript_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardioTranscriptActivityBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only place a null root is reported; a root that is
    // not a ConstraintLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CardioTranscriptActivityBinding((ConstraintLayout) rootView);
  }
}

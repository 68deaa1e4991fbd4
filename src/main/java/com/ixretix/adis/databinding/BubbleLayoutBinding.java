/*
 * Binds the bubble_layout tree, whose one required child is the boubleText TextView, to a small
 * holder whose getRoot returns the LinearLayout root. inflate builds the tree and optionally
 * attaches it, then passes it to bind, which either returns the holder or throws naming the
 * missing id.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

public final class BubbleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView boubleText;

  private BubbleLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView boubleText) {
    this.rootView = rootView;
    this.boubleText = boubleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BubbleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BubbleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only supplies layout params here; adding happens in the next step, so root
    // is the inflated LinearLayout.
    View root = inflater.inflate(R.layout.bubble_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BubbleLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before the lookup so the throw below can name it if the TextView is absent.
      id = R.id.bouble_text;
      TextView boubleText = ViewBindings.findChildViewById(rootView, id);
      if (boubleText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new BubbleLayoutBinding((LinearLayout) rootView, boubleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

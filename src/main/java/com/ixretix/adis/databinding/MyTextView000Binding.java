/*
 * Holds typed references to the views of the my_text_view000 layout: a RelativeLayout root and one
 * TextView with id my_text_view. Callers get an instance either through inflate, which builds the
 * layout and then passes it to bind, or through bind on a view that already exists. bind checks
 * that the child is present before the private constructor runs.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

public final class MyTextView000Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView myTextView;

  private MyTextView000Binding(@NonNull RelativeLayout rootView, @NonNull TextView myTextView) {
    this.rootView = rootView;
    this.myTextView = myTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTextView000Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTextView000Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params, while
    // attaching is done separately below. For that reason parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.my_text_view000, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTextView000Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.my_text_view;
      TextView myTextView = ViewBindings.findChildViewById(rootView, id);
      if (myTextView == null) {
        break missingId;
      }

      return new MyTextView000Binding((RelativeLayout) rootView, myTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

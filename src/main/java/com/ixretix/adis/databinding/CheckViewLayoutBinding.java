/*
 * Binds check_view_layout by inflating it straight into a caller-supplied parent, so the binding's
 * root is that parent rather than a view of its own. inflate adds the layout's views to parent,
 * and bind then looks up the two TextViews beneath it, throwing if either is missing.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

public final class CheckViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView checkviewCh;

  @NonNull
  public final TextView checkviewCheckTitle;

  private CheckViewLayoutBinding(@NonNull View rootView, @NonNull TextView checkviewCh,
      @NonNull TextView checkviewCheckTitle) {
    this.rootView = rootView;
    this.checkviewCh = checkviewCh;
    this.checkviewCheckTitle = checkviewCheckTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required: the layout is always attached to it, and it becomes the root that bind
    // searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument inflate attaches the layout's views to parent, so
    // the next step binds parent, not the returned view.
    inflater.inflate(R.layout.check_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CheckViewLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.checkview_ch;
      TextView checkviewCh = ViewBindings.findChildViewById(rootView, id);
      if (checkviewCh == null) {
        break missingId;
      }

      id = R.id.checkview_check_title;
      TextView checkviewCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkviewCheckTitle == null) {
        break missingId;
      }

      return new CheckViewLayoutBinding(rootView, checkviewCh, checkviewCheckTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

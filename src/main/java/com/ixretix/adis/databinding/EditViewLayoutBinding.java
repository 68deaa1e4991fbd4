/*
 * Binds edit_view_layout by inflating it straight into a given parent and then treating that
 * parent as the root, so the layout's children become the parent's own children. bind then looks
 * up the image, title and value views by id inside that root and throws, naming the first one that
 * is absent.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

public final class EditViewLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View and never cast by bind, so any view containing the three ids can serve as
   * root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView passV;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final EditText valueView;

  private EditViewLayoutBinding(@NonNull View rootView, @NonNull ImageView passV,
      @NonNull TextView titleView, @NonNull EditText valueView) {
    this.rootView = rootView;
    this.passV = passV;
    this.titleView = titleView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check is needed because the two-argument inflate attaches to parent and bind
    // then runs on parent, so both steps need it present.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this call adds the inflated content to parent. The returned view is
    // ignored because bind works on parent.
    inflater.inflate(R.layout.edit_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static EditViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.pass_v;
      ImageView passV = ViewBindings.findChildViewById(rootView, id);
      if (passV == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.value_view;
      EditText valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      return new EditViewLayoutBinding(rootView, passV, titleView, valueView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

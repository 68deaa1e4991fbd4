/*
 * Gives typed access to the notification_main_service layout: an ImageView, two TextViews and the
 * RelativeLayout root, which is also exposed as notMainLayout. bind looks up the three children by
 * id in a fixed order (image, text, title) and stops at the first one missing, so only that id is
 * reported. inflate creates the view tree and then relies on bind for the same checks.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

public final class NotificationMainServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView notMainImage;

  @NonNull
  public final RelativeLayout notMainLayout;

  @NonNull
  public final TextView notMainText;

  @NonNull
  public final TextView notMainTitle;

  private NotificationMainServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView notMainImage, @NonNull RelativeLayout notMainLayout,
      @NonNull TextView notMainText, @NonNull TextView notMainTitle) {
    this.rootView = rootView;
    this.notMainImage = notMainImage;
    this.notMainLayout = notMainLayout;
    this.notMainText = notMainText;
    this.notMainTitle = notMainTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationMainServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationMainServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_main_service, parent, false);
    if (attachToParent) {
      // The root is added after inflation, so it becomes the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationMainServiceBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    missingId: {
      id = R.id.not_main_image;
      ImageView notMainImage = ViewBindings.findChildViewById(rootView, id);
      if (notMainImage == null) {
        break missingId;
      }

      // The cast is reached only once the image is found. If the root is not a RelativeLayout, the
      // error is a ClassCastException here rather than the NullPointerException below.
      RelativeLayout notMainLayout = (RelativeLayout) rootView;

      id = R.id.not_main_text;
      TextView notMainText = ViewBindings.findChildViewById(rootView, id);
      if (notMainText == null) {
        break missingId;
      }

      id = R.id.not_main_title;
      TextView notMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (notMainTitle == null) {
        break missingId;
      }

      return new NotificationMainServiceBinding((RelativeLayout) rootView, notMainImage,
          notMainLayout, notMainText, notMainTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

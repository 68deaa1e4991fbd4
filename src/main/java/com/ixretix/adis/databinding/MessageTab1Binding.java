/*
 * Binds the first message tab: a RelativeLayout root holding a ListView and an EditView. bind
 * looks up the list, then the EditView, and builds the holder only when both exist; a missing one
 * raises a NullPointerException with its resource name.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;
import com.ixretix.adis.views.EditView;

public final class MessageTab1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the id MessageFormContactList and never null in a constructed holder.
   */
  @NonNull
  public final ListView MessageFormContactList;

  /**
   * Of the app's EditView type, so bind casts the lookup result to that class when assigning it.
   */
  @NonNull
  public final EditView sendMessageFormKomu;

  private MessageTab1Binding(@NonNull RelativeLayout rootView,
      @NonNull ListView MessageFormContactList, @NonNull EditView sendMessageFormKomu) {
    this.rootView = rootView;
    this.MessageFormContactList = MessageFormContactList;
    this.sendMessageFormKomu = sendMessageFormKomu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageTab1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attachment happens below, so the tab root
    // is what bind receives.
    View root = inflater.inflate(R.layout.message_tab1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageTab1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.MessageFormContactList;
      ListView MessageFormContactList = ViewBindings.findChildViewById(rootView, id);
      if (MessageFormContactList == null) {
        break missingId;
      }

      // Reached only after the list was found, so a failure here reports send_message_form_komu.
      id = R.id.send_message_form_komu;
      EditView sendMessageFormKomu = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageFormKomu == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout top element; getRoot returns the same object.
      return new MessageTab1Binding((RelativeLayout) rootView, MessageFormContactList,
          sendMessageFormKomu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the second message tab, whose RelativeLayout root must contain a ListView with id
 * MessageFormTextList. Either inflate method builds the tree and passes it to bind, which returns
 * a holder for the list or throws if the list is absent.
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

public final class MessageTab2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child view of this binding; bind guarantees it is non-null.
   */
  @NonNull
  public final ListView MessageFormTextList;

  private MessageTab2Binding(@NonNull RelativeLayout rootView,
      @NonNull ListView MessageFormTextList) {
    this.rootView = rootView;
    this.MessageFormTextList = MessageFormTextList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageTab2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_tab2, parent, false);
    // Requires parent to be non-null, since the view is added by hand after the detached
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageTab2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.MessageFormTextList;
      ListView MessageFormTextList = ViewBindings.findChildViewById(rootView, id);
      if (MessageFormTextList == null) {
        break missingId;
      }

      return new MessageTab2Binding((RelativeLayout) rootView, MessageFormTextList);
    }
    // With only one lookup, id here is always R.id.MessageFormTextList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the call_template_groupe_item layout, whose root RelativeLayout wraps one CheckView.
 * inflate builds the layout detached, optionally attaches it to the given parent, and delegates to
 * bind, which finds the CheckView by id and throws if it is absent. The root is exposed twice,
 * through getRoot and as callTemplateDialogGroupeItemAll.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;
import com.ixretix.adis.views.CheckView;

public final class CallTemplateGroupeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckView callTemplateDialogGroupeItem;

  /**
   * Same instance as rootView, taken from the root by cast, not found by id.
   */
  @NonNull
  public final RelativeLayout callTemplateDialogGroupeItemAll;

  private CallTemplateGroupeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckView callTemplateDialogGroupeItem,
      @NonNull RelativeLayout callTemplateDialogGroupeItemAll) {
    this.rootView = rootView;
    this.callTemplateDialogGroupeItem = callTemplateDialogGroupeItem;
    this.callTemplateDialogGroupeItemAll = callTemplateDialogGroupeItemAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallTemplateGroupeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallTemplateGroupeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.call_template_groupe_item, parent, false);
    // Attaching here, after inflating with attachToRoot false, keeps the returned root equal to
    // the inflated layout instead of the parent; attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallTemplateGroupeItemBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.call_template_dialog_groupe_item;
      CheckView callTemplateDialogGroupeItem = ViewBindings.findChildViewById(rootView, id);
      if (callTemplateDialogGroupeItem == null) {
        break missingId;
      }

      RelativeLayout callTemplateDialogGroupeItemAll = (RelativeLayout) rootView;

      return new CallTemplateGroupeItemBinding((RelativeLayout) rootView,
          callTemplateDialogGroupeItem, callTemplateDialogGroupeItemAll);
    }
    // Only reachable when the CheckView lookup failed, since that is the one break in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the message form layout, which combines a Button, a custom EditView and a nested
 * RelativeLayout under a RelativeLayout root. bind resolves button11, edit_message_text and
 * message_form_txt in that order and reuses the root as messageFormRoot, so only those three
 * children can be reported missing.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;
import com.ixretix.adis.views.EditView;

public final class MessageFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button11;

  /**
   * Typed as the app's EditView class; bind assigns the lookup result to this type, so a view of
   * another class under this id throws ClassCastException.
   */
  @NonNull
  public final EditView editMessageText;

  /**
   * Same object as rootView and getRoot.
   */
  @NonNull
  public final RelativeLayout messageFormRoot;

  @NonNull
  public final RelativeLayout messageFormTxt;

  private MessageFormBinding(@NonNull RelativeLayout rootView, @NonNull Button button11,
      @NonNull EditView editMessageText, @NonNull RelativeLayout messageFormRoot,
      @NonNull RelativeLayout messageFormTxt) {
    this.rootView = rootView;
    this.button11 = button11;
    this.editMessageText = editMessageText;
    this.messageFormRoot = messageFormRoot;
    this.messageFormTxt = messageFormTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the form's own root; when attachToParent is true, the root is
    // added to parent afterwards.
    View root = inflater.inflate(R.layout.message_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button11;
      Button button11 = ViewBindings.findChildViewById(rootView, id);
      if (button11 == null) {
        break missingId;
      }

      id = R.id.edit_message_text;
      EditView editMessageText = ViewBindings.findChildViewById(rootView, id);
      if (editMessageText == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it needs no null check and cannot trigger
      // the missing-view exception.
      RelativeLayout messageFormRoot = (RelativeLayout) rootView;

      id = R.id.message_form_txt;
      RelativeLayout messageFormTxt = ViewBindings.findChildViewById(rootView, id);
      if (messageFormTxt == null) {
        break missingId;
      }

      return new MessageFormBinding((RelativeLayout) rootView, button11, editMessageText,
          messageFormRoot, messageFormTxt);
    }
    // If edit_message_text is the first missing id, the message becomes "Missing required view
    // with ID: <package>:id/edit_message_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

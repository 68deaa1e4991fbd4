/*
 * Holds typed references to the text_dialog_layout views: a RelativeLayout root, a LinearLayout,
 * an EditText and two buttons, close and ok. Both inflate overloads end in bind. bind looks up the
 * four children in order and throws a NullPointerException naming the first missing id.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

/**
 * The root has no public field of its own; callers reach it only through getRoot.
 */
public final class TextDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout textDialogAllBtn;

  @NonNull
  public final Button textDialogCloseBtn;

  @NonNull
  public final EditText textDialogEditText;

  @NonNull
  public final Button textDialogOkBtn;

  private TextDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout textDialogAllBtn, @NonNull Button textDialogCloseBtn,
      @NonNull EditText textDialogEditText, @NonNull Button textDialogOkBtn) {
    this.rootView = rootView;
    this.textDialogAllBtn = textDialogAllBtn;
    this.textDialogCloseBtn = textDialogCloseBtn;
    this.textDialogEditText = textDialogEditText;
    this.textDialogOkBtn = textDialogOkBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. With attachToParent true, addView is called on it, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.text_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The first failed lookup breaks out with id still set to its id. For example, if
    // text_dialog_edit_text is absent, the first two lookups pass and the throw names that id.
    missingId: {
      id = R.id.text_dialog_all_btn;
      LinearLayout textDialogAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (textDialogAllBtn == null) {
        break missingId;
      }

      id = R.id.text_dialog_close_btn;
      Button textDialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (textDialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.text_dialog_edit_text;
      // If a view with this id is not an EditText, the cast on assignment throws
      // ClassCastException.
      EditText textDialogEditText = ViewBindings.findChildViewById(rootView, id);
      if (textDialogEditText == null) {
        break missingId;
      }

      id = R.id.text_dialog_ok_btn;
      Button textDialogOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (textDialogOkBtn == null) {
        break missingId;
      }

      // Here the root cast runs only after all four lookups pass, so a missing child is reported
      // before a wrong root type.
      return new TextDialogLayoutBinding((RelativeLayout) rootView, textDialogAllBtn,
          textDialogCloseBtn, textDialogEditText, textDialogOkBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

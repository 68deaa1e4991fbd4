/*
 * Gives typed access to the pdfviewerfragment layout, whose root is a ConstraintLayout and whose
 * only bound child is a Button with id pdfView_close_btn. inflate builds the tree and passes it to
 * bind, which throws a NullPointerException naming that id when the button is absent.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

public final class PdfviewerfragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button pdfViewCloseBtn;

  private PdfviewerfragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button pdfViewCloseBtn) {
    this.rootView = rootView;
    this.pdfViewCloseBtn = pdfViewCloseBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfviewerfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfviewerfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pdfviewerfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfviewerfragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pdfView_close_btn;
      Button pdfViewCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewCloseBtn == null) {
        break missingId;
      }

      // The root cast happens only after the button is found, so a missing button is reported
      // before a wrong root type.
      return new PdfviewerfragmentBinding((ConstraintLayout) rootView, pdfViewCloseBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of the hosp_form layout in typed fields so callers reach them without repeated
 * lookups. Either inflate overload builds the layout and hands its root to bind. bind finds each
 * required descendant by id, stops at the first one that is absent, and otherwise passes all of
 * them to the private constructor in a single call. Because a binding is only built once every
 * view was found, every field is non-null for the binding's lifetime. getRoot returns the
 * RelativeLayout the whole form hangs from, which the caller must place in a container when
 * inflate did not attach it.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

public final class HospFormBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the same object as hospformAllback, because bind casts the one
   * incoming root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout hospFooterButton;

  @NonNull
  public final Button hospFormClose;

  @NonNull
  public final TextView hospFormDiag;

  @NonNull
  public final TextView hospFormDiagTitle;

  @NonNull
  public final TextView hospFormHosp;

  @NonNull
  public final TextView hospFormHospTitle;

  @NonNull
  public final Button hospFormOk;

  @NonNull
  public final Button hospFormRequest;

  @NonNull
  public final TextView hospFormRgsp;

  @NonNull
  public final TextView hospFormRgspTitle;

  @NonNull
  public final ListView hospList;

  /**
   * The root itself, not a descendant. ViewBindings.findChildViewById only searches below the view
   * it is given, so bind takes this one straight from the cast root instead of looking it up.
   */
  @NonNull
  public final RelativeLayout hospformAllback;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final TextView inputSearchTitle;

  @NonNull
  public final RelativeLayout viewGetAllHosp;

  /**
   * Several parameters share a type (TextView, Button, RelativeLayout), so two arguments swapped
   * in the call at the end of bind would still compile and silently bind the wrong views. The
   * argument order there must match this parameter list exactly.
   */
  private HospFormBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout hospFooterButton, @NonNull Button hospFormClose,
      @NonNull TextView hospFormDiag, @NonNull TextView hospFormDiagTitle,
      @NonNull TextView hospFormHosp, @NonNull TextView hospFormHospTitle,
      @NonNull Button hospFormOk, @NonNull Button hospFormRequest, @NonNull TextView hospFormRgsp,
      @NonNull TextView hospFormRgspTitle, @NonNull ListView hospList,
      @NonNull RelativeLayout hospformAllback, @NonNull EditText inputSearch,
      @NonNull TextView inputSearchTitle, @NonNull RelativeLayout viewGetAllHosp) {
    this.rootView = rootView;
    this.hospFooterButton = hospFooterButton;
    this.hospFormClose = hospFormClose;
    this.hospFormDiag = hospFormDiag;
    this.hospFormDiagTitle = hospFormDiagTitle;
    this.hospFormHosp = hospFormHosp;
    this.hospFormHospTitle = hospFormHospTitle;
    this.hospFormOk = hospFormOk;
    this.hospFormRequest = hospFormRequest;
    this.hospFormRgsp = hospFormRgsp;
    this.hospFormRgspTitle = hospFormRgspTitle;
    this.hospList = hospList;
    this.hospformAllback = hospformAllback;
    this.inputSearch = inputSearch;
    this.inputSearchTitle = inputSearchTitle;
    this.viewGetAllHosp = viewGetAllHosp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from any container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static HospFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HospFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters that suit parent, while
    // the actual attach is left to addView below. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.hosp_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a RelativeLayout root, because the casts below throw ClassCastException for any other
   * view type. Each step stores its id before searching, so when a null result breaks out of the
   * labeled block, id still names the view that was missing. Lookups run in a fixed order, and the
   * first missing view ends the search.
   */
  @NonNull
  public static HospFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.hosp_footer_button;
      // findChildViewById takes its return type from this variable. A view with this id that is
      // not a RelativeLayout therefore fails here with a ClassCastException instead of being
      // returned.
      RelativeLayout hospFooterButton = ViewBindings.findChildViewById(rootView, id);
      if (hospFooterButton == null) {
        break missingId;
      }

      id = R.id.hosp_form_close;
      Button hospFormClose = ViewBindings.findChildViewById(rootView, id);
      if (hospFormClose == null) {
        break missingId;
      }

      id = R.id.hosp_form_diag;
      TextView hospFormDiag = ViewBindings.findChildViewById(rootView, id);
      if (hospFormDiag == null) {
        break missingId;
      }

      id = R.id.hosp_form_diag_title;
      TextView hospFormDiagTitle = ViewBindings.findChildViewById(rootView, id);
      if (hospFormDiagTitle == null) {
        break missingId;
      }

      id = R.id.hosp_form_hosp;
      TextView hospFormHosp = ViewBindings.findChildViewById(rootView, id);
      if (hospFormHosp == null) {
        break missingId;
      }

      id = R.id.hosp_form_hosp_title;
      TextView hospFormHospTitle = ViewBindings.findChildViewById(rootView, id);
      if (hospFormHospTitle == null) {
        break missingId;
      }

      id = R.id.hosp_form_ok;
      Button hospFormOk = ViewBindings.findChildViewById(rootView, id);
      if (hospFormOk == null) {
        break missingId;
      }

      id = R.id.hosp_form_request;
      Button hospFormRequest = ViewBindings.findChildViewById(rootView, id);
      if (hospFormRequest == null) {
        break missingId;
      }

      id = R.id.hosp_form_rgsp;
      TextView hospFormRgsp = ViewBindings.findChildViewById(rootView, id);
      if (hospFormRgsp == null) {
        break missingId;
      }

      id = R.id.hosp_form_rgsp_title;
      TextView hospFormRgspTitle = ViewBindings.findChildViewById(rootView, id);
      if (hospFormRgspTitle == null) {
        break missingId;
      }

      id = R.id.hosp_list;
      ListView hospList = ViewBindings.findChildViewById(rootView, id);
      if (hospList == null) {
        break missingId;
      }

      // This step has no lookup and cannot break out of the block. The cast alone checks it, and
      // id keeps the previous value until the next lookup assigns it.
      RelativeLayout hospformAllback = (RelativeLayout) rootView;

      id = R.id.inputSearch;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.inputSearch_title;
      TextView inputSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputSearchTitle == null) {
        break missingId;
      }

      id = R.id.view_get_all_hosp;
      RelativeLayout viewGetAllHosp = ViewBindings.findChildViewById(rootView, id);
      if (viewGetAllHosp == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned views.
      return new HospFormBinding((RelativeLayout) rootView, hospFooterButton, hospFormClose,
          hospFormDiag, hospFormDiagTitle, hospFormHosp, hospFormHospTitle, hospFormOk,
          hospFormRequest, hospFormRgsp, hospFormRgspTitle, hospList, hospformAllback, inputSearch,
          inputSearchTitle, viewGetAllHosp);
    }
    // For example, if hosp_list is absent, id still holds R.id.hosp_list here. getResourceName
    // then gives its full name in the form package:id/hosp_list, and the thrown message ends with
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

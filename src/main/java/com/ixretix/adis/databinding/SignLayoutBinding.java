/*
 * Turns the sign_layout layout into a binding with a LinearLayout root, two TextViews, an exit
 * button, a RecyclerView and a ProgressBar. Both inflate methods end in bind, which can also wrap
 * a view tree the caller already has. bind checks each child in a fixed order and either builds
 * the binding or throws, naming the first missing ID. The root is held twice, privately as
 * rootView and publicly as signActivityRoot, as one object.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

public final class SignLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoTV;

  @NonNull
  public final TextView infoTV2;

  @NonNull
  public final Button signActivityExit;

  /**
   * Same object as rootView, exposed under the root's own ID name.
   */
  @NonNull
  public final LinearLayout signActivityRoot;

  @NonNull
  public final RecyclerView signesList;

  @NonNull
  public final ProgressBar twbaPB;

  /**
   * Reached only from bind after all five child lookups succeeded, so no field is null.
   */
  private SignLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView infoTV,
      @NonNull TextView infoTV2, @NonNull Button signActivityExit,
      @NonNull LinearLayout signActivityRoot, @NonNull RecyclerView signesList,
      @NonNull ProgressBar twbaPB) {
    this.rootView = rootView;
    this.infoTV = infoTV;
    this.infoTV2 = infoTV2;
    this.signActivityExit = signActivityExit;
    this.signActivityRoot = signActivityRoot;
    this.signesList = signesList;
    this.twbaPB = twbaPB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, identical to signActivityRoot.
    return rootView;
  }

  @NonNull
  public static SignLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even with a parent, so bind works on the layout root; the parent, if
    // any, only supplies layout params.
    View root = inflater.inflate(R.layout.sign_layout, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    // Lookups run infoTV, infoTV2, signActivityExit, signesList, twbaPB. For example, if twbaPB is
    // the only missing view, four lookups succeed, the fifth breaks with id equal to R.id.twbaPB,
    // and that name is reported.
    missingId: {
      id = R.id.infoTV;
      TextView infoTV = ViewBindings.findChildViewById(rootView, id);
      if (infoTV == null) {
        break missingId;
      }

      id = R.id.infoTV2;
      TextView infoTV2 = ViewBindings.findChildViewById(rootView, id);
      if (infoTV2 == null) {
        break missingId;
      }

      id = R.id.signActivityExit;
      Button signActivityExit = ViewBindings.findChildViewById(rootView, id);
      if (signActivityExit == null) {
        break missingId;
      }

      // The cast comes after three lookups: a missing text view or exit button is reported first,
      // and only then does a root that is not a LinearLayout throw ClassCastException.
      LinearLayout signActivityRoot = (LinearLayout) rootView;

      id = R.id.signesList;
      RecyclerView signesList = ViewBindings.findChildViewById(rootView, id);
      if (signesList == null) {
        break missingId;
      }

      id = R.id.twbaPB;
      ProgressBar twbaPB = ViewBindings.findChildViewById(rootView, id);
      if (twbaPB == null) {
        break missingId;
      }

      // Passes the root twice, cast here and as signActivityRoot; both refer to the same view.
      return new SignLayoutBinding((LinearLayout) rootView, infoTV, infoTV2, signActivityExit,
          signActivityRoot, signesList, twbaPB);
    }
    // The failed integer ID is turned into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

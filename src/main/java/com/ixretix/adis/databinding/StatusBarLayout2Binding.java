/*
 * Inflates or wraps the status_bar_layout2 layout, a LinearLayout root with thirteen required
 * children: six RelativeLayout containers, six text views and one ProgressBar. Both inflate
 * overloads hand the new view to bind, which resolves every child by id in a fixed order and
 * throws NullPointerException naming the first one that is absent. The root has no field besides
 * rootView and is cast only when the constructor is called, after all lookups pass. Every public
 * field of a returned instance is therefore non-null.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

/**
 * A view binding implementation of the {@code status_bar_layout2} layout file
 * allowing to access the views by id and perform assignments.
 */
public final class StatusBarLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adisConnect;

  @NonNull
  public final TextView adisConnectText;

  @NonNull
  public final RelativeLayout batteryContainer;

  /**
   * Must be a ProgressBar or a subclass in the layout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ProgressBar batteryProgress;

  @NonNull
  public final TextView batteryText;

  @NonNull
  public final RelativeLayout messageContainer;

  @NonNull
  public final TextView messageCounter;

  @NonNull
  public final RelativeLayout messageSContainer;

  @NonNull
  public final TextView messageSCounter;

  @NonNull
  public final RelativeLayout networkContainer;

  @NonNull
  public final TextView networkState;

  @NonNull
  public final RelativeLayout semdConnect;

  @NonNull
  public final TextView semdConnectText;

  /**
   * All fourteen arguments are positional and mostly alternate between RelativeLayout and
   * TextView. Swapping two of the same type compiles but binds the wrong views, so keep this order
   * in step with the call at the end of bind.
   */
  private StatusBarLayout2Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adisConnect, @NonNull TextView adisConnectText,
      @NonNull RelativeLayout batteryContainer, @NonNull ProgressBar batteryProgress,
      @NonNull TextView batteryText, @NonNull RelativeLayout messageContainer,
      @NonNull TextView messageCounter, @NonNull RelativeLayout messageSContainer,
      @NonNull TextView messageSCounter, @NonNull RelativeLayout networkContainer,
      @NonNull TextView networkState, @NonNull RelativeLayout semdConnect,
      @NonNull TextView semdConnectText) {
    this.rootView = rootView;
    this.adisConnect = adisConnect;
    this.adisConnectText = adisConnectText;
    this.batteryContainer = batteryContainer;
    this.batteryProgress = batteryProgress;
    this.batteryText = batteryText;
    this.messageContainer = messageContainer;
    this.messageCounter = messageCounter;
    this.messageSContainer = messageSContainer;
    this.messageSCounter = messageSCounter;
    this.networkContainer = networkContainer;
    this.networkState = networkState;
    this.semdConnect = semdConnect;
    this.semdConnectText = semdConnectText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    // Returns the view given to bind, narrowed to LinearLayout. For an inflated binding this is
    // the layout root, never the parent passed to inflate.
    return rootView;
  }

  @NonNull
  public static StatusBarLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout attributes cannot become layout params, and the caller must
    // attach the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusBarLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root; the parent is used only to build layout
    // params.
    View root = inflater.inflate(R.layout.status_bar_layout2, parent, false);
    if (attachToParent) {
      // addView on a null parent throws, so attachToParent true requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Thirteen lookups run in field order, from adis_connect to semd_connect_text. For example, if
   * message_counter and network_state are both absent, the message names message_counter, because
   * the network_state lookup is never reached.
   */
  @NonNull
  public static StatusBarLayout2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.adis_connect;
      RelativeLayout adisConnect = ViewBindings.findChildViewById(rootView, id);
      if (adisConnect == null) {
        break missingId;
      }

      id = R.id.adis_connect_text;
      TextView adisConnectText = ViewBindings.findChildViewById(rootView, id);
      if (adisConnectText == null) {
        break missingId;
      }

      id = R.id.battery_container;
      RelativeLayout batteryContainer = ViewBindings.findChildViewById(rootView, id);
      if (batteryContainer == null) {
        break missingId;
      }

      id = R.id.battery_progress;
      ProgressBar batteryProgress = ViewBindings.findChildViewById(rootView, id);
      if (batteryProgress == null) {
        break missingId;
      }

      id = R.id.battery_text;
      TextView batteryText = ViewBindings.findChildViewById(rootView, id);
      if (batteryText == null) {
        break missingId;
      }

      id = R.id.message_container;
      RelativeLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.message_counter;
      TextView messageCounter = ViewBindings.findChildViewById(rootView, id);
      if (messageCounter == null) {
        break missingId;
      }

      id = R.id.message_s_container;
      RelativeLayout messageSContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageSContainer == null) {
        break missingId;
      }

      id = R.id.message_s_counter;
      TextView messageSCounter = ViewBindings.findChildViewById(rootView, id);
      if (messageSCounter == null) {
        break missingId;
      }

      id = R.id.network_container;
      RelativeLayout networkContainer = ViewBindings.findChildViewById(rootView, id);
      if (networkContainer == null) {
        break missingId;
      }

      id = R.id.network_state;
      TextView networkState = ViewBindings.findChildViewById(rootView, id);
      if (networkState == null) {
        break missingId;
      }

      id = R.id.semd_connect;
      RelativeLayout semdConnect = ViewBindings.findChildViewById(rootView, id);
      if (semdConnect == null) {
        break missingId;
      }

      id = R.id.semd_connect_text;
      TextView semdConnectText = ViewBindings.findChildViewById(rootView, id);
      if (semdConnectText == null) {
        break missingId;
      }

      // The LinearLayout cast is done here, after every lookup, so a missing child is reported
      // before a wrong root type would be.
      return new StatusBarLayout2Binding((LinearLayout) rootView, adisConnect, adisConnectText,
          batteryContainer, batteryProgress, batteryText, messageContainer, messageCounter,
          messageSContainer, messageSCounter, networkContainer, networkState, semdConnect,
          semdConnectText);
    }
    // id holds the last assigned id, which is the failed one, since only a break leaves the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

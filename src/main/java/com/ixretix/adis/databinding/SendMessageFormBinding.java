/*
 * Turns the send_message_form layout into a binding with typed references to the RelativeLayout
 * root and twelve child views: two lists, panels, buttons, text inputs and a table. Both inflate
 * methods end in bind, which looks up each child in a fixed order. bind either constructs the
 * binding or throws, naming the first missing ID. The root appears twice, as the private rootView
 * and as the public SendMessageFormRoot; both are the same object. Nothing is reassigned after the
 * private constructor runs.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;
import com.ixretix.adis.views.EditView;

public final class SendMessageFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView MessageFormContactList;

  @NonNull
  public final ListView MessageFormTextList;

  /**
   * Same object as rootView, exposed under the root's own ID name.
   */
  @NonNull
  public final RelativeLayout SendMessageFormRoot;

  @NonNull
  public final RelativeLayout contactPanel;

  @NonNull
  public final ImageButton edcfBtnMakeMessage;

  @NonNull
  public final RelativeLayout editArmBrig;

  /**
   * A plain EditText, while sendMessageFormKomu below is the app's EditView; bind checks each
   * against its own type.
   */
  @NonNull
  public final EditText messageForDisp;

  @NonNull
  public final Button sendMessageFormCancel;

  @NonNull
  public final EditView sendMessageFormKomu;

  @NonNull
  public final Button sendMessageFormOK;

  @NonNull
  public final Button sendMessageFormbtn1;

  @NonNull
  public final ScrollView smilePanel;

  @NonNull
  public final TableLayout smileTable;

  /**
   * Only bind calls this, and only once all twelve lookups have returned a view.
   */
  private SendMessageFormBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView MessageFormContactList, @NonNull ListView MessageFormTextList,
      @NonNull RelativeLayout SendMessageFormRoot, @NonNull RelativeLayout contactPanel,
      @NonNull ImageButton edcfBtnMakeMessage, @NonNull RelativeLayout editArmBrig,
      @NonNull EditText messageForDisp, @NonNull Button sendMessageFormCancel,
      @NonNull EditView sendMessageFormKomu, @NonNull Button sendMessageFormOK,
      @NonNull Button sendMessageFormbtn1, @NonNull ScrollView smilePanel,
      @NonNull TableLayout smileTable) {
    this.rootView = rootView;
    this.MessageFormContactList = MessageFormContactList;
    this.MessageFormTextList = MessageFormTextList;
    this.SendMessageFormRoot = SendMessageFormRoot;
    this.contactPanel = contactPanel;
    this.edcfBtnMakeMessage = edcfBtnMakeMessage;
    this.editArmBrig = editArmBrig;
    this.messageForDisp = messageForDisp;
    this.sendMessageFormCancel = sendMessageFormCancel;
    this.sendMessageFormKomu = sendMessageFormKomu;
    this.sendMessageFormOK = sendMessageFormOK;
    this.sendMessageFormbtn1 = sendMessageFormbtn1;
    this.smilePanel = smilePanel;
    this.smileTable = smileTable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout handed to bind, identical to SendMessageFormRoot.
    return rootView;
  }

  @NonNull
  public static SendMessageFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendMessageFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even with a parent; the parent then only supplies layout params, and bind
    // receives the layout root itself.
    View root = inflater.inflate(R.layout.send_message_form, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendMessageFormBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    // Twelve lookups run in the order below, and id is set before each one. For example, if
    // messageForDisp is missing, the five lookups before it succeeded, the break leaves id equal
    // to R.id.messageForDisp, and that name goes into the exception.
    missingId: {
      id = R.id.MessageFormContactList;
      // findChildViewById searches the views below rootView, so the root's own ID is never matched
      // here.
      ListView MessageFormContactList = ViewBindings.findChildViewById(rootView, id);
      if (MessageFormContactList == null) {
        break missingId;
      }

      id = R.id.MessageFormTextList;
      ListView MessageFormTextList = ViewBindings.findChildViewById(rootView, id);
      if (MessageFormTextList == null) {
        break missingId;
      }

      // The root cast comes after the two list lookups. If either list is missing, the
      // missing-view exception is thrown first; past this point a root that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout SendMessageFormRoot = (RelativeLayout) rootView;

      id = R.id.contactPanel;
      RelativeLayout contactPanel = ViewBindings.findChildViewById(rootView, id);
      if (contactPanel == null) {
        break missingId;
      }

      id = R.id.edcf_btn_make_message;
      ImageButton edcfBtnMakeMessage = ViewBindings.findChildViewById(rootView, id);
      if (edcfBtnMakeMessage == null) {
        break missingId;
      }

      id = R.id.edit_arm_brig;
      RelativeLayout editArmBrig = ViewBindings.findChildViewById(rootView, id);
      if (editArmBrig == null) {
        break missingId;
      }

      id = R.id.messageForDisp;
      EditText messageForDisp = ViewBindings.findChildViewById(rootView, id);
      if (messageForDisp == null) {
        break missingId;
      }

      id = R.id.sendMessageFormCancel;
      Button sendMessageFormCancel = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageFormCancel == null) {
        break missingId;
      }

      id = R.id.send_message_form_komu;
      // Assigned as the app's EditView type, so another view type under this ID fails with
      // ClassCastException, not with the missing-view message.
      EditView sendMessageFormKomu = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageFormKomu == null) {
        break missingId;
      }

      id = R.id.sendMessageFormOK;
      Button sendMessageFormOK = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageFormOK == null) {
        break missingId;
      }

      id = R.id.sendMessageFormbtn1;
      Button sendMessageFormbtn1 = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageFormbtn1 == null) {
        break missingId;
      }

      id = R.id.smilePanel;
      ScrollView smilePanel = ViewBindings.findChildViewById(rootView, id);
      if (smilePanel == null) {
        break missingId;
      }

      id = R.id.smileTable;
      TableLayout smileTable = ViewBindings.findChildViewById(rootView, id);
      if (smileTable == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the second cast yields the same object as
      // SendMessageFormRoot.
      return new SendMessageFormBinding((RelativeLayout) rootView, MessageFormContactList,
          MessageFormTextList, SendMessageFormRoot, contactPanel, edcfBtnMakeMessage, editArmBrig,
          messageForDisp, sendMessageFormCancel, sendMessageFormKomu, sendMessageFormOK,
          sendMessageFormbtn1, smilePanel, smileTable);
    }
    // getResourceName expands the failed integer ID into its package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps any binding from existing with an absent view, so callers can use every
    // field without checking for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

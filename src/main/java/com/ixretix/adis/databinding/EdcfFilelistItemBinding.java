/*
 * Wraps the edcf_filelist_item layout, whose RelativeLayout root holds a CheckView, two EditView
 * fields and an inner RelativeLayout, as typed fields. inflate passes the root to bind, which
 * looks up four children by id and stops at the first one missing, throwing a NullPointerException
 * with its resource name. The root itself is also exposed under a second field, so getRoot and
 * edcfFileListItemAll return the same object.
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
import com.ixretix.adis.views.EditView;

public final class EdcfFilelistItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckView checkFile;

  @NonNull
  public final EditView edcfFileListCaption;

  /**
   * Holds the same object as rootView; bind fills it by casting the root, not by searching for it.
   */
  @NonNull
  public final RelativeLayout edcfFileListItemAll;

  @NonNull
  public final EditView edcfFileListName;

  @NonNull
  public final RelativeLayout edcfMedsrListItemKontur;

  private EdcfFilelistItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckView checkFile,
      @NonNull EditView edcfFileListCaption, @NonNull RelativeLayout edcfFileListItemAll,
      @NonNull EditView edcfFileListName, @NonNull RelativeLayout edcfMedsrListItemKontur) {
    this.rootView = rootView;
    this.checkFile = checkFile;
    this.edcfFileListCaption = edcfFileListCaption;
    this.edcfFileListItemAll = edcfFileListItemAll;
    this.edcfFileListName = edcfFileListName;
    this.edcfMedsrListItemKontur = edcfMedsrListItemKontur;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EdcfFilelistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdcfFilelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching is the separate
    // addView step, which requires a non-null parent.
    View root = inflater.inflate(R.layout.edcf_filelist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdcfFilelistItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Stops at the first absent id. For example, with check_file present and
    // edcf_file_list_caption missing, the error names edcf_file_list_caption and the last two ids
    // are never looked up.
    missingId: {
      id = R.id.check_file;
      CheckView checkFile = ViewBindings.findChildViewById(rootView, id);
      if (checkFile == null) {
        break missingId;
      }

      id = R.id.edcf_file_list_caption;
      EditView edcfFileListCaption = ViewBindings.findChildViewById(rootView, id);
      if (edcfFileListCaption == null) {
        break missingId;
      }

      // No id is assigned for this step because no lookup happens. A root that is not a
      // RelativeLayout throws ClassCastException here, before the remaining lookups run.
      RelativeLayout edcfFileListItemAll = (RelativeLayout) rootView;

      id = R.id.edcf_file_list_name;
      EditView edcfFileListName = ViewBindings.findChildViewById(rootView, id);
      if (edcfFileListName == null) {
        break missingId;
      }

      id = R.id.edcf_medsr_list_item_kontur;
      RelativeLayout edcfMedsrListItemKontur = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedsrListItemKontur == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views, which is what keeps the
      // @NonNull fields true.
      return new EdcfFilelistItemBinding((RelativeLayout) rootView, checkFile, edcfFileListCaption,
          edcfFileListItemAll, edcfFileListName, edcfMedsrListItemKontur);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the getcurentworkplaceitem layout: an inner kontur RelativeLayout and three TextView
 * pairs, each a title and a value, whose ids name dolz, org and podr. inflate builds the root
 * detached or adds it to a parent and hands it to bind. bind casts the root first, then resolves
 * each child by id in order. It builds the binding or throws with the first absent id's resource
 * name. The root RelativeLayout is stored twice, as rootView and as edcfMedsrListItemAll.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

public final class GetcurentworkplaceitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; it is the layout's root, not a child found by id.
   */
  @NonNull
  public final RelativeLayout edcfMedsrListItemAll;

  /**
   * Inner container found by id, unlike edcfMedsrListItemAll.
   */
  @NonNull
  public final RelativeLayout edcfMedsrListItemKontur;

  @NonNull
  public final TextView getWorkplaceItemDolz;

  @NonNull
  public final TextView getWorkplaceItemDolzTitle;

  @NonNull
  public final TextView getWorkplaceItemOrg;

  @NonNull
  public final TextView getWorkplaceItemOrgTitle;

  @NonNull
  public final TextView getWorkplaceItemPodr;

  @NonNull
  public final TextView getWorkplaceItemPodrTitle;

  private GetcurentworkplaceitemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout edcfMedsrListItemAll,
      @NonNull RelativeLayout edcfMedsrListItemKontur,
      @NonNull TextView getWorkplaceItemDolz, @NonNull TextView getWorkplaceItemDolzTitle,
      @NonNull TextView getWorkplaceItemOrg, @NonNull TextView getWorkplaceItemOrgTitle,
      @NonNull TextView getWorkplaceItemPodr,
      @NonNull TextView getWorkplaceItemPodrTitle) {
    this.rootView = rootView;
    this.edcfMedsrListItemAll = edcfMedsrListItemAll;
    this.edcfMedsrListItemKontur = edcfMedsrListItemKontur;
    this.getWorkplaceItemDolz = getWorkplaceItemDolz;
    this.getWorkplaceItemDolzTitle = getWorkplaceItemDolzTitle;
    this.getWorkplaceItemOrg = getWorkplaceItemOrg;
    this.getWorkplaceItemOrgTitle = getWorkplaceItemOrgTitle;
    this.getWorkplaceItemPodr = getWorkplaceItemPodr;
    this.getWorkplaceItemPodrTitle = getWorkplaceItemPodrTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetcurentworkplaceitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach false, so the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetcurentworkplaceitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate itself never attaches. A true attachToParent relies on addView below and so needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.getcurentworkplaceitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast runs before the labeled block. A root that is not a RelativeLayout therefore
   * throws ClassCastException before any lookup and ahead of any missing-view error.
   */
  @NonNull
  public static GetcurentworkplaceitemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    RelativeLayout edcfMedsrListItemAll = (RelativeLayout) rootView;
    int id;
    // Example trace: if get_workplace_item_org_title is absent, the kontur, dolz, dolz title and
    // org lookups succeed and id is left at that id. break then skips the return, and the thrown
    // message ends with its resource name.
    missingId: {
      id = R.id.edcf_medsr_list_item_kontur;
      RelativeLayout edcfMedsrListItemKontur = ViewBindings.findChildViewById(rootView, id);
      if (edcfMedsrListItemKontur == null) {
        break missingId;
      }

      id = R.id.get_workplace_item_dolz;
      TextView getWorkplaceItemDolz = ViewBindings.findChildViewById(rootView, id);
      if (getWorkplaceItemDolz == null) {
        break missingId;
      }

      id = R.id.get_workplace_item_dolz_title;
      TextView getWorkplaceItemDolzTitle = ViewBindings.findChildViewById(rootView, id);
      if (getWorkplaceItemDolzTitle == null) {
        break missingId;
      }

      id = R.id.get_workplace_item_org;
      TextView getWorkplaceItemOrg = ViewBindings.findChildViewById(rootView, id);
      if (getWorkplaceItemOrg == null) {
        break missingId;
      }

      id = R.id.get_workplace_item_org_title;
      TextView getWorkplaceItemOrgTitle = ViewBindings.findChildViewById(rootView, id);
      if (getWorkplaceItemOrgTitle == null) {
        break missingId;
      }

      id = R.id.get_workplace_item_podr;
      TextView getWorkplaceItemPodr = ViewBindings.findChildViewById(rootView, id);
      if (getWorkplaceItemPodr == null) {
        break missingId;
      }

      id = R.id.get_workplace_item_podr_title;
      TextView getWorkplaceItemPodrTitle = ViewBindings.findChildViewById(rootView, id);
      if (getWorkplaceItemPodrTitle == null) {
        break missingId;
      }

      // The same rootView is cast again for the private root, so getRoot and edcfMedsrListItemAll
      // return one object.
      return new GetcurentworkplaceitemBinding((RelativeLayout) rootView, edcfMedsrListItemAll,
          edcfMedsrListItemKontur, getWorkplaceItemDolz, getWorkplaceItemDolzTitle,
          getWorkplaceItemOrg, getWorkplaceItemOrgTitle, getWorkplaceItemPodr,
          getWorkplaceItemPodrTitle);
    }
    // getResourceName converts the integer id to its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the list_recycle_ekg_history_item_layout layout. Its RelativeLayout root holds a nested
 * RecyclerView, four RelativeLayout groups, ten TextViews, one ImageButton and two Buttons.
 * inflate creates the view tree and hands it to bind, which resolves eighteen children by id in a
 * fixed order. bind then either returns a binding with every field non-null or throws at the first
 * missing child. The binding keeps only references, and getRoot returns the inflated root.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

/**
 * Класс для представления шаблона для вывода информации об одном принятии ЭКГ
 */
public final class ListRecycleEkgHistoryItemLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated tree, held apart from the eighteen public child fields and exposed only
     * through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * A RecyclerView nested inside the item; bind only finds it, and no adapter or layout manager
     * is set here.
     */
    @NonNull
    public final RecyclerView ekgHistoryListEkgList;
    /**
     * Looked up by id among the root's descendants, so unlike listHistoryEkgDialogAll in the
     * dialog binding, this is a child view and not the root.
     */
    @NonNull
    public final RelativeLayout ekgHistoryListItemAll;
    @NonNull
    public final RelativeLayout ekgHistoryListItemButton;
    @NonNull
    public final RelativeLayout ekgHistoryListItemCalldata;
    @NonNull
    public final TextView ekgHistoryListItemCallnum;
    @NonNull
    public final TextView ekgHistoryListItemCallnumTitle;
    /**
     * The only ImageButton here; the view with this id must be an ImageButton, or its assignment
     * in bind throws ClassCastException.
     */
    @NonNull
    public final ImageButton ekgHistoryListItemComapreBtn;
    /**
     * Each value TextView has a matching Title TextView, and both are required, so a layout
     * lacking a title view fails in bind.
     */
    @NonNull
    public final TextView ekgHistoryListItemDiagn;
    @NonNull
    public final TextView ekgHistoryListItemDiagnTitle;
    @NonNull
    public final TextView ekgHistoryListItemPovd;
    @NonNull
    public final TextView ekgHistoryListItemPovdTitle;
    @NonNull
    public final TextView ekgHistoryListItemSmp;
    @NonNull
    public final TextView ekgHistoryListItemSmpTitle;
    @NonNull
    public final TextView ekgHistoryListItemTeam;
    @NonNull
    public final TextView ekgHistoryListItemTeamTitle;
    @NonNull
    public final RelativeLayout ekgHistoryListItemText;
    @NonNull
    public final Button listEkgHistoryBtnAccept;
    @NonNull
    public final Button listEkgHistoryBtnView;

    /**
     * Arguments are positional, and many share the type TextView or RelativeLayout, so swapping
     * two of them in bind would still compile but bind fields to the wrong views.
     */
    private ListRecycleEkgHistoryItemLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView ekgHistoryListEkgList,
            @NonNull RelativeLayout ekgHistoryListItemAll,
            @NonNull RelativeLayout ekgHistoryListItemButton,
            @NonNull RelativeLayout ekgHistoryListItemCalldata,
            @NonNull TextView ekgHistoryListItemCallnum,
            @NonNull TextView ekgHistoryListItemCallnumTitle,
            @NonNull ImageButton ekgHistoryListItemComapreBtn,
            @NonNull TextView ekgHistoryListItemDiagn,
            @NonNull TextView ekgHistoryListItemDiagnTitle,
            @NonNull TextView ekgHistoryListItemPovd,
            @NonNull TextView ekgHistoryListItemPovdTitle,
            @NonNull TextView ekgHistoryListItemSmp,
            @NonNull TextView ekgHistoryListItemSmpTitle,
            @NonNull TextView ekgHistoryListItemTeam,
            @NonNull TextView ekgHistoryListItemTeamTitle,
            @NonNull RelativeLayout ekgHistoryListItemText,
            @NonNull Button listEkgHistoryBtnAccept,
            @NonNull Button listEkgHistoryBtnView) {
        this.rootView = rootView;
        this.ekgHistoryListEkgList = ekgHistoryListEkgList;
        this.ekgHistoryListItemAll = ekgHistoryListItemAll;
        this.ekgHistoryListItemButton = ekgHistoryListItemButton;
        this.ekgHistoryListItemCalldata = ekgHistoryListItemCalldata;
        this.ekgHistoryListItemCallnum = ekgHistoryListItemCallnum;
        this.ekgHistoryListItemCallnumTitle = ekgHistoryListItemCallnumTitle;
        this.ekgHistoryListItemComapreBtn = ekgHistoryListItemComapreBtn;
        this.ekgHistoryListItemDiagn = ekgHistoryListItemDiagn;
        this.ekgHistoryListItemDiagnTitle = ekgHistoryListItemDiagnTitle;
        this.ekgHistoryListItemPovd = ekgHistoryListItemPovd;
        this.ekgHistoryListItemPovdTitle = ekgHistoryListItemPovdTitle;
        this.ekgHistoryListItemSmp = ekgHistoryListItemSmp;
        this.ekgHistoryListItemSmpTitle = ekgHistoryListItemSmpTitle;
        this.ekgHistoryListItemTeam = ekgHistoryListItemTeam;
        this.ekgHistoryListItemTeamTitle = ekgHistoryListItemTeamTitle;
        this.ekgHistoryListItemText = ekgHistoryListItemText;
        this.listEkgHistoryBtnAccept = listEkgHistoryBtnAccept;
        this.listEkgHistoryBtnView = listEkgHistoryBtnView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Always the same RelativeLayout that bind received.
        return rootView;
    }

    /**
     * Overload with no parent: nothing is attached, and the root's layout_ attributes get no
     * container to build LayoutParams.
     */
    @NonNull
    public static ListRecycleEkgHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a RecyclerView as parent, attachToParent must be false: RecyclerView attaches item
     * views itself, and a view already added here would already have a parent.
     */
    @NonNull
    public static ListRecycleEkgHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets match_parent and other layout_ values on the
        // item root resolve against the parent's LayoutParams type without attaching it.
        View root = inflater.inflate(R.layout.list_recycle_ekg_history_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing child surfaces from this call as a NullPointerException naming its id.
        return bind(root);
    }

    /**
     * rootView is cast to RelativeLayout only at the final return, so a wrong root type is
     * detected only after all eighteen lookups succeed.
     */
    @NonNull
    public static ListRecycleEkgHistoryItemLayoutBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id set for the error message.
        int id;
        missingId: {
            // This order fixes which id is reported when several are missing; if every child is
            // absent, the message names ekg_history_list_ekg_list.
            id = R.id.ekg_history_list_ekg_list;
            RecyclerView ekgHistoryListEkgList = ViewBindings.findChildViewById(rootView, id);
            if (ekgHistoryListEkgList == null) {
                break missingId;
            }

            id = R.id.ekg_history_list_item_all;
            RelativeLayout ekgHistoryListItemAll = ViewBindings.findChildViewById(rootView, id);
            if (ekgHistoryListItemAll == null) {
                break missingId;
            }

            id = R.id.ekg_history_list_item_button;
            RelativeLayout ekgHistoryListItemButton = ViewBindings.findChildViewById(rootView, id);
            if (ekgHistoryListItemButton == null) {
                break missingId;
            }

            id = R.id.ekg_history_list_item_calldata;
            RelativeLayout ekgHistoryListItemCalldata = ViewBindings.findChildViewById(rootView, id);
            if (ekgHistoryListItemCalldata == null) {
                break missingId;
            }

            id = R.id.ekg_history_list_item_callnum;
            TextView ekgHistoryListItemCallnum = ViewBindings.findChildViewById(rootView, id);
            if (ekgHistoryListItemCallnum == null) {
                break missingId;
            }

            id = R.id.ekg_history_list_item_callnum_title;
            TextView ekgHistoryListItemCallnumTitle = ViewBindings.findChildViewById(rootView, id);
            if (ekgHistoryListItemCallnumTitle == null) {
                break missingId;
            }

            id = R.id.ekg_history_list_item_comapre_btn;
            ImageButton ekgHistoryListItemComapreBtn = ViewBindings.findChildViewById(rootView, id);
            if (ekgHistoryListItemComapreBtn == null) {
                break missingId;
            }

            id = R.id.ekg_history_list_item_diagn;
            TextView ekgHistoryListItemDiagn = ViewBindings.findChildViewById(rootView, id);
            if (ekgHistoryListItemDiagn == null) {
                break missingId;
            }

            id = R.id.ekg_history_list_item_diagn_title;
            TextView ekgHistoryListItemDiagnTitle = ViewBindings.findChildViewById(rootView, id);
            if (ekgHistoryListItemDiagnTitle == null) {
                break missingId;
            }

            id = R.id.ekg_history_list_item_povd;
            TextView ekgHistoryListItemPovd = ViewBindings.findChildViewById(rootView, id);
            if (ekgHistoryListItemPovd == null) {
                break missingId;
            }

            id = R.id.ekg_history_list_item_povd_title;
            TextView ekgHistoryListItemPovdTitle = ViewBindings.findChildViewById(rootView, id);
            if (ekgHistoryListItemPovdTitle == null) {
                break missingId;
            }

            id = R.id.ekg_history_list_item_smp;
            TextView ekgHistoryListItemSmp = ViewBindings.findChildViewById(rootView, id);
            if (ekgHistoryListItemSmp == null) {
                break missingId;
            }

            id = R.id.ekg_history_list_item_smp_title;
            TextView ekgHistoryListItemSmpTitle = ViewBindings.findChildViewById(rootView, id);
            if (ekgHistoryListItemSmpTitle == null) {
                break missingId;
            }

            id = R.id.ekg_history_list_item_team;
            TextView ekgHistoryListItemTeam = ViewBindings.findChildViewById(rootView, id);
            if (ekgHistoryListItemTeam == null) {
                break missingId;
            }

            id = R.id.ekg_history_list_item_team_title;
            TextView ekgHistoryListItemTeamTitle = ViewBindings.findChildViewById(rootView, id);
            if (ekgHistoryListItemTeamTitle == null) {
                break missingId;
            }

            // Lookups search all descendants of rootView, not just direct children, so these views
            // may sit inside the nested RelativeLayout groups.
            id = R.id.ekg_history_list_item_text;
            RelativeLayout ekgHistoryListItemText = ViewBindings.findChildViewById(rootView, id);
            if (ekgHistoryListItemText == null) {
                break missingId;
            }

            id = R.id.list_ekg_history_btn_accept;
            Button listEkgHistoryBtnAccept = ViewBindings.findChildViewById(rootView, id);
            if (listEkgHistoryBtnAccept == null) {
                break missingId;
            }

            id = R.id.list_ekg_history_btn_view;
            Button listEkgHistoryBtnView = ViewBindings.findChildViewById(rootView, id);
            if (listEkgHistoryBtnView == null) {
                break missingId;
            }

            // Reached only after every lookup returned non-null; this cast is the one place where
            // a non-RelativeLayout root throws ClassCastException.
            return new ListRecycleEkgHistoryItemLayoutBinding((RelativeLayout) rootView,
                    ekgHistoryListEkgList, ekgHistoryListItemAll, ekgHistoryListItemButton,
                    ekgHistoryListItemCalldata, ekgHistoryListItemCallnum, ekgHistoryListItemCallnumTitle,
                    ekgHistoryListItemComapreBtn, ekgHistoryListItemDiagn, ekgHistoryListItemDiagnTitle,
                    ekgHistoryListItemPovd, ekgHistoryListItemPovdTitle, ekgHistoryListItemSmp,
                    ekgHistoryListItemSmpTitle, ekgHistoryListItemTeam, ekgHistoryListItemTeamTitle,
                    ekgHistoryListItemText, listEkgHistoryBtnAccept, listEkgHistoryBtnView);
        }
        // The message carries the full resource name, for example
        // "com.ixretix.adis:id/list_ekg_history_btn_view" when the last check fails.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps the rule that no binding exists with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of the list_history_ekg_dialog_layout layout. That layout
 * has a RelativeLayout root containing one EditText, three TextViews, six Buttons, one
 * ImageButton, a ProgressBar, a RecyclerView and a LinearLayout. inflate builds the view tree and
 * hands its root to bind, and a caller can also call bind directly on a view already inflated from
 * this layout. bind resolves fourteen children by id in a fixed order and the root by a cast, then
 * either returns a binding whose public fields are all non-null or throws. The binding stores
 * references only and adds no behaviour of its own.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

/**
 * Класс для представления шаблона диологового окна списка принятых ЭКГ
 */
public final class ListHistoryEkgDialogLayoutBinding implements ViewBinding {
    /**
     * The inflated top-level RelativeLayout, returned by getRoot; it is the same object as
     * listHistoryEkgDialogAll.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final Button deleteselectHistory;
    /**
     * Typed as a LinearLayout, so the view with id footer_history_btn must be one; a different
     * class makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final LinearLayout footerHistoryBtn;
    @NonNull
    public final EditText listDialogHistoryEditText;
    @NonNull
    public final TextView listDialogHistoryEditTextTitle;
    @NonNull
    public final Button listDialogHistoryEkgClearBtn;
    @NonNull
    public final Button listDialogHistoryEkgCloseBtn;
    @NonNull
    public final ImageButton listDialogHistoryEkgCompareBtn;
    @NonNull
    public final TextView listDialogHistoryEkgTitle;
    @NonNull
    public final TextView listDialogHistoryNodata;
    @NonNull
    public final ProgressBar listDialogHistoryProgress;
    /**
     * bind only finds this RecyclerView; no adapter or layout manager is set anywhere in this
     * class.
     */
    @NonNull
    public final RecyclerView listDialogHistoryRecycle;
    @NonNull
    public final Button listDialogHistoryRecycleOkBtn;
    @NonNull
    public final Button listDialogHistorySearchBtn;
    /**
     * Not looked up by id: bind assigns the root itself here, so this field and getRoot refer to
     * one view.
     */
    @NonNull
    public final RelativeLayout listHistoryEkgDialogAll;
    @NonNull
    public final Button sendselectHistory;

    /**
     * Private, so instances come only from bind, which has already checked every view; the
     * constructor just stores the references.
     */
    private ListHistoryEkgDialogLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull Button deleteselectHistory,
            @NonNull LinearLayout footerHistoryBtn,
            @NonNull EditText listDialogHistoryEditText,
            @NonNull TextView listDialogHistoryEditTextTitle,
            @NonNull Button listDialogHistoryEkgClearBtn,
            @NonNull Button listDialogHistoryEkgCloseBtn,
            @NonNull ImageButton listDialogHistoryEkgCompareBtn,
            @NonNull TextView listDialogHistoryEkgTitle,
            @NonNull TextView listDialogHistoryNodata,
            @NonNull ProgressBar listDialogHistoryProgress,
            @NonNull RecyclerView listDialogHistoryRecycle,
            @NonNull Button listDialogHistoryRecycleOkBtn,
            @NonNull Button listDialogHistorySearchBtn,
            @NonNull RelativeLayout listHistoryEkgDialogAll,
            @NonNull Button sendselectHistory) {
        this.rootView = rootView;
        this.deleteselectHistory = deleteselectHistory;
        this.footerHistoryBtn = footerHistoryBtn;
        this.listDialogHistoryEditText = listDialogHistoryEditText;
        this.listDialogHistoryEditTextTitle = listDialogHistoryEditTextTitle;
        this.listDialogHistoryEkgClearBtn = listDialogHistoryEkgClearBtn;
        this.listDialogHistoryEkgCloseBtn = listDialogHistoryEkgCloseBtn;
        this.listDialogHistoryEkgCompareBtn = listDialogHistoryEkgCompareBtn;
        this.listDialogHistoryEkgTitle = listDialogHistoryEkgTitle;
        this.listDialogHistoryNodata = listDialogHistoryNodata;
        this.listDialogHistoryProgress = listDialogHistoryProgress;
        this.listDialogHistoryRecycle = listDialogHistoryRecycle;
        this.listDialogHistoryRecycleOkBtn = listDialogHistoryRecycleOkBtn;
        this.listDialogHistorySearchBtn = listDialogHistorySearchBtn;
        this.listHistoryEkgDialogAll = listHistoryEkgDialogAll;
        this.sendselectHistory = sendselectHistory;
    }

    /**
     * Returns the root held since construction, the same RelativeLayout on every call; nothing is
     * re-inflated.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false): with no parent, nothing is attached and the
     * root's layout_ attributes have no container to produce LayoutParams from.
     */
    @NonNull
    public static ListHistoryEkgDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * view.
     */
    @NonNull
    public static ListHistoryEkgDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the parent only supplies LayoutParams; attaching is
        // done separately below, which keeps the returned view the layout root that bind expects
        // rather than the parent that an attaching inflate would return.
        View root = inflater.inflate(R.layout.list_history_ekg_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a child id is missing the exception is thrown after
        // the view has already been added to parent.
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout inflated from this layout; otherwise the cast below throws
     * ClassCastException.
     */
    @NonNull
    public static ListHistoryEkgDialogLayoutBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id set for the error message.
        int id;
        missingId: {
            // Lookups search rootView's descendants, not rootView itself, and stop at the first
            // absent view. If both deleteselect_history and sendselect_history are missing, only
            // deleteselect_history is named.
            id = R.id.deleteselect_history;
            Button deleteselectHistory = ViewBindings.findChildViewById(rootView, id);
            if (deleteselectHistory == null) {
                break missingId;
            }

            id = R.id.footer_history_btn;
            LinearLayout footerHistoryBtn = ViewBindings.findChildViewById(rootView, id);
            if (footerHistoryBtn == null) {
                break missingId;
            }

            id = R.id.list_dialog_history_edit_text;
            EditText listDialogHistoryEditText = ViewBindings.findChildViewById(rootView, id);
            if (listDialogHistoryEditText == null) {
                break missingId;
            }

            id = R.id.list_dialog_history_edit_text_title;
            TextView listDialogHistoryEditTextTitle = ViewBindings.findChildViewById(rootView, id);
            if (listDialogHistoryEditTextTitle == null) {
                break missingId;
            }

            id = R.id.list_dialog_history_ekg_clear_btn;
            Button listDialogHistoryEkgClearBtn = ViewBindings.findChildViewById(rootView, id);
            if (listDialogHistoryEkgClearBtn == null) {
                break missingId;
            }

            id = R.id.list_dialog_history_ekg_close_btn;
            Button listDialogHistoryEkgCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (listDialogHistoryEkgCloseBtn == null) {
                break missingId;
            }

            id = R.id.list_dialog_history_ekg_compare_btn;
            ImageButton listDialogHistoryEkgCompareBtn = ViewBindings.findChildViewById(rootView, id);
            if (listDialogHistoryEkgCompareBtn == null) {
                break missingId;
            }

            id = R.id.list_dialog_history_ekg_title;
            TextView listDialogHistoryEkgTitle = ViewBindings.findChildViewById(rootView, id);
            if (listDialogHistoryEkgTitle == null) {
                break missingId;
            }

            id = R.id.list_dialog_history_nodata;
            TextView listDialogHistoryNodata = ViewBindings.findChildViewById(rootView, id);
            if (listDialogHistoryNodata == null) {
                break missingId;
            }

            id = R.id.list_dialog_history_Progress;
            ProgressBar listDialogHistoryProgress = ViewBindings.findChildViewById(rootView, id);
            if (listDialogHistoryProgress == null) {
                break missingId;
            }

            id = R.id.list_dialog_history_recycle;
            RecyclerView listDialogHistoryRecycle = ViewBindings.findChildViewById(rootView, id);
            if (listDialogHistoryRecycle == null) {
                break missingId;
            }

            id = R.id.list_dialog_history_recycle_ok_btn;
            Button listDialogHistoryRecycleOkBtn = ViewBindings.findChildViewById(rootView, id);
            if (listDialogHistoryRecycleOkBtn == null) {
                break missingId;
            }

            id = R.id.list_dialog_history_search_btn;
            Button listDialogHistorySearchBtn = ViewBindings.findChildViewById(rootView, id);
            if (listDialogHistorySearchBtn == null) {
                break missingId;
            }

            // Taken as the root directly, since findChildViewById never matches rootView; this
            // cast throws ClassCastException before the last lookup if rootView is not a
            // RelativeLayout.
            RelativeLayout listHistoryEkgDialogAll = (RelativeLayout) rootView;

            id = R.id.sendselect_history;
            Button sendselectHistory = ViewBindings.findChildViewById(rootView, id);
            if (sendselectHistory == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeed; the root is passed twice, as
            // rootView and as listHistoryEkgDialogAll.
            return new ListHistoryEkgDialogLayoutBinding((RelativeLayout) rootView, deleteselectHistory,
                    footerHistoryBtn, listDialogHistoryEditText, listDialogHistoryEditTextTitle,
                    listDialogHistoryEkgClearBtn, listDialogHistoryEkgCloseBtn,
                    listDialogHistoryEkgCompareBtn, listDialogHistoryEkgTitle, listDialogHistoryNodata,
                    listDialogHistoryProgress, listDialogHistoryRecycle, listDialogHistoryRecycleOkBtn,
                    listDialogHistorySearchBtn, listHistoryEkgDialogAll, sendselectHistory);
        }
        // The message carries the full resource name, for example
        // "com.ixretix.adis:id/sendselect_history" when the last check fails.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

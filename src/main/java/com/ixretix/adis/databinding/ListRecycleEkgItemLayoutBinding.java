/*
 * Binds the list_recycle_ekg_item_layout layout. Its RelativeLayout root holds three
 * RelativeLayout groups, six TextViews in value and title pairs, and two Buttons. inflate produces
 * the view tree and passes its root to bind, which finds the eleven children by id in a fixed
 * order. bind then returns a binding with every field set, or throws naming the first id it could
 * not find. getRoot returns the same root on every call.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

/**
 * Класс для представления шаблона для вывода информации об одной ЭКГ
 */
public final class ListRecycleEkgItemLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Found by id below the root, so this is a separate view from rootView even though both are
     * RelativeLayouts.
     */
    @NonNull
    public final RelativeLayout ekgListItemAll;
    @NonNull
    public final RelativeLayout ekgListItemButton;
    /**
     * Date, doctor and itog each come with a title TextView, and bind requires all six.
     */
    @NonNull
    public final TextView ekgListItemDate;
    @NonNull
    public final TextView ekgListItemDateTitle;
    @NonNull
    public final TextView ekgListItemDoctor;
    @NonNull
    public final TextView ekgListItemDoctorTitle;
    @NonNull
    public final TextView ekgListItemItog;
    @NonNull
    public final TextView ekgListItemItogTitle;
    @NonNull
    public final RelativeLayout ekgListItemText;
    @NonNull
    public final Button listEkgBtnAccept;
    @NonNull
    public final Button listEkgBtnView;

    /**
     * Parameters are positional with repeated types, so swapping two TextView arguments in bind
     * would still compile but bind fields to the wrong views.
     */
    private ListRecycleEkgItemLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout ekgListItemAll,
            @NonNull RelativeLayout ekgListItemButton,
            @NonNull TextView ekgListItemDate,
            @NonNull TextView ekgListItemDateTitle,
            @NonNull TextView ekgListItemDoctor,
            @NonNull TextView ekgListItemDoctorTitle,
            @NonNull TextView ekgListItemItog,
            @NonNull TextView ekgListItemItogTitle,
            @NonNull RelativeLayout ekgListItemText,
            @NonNull Button listEkgBtnAccept,
            @NonNull Button listEkgBtnView) {
        this.rootView = rootView;
        this.ekgListItemAll = ekgListItemAll;
        this.ekgListItemButton = ekgListItemButton;
        this.ekgListItemDate = ekgListItemDate;
        this.ekgListItemDateTitle = ekgListItemDateTitle;
        this.ekgListItemDoctor = ekgListItemDoctor;
        this.ekgListItemDoctorTitle = ekgListItemDoctorTitle;
        this.ekgListItemItog = ekgListItemItog;
        this.ekgListItemItogTitle = ekgListItemItogTitle;
        this.ekgListItemText = ekgListItemText;
        this.listEkgBtnAccept = listEkgBtnAccept;
        this.listEkgBtnView = listEkgBtnView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListRecycleEkgItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent; the add happens before bind, so when a child is
     * missing the view stays attached even though an exception is thrown.
     */
    @NonNull
    public static ListRecycleEkgItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout root that bind expects,
        // not the parent.
        View root = inflater.inflate(R.layout.list_recycle_ekg_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast to RelativeLayout only in the return statement, so a wrong root type shows
     * up as ClassCastException after all eleven lookups succeed.
     */
    @NonNull
    public static ListRecycleEkgItemLayoutBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id set for the error message.
        int id;
        missingId: {
            // First in the sequence, so if none of the children exist the message names
            // ekg_list_item_all.
            id = R.id.ekg_list_item_all;
            RelativeLayout ekgListItemAll = ViewBindings.findChildViewById(rootView, id);
            if (ekgListItemAll == null) {
                break missingId;
            }

            id = R.id.ekg_list_item_button;
            RelativeLayout ekgListItemButton = ViewBindings.findChildViewById(rootView, id);
            if (ekgListItemButton == null) {
                break missingId;
            }

            id = R.id.ekg_list_item_date;
            TextView ekgListItemDate = ViewBindings.findChildViewById(rootView, id);
            if (ekgListItemDate == null) {
                break missingId;
            }

            id = R.id.ekg_list_item_date_title;
            TextView ekgListItemDateTitle = ViewBindings.findChildViewById(rootView, id);
            if (ekgListItemDateTitle == null) {
                break missingId;
            }

            id = R.id.ekg_list_item_doctor;
            TextView ekgListItemDoctor = ViewBindings.findChildViewById(rootView, id);
            if (ekgListItemDoctor == null) {
                break missingId;
            }

            id = R.id.ekg_list_item_doctor_title;
            TextView ekgListItemDoctorTitle = ViewBindings.findChildViewById(rootView, id);
            if (ekgListItemDoctorTitle == null) {
                break missingId;
            }

            id = R.id.ekg_list_item_itog;
            TextView ekgListItemItog = ViewBindings.findChildViewById(rootView, id);
            if (ekgListItemItog == null) {
                break missingId;
            }

            id = R.id.ekg_list_item_itog_title;
            TextView ekgListItemItogTitle = ViewBindings.findChildViewById(rootView, id);
            if (ekgListItemItogTitle == null) {
                break missingId;
            }

            id = R.id.ekg_list_item_text;
            RelativeLayout ekgListItemText = ViewBindings.findChildViewById(rootView, id);
            if (ekgListItemText == null) {
                break missingId;
            }

            id = R.id.list_ekg_btn_accept;
            Button listEkgBtnAccept = ViewBindings.findChildViewById(rootView, id);
            if (listEkgBtnAccept == null) {
                break missingId;
            }

            id = R.id.list_ekg_btn_view;
            Button listEkgBtnView = ViewBindings.findChildViewById(rootView, id);
            if (listEkgBtnView == null) {
                break missingId;
            }

            // This is the only path that returns; every field is non-null by the checks above.
            return new ListRecycleEkgItemLayoutBinding((RelativeLayout) rootView, ekgListItemAll,
                    ekgListItemButton, ekgListItemDate, ekgListItemDateTitle, ekgListItemDoctor,
                    ekgListItemDoctorTitle, ekgListItemItog, ekgListItemItogTitle, ekgListItemText,
                    listEkgBtnAccept, listEkgBtnView);
        }
        // The message carries the full resource name, for example
        // "com.ixretix.adis:id/list_ekg_btn_view" when the last check fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

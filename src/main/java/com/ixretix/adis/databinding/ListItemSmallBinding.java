/*
 * Binds the list_item_small layout, whose LinearLayout root holds one TextView with id
 * itemhosp_small. inflate builds the view and passes it to bind, which checks the TextView and
 * either returns a binding with both fields non-null or throws.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

/**
 * Класс для представления шаблона для вывода названий больниц
 */
public final class ListItemSmallBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout itemContainer;
    @NonNull
    public final TextView itemhospSmall;

    private ListItemSmallBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout itemContainer,
            @NonNull TextView itemhospSmall) {
        this.rootView = rootView;
        this.itemContainer = itemContainer;
        this.itemhospSmall = itemhospSmall;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, and the view is added to it before bind
     * checks the TextView.
     */
    @NonNull
    public static ListItemSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSmallBinding bind(@NonNull View rootView) {
        // itemContainer is the root itself, cast without a lookup; a root that is not a
        // LinearLayout throws ClassCastException before the TextView is checked.
        LinearLayout itemContainer = (LinearLayout) rootView;

        int id = R.id.itemhosp_small;
        // Searches below rootView only, so the TextView cannot be the root itself.
        TextView itemhospSmall = ViewBindings.findChildViewById(rootView, id);
        if (itemhospSmall == null) {
            // The message names the id in full, for example "com.ixretix.adis:id/itemhosp_small".
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is passed twice: as rootView for getRoot and as itemContainer.
        return new ListItemSmallBinding((LinearLayout) rootView, itemContainer, itemhospSmall);
    }
}

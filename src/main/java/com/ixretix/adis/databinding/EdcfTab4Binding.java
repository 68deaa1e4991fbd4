/*
 * Holds typed references to the views of the edcf_tab_4 layout, so callers reach them without
 * repeated findViewById calls. Control enters through either inflate overload, which builds the
 * view tree from R.layout.edcf_tab_4 and hands its root to bind; bind can also be called directly
 * on a tree that already exists. bind looks up each required id in a fixed sequence. It stops at
 * the first id it cannot find and throws with that id's resource name; otherwise it passes every
 * found view to the private constructor. The constructor is reachable only from bind, so an
 * instance exists only when all its views were found, and each public field is non-null for the
 * instance's lifetime.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.ixretix.adis.R;
import com.ixretix.adis.views.CheckView;

/**
 * Implements the androidx ViewBinding contract, whose one method is getRoot. Besides getRoot, the
 * class offers static factories and final view fields, each filled once at construction and never
 * reassigned.
 */
public final class EdcfTab4Binding implements ViewBinding {
    /**
     * Top of the bound tree, kept private and exposed through getRoot so callers get it typed as
     * RelativeLayout. bind casts the view it receives to this type, so any view passed to bind
     * must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field below holds one view found by its R.id in bind. The field's declared type
     * must match the view class in the layout, because the assignment in bind applies a cast that
     * throws ClassCastException for a view of another class.
     */
    @NonNull
    public final TextView edcf2Anamnez;

    /**
     * Button and ImageButton fields are stored like the text fields; this class attaches no
     * listeners to them and calls nothing on them.
     */
    @NonNull
    public final Button edcf2AnamnezAddTmp;

    @NonNull
    public final TextView edcf2AnamnezAlergo;

    /**
     * CheckView is a project class from com.ixretix.adis.views. The binding only stores the
     * reference and calls no method on it.
     */
    @NonNull
    public final CheckView edcf2AnamnezAlergo1;

    @NonNull
    public final CheckView edcf2AnamnezAlergo2;

    @NonNull
    public final TextView edcf2AnamnezAlergoTitle;

    @NonNull
    public final TextView edcf2AnamnezAlergoTitle0;

    @NonNull
    public final RelativeLayout edcf2AnamnezCyklAll;

    @NonNull
    public final TextView edcf2AnamnezEpid;

    @NonNull
    public final TextView edcf2AnamnezEpidTitle;

    @NonNull
    public final TextView edcf2AnamnezEstTably;

    @NonNull
    public final TextView edcf2AnamnezEstTablyTitle;

    @NonNull
    public final TextView edcf2AnamnezGinekol;

    @NonNull
    public final TextView edcf2AnamnezGinekolTitle;

    @NonNull
    public final TextView edcf2AnamnezHronDiags;

    @NonNull
    public final TextView edcf2AnamnezHronDiagsTitle;

    @NonNull
    public final TextView edcf2AnamnezHronDiagsTitle0;

    @NonNull
    public final CheckView edcf2AnamnezNarushCikla1;

    @NonNull
    public final CheckView edcf2AnamnezNarushCikla2;

    /**
     * FlexboxLayout comes from the Google flexbox library, which the import requires at build
     * time. Here it is held only as a container reference, with no layout settings applied.
     */
    @NonNull
    public final FlexboxLayout edcf2AnamnezNarushCiklaCheck1;

    @NonNull
    public final TextView edcf2AnamnezNarushCiklaOpisanie;

    @NonNull
    public final TextView edcf2AnamnezNarushCiklaOpisanieTitle;

    @NonNull
    public final TextView edcf2AnamnezNarushCiklaTitle;

    @NonNull
    public final TextView edcf2AnamnezPoslednieMesyachnye;

    @NonNull
    public final TextView edcf2AnamnezPoslednieMesyachnyeTitle;

    @NonNull
    public final TextView edcf2AnamnezSrokB;

    @NonNull
    public final TextView edcf2AnamnezSrokBTitle;

    @NonNull
    public final ImageButton edcf2AnamnezTemplate;

    /**
     * The numbered CheckView fields, such as this pair, are separate required views, each with its
     * own id. The binding creates no link between the two of a pair.
     */
    @NonNull
    public final CheckView edcf2AnamnezThinksPregnant1;

    @NonNull
    public final CheckView edcf2AnamnezThinksPregnant2;

    @NonNull
    public final FlexboxLayout edcf2AnamnezThinksPregnantCheck1;

    @NonNull
    public final TextView edcf2AnamnezThinksPregnantTitle;

    @NonNull
    public final TextView edcf2AnamnezTimeDeterioration;

    @NonNull
    public final TextView edcf2AnamnezTimeDeteriorationTitle;

    @NonNull
    public final TextView edcf2AnamnezTitle;

    @NonNull
    public final TextView edcf2AnamnezTitle0;

    @NonNull
    public final TextView edcf2AnamnezWhyDeterioration;

    @NonNull
    public final TextView edcf2AnamnezWhyDeteriorationTitle;

    @NonNull
    public final CheckView edcf2EstTablyNo;

    /**
     * edcf2Fr7 and edcf2Fr8, like edcf2AnamnezCyklAll and edcf2Tab4Rl1, are typed RelativeLayout.
     * Each of those ids must therefore name a RelativeLayout in the layout, not just any
     * ViewGroup.
     */
    @NonNull
    public final RelativeLayout edcf2Fr7;

    @NonNull
    public final RelativeLayout edcf2Fr8;

    @NonNull
    public final CheckView edcf2HronDiags1;

    @NonNull
    public final CheckView edcf2HronDiags2;

    @NonNull
    public final TextView edcf2Jaloby;

    @NonNull
    public final Button edcf2JalobyAddTmp;

    @NonNull
    public final TextView edcf2JalobyBolHarkter;

    @NonNull
    public final TextView edcf2JalobyBolHarkterTitle;

    @NonNull
    public final TextView edcf2JalobyBolIrrad;

    @NonNull
    public final TextView edcf2JalobyBolIrradTitle;

    @NonNull
    public final TextView edcf2JalobyBolLocaliz;

    @NonNull
    public final TextView edcf2JalobyBolLocalizTitle;

    @NonNull
    public final ImageButton edcf2JalobyTemplate;

    @NonNull
    public final TextView edcf2JalobyTitle;

    @NonNull
    public final TextView edcf2JalobyTitle0;

    @NonNull
    public final TextView edcf2JalobyUbol;

    @NonNull
    public final TextView edcf2JalobyUbolTitle;

    @NonNull
    public final RelativeLayout edcf2Tab4Rl1;

    /**
     * Held apart from rootView, which bind casts to RelativeLayout. Scrolling calls must go
     * through this reference, since getRoot returns the RelativeLayout and not this ScrollView.
     */
    @NonNull
    public final ScrollView edcf2Tab4Scroll;

    /**
     * Private, so instances come only from bind after every lookup has succeeded. The parameters
     * are positional and many share a type, so their order must match bind's argument list
     * exactly. Swapping two TextView arguments still compiles but binds each field to the other's
     * view.
     */
    private EdcfTab4Binding(@NonNull RelativeLayout rootView, @NonNull TextView edcf2Anamnez,
            @NonNull Button edcf2AnamnezAddTmp, @NonNull TextView edcf2AnamnezAlergo,
            @NonNull CheckView edcf2AnamnezAlergo1, @NonNull CheckView edcf2AnamnezAlergo2,
            @NonNull TextView edcf2AnamnezAlergoTitle, @NonNull TextView edcf2AnamnezAlergoTitle0,
            @NonNull RelativeLayout edcf2AnamnezCyklAll, @NonNull TextView edcf2AnamnezEpid,
            @NonNull TextView edcf2AnamnezEpidTitle, @NonNull TextView edcf2AnamnezEstTably,
            @NonNull TextView edcf2AnamnezEstTablyTitle, @NonNull TextView edcf2AnamnezGinekol,
            @NonNull TextView edcf2AnamnezGinekolTitle, @NonNull TextView edcf2AnamnezHronDiags,
            @NonNull TextView edcf2AnamnezHronDiagsTitle,
            @NonNull TextView edcf2AnamnezHronDiagsTitle0,
            @NonNull CheckView edcf2AnamnezNarushCikla1,
            @NonNull CheckView edcf2AnamnezNarushCikla2,
            @NonNull FlexboxLayout edcf2AnamnezNarushCiklaCheck1,
            @NonNull TextView edcf2AnamnezNarushCiklaOpisanie,
            @NonNull TextView edcf2AnamnezNarushCiklaOpisanieTitle,
            @NonNull TextView edcf2AnamnezNarushCiklaTitle,
            @NonNull TextView edcf2AnamnezPoslednieMesyachnye,
            @NonNull TextView edcf2AnamnezPoslednieMesyachnyeTitle,
            @NonNull TextView edcf2AnamnezSrokB, @NonNull TextView edcf2AnamnezSrokBTitle,
            @NonNull ImageButton edcf2AnamnezTemplate,
            @NonNull CheckView edcf2AnamnezThinksPregnant1,
            @NonNull CheckView edcf2AnamnezThinksPregnant2,
            @NonNull FlexboxLayout edcf2AnamnezThinksPregnantCheck1,
            @NonNull TextView edcf2AnamnezThinksPregnantTitle,
            @NonNull TextView edcf2AnamnezTimeDeterioration,
            @NonNull TextView edcf2AnamnezTimeDeteriorationTitle,
            @NonNull TextView edcf2AnamnezTitle, @NonNull TextView edcf2AnamnezTitle0,
            @NonNull TextView edcf2AnamnezWhyDeterioration,
            @NonNull TextView edcf2AnamnezWhyDeteriorationTitle,
            @NonNull CheckView edcf2EstTablyNo, @NonNull RelativeLayout edcf2Fr7,
            @NonNull RelativeLayout edcf2Fr8, @NonNull CheckView edcf2HronDiags1,
            @NonNull CheckView edcf2HronDiags2, @NonNull TextView edcf2Jaloby,
            @NonNull Button edcf2JalobyAddTmp, @NonNull TextView edcf2JalobyBolHarkter,
            @NonNull TextView edcf2JalobyBolHarkterTitle, @NonNull TextView edcf2JalobyBolIrrad,
            @NonNull TextView edcf2JalobyBolIrradTitle, @NonNull TextView edcf2JalobyBolLocaliz,
            @NonNull TextView edcf2JalobyBolLocalizTitle,
            @NonNull ImageButton edcf2JalobyTemplate, @NonNull TextView edcf2JalobyTitle,
            @NonNull TextView edcf2JalobyTitle0, @NonNull TextView edcf2JalobyUbol,
            @NonNull TextView edcf2JalobyUbolTitle, @NonNull RelativeLayout edcf2Tab4Rl1,
            @NonNull ScrollView edcf2Tab4Scroll) {
        // Assignments only: no view is touched or configured here, so building a binding has no
        // effect on the view tree.
        this.rootView = rootView;
        this.edcf2Anamnez = edcf2Anamnez;
        this.edcf2AnamnezAddTmp = edcf2AnamnezAddTmp;
        this.edcf2AnamnezAlergo = edcf2AnamnezAlergo;
        this.edcf2AnamnezAlergo1 = edcf2AnamnezAlergo1;
        this.edcf2AnamnezAlergo2 = edcf2AnamnezAlergo2;
        this.edcf2AnamnezAlergoTitle = edcf2AnamnezAlergoTitle;
        this.edcf2AnamnezAlergoTitle0 = edcf2AnamnezAlergoTitle0;
        this.edcf2AnamnezCyklAll = edcf2AnamnezCyklAll;
        this.edcf2AnamnezEpid = edcf2AnamnezEpid;
        this.edcf2AnamnezEpidTitle = edcf2AnamnezEpidTitle;
        this.edcf2AnamnezEstTably = edcf2AnamnezEstTably;
        this.edcf2AnamnezEstTablyTitle = edcf2AnamnezEstTablyTitle;
        this.edcf2AnamnezGinekol = edcf2AnamnezGinekol;
        this.edcf2AnamnezGinekolTitle = edcf2AnamnezGinekolTitle;
        this.edcf2AnamnezHronDiags = edcf2AnamnezHronDiags;
        this.edcf2AnamnezHronDiagsTitle = edcf2AnamnezHronDiagsTitle;
        this.edcf2AnamnezHronDiagsTitle0 = edcf2AnamnezHronDiagsTitle0;
        this.edcf2AnamnezNarushCikla1 = edcf2AnamnezNarushCikla1;
        this.edcf2AnamnezNarushCikla2 = edcf2AnamnezNarushCikla2;
        this.edcf2AnamnezNarushCiklaCheck1 = edcf2AnamnezNarushCiklaCheck1;
        this.edcf2AnamnezNarushCiklaOpisanie = edcf2AnamnezNarushCiklaOpisanie;
        this.edcf2AnamnezNarushCiklaOpisanieTitle = edcf2AnamnezNarushCiklaOpisanieTitle;
        this.edcf2AnamnezNarushCiklaTitle = edcf2AnamnezNarushCiklaTitle;
        this.edcf2AnamnezPoslednieMesyachnye = edcf2AnamnezPoslednieMesyachnye;
        this.edcf2AnamnezPoslednieMesyachnyeTitle = edcf2AnamnezPoslednieMesyachnyeTitle;
        this.edcf2AnamnezSrokB = edcf2AnamnezSrokB;
        this.edcf2AnamnezSrokBTitle = edcf2AnamnezSrokBTitle;
        this.edcf2AnamnezTemplate = edcf2AnamnezTemplate;
        this.edcf2AnamnezThinksPregnant1 = edcf2AnamnezThinksPregnant1;
        this.edcf2AnamnezThinksPregnant2 = edcf2AnamnezThinksPregnant2;
        this.edcf2AnamnezThinksPregnantCheck1 = edcf2AnamnezThinksPregnantCheck1;
        this.edcf2AnamnezThinksPregnantTitle = edcf2AnamnezThinksPregnantTitle;
        this.edcf2AnamnezTimeDeterioration = edcf2AnamnezTimeDeterioration;
        this.edcf2AnamnezTimeDeteriorationTitle = edcf2AnamnezTimeDeteriorationTitle;
        this.edcf2AnamnezTitle = edcf2AnamnezTitle;
        this.edcf2AnamnezTitle0 = edcf2AnamnezTitle0;
        this.edcf2AnamnezWhyDeterioration = edcf2AnamnezWhyDeterioration;
        this.edcf2AnamnezWhyDeteriorationTitle = edcf2AnamnezWhyDeteriorationTitle;
        this.edcf2EstTablyNo = edcf2EstTablyNo;
        this.edcf2Fr7 = edcf2Fr7;
        this.edcf2Fr8 = edcf2Fr8;
        this.edcf2HronDiags1 = edcf2HronDiags1;
        this.edcf2HronDiags2 = edcf2HronDiags2;
        this.edcf2Jaloby = edcf2Jaloby;
        this.edcf2JalobyAddTmp = edcf2JalobyAddTmp;
        this.edcf2JalobyBolHarkter = edcf2JalobyBolHarkter;
        this.edcf2JalobyBolHarkterTitle = edcf2JalobyBolHarkterTitle;
        this.edcf2JalobyBolIrrad = edcf2JalobyBolIrrad;
        this.edcf2JalobyBolIrradTitle = edcf2JalobyBolIrradTitle;
        this.edcf2JalobyBolLocaliz = edcf2JalobyBolLocaliz;
        this.edcf2JalobyBolLocalizTitle = edcf2JalobyBolLocalizTitle;
        this.edcf2JalobyTemplate = edcf2JalobyTemplate;
        this.edcf2JalobyTitle = edcf2JalobyTitle;
        this.edcf2JalobyTitle0 = edcf2JalobyTitle0;
        this.edcf2JalobyUbol = edcf2JalobyUbol;
        this.edcf2JalobyUbolTitle = edcf2JalobyUbolTitle;
        this.edcf2Tab4Rl1 = edcf2Tab4Rl1;
        this.edcf2Tab4Scroll = edcf2Tab4Scroll;
    }

    /**
     * Returns the same object bind received. getRoot().findViewById therefore reaches the same
     * views the fields hold, and the result is never null for a constructed instance.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attaching, so the returned root is detached and the caller must add
     * it to a hierarchy itself. With a null parent, LayoutInflater builds no layout params for the
     * root, so the root's layout_ attributes in the XML take effect only once it is added with
     * params.
     */
    @NonNull
    public static EdcfTab4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called
     * directly and a null parent throws NullPointerException there. When it is false, a null
     * parent is accepted.
     */
    @NonNull
    public static EdcfTab4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachment, even when the caller asked to attach. LayoutInflater
        // returns the parent, not the inflated root, when it attaches, and bind needs the layout's
        // own root. Passing the parent still lets the inflater build layout params for the root
        // from that parent's type.
        View root = inflater.inflate(R.layout.edcf_tab_4, parent, false);
        // Attaching by hand after inflation reaches the same end state as inflating with attach
        // set to true, while keeping the layout root in hand. addView uses the layout params the
        // inflater built from parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching. If a required view is missing, the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }

    /**
     * Works on any already-inflated tree, not only one made by inflate, as long as rootView is a
     * RelativeLayout that holds every required id with the expected view classes. Lookups run in a
     * fixed order and the first absent id ends the search. For example, if edcf2_anamnez and
     * edcf2_anamnez_add_tmp are found but edcf2_anamnez_alergo is not, no later id is checked and
     * the exception names edcf2_anamnez_alergo.
     */
    @NonNull
    public static EdcfTab4Binding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value survives a break. It always holds
        // the id being looked up at that moment, which is the id the error message reports.
        int id;
        // A labeled block, not a loop. break missingId jumps past the return to the error path
        // below, while finishing every lookup reaches the return inside the block, so the code
        // after the block runs only on failure.
        missingId: {
            // Each step assigns id before its lookup, so when the lookup returns null, id already
            // names the missing view.
            id = R.id.edcf2_anamnez;
            // ViewBindings.findChildViewById searches under rootView for the id and takes its
            // return type from the variable being assigned. A view of a different class therefore
            // shows up as ClassCastException on this assignment, not as the missing-id error.
            TextView edcf2Anamnez = ViewBindings.findChildViewById(rootView, id);
            // Null means no view with this id was found under rootView. Every later lookup follows
            // the same pattern: assign id, look up, check.
            if (edcf2Anamnez == null) {
                break missingId;
            }

            id = R.id.edcf2_anamnez_add_tmp;
            Button edcf2AnamnezAddTmp = ViewBindings.findChildViewById(rootView, id);
            if (edcf2AnamnezAddTmp == null) {
                break missingId;
            }

            id = R.id.edcf2_anamnez_alergo;
            TextView edcf2AnamnezAlergo = ViewBindings.findChildViewById(rootView, id);
            if (edcf2AnamnezAlergo == null) {
                break missingId;
            }

            id = R.id.edcf2_anamnez_alergo1;
            CheckView edcf2AnamnezAlergo1 = ViewBindings.findChildViewById(rootView, id);
            if (edcf2AnamnezAlergo1 == null) {
                break missingId;
            }

            id = R.id.edcf2_anamnez_alergo2;
            CheckView edcf2AnamnezAlergo2 = ViewBindings.findChildViewById(rootView, id);
            if (edcf2AnamnezAlergo2 == null) {
                break missingId;
            }

            id = R.id.edcf2_anamnez_alergo_title;
            TextView edcf2AnamnezAlergoTitle = ViewBindings.findChildViewById(rootView, id);
            if (edcf2AnamnezAlergoTitle == null) {
                break missingId;
            }

            id = R.id.edcf2_anamnez_alergo_title0;
            TextView edcf2AnamnezAlergoTitle0 = ViewBindings.findChildViewById(rootView, id);
            if (edcf2AnamnezAlergoTitle0 == null) {
                break missingId;
            }

            id = R.id.edcf2_anamnez_cykl_all;
            RelativeLayout edcf2AnamnezCyklAll = ViewBindings.findChildViewById(rootView, id);
            if (edcf2AnamnezCyklAll == null) {
                break missingId;
            }

            id = R.id.edcf2_anamnez_epid;
            TextView edcf2AnamnezEpid = ViewBindings.findChildViewById(rootView, id);
            if (edcf2AnamnezEpid == null) {
                break missingId;
            }

            id = R.id.edcf2_anamnez_epid_title;
            TextView edcf2AnamnezEpidTitle = ViewBindings.findChildViewById(rootView, id);
            if (edcf2AnamnezEpidTitle == null) {
                break missingId;
            }

            id = R.id.edcf2_anamnez_est_tably;
            TextView edcf2AnamnezEstTably = ViewBindings.findChildViewById(rootView, id);
            if (edcf2AnamnezEstTably == null) {
                break missingId;
            }

            id = R.id.edcf2_anamnez_est_tably_title;
            TextView edcf2AnamnezEstTablyTitle = ViewBindings.findChildViewById(rootView, id);
            if (edcf2AnamnezEstTablyTitle == null) {
                break missingId;
            }

            id = R.id.edcf2_anamnez_ginekol;
            TextView edcf2AnamnezGinekol = ViewBindings.findChildViewById(rootView, id);
            if (edcf2AnamnezGinekol == null) {
                break missingId;
            }

            id = R.id.edcf2_anamnez_ginekol_title;
            TextView edcf2AnamnezGinekolTitle = ViewBindings.findChildViewById(rootView, id);
            if (edcf2AnamnezGinekolTitle == null) {
                break missingId;
            }

            id = R.id.edcf2_anamnez_hron_diags;
            TextView edcf2AnamnezHronDiags = ViewBindings.findChildViewById(rootView, id);
            if (edcf2AnamnezHronDiags == null) {
                break missingId;
            }

            id = R.id.edcf2_anamnez_hron_diags_title;
            TextView edcf2AnamnezHronDiagsTitle = ViewBindings.findChildViewById(rootView, id);
            if (edcf2AnamnezHronDiagsTitle == null) {
                break missingId;
            }

            id = R.id.edcf2_anamnez_hron_diags_title0;
            TextView edcf2AnamnezHronDiagsTitle0 = ViewBindings.findChildViewById(rootView, id);
            if (edcf2AnamnezHronDiagsTitle0 == null) {
                break missingId;
            }

            id = R.id.edcf2_anamnez_narush_cikla_1;
            CheckView edcf2AnamnezNarushCikla1 = ViewBindings.findChildViewById(rootView, id);
            if (edcf2AnamnezNarushCikla1 == null) {
                break missingId;
            }

            id = R.id.edcf2_anamnez_narush_cikla_2;
            CheckView edcf2AnamnezNarushCikla2 = ViewBindings.findChildViewById(rootView, id);
            if (edcf2AnamnezNarushCikla2 == null) {
                break missingId;
            }

            // The container is required just like the leaf views, so removing it from the layout
            // makes bind throw even if no caller uses this field.
            id = R.id.edcf2_anamnez_narush_cikla_check_1;
            FlexboxLayout edcf2AnamnezNarushCiklaCheck1 = ViewBindings.findChildViewById(rootView, id);
            if (edcf2AnamnezNarushCiklaCheck1 == null) {
                break missingId;
            }

            id = R.id.edcf2_anamnez_narush_cikla_opisanie;
            TextView edcf2AnamnezNarushCiklaOpisanie = ViewBindings.findChildViewById(rootView, id);
            if (edcf2AnamnezNarushCiklaOpisanie == null) {
                break missingId;
            }

            id = R.id.edcf2_anamnez_narush_cikla_opisanie_title;
            TextView edcf2AnamnezNarushCiklaOpisanieTitle = ViewBindings.findChildViewById(rootView, id);
            if (edcf2AnamnezNarushCiklaOpisanieTitle == null) {
                break missingId;
            }

            id = R.id.edcf2_anamnez_narush_cikla_title;
            TextView edcf2AnamnezNarushCiklaTitle = ViewBindings.findChildViewById(rootView, id);
            if (edcf2AnamnezNarushCiklaTitle == null) {
                break missingId;
            }

            id = R.id.edcf2_anamnez_poslednie_mesyachnye;
            TextView edcf2AnamnezPoslednieMesyachnye = ViewBindings.findChildViewById(rootView, id);
            if (edcf2AnamnezPoslednieMesyachnye == null) {
                break missingId;
            }

            id = R.id.edcf2_anamnez_poslednie_mesyachnye_title;
            TextView edcf2AnamnezPoslednieMesyachnyeTitle = ViewBindings.findChildViewById(rootView, id);
            if (edcf2AnamnezPoslednieMesyachnyeTitle == null) {
                break missingId;
            }

            id = R.id.edcf2_anamnez_srok_b;
            TextView edcf2AnamnezSrokB = ViewBindings.findChildViewById(rootView, id);
            if (edcf2AnamnezSrokB == null) {
                break missingId;
            }

            id = R.id.edcf2_anamnez_srok_b_title;
            TextView edcf2AnamnezSrokBTitle = ViewBindings.findChildViewById(rootView, id);
            if (edcf2AnamnezSrokBTitle == null) {
                break missingId;
            }

            id = R.id.edcf2_anamnez_template;
            ImageButton edcf2AnamnezTemplate = ViewBindings.findChildViewById(rootView, id);
            if (edcf2AnamnezTemplate == null) {
                break missingId;
            }

            id = R.id.edcf2_anamnez_thinks_pregnant_1;
            CheckView edcf2AnamnezThinksPregnant1 = ViewBindings.findChildViewById(rootView, id);
            if (edcf2AnamnezThinksPregnant1 == null) {
                break missingId;
            }

            id = R.id.edcf2_anamnez_thinks_pregnant_2;
            CheckView edcf2AnamnezThinksPregnant2 = ViewBindings.findChildViewById(rootView, id);
            if (edcf2AnamnezThinksPregnant2 == null) {
                break missingId;
            }

            id = R.id.edcf2_anamnez_thinks_pregnant_check_1;
            FlexboxLayout edcf2AnamnezThinksPregnantCheck1 = ViewBindings.findChildViewById(rootView, id);
            if (edcf2AnamnezThinksPregnantCheck1 == null) {
                break missingId;
            }

            id = R.id.edcf2_anamnez_thinks_pregnant_title;
            TextView edcf2AnamnezThinksPregnantTitle = ViewBindings.findChildViewById(rootView, id);
            if (edcf2AnamnezThinksPregnantTitle == null) {
                break missingId;
            }

            id = R.id.edcf2_anamnez_time_deterioration;
            TextView edcf2AnamnezTimeDeterioration = ViewBindings.findChildViewById(rootView, id);
            if (edcf2AnamnezTimeDeterioration == null) {
                break missingId;
            }

            id = R.id.edcf2_anamnez_time_deterioration_title;
            TextView edcf2AnamnezTimeDeteriorationTitle = ViewBindings.findChildViewById(rootView, id);
            if (edcf2AnamnezTimeDeteriorationTitle == null) {
                break missingId;
            }

            id = R.id.edcf2_anamnez_title;
            TextView edcf2AnamnezTitle = ViewBindings.findChildViewById(rootView, id);
            if (edcf2AnamnezTitle == null) {
                break missingId;
            }

            id = R.id.edcf2_anamnez_title0;
            TextView edcf2AnamnezTitle0 = ViewBindings.findChildViewById(rootView, id);
            if (edcf2AnamnezTitle0 == null) {
                break missingId;
            }

            id = R.id.edcf2_anamnez_why_deterioration;
            TextView edcf2AnamnezWhyDeterioration = ViewBindings.findChildViewById(rootView, id);
            if (edcf2AnamnezWhyDeterioration == null) {
                break missingId;
            }

            id = R.id.edcf2_anamnez_why_deterioration_title;
            TextView edcf2AnamnezWhyDeteriorationTitle = ViewBindings.findChildViewById(rootView, id);
            if (edcf2AnamnezWhyDeteriorationTitle == null) {
                break missingId;
            }

            // Ids are checked in the same order as the fields are declared. The reported id is the
            // first missing one in that order, not necessarily the only one missing.
            id = R.id.edcf2_est_tably_no;
            CheckView edcf2EstTablyNo = ViewBindings.findChildViewById(rootView, id);
            if (edcf2EstTablyNo == null) {
                break missingId;
            }

            id = R.id.edcf2_fr7;
            RelativeLayout edcf2Fr7 = ViewBindings.findChildViewById(rootView, id);
            if (edcf2Fr7 == null) {
                break missingId;
            }

            id = R.id.edcf2_fr8;
            RelativeLayout edcf2Fr8 = ViewBindings.findChildViewById(rootView, id);
            if (edcf2Fr8 == null) {
                break missingId;
            }

            id = R.id.edcf2_hron_diags1;
            CheckView edcf2HronDiags1 = ViewBindings.findChildViewById(rootView, id);
            if (edcf2HronDiags1 == null) {
                break missingId;
            }

            id = R.id.edcf2_hron_diags2;
            CheckView edcf2HronDiags2 = ViewBindings.findChildViewById(rootView, id);
            if (edcf2HronDiags2 == null) {
                break missingId;
            }

            id = R.id.edcf2_jaloby;
            TextView edcf2Jaloby = ViewBindings.findChildViewById(rootView, id);
            if (edcf2Jaloby == null) {
                break missingId;
            }

            id = R.id.edcf2_jaloby_add_tmp;
            Button edcf2JalobyAddTmp = ViewBindings.findChildViewById(rootView, id);
            if (edcf2JalobyAddTmp == null) {
                break missingId;
            }

            id = R.id.edcf2_jaloby_bol_harkter;
            TextView edcf2JalobyBolHarkter = ViewBindings.findChildViewById(rootView, id);
            if (edcf2JalobyBolHarkter == null) {
                break missingId;
            }

            id = R.id.edcf2_jaloby_bol_harkter_title;
            TextView edcf2JalobyBolHarkterTitle = ViewBindings.findChildViewById(rootView, id);
            if (edcf2JalobyBolHarkterTitle == null) {
                break missingId;
            }

            id = R.id.edcf2_jaloby_bol_irrad;
            TextView edcf2JalobyBolIrrad = ViewBindings.findChildViewById(rootView, id);
            if (edcf2JalobyBolIrrad == null) {
                break missingId;
            }

            id = R.id.edcf2_jaloby_bol_irrad_title;
            TextView edcf2JalobyBolIrradTitle = ViewBindings.findChildViewById(rootView, id);
            if (edcf2JalobyBolIrradTitle == null) {
                break missingId;
            }

            id = R.id.edcf2_jaloby_bol_localiz;
            TextView edcf2JalobyBolLocaliz = ViewBindings.findChildViewById(rootView, id);
            if (edcf2JalobyBolLocaliz == null) {
                break missingId;
            }

            id = R.id.edcf2_jaloby_bol_localiz_title;
            TextView edcf2JalobyBolLocalizTitle = ViewBindings.findChildViewById(rootView, id);
            if (edcf2JalobyBolLocalizTitle == null) {
                break missingId;
            }

            id = R.id.edcf2_jaloby_template;
            ImageButton edcf2JalobyTemplate = ViewBindings.findChildViewById(rootView, id);
            if (edcf2JalobyTemplate == null) {
                break missingId;
            }

            id = R.id.edcf2_jaloby_title;
            TextView edcf2JalobyTitle = ViewBindings.findChildViewById(rootView, id);
            if (edcf2JalobyTitle == null) {
                break missingId;
            }

            id = R.id.edcf2_jaloby_title0;
            TextView edcf2JalobyTitle0 = ViewBindings.findChildViewById(rootView, id);
            if (edcf2JalobyTitle0 == null) {
                break missingId;
            }

            id = R.id.edcf2_jaloby_ubol;
            TextView edcf2JalobyUbol = ViewBindings.findChildViewById(rootView, id);
            if (edcf2JalobyUbol == null) {
                break missingId;
            }

            id = R.id.edcf2_jaloby_ubol_title;
            TextView edcf2JalobyUbolTitle = ViewBindings.findChildViewById(rootView, id);
            if (edcf2JalobyUbolTitle == null) {
                break missingId;
            }

            id = R.id.edcf2_tab4_rl1;
            RelativeLayout edcf2Tab4Rl1 = ViewBindings.findChildViewById(rootView, id);
            if (edcf2Tab4Rl1 == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all required ids were found with no
            // break.
            id = R.id.edcf2_tab4_scroll;
            ScrollView edcf2Tab4Scroll = ViewBindings.findChildViewById(rootView, id);
            if (edcf2Tab4Scroll == null) {
                break missingId;
            }

            // No earlier step tests rootView's class, so a rootView that is not a RelativeLayout
            // fails here with ClassCastException, after all lookups have succeeded. The arguments
            // must follow the constructor's parameter order one for one.
            return new EdcfTab4Binding((RelativeLayout) rootView, edcf2Anamnez, edcf2AnamnezAddTmp,
                    edcf2AnamnezAlergo, edcf2AnamnezAlergo1, edcf2AnamnezAlergo2,
                    edcf2AnamnezAlergoTitle, edcf2AnamnezAlergoTitle0, edcf2AnamnezCyklAll,
                    edcf2AnamnezEpid, edcf2AnamnezEpidTitle, edcf2AnamnezEstTably,
                    edcf2AnamnezEstTablyTitle, edcf2AnamnezGinekol, edcf2AnamnezGinekolTitle,
                    edcf2AnamnezHronDiags, edcf2AnamnezHronDiagsTitle, edcf2AnamnezHronDiagsTitle0,
                    edcf2AnamnezNarushCikla1, edcf2AnamnezNarushCikla2,
                    edcf2AnamnezNarushCiklaCheck1, edcf2AnamnezNarushCiklaOpisanie,
                    edcf2AnamnezNarushCiklaOpisanieTitle, edcf2AnamnezNarushCiklaTitle,
                    edcf2AnamnezPoslednieMesyachnye, edcf2AnamnezPoslednieMesyachnyeTitle,
                    edcf2AnamnezSrokB, edcf2AnamnezSrokBTitle, edcf2AnamnezTemplate,
                    edcf2AnamnezThinksPregnant1, edcf2AnamnezThinksPregnant2,
                    edcf2AnamnezThinksPregnantCheck1, edcf2AnamnezThinksPregnantTitle,
                    edcf2AnamnezTimeDeterioration, edcf2AnamnezTimeDeteriorationTitle,
                    edcf2AnamnezTitle, edcf2AnamnezTitle0, edcf2AnamnezWhyDeterioration,
                    edcf2AnamnezWhyDeteriorationTitle, edcf2EstTablyNo, edcf2Fr7,
                    edcf2Fr8, edcf2HronDiags1, edcf2HronDiags2,
                    edcf2Jaloby, edcf2JalobyAddTmp, edcf2JalobyBolHarkter, edcf2JalobyBolHarkterTitle,
                    edcf2JalobyBolIrrad, edcf2JalobyBolIrradTitle, edcf2JalobyBolLocaliz,
                    edcf2JalobyBolLocalizTitle, edcf2JalobyTemplate, edcf2JalobyTitle,
                    edcf2JalobyTitle0, edcf2JalobyUbol, edcf2JalobyUbolTitle, edcf2Tab4Rl1,
                    edcf2Tab4Scroll);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name so the message identifies the view, and it throws
        // Resources.NotFoundException if rootView's resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the resource name from the previous step,
        // and it is the only detail carried. No partial binding is returned, so callers get either
        // a complete instance or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

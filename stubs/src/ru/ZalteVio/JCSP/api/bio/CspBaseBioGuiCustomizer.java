/*
 * Stand-in of the CSP SDK's customizer of the bio-random (entropy by touches) dialog: the dialog (the SDK's own,
 * not here) attaches its controller and parameters, then asks the customizer for its view and passes it events.
 */
package ru.ZalteVio.JCSP.api.bio;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;

import ru.ZalteVio.JCSP.api.bio.event.CspBioChangeMaxEvent;
import ru.ZalteVio.JCSP.api.bio.event.CspBioChangeProgressEvent;

public class CspBaseBioGuiCustomizer {
    /** What the dialog offers its customizer. */
    public interface BioDialogController {
        Context getContext();

        void registerBackPressedCallback(OnBackPressedCallback callback);

        Dialog onSuperCreateDialog(Bundle savedInstanceState);

        void onSuperSaveInstanceState(Bundle outState);

        void cancel();
    }

    /** Touches collected and needed when the view is made. */
    public static class CspBioParameters {
        private final int progress;
        private final int max;

        public CspBioParameters(int progress, int max) {
            this.progress = progress;
            this.max = max;
        }

        public int getProgress() {
            return progress;
        }

        public int getMax() {
            return max;
        }
    }

    private BioDialogController bioDialogController;
    private CspBioParameters cspBioParameters;

    public void attach(BioDialogController controller, CspBioParameters parameters) {
        this.bioDialogController = controller;
        this.cspBioParameters = parameters;
    }

    public BioDialogController getBioDialogController() {
        return bioDialogController;
    }

    public CspBioParameters getCspBioParameters() {
        return cspBioParameters;
    }

    /** Ends the dialog without a result. */
    public void cancel() {
        bioDialogController.cancel();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return bioDialogController.onSuperCreateDialog(savedInstanceState);
    }

    public void onSaveInstanceState(Bundle outState) {
        bioDialogController.onSuperSaveInstanceState(outState);
    }

    public int getBioRandomViewId() {
        return View.NO_ID;
    }

    public void onMaxChanged(CspBioChangeMaxEvent event) {
    }

    public void onProgressChanged(CspBioChangeProgressEvent event) {
    }
}

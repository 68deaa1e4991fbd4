/*
 * Stand-in of the CSP SDK's base of the bio-random views: the controllers the dialog gives the view (touch sink and
 * progress), the finished flag and its lock, the optional statistics log (one value per line, per file) and the
 * saved state.
 */
package ru.ZalteVio.JCSP.tools.common.window.elements;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import ru.ZalteVio.JCSP.tools.common.window.DialogConstants;

public abstract class BioRndView extends View implements DialogConstants {
    /** Takes a touch into the random generator: < 0 error, 0 go on, > 0 done; out: {progress, max}. */
    public interface BioController {
        int onTouch(int x, int y, long time, int[] progressAndMax);

        void endDialog(int code, Object result);
    }

    /** Shows the collection progress. */
    public interface ProgressController {
        int getMax();

        void installMax(int max);

        void installProgress(int progress);
    }

    protected final Object LOCK = new Object();
    protected boolean isFinished;
    protected BioController bioController;
    protected ProgressController progressController;
    protected int bioAnalysisCounter;
    /** Directory for touch statistics; null = no statistics. */
    protected File logDirectory;
    /** State restored by onRestoreInstanceState, taken by the view on its next layout. */
    protected Bundle state;
    private boolean bioAnalysisEnabled;

    protected BioRndView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setControllers(BioController bioController, ProgressController progressController) {
        this.bioController = bioController;
        this.progressController = progressController;
    }

    /** Analysis mode: touches are only logged and counted up to the progress maximum. */
    public void setBioAnalysis(boolean enabled, File directory) {
        this.bioAnalysisEnabled = enabled;
        this.logDirectory = directory;
    }

    protected boolean isBioAnalysisEnabled() {
        return bioAnalysisEnabled && logDirectory != null;
    }

    protected void logBioData(String fileName, long value) {
        if (logDirectory == null)
            return;
        try (FileWriter writer = new FileWriter(new File(logDirectory, fileName), true)) {
            writer.write(value + "\n");
        } catch (IOException e) {
            Log.w("CSP_DIALOG", "Cannot log bio data to " + fileName, e);
        }
    }

    protected void logBioData(String fileName, int value) {
        logBioData(fileName, (long) value);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("superState", super.onSaveInstanceState());
        bundle.putBoolean("isFinished", isFinished);
        bundle.putInt("bioAnalysisCounter", bioAnalysisCounter);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable saved) {
        if (saved instanceof Bundle) {
            Bundle bundle = (Bundle) saved;
            isFinished = bundle.getBoolean("isFinished");
            bioAnalysisCounter = bundle.getInt("bioAnalysisCounter");
            state = bundle;
            super.onRestoreInstanceState(bundle.getParcelable("superState"));
        } else {
            super.onRestoreInstanceState(saved);
        }
    }
}

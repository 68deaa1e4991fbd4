/*
 * Shows one OK-only alert over a full-screen activity and finishes the activity when the user
 * acknowledges it. onCreate reads the "type" and "text" extras, and onStart builds and shows the
 * dialog. onStop dismisses the dialog and clears the reference, so each return to the foreground
 * creates a fresh dialog instead of stacking a second one.
 */
package com.ixretix.adis.dialogs;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.ixretix.adis.LogClass;

// Активити без собственного окна, показывающая уведомление с текстом из интента
public class TransparentActivityWithDialog extends AppCompatActivity {
    public static final String BROADCAST_ACTION = "com.ixretix.adis_mobile.TransparentActivityWithDialog.broadcast";
    int type;
    String text;
    AdisAlertOKDialog dlg;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus) {
            // Below Android 11 the legacy system UI visibility flags are reapplied each time the
            // window regains focus.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                getWindow().getDecorView().setSystemUiVisibility
                        (5382);
            }
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Missing extras give type 0 and a null text.
        type = getIntent().getIntExtra("type",0);
        LogClass.LogToView(new Object() {}, "type="+type);
        text = getIntent().getStringExtra("text");
        LogClass.LogToView(new Object() {}, "text="+text);

    }


    void runDialog(){
        dlg = new AdisAlertOKDialog(this, text,
                /**
                 * Defines an interface to receive the AdisAlertOkDialog response.
                 */
                new AdisAlertOKDialog.AdisAlertOkDialogListener() {
                    /**
                     * The user pressed on OK button..
                     */
                    @Override
                    public void onOk() {
                        // User pressed OK button.
                        LogClass.LogToView(new Object() {}, "Нажата конока \"ПОНЯТНО\" в окне уведомления");

                        // OK ends the activity; its onStop then dismisses the dialog and clears
                        // dlg.
                        TransparentActivityWithDialog.this.finish();
                    }
                });
        dlg.setOkButtonText("ПОНЯТНО");
        dlg.show();
    }



    @Override
    protected void onStart() {
        super.onStart();
        runDialog();


    }

    @Override
    protected void onStop() {
        // The dialog is dismissed on every stop so it is not left attached to a stopped activity,
        // and the null reset lets the next onStart build a new one.
        if (dlg != null) {
            dlg.dismiss();
            dlg = null;
        }
        super.onStop();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}

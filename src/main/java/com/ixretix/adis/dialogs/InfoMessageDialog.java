/*
 * Shows the message given to the constructor in a dialog sized to most of the app area, with one
 * close button that dismisses it; all views are set up in the constructor.
 */
package com.ixretix.adis.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.Tools.ResizeTvEv;

public class InfoMessageDialog extends Dialog implements View.OnClickListener  {

    private TeamDialogListener listener;

    public interface TeamDialogListener {
        void onReturn();
    }

    public void setTeamDialogListener(TeamDialogListener listener) { this.listener = listener;}

    TextView im_dialog_num1;
    TextView im_dialog_num1_title;
    Button close_btn;


    public InfoMessageDialog(@NonNull Context context, String msg) {
        super(context);

        Typeface font = MyApplication.font;
        // Requested before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.infmes_dialog_layout);
        this.setCanceledOnTouchOutside(false);

        close_btn = this.findViewById(R.id.im_dialog_btn_close);
        // onClick dispatches on this tag string, so it must match the case label there.
        close_btn.setTag("im_dialog_btn_close");
        close_btn.setOnClickListener(this);
        close_btn.setTypeface(font);

        im_dialog_num1 = this.findViewById(R.id.im_dialog_num1);
        im_dialog_num1_title = this.findViewById(R.id.im_dialog_num1_title);

        ResizeTvEv rte = new ResizeTvEv(im_dialog_num1_title,im_dialog_num1);
        rte.setHeight2(MyApplication.height2,MyApplication.height1);

        int bHinst = MyApplication.getHeight();

        // Same integer scaling as the other dialogs: a 1200 px app height gives 70 px.
        close_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, bHinst*35/600);

        im_dialog_num1.setText(msg);

    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = this.getWindow();
        if (window == null) {
            return;
        }
        // Установка ширины диалога

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Fractions of the app size, e.g. 1080 x 1920 gives a 972 x 1632 px window; the int cast
        // truncates.
        layoutParams.width = (int) (MyApplication.getWidth()*0.9);
        layoutParams.height = (int) (MyApplication.getHeight()*0.85);
        window.setAttributes(layoutParams);
    }


    @Override
    public void onClick(View v) {
        String tag = String.valueOf(v.getTag());
        switch (tag) {
            case "im_dialog_btn_close":
                dismiss();
                break;
            default:
                // Any view with another tag that reaches this handler throws, so a new view wired
                // to this listener needs its own case.
                throw new IllegalStateException("Unexpected value: " + v.getTag());
        }
    }
}

/*
 * Read-only dialog that shows a car value and four number values, each beside its title, and
 * notifies a listener when the close button is pressed. The constructor inflates the layout,
 * styles the close button and fills the five values. Each title/value view pair is given to a
 * ResizeTvEv configured from MyApplication.height1. onStart fixes the window at 70% of the screen
 * width and 85% of its height. The listener is optional; without one, the close button only
 * dismisses.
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

import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.Tools.ResizeTvEv;

public class TeamDialog extends Dialog implements View.OnClickListener {


    /**
     * Callback with no data, fired after the close button has dismissed the dialog.
     */
    public interface TeamDialogListener {
        public void onReturn();
    }

    //TODO менять размер текста в окне с командой
    private TeamDialogListener listener;

    Button close_btn;
    TextView team_dialog_car;
    TextView team_dialog_car_title;
    TextView team_dialog_num1;
    TextView team_dialog_num1_title;
    TextView team_dialog_num2;
    TextView team_dialog_num2_title;
    TextView team_dialog_num3;
    TextView team_dialog_num3_title;
    TextView team_dialog_num4;
    TextView team_dialog_num4_title;

    public void setTeamDialogListener(TeamDialogListener listener) {
        this.listener = listener;
    }







    public TeamDialog(Context context,
                      String car,
                      String num1,
                      String num2,
                      String num3,
                      String num4
    ) {
        super(context);
        Typeface font = MyApplication.font;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.team_dialog_layout);
        setCanceledOnTouchOutside(false);

        close_btn = (Button) findViewById(R.id.team_dialog_btn_close);
        // onClick dispatches on this tag string rather than on the view id, so the tag must match
        // the case label exactly.
        close_btn.setTag("team_dialog_btn_close");
        close_btn.setOnClickListener(this);
        close_btn.setTypeface(font);

        team_dialog_car = (TextView) findViewById(R.id.team_dialog_car);
        team_dialog_car_title = (TextView) findViewById(R.id.team_dialog_car_title);
        // Each title/value pair gets its own ResizeTvEv with the same height setting.
        ResizeTvEv r1 = new ResizeTvEv(team_dialog_car_title, team_dialog_car);
        r1.setHeight1(MyApplication.height1);


        team_dialog_num1 = (TextView) findViewById(R.id.team_dialog_num1);
        team_dialog_num1_title = (TextView) findViewById(R.id.team_dialog_num1_title);
        ResizeTvEv r2 = new ResizeTvEv(team_dialog_num1_title, team_dialog_num1);
        r2.setHeight1(MyApplication.height1);

        team_dialog_num2 = (TextView) findViewById(R.id.team_dialog_num2);
        team_dialog_num2_title = (TextView) findViewById(R.id.team_dialog_num2_title);
        ResizeTvEv r3 = new ResizeTvEv(team_dialog_num2_title, team_dialog_num2);
        r3.setHeight1(MyApplication.height1);

        team_dialog_num3 = (TextView) findViewById(R.id.team_dialog_num3);
        team_dialog_num3_title = (TextView) findViewById(R.id.team_dialog_num3_title);
        ResizeTvEv r4 = new ResizeTvEv(team_dialog_num3_title, team_dialog_num3);
        r4.setHeight1(MyApplication.height1);

        team_dialog_num4 = (TextView) findViewById(R.id.team_dialog_num4);
        team_dialog_num4_title = (TextView) findViewById(R.id.team_dialog_num4_title);
        ResizeTvEv r5 = new ResizeTvEv(team_dialog_num4_title, team_dialog_num4);
        r5.setHeight1(MyApplication.height1);

        int height= MyApplication.getHeight();
        // Integer pixel size: height 720 gives 25200/600 = 42 px.
        close_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX,height*35/600);
        // Values are set only after all views are wired; an empty string shows an empty field.
        team_dialog_car.setText(car);
        team_dialog_num1.setText(num1);
        team_dialog_num2.setText(num2);
        team_dialog_num3.setText(num3);
        team_dialog_num4.setText(num4);



    }



    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if(window==null)return;
        WindowManager.LayoutParams attributes = window.getAttributes();
        // On a 1920 x 1080 screen this gives a 1344 x 918 window; the int casts truncate toward
        // zero.
        attributes.width = (int)((double)(MyApplication.getWidth())*0.7);
        attributes.height  = (int)((double)(MyApplication.getHeight())*0.85);
        window.setAttributes(attributes);
    }


    @Override
    public void onClick(View v) {
        // String.valueOf turns a null tag into "null", which reaches the default branch instead of
        // failing inside the switch.
        switch (String.valueOf(v.getTag())){
            case "team_dialog_btn_close":
                dismiss();
                // Dismisses first, then notifies; a missing listener is skipped.
                if (listener != null) {
                    listener.onReturn();
                }
                break;
            default:
                // Any other view sharing this click listener is treated as a programming error.
                throw new IllegalStateException("Unexpected value: " + v.getTag());
        }



    }

}

/*
 * Shows three groups of options, one per string array, and on OK turns the three picked titles
 * into one number by looking up each title in its array. init builds a CheckView2 per array entry
 * into the matching FlexboxLayout and wraps each group's views in a CheckViewRadioGroup. calc
 * reads those groups, passes the number and a text made from it to the GlazgoDialogListener, then
 * dismisses. The order of entries in eyes, speech and motion decides what each option is worth, so
 * reordering or inserting entries changes the scores.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.flexbox.FlexboxLayout;
import com.ixretix.adis.LoadActiviti;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.ToastMessage;
import com.ixretix.adis.Tools.StringTools;
import com.ixretix.adis.util.Utils;
import com.ixretix.adis.views.CheckView2;
import com.ixretix.adis.views.CheckViewRadioGroup;

public class GlazgoDialog extends Dialog {

    /**
     * Optional; calc skips the callback when none is set but still dismisses.
     */
    GlazgoDialogListener listener;

    Button glazgo_dialog_btn_close;
    Button glazgo_dialog_ok_btn;
    TextView glazgo_dialog_title;
    FlexboxLayout glazgo_eyes_flex;
    FlexboxLayout glazgo_speech_flex;
    FlexboxLayout glazgo_motion_flex;
    TextView glazgo_eyes_title;
    TextView glazgo_speech_title;
    TextView glazgo_motion_title;

    public interface GlazgoDialogListener {
        void onReturn(int value, String glazgoString);
    }

    CheckViewRadioGroup radioeyesGroup;
    CheckViewRadioGroup radiospeechGroup;
    CheckViewRadioGroup radiomotionGroup;

    public void setGlazgoDialogListener(GlazgoDialogListener listener) {
        this.listener = listener;
    }

    /**
     * calc scores each pick by looking its title up in these arrays, so each string must stay
     * unique and in its current position.
     */
    String[] eyes = new String[]{"Отсутствует","На болевое раздражение","На речь","Спонтанное"};
    String[] speech = new String[]{"Отсутствует","Нечленораздельные звуки (стоны, мычание)","Отдельные бессвязные слова","Спутанная речь (дезориентирован)",
            "Ориентирован, речь правильная"};
    String[] motion = new String[]{"Отсутствует","Патологическое разгибание (децеребрация)","Патологическое сгибание (декортикация)","Отдергивает конечность на боль",
            "Локализует боль (тянется рукой к месту раздражения)","Выполняет простые команды"};

    /**
     * The whole view tree is built in the constructor, so the dialog is ready before show.
     */
    public GlazgoDialog(@NonNull Context context) {
        super(context);

        init();
    }

    void init(){
        Typeface font = MyApplication.font;
        // Must come before setContentView, since Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.glazgo_dialog_layout);
        this.setCanceledOnTouchOutside(false);

        glazgo_dialog_btn_close = this.findViewById(R.id.glazgo_dialog_btn_close);

        glazgo_dialog_btn_close.setOnClickListener(view -> dismiss());

        glazgo_dialog_ok_btn = this.findViewById(R.id.glazgo_dialog_ok_btn);

        // OK does not close the dialog by itself; calc decides whether to dismiss.
        glazgo_dialog_ok_btn.setOnClickListener(view -> calc());

        glazgo_dialog_title = this.findViewById(R.id.glazgo_dialog_title);

        // Integer scaling from the app height: a 1200 px height gives 1200*20/600 = 40 px.
        int glazgo_title_height = MyApplication.getHeight()*20/600;

        glazgo_dialog_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, glazgo_title_height);

        glazgo_eyes_title = this.findViewById(R.id.glazgo_eyes_title);
        glazgo_speech_title = this.findViewById(R.id.glazgo_speech_title);
        glazgo_motion_title = this.findViewById(R.id.glazgo_motion_title);

        glazgo_eyes_flex = this.findViewById(R.id.glazgo_eyes_flex);
        glazgo_speech_flex = this.findViewById(R.id.glazgo_speech_flex);
        glazgo_motion_flex = this.findViewById(R.id.glazgo_motion_flex);

        glazgo_dialog_btn_close.setTypeface(font);
        glazgo_dialog_ok_btn.setTypeface(font);
        glazgo_dialog_title.setTypeface(font);

        glazgo_eyes_title.setTypeface(font);
        glazgo_speech_title.setTypeface(font);
        glazgo_motion_title.setTypeface(font);


        // setTextSize without a unit takes scaled pixels, so the three group titles are 25 sp,
        // unlike the pixel sizes used elsewhere.
        float jlk_txt_size = 25;

        glazgo_eyes_title.setTextSize(jlk_txt_size);
        glazgo_speech_title.setTextSize(jlk_txt_size);
        glazgo_motion_title.setTextSize(jlk_txt_size);

        // Views are kept in array order, so each group holds its options in the same order as the
        // strings.
        CheckView2[] eyesItemView = new CheckView2[eyes.length];

        for (int i=0;i<eyes.length;i++) {
            eyesItemView[i] = addCheckItem(glazgo_eyes_flex,this.eyes[i],false);
        }

        radioeyesGroup = new CheckViewRadioGroup(eyesItemView);

        CheckView2[] speechViews = new CheckView2[speech.length];

        for (int i=0;i<speech.length;i++) {
            speechViews[i]=addCheckItem(glazgo_speech_flex, speech[i],false);
        }
        radiospeechGroup = new CheckViewRadioGroup(speechViews);

        CheckView2[] motionItemView = new CheckView2[motion.length];

        for (int i=0;i<motion.length;i++) {
            motionItemView[i]=addCheckItem(glazgo_motion_flex,motion[i],false);
        }

        radiomotionGroup = new CheckViewRadioGroup(motionItemView);

    }

    void calc(){
        String eyesValue = radioeyesGroup.getCheckedTitle();
        String speechValue = radiospeechGroup.getCheckedTitle();
        String motionValue = radiomotionGroup.getCheckedTitle();

        LogClass.LogToView("eyesValue="+eyesValue+" | speechValue="+speechValue+" | motionValue="+motionValue);

        // A group left without a pick only shows a toast and keeps the dialog open, so no partial
        // result reaches the listener.
        if(eyesValue == null || speechValue==null || motionValue==null){
            new ToastMessage(getContext(),"Необходимо выбрать все три параметра").show();
            return;
        }

        // Assuming the lookup returns the title's zero-based position, the added 3 makes the total
        // run from 3 (first entry in every group) to 15 (last entries, 3+4+5 plus 3). Picking the
        // third eyes entry, the fourth speech entry and the last motion entry gives 5+3+5 = 13.
        int eyeV = Utils.searchStringInArray(eyes, radioeyesGroup.getCheckedTitle())+3;
        int speechV = Utils.searchStringInArray(speech, radiospeechGroup.getCheckedTitle());
        int motionV = Utils.searchStringInArray(motion, radiomotionGroup.getCheckedTitle());

        int result = eyeV+speechV+motionV;

        String gRes = StringTools.getGlazgoString(result);

        // The listener gets both the number and its text before the dialog closes.
        if(listener!=null) listener.onReturn(result, gRes);
        LogClass.LogToView("result: "+ result+" ("+gRes+")");
        dismiss();
    }

    private CheckView2 addCheckItem(FlexboxLayout ll, String title,boolean isChecked){
        CheckView2 r = new CheckView2(ll.getContext());
        // A generated id keeps each option view distinct within the layout.
        r.setId(View.generateViewId());
        r.setTitle(title);
        r.setCheck(isChecked);
        // The dimension is resolved to whole pixels before being handed to the CheckView2.
        r.setTextSize(getContext().getResources().getDimensionPixelSize(R.dimen.edcf_ch_height));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // 10 dp becomes device pixels, e.g. 20 px at a density of 2, used for both the end and the
        // bottom gap between options.
        int px = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, getContext().getResources().getDisplayMetrics());
        lp.setMarginEnd(px);
        lp.bottomMargin = px;
        r.setLayoutParams(lp);
        ll.addView(r);
        return r;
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
        // Width follows the static LoadActiviti.screen_width read at each start; height keeps its
        // layout value.
        layoutParams.width = LoadActiviti.screen_width;
        window.setAttributes(layoutParams);

    }
}

/*
 * Menu dialog. The constructor inflates the layout, shows or hides buttons by configuration and
 * service flags, scales their text to the screen height and binds to the adis_mobile service. Each
 * click logs the press to the database, then either starts an activity itself or hands a numeric
 * code and a tag to the registered MenuDialodListener, and dismisses the dialog. dismiss unbinds
 * the service bound in the constructor, pairing the two for each dialog instance.
 * setMenuDialodListener must be called before the user can press a button that reports through the
 * listener, since the constructor leaves it null.
 */
package com.ixretix.adis;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.IBinder;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixretix.adis.SEMD.CallList.SEMDCallList2;

public class MenuDialod extends Dialog implements View.OnClickListener {

    String username;
    String team;
    /**
     * Null until setMenuDialodListener is called; onClick calls it directly for most buttons.
     */
    MenuDialodListener listener;
    /**
     * Recording state passed in by the caller; updateREC reads it once in the constructor to pick
     * the record button's colour and label.
     */
    boolean rec=false;


    Button close_btn;
    Button button7;
    Button button22;
    Button hosp_fond;
    Button edit_data ;
    Button hosp_inform ;
    Button triage ;
    Button hosp_fond2;
    Button button24;
    Button button23;
    Button menu_map;
    Button messages;
    Button close_app;

    final Resources res;

    /**
     * Codes repeat: 3 is used for both map and recording, and 8 for both triage and hospital
     * inform. Implementations must therefore tell buttons apart by the comment tag.
     */
    public interface MenuDialodListener {
        public void onUpdateData(int butid, String comment);
    }

    public MenuDialod(Context context, String username, String team, boolean REC) {
         super(context);

        this.username=username;
        this.team=team;
        listener=null;
        rec = REC;
        res = context.getResources();

        // Only its SERVICE_BED_ACTIVE and SERVICE_BED_PRFL_ACTIVE flags are read here, to show or
        // hide the two bed fund buttons.
        Configuration configuration = new Configuration(1);
        Typeface tf = MyApplication.font;


        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.menu_dialog_layout);
        setCanceledOnTouchOutside(false);

        close_btn = (Button) findViewById(R.id.close_btn);
        button7 = (Button) findViewById(R.id.button7);
        button22 = (Button) findViewById(R.id.button22);
        hosp_fond = (Button) findViewById(R.id.hosp_fond);
        edit_data = (Button) findViewById(R.id.edit_data);
        hosp_inform = (Button) findViewById(R.id.hosp_inform);
        triage = (Button) findViewById(R.id.triage);

        if(!configuration.SERVICE_BED_ACTIVE){hosp_fond.setVisibility(View.GONE);}else{hosp_fond.setVisibility(View.VISIBLE);}

        hosp_fond2 = (Button) findViewById(R.id.hosp_fond2);

        if(!configuration.SERVICE_BED_PRFL_ACTIVE){hosp_fond2.setVisibility(View.GONE);}else{hosp_fond2.setVisibility(View.VISIBLE);}

        button24 = (Button) findViewById(R.id.button24);
        button23 = (Button) findViewById(R.id.button23);
        menu_map = (Button)findViewById(R.id.menu_map);
        messages = (Button) findViewById(R.id.messages);
        close_app = (Button) findViewById(R.id.close_app);

        close_btn.setOnClickListener(this);
        button7.setOnClickListener(this);
        button22.setOnClickListener(this);
        button24.setOnClickListener(this);
        button23.setOnClickListener(this);
        menu_map.setOnClickListener(this);
        hosp_fond.setOnClickListener(this);
        hosp_fond2.setOnClickListener(this);
        messages.setOnClickListener(this);
        close_app.setOnClickListener(this);
        edit_data.setOnClickListener(this);
        triage.setOnClickListener(this);
        hosp_inform.setOnClickListener(this);

        int h = MyApplication.getHeight();
        int size = 45;
        // Text size in pixels grows with screen height at 45 px per 600 px, so a height of 1200
        // gives 90 px for every menu button.
        float out_size = (h*size)/600.0F;
        button7.setTextSize(TypedValue.COMPLEX_UNIT_PX,out_size); button22.setTextSize(TypedValue.COMPLEX_UNIT_PX,out_size);
        hosp_fond.setTextSize(TypedValue.COMPLEX_UNIT_PX,out_size);
        hosp_fond2.setTextSize(TypedValue.COMPLEX_UNIT_PX,out_size); button24.setTextSize(TypedValue.COMPLEX_UNIT_PX,out_size);
        button23.setTextSize(TypedValue.COMPLEX_UNIT_PX,out_size); menu_map.setTextSize(TypedValue.COMPLEX_UNIT_PX,out_size);
        messages.setTextSize(TypedValue.COMPLEX_UNIT_PX,out_size); close_app.setTextSize(TypedValue.COMPLEX_UNIT_PX,out_size);
        edit_data.setTextSize(TypedValue.COMPLEX_UNIT_PX,out_size);  triage.setTextSize(TypedValue.COMPLEX_UNIT_PX,out_size);
        hosp_inform.setTextSize(TypedValue.COMPLEX_UNIT_PX,out_size);

        button7.setTypeface(tf);  button22.setTypeface(tf); hosp_fond.setTypeface(tf); hosp_fond2.setTypeface(tf); button24.setTypeface(tf);
        button23.setTypeface(tf); menu_map.setTypeface(tf); messages.setTypeface(tf); close_btn.setTypeface(tf); close_app.setTypeface(tf);
        edit_data.setTypeface(tf);triage.setTypeface(tf);hosp_inform.setTypeface(tf);

        // Hidden regardless of settings, so the hosp_inform click case runs only if something else
        // makes the button visible.
        hosp_inform.setVisibility(View.GONE);

        if (MyApplication.getDC().services.triage_isactiv) {
            triage.setVisibility(View.VISIBLE);
        }else{
            triage.setVisibility(View.GONE);
        }


        Intent startIntent = new Intent(getContext(), adis_mobile.class);
        // BIND_AUTO_CREATE starts the service if needed. The binder arrives later in
        // mServiceConnection, so in_terface is null until then.
        getContext().bindService(startIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
        LogClass.LogToDB("0", "20013","","Открыто меню","0");
        LogClass.LogToView(new Object(){},"Открыли меню");

        // Must run after button24 is looked up above, since it sets that button's background and
        // text.
        updateREC();

    }

    public void  setMenuDialodListener(MenuDialodListener Listener) {this.listener = Listener;}

    @Override protected void onStart() {
        super.onStart();
        // Sized after super.onStart to 90% of the width and height; 1080 by 1920 gives 972 by
        // 1728.
        Double d = MyApplication.getWidth()*0.9;
        Double h = MyApplication.getHeight()*0.9;
        getWindow().setLayout(d.intValue(),h.intValue());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Releases the binding made in the constructor; every click path ends here.
        getContext().unbindService(mServiceConnection);
    }

    private void updateREC(){

                // The label doubles as state. onClick compares button24's text with "ЗВУКОЗАПИСЬ"
                // to choose the log message, so the two strings must stay identical.
                if (rec) {button24.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.adis_red_button));
                    button24.setText("ОСТАНОВИТЬ ЗВУКОЗАПИСЬ");
                } else {
                    button24.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.adis_blue_button));
                    button24.setText("ЗВУКОЗАПИСЬ");
                }
    }

    /**
     * Passes username and team to LocalHistoryForm inside a Bundle stored under the "data" extra.
     */
    public void StartHistory1(){
        LogClass.LogToDB("0", "20013","","Нажата кнопка \"Локальная история\"","0");

        Intent intent = new Intent(getContext(), LocalHistoryForm.class);
        Bundle bundle = new Bundle();
        bundle.putString("username", username);
        bundle.putString("team", team);
        getContext().startActivity(intent.putExtra("data", bundle));
    }
    public void start_user_set() {
        LogClass.LogToDB("0", "20013","","Нажата кнопка \"Настройки\"","0");

        Intent i = new Intent(getContext(), user_set_form.class);
        getContext().startActivity(i);
    }

    public void start_edit_data() {
        LogClass.LogToDB("0", "20013","","Нажата кнопка \"Ввод данных\"","0");

        Intent intent = new Intent(getContext(), EndCallList.class);
        getContext().startActivity(intent);
    }

    /**
     * Opens SEMDCallList2 with the session token, type 0, staff id and the session's workplaces
     * serialized to JSON by Gson. The receiving activity must read the same extra names.
     */
    public void test_(){
        LogClass.LogToView2(new Object(){},"test____>>>");

        LogClass.LogToDB("0", "20013","","Нажата кнопка \"Ввод данных\"","0");

        Gson gson = new GsonBuilder().create();

        Intent intent = new Intent(getContext(), SEMDCallList2.class);
        intent.putExtra("token", MyApplication.getSessionData().getToken());
        intent.putExtra("type", 0);
        intent.putExtra("staffId", MyApplication.getSessionData().author_staffId);
        intent.putExtra("authorWorkplace", gson.toJson(MyApplication.getSessionData().user_workplaces));
        getContext().startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Each case ends with dismiss(), so listener calls and activity starts happen while the
        // dialog is still showing and before the service is unbound.
        switch (view.getId()) {
            case R.id.button22:
                // Global history only records the press; no activity or listener call follows.
                LogClass.LogToDB("0", "20013","","Нажата кнопка \"Глобальная история\"","0");
                dismiss();
                break;

            case R.id.button7:
                StartHistory1();
                dismiss();
                break;
            case R.id.hosp_fond:

                LogClass.LogToView(new Object(){},"Нажата кнопка Кечный фонд по мо");
                LogClass.LogToDB("0", "20013","","Нажата кнопка \"Кечный фонд\"","0");
                listener.onUpdateData(5, "hosp_fond");
                dismiss();
                break;
            case R.id.hosp_fond2:

                LogClass.LogToView(new Object(){},"Нажата кнопка Кечный фонд по профилю");
                LogClass.LogToDB("0", "20013","","Нажата кнопка \"Кечный фонд по профилю\"","0");
                listener.onUpdateData(6, "hosp_fond2");
                dismiss();
                break;
            case R.id.triage:
                listener.onUpdateData(8, "triage");
                LogClass.LogToDB("0", "20013","","Нажата кнопка \"ТРИАЖ\"","0");
                dismiss();
                break;
            case R.id.edit_data:

                // Starts the SEMD list itself and then also reports code 9 to the listener.
                test_();

                listener.onUpdateData(9, "semd_call_list");
                dismiss();
                break;

            case R.id.hosp_inform:
                listener.onUpdateData(8, "hosp_inform");
                LogClass.LogToDB("0", "20013","","Нажата кнопка \"ИНФОРМИРОВАТЬ СТАЦИОНАР\"","0");
                dismiss();
                break;
            case R.id.button23:
                start_user_set();
                dismiss();
                break;

            case R.id.menu_map:
                listener.onUpdateData(3, "map_btn");
                LogClass.LogToDB("0", "20013","","Нажата кнопка \"Карта\"","0");
                dismiss();
                break;
            case R.id.messages:
                listener.onUpdateData(4, "Messages");
                LogClass.LogToDB("0", "20013","","Нажата кнопка \"Сообщения\"","0");
                dismiss();
                break;
            case R.id.close_btn:
                dismiss();
                break;

            case R.id.close_app:
                listener.onUpdateData(7, "CloseApp");
                LogClass.LogToDB("0", "20013","","Нажата кнопка \"Конец работы\"","0");
                dismiss();
                break;

            case R.id.button24:

                LogClass.LogToView(new Object(){},"Нажата кнопка звукозаписи");
                // Reported before the label check, so the listener gets the same call for start
                // and stop; the text check below only picks the log message.
                listener.onUpdateData(3, "mic_rec");

                if (button24.getText().toString().equals("ЗВУКОЗАПИСЬ")) {

                    LogClass.LogToDB("0", "20013","","Нажата кнопка \"Звукозапись\"","0");

                } else {
                    LogClass.LogToDB("0", "20013","","Нажата кнопка \"Остановить вукозапись\"","0");

                }

                dismiss();
                break;
        }
    }


    I_adis_Interface in_terface = null;
    /**
     * Instance field initializers run before the constructor body, so this connection already
     * exists when the constructor passes it to bindService.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder iservice) {
            in_terface = I_adis_Interface.Stub.asInterface(iservice);
        }
        public void onServiceDisconnected(ComponentName className) {
            in_terface = null;
        }
    };
}

/*
 * Main crew screen: it binds to the adis_mobile service through I_adis_Interface, receives crew
 * and call data from it as broadcasts on BROADCAST_ACTION, and shows them in labels, a status bar
 * and a button pager. The broadcast receiver writes the call state (NUMB, STXT, address parts,
 * coordinates, crew numbers), which the menu actions, map, chat, triage and team dialogs later
 * read. Online state is kept as the enabled flag of time_now, and actions that reach the server
 * check it first and otherwise show an offline toast. Bed-availability queries run as chains of
 * list dialogs ending in REST or translator requests, whose JSON answer is either toasted or
 * handed to SignalInfoForm. Lifecycle methods pair up: onStart starts the clock and the status bar
 * event bus and onStop stops them; onCreate binds and registers, and onDestroy unbinds and
 * unregisters.
 */
package com.ixretix.adis;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.os.RemoteException;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.util.TypedValue;
import android.util.Xml;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ixretix.adis.Integration.Retranslater;
import com.ixretix.adis.Messages.SendMessageFormNew;
import com.ixretix.adis.SEMD.CallList.SEMDCallList2;
import com.ixretix.adis.SEMD.SEMDSessionData;
import com.ixretix.adis.TeamForm.OnSwipeTouchListener;
import com.ixretix.adis.Tools.REST;
import com.ixretix.adis.Tools.RESTManager;
import com.ixretix.adis.Tools.ScreenTools;
import com.ixretix.adis.buttonTads.ButtonPagerAdapter;
import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.dialogs.AdisAlertDialog;
import com.ixretix.adis.dialogs.AdisAlertOKDialog;
import com.ixretix.adis.dialogs.ListDialog;
import com.ixretix.adis.dialogs.TeamDialog;
import com.ixretix.adis.edcf_Fragments.ListViewRecycleAdapter.ListItem;
import com.ixretix.adis.map.MapActivity3d;
import com.ixretix.adis.services.Translater;
import com.ixretix.adis.triage.Brigade;
import com.ixretix.adis.views.StatusBar;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.CharacterData;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xmlpull.v1.XmlSerializer;

public class team_form extends AppCompatActivity implements ActionBar.TabListener {

    /**
     * Only broadcasts carrying exactly this action reach br, the receiver registered in onCreate
     * that fills in all crew and call fields.
     */
    public static final String BROADCAST_ACTION = "com.ixretix.adis_mobile.team_form.broadcast";
    /**
     * Binder proxy to the bound service. It stays null until onServiceConnected and is set back to
     * null on disconnect, so every call through it must come after binding; the alarm, refresh and
     * exit paths wrap those calls in catch blocks.
     */
    I_adis_Interface in_terface = null;

    /**
     * Status bar view that shows the server and SEMD connection marks; its event bus is registered
     * in onStart and unregistered in onStop.
     */
    StatusBar statusBar;
    Typeface font;

    TextView textView5;
    TextView label_team; //label ... наименование бригады
    TextView label_target_adress1; // адрес текущего вызова
    TextView label_target_adress2; // район текущего вызова

    TextView recText; // Надпись о звукозаписи
    public String user_tabn; //Табельный номер

    TextView stat_br;
    TextView stat_callcount;
    TextView message_from_srv;
    TextView user;// строка с табельным номером
    Button exit; // кнопка выход
    Button alarm;
    TextView time_now; //Часы время и дата!
    RelativeLayout back;
    RelativeLayout team_form_line1;
    RelativeLayout team_form_line2;
    RelativeLayout team_form_line3;
    RelativeLayout team_form_line4;
    RelativeLayout team_form_line5;
    RelativeLayout lin01;
    RelativeLayout lin02;
    RelativeLayout lin03;
    ViewPager viewPager;
    private ButtonPagerAdapter mAdapter;


    /**
     * Filled from the default display size in each onStart; being static, the latest value can be
     * read without a reference to this activity.
     */
    public static int screen_width;
    public static int screen_height;
    /**
     * Request code used to recognise the overlay-permission settings screen's result in
     * onActivityResult.
     */
    public static int ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 5469;

    String NUMB;//номер бригады
    String SMPB;
    String PRFB;// Профиль бригады
    String STXT;// Статус бригады
    String CITY;// Наименование города, полученное с вызова
    String ULIC;// Наименование улицы, полученное с вызова
    String DOM;// Номер дома, полученный с вызова


    /**
     * Starts empty and is overwritten from the NCAR extra of each broadcast; it is passed to the
     * triage login data and the team dialog.
     */
    String NCAR = "";//гос номер назначенной машины
    String TAB2 = "";
    String TAB3 = "";
    String TAB4 = "";
    /**
     * Recording thread for the current session; RecMIC creates a new one on each start and
     * interrupts it on stop.
     */
    AudioReciever audioRec;// поток звукозаписи
    /**
     * Call point from the LATI and LONG extras; 0,0 when the call came without coordinates, and
     * open_map passes it on as is.
     */
    double call_lat;
    double call_lon;

    double call_ya_lat, call_ya_lon;

    BroadcastReceiver br;

    /**
     * Broadcast to the registration form; onCreate restricts it to this package and onDestroy
     * sends it with state_server 2.
     */
    Intent reg_form_intent = new Intent("com.ixretix.adis.reg_form.broadcast");

    /**
     * Directory rebuilt in every onStart; the bed-profile and district dialogs read their lists
     * from it.
     */
    Directory spr;// справочники

    /**
     * Raw begin and end strings from the broadcast; the receiver cuts them into the time suffix
     * shown after the status text.
     */
    String DBEG = "";// Начало вызова
    String DEND = "";// Конец вызова
    Configuration.DopConf dc;
    /**
     * Call count from the previous broadcast; compared with the new one to tell whether calls were
     * added since the warning was acknowledged.
     */
    int callCount = 0;
    boolean viewmanycalls = false; //Прси чтении кол-ва вызовов больше 1 дополнительное окно!
    boolean openviewmanycalls = false; //Окно "НАЗНАЧЕНО БОЛЬШЕ ОДНОГО ВЫЗОВОВ" открыто;
    boolean teamsourse = false;
    int count_gsm_touch = 0;
    /**
     * Reset to false by LongClickTask once the delayed alarm has fired.
     */
    boolean longpress_event = false;
    private Timer timer;
    /**
     * True while an AudioReciever thread runs. RecMIC flips it, updateRecText shows or hides the
     * blinking label from it, and it is also passed into the menu dialog.
     */
    boolean rec_mic = false;
    Thread audioThread;
    AlarmManager am;
    PendingIntent pendingIntent;
    /**
     * Mirrors the binding: set true in onServiceConnected and false in onServiceDisconnected.
     */
    boolean bindig_to_service = false;

    TextToSpeech t1;

    /**
     * Plays a raw resource once. The completion listener releases the player, so each call creates
     * and frees its own MediaPlayer and overlapping calls play together.
     */
    void playSound(int ID) {
        MediaPlayer mp;
        mp = MediaPlayer.create(this, ID);

        mp.setLooping(false);

        mp.setVolume(100f, 100f);

        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();
    }

    /**
     * Runs each time the screen becomes visible. A new Timer is created every time because onStop
     * cancels the previous one, and a cancelled java.util.Timer cannot be scheduled again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Rebuilt on every start, so the bed dialogs always read a directory created in the
        // current visible period.
        spr = new Directory();
        LogClass.LogToDB("0", "20002", "", "Открыта основная форма", "0");
        LogClass.LogToView(new Object() {
        }, "сработал метод  onStart");

        timer_for_time = new Timer("DigitalClock"); //запускаем таймер для часиков
        Calendar calendar = Calendar.getInstance();
        final Runnable updateTask = new Runnable() { //Работа с асинхронностью
            @Override
            public void run() {
                // Обновляем UI, например, изменяем текст TextView
                time_now.setText(getCurrentTime(2));
            }
        };
        // Delay to the next whole second: at millisecond 250 the delay is 749 ms, so ticks land
        // close to each second boundary and the clock changes near when the real second does.
        int delay = 999 - calendar.get(Calendar.MILLISECOND);

        // The TimerTask runs on the timer's background thread, so it only posts updateTask to the
        // UI thread, where the TextView may be touched and the shared SimpleDateFormat fields are
        // used.
        timer_for_time.scheduleAtFixedRate(new TimerTask() {
                                               public void run() {
                                                   runOnUiThread(updateTask);
                                               }
                                           },
                delay, 1000);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screen_width = size.x;
        screen_height = size.y;

        // The listener returns false, so it never consumes touches and stat_br's other touch and
        // click handling still runs.
        stat_br.setOnTouchListener(new View.OnTouchListener() {

            private int lastTouchedViewId = -1;
            private long duration = System.currentTimeMillis();
            private long LONG_CLICK_DURATION = 1000L;


            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }

        });
        // Brings the recording label in line with rec_mic each time the screen becomes visible.
        updateRecText();
        // Pairs with unregisterEventBus in onStop.
        if (statusBar!=null)
            statusBar.registerEventBus();
    }

    /**
     * Builds a fresh blink animation on every call: alpha goes from 0 to 1 over 1000 ms, then
     * reverses and repeats forever, so one full blink takes two seconds. When rec_mic is false the
     * label is hidden and its running animation is cleared.
     */
    private void updateRecText(){
        //Анимация мигающей надписи
        Animation animation = new AlphaAnimation(0, 1); // Change alpha from invisible to fully visible
        animation.setDuration(1000); // duration - one second
        animation.setStartOffset(20); // Start after 20 ms
        animation.setRepeatMode(Animation.REVERSE); // Alternate direction on each repeat
        animation.setRepeatCount(Animation.INFINITE); // Make it blink infinitely

        if (rec_mic) {
            recText.setVisibility(View.VISIBLE);
            recText.startAnimation(animation);
            LogClass.LogToView(new Object() {
            }, "Показали текст, запустили анимацию");
        } else {
            recText.setVisibility(View.GONE);
            recText.clearAnimation();
            animation.cancel();
            animation.reset();
            LogClass.LogToView(new Object() {
            }, "Скрыли текст, остановили анимацию");
        }
    }

    private Timer timer_for_time;

    /**
     * Fires once after the delay given to LongClickTimer. TimerTask runs on the timer thread, so
     * the alarm, vibration and toast are posted to the main looper; the timer is cancelled from
     * the timer thread right after posting, and longpress_event is reset for the next press.
     */
    class LongClickTask extends TimerTask {

        @Override
        public void run() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        in_terface.SendAlarm();
                        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                        // Vibration pattern with no initial wait, 200 ms on, 70 ms off, 200 ms on;
                        // repeat index -1 plays it once.
                        v.vibrate(new long[]{0, 200, 70, 200}, -1);
                        new ToastMessage(getApplicationContext(), "СИГНАЛ ТРЕВОГИ ОТПРАВЛЕН!!!");
                    } catch (Exception e) {
                        new ToastMessage(getApplicationContext(), "Ошибка при отправке тревоги!");
                    }

                }
            });
            timer.cancel();
            longpress_event = false;

        }
    }

    /**
     * Seconds are converted to milliseconds, so LongClickTimer(2) fires after 2000 ms. Each call
     * replaces the timer field, and LongClickTask cancels whichever timer the field holds when it
     * runs.
     */
    public void LongClickTimer(int longClickDuration) {
        timer = new Timer();
        timer.schedule(new LongClickTask(), longClickDuration * 1000);
    }

    /**
     * Called from onResume. Text sizes are raw pixels derived from the application's height by
     * integer division: with height 1080, height/22 gives 49 px for most labels and height/25
     * gives 43 px for the clock. ScreenTools then sizes the five rows and the exit button.
     */
    public void resize() {

        int width = MyApplication.getWidth();
        int height = MyApplication.getHeight();
        Typeface typeface = MyApplication.font;
        new ScreenTools(this).setHandW(team_form_line1, 10, -1);
        new ScreenTools(this).setHandW(team_form_line2, 10, -1);
        new ScreenTools(this).setHandW(team_form_line3, 10, -1);
        new ScreenTools(this).setHandW(team_form_line4, 10, -1);
        new ScreenTools(this).setHandW(team_form_line5, 10, -1);
//Пересчитываем размеры стратовых элементов

        label_team.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 22);
        user.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 22);
        time_now.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 25);
        message_from_srv.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 22);
        label_target_adress1.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 22);
        label_target_adress2.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 22);
        stat_br.setTextSize(TypedValue.COMPLEX_UNIT_PX,height/22);
        recText.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 22);
        stat_callcount.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 22);
        exit.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 22);
        new ScreenTools(this).setHandW(exit, -1, 9.5); //Правильный сюзим кнопку выхода КОСТЫЛЬ

    }

    /**
     * The alarm is sent only after confirmation in AdisAlertDialog; this path does not check
     * time_now's online flag before calling SendAlarm.
     */
    public void alarm_clic(View view) {

        LogClass.LogToDB("0", "20002", "", "Нажата кнопка \"Тревога\"", "0");

        new AdisAlertDialog(this, "Вы уверены, что хотите отправить сигнал тревоги?", new AdisAlertDialog.AdisAlertDialogListener() {
            @Override
            public void onOk() {
                LogClass.LogToDB("0", "20002", "", "В диловоговом окне подтверждения тревоги нажата кнопка \"Да\"", "0");
                try {
                    in_terface.SendAlarm();
                    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    v.vibrate(new long[]{0, 200, 70, 200}, -1);
                    new ToastMessage(getApplicationContext(), "СИГНАЛ ТРЕВОГИ ОТПРАВЛЕН!!!");
                } catch (Exception e) {
                    new ToastMessage(getApplicationContext(), "Ошибка при отправке тревоги!");
                }
            }

            @Override
            public void onCancel() {

                LogClass.LogToDB("0", "20002", "", "В диловоговом окне подтверждения тревоги нажата кнопка \"Нет\"", "0");
            }
        }).show();
    }

    /**
     * A new Configuration is read on each menu opening, so the bed-service flags and messages used
     * in the callback are those in force when the menu opened. Each type string selects one
     * action; unknown strings do nothing, and "hosp_inform" only logs.
     */
    public void menu_click(View view) {

        LogClass.LogToDB("0", "20002", "", "Нажата кнопка \"Меню\"", "0");

        Configuration conf = new Configuration(1);
        MenuDialod menuDia = new MenuDialod(this, user_tabn, NUMB, rec_mic);
        menuDia.setMenuDialodListener(new MenuDialod.MenuDialodListener() {
            @Override
            public void onUpdateData(int size, String type) {

                if (type.equals("mic_rec")) {
                    RecMIC();
                }
                if (type.equals("hosp_fond")) {
                    LogClass.LogToView(new Object() {
                    }, "Выбран запрос КОЕЧНЫЙ ФОНД ПО МО");

                    // The by-district bed query runs only when SERVICE_BED_ACTIVE is set;
                    // otherwise the configured SERVICE_BED_MSG text is shown instead.
                    if (conf.SERVICE_BED_ACTIVE)
                        onClickSetHosp();
                    else {
                        new ToastMessage(getApplicationContext(), conf.SERVICE_BED_MSG).show();
                        LogClass.LogToView(new Object() {
                        }, "Запрос КОЕЧНЫЙ ФОНД ПО МО не доступен: " + conf.SERVICE_BED_MSG);
                    }
                }
                if (type.equals("hosp_fond2")) {
                    LogClass.LogToView(new Object() {
                    }, "Выбран запрос КОЕЧНЫЙ ФОНД ПО ПРОФИЛЮ");

                    // Same gate for the by-profile query, using SERVICE_BED_PRFL_ACTIVE and its
                    // own message.
                    if (conf.SERVICE_BED_PRFL_ACTIVE)
                        onClickHospFond2();
                    else {
                        new ToastMessage(getApplicationContext(), conf.SERVICE_BED_PRFL_MSG).show();
                        LogClass.LogToView(new Object() {
                        }, "Запрос КОЕЧНЫЙ ФОНД ПО ПРОФИЛЮ не доступен: " + conf.SERVICE_BED_PRFL_MSG);
                    }

                }
                if (type.equals("map_btn")) {
                    open_map();
                }
                if (type.equals("Messages")) {
                    sendMessageNewBtn();
                }
                if (type.equals("CloseApp")) {
                    closeApp();
                }
                if (type.equals("triage")) {
                    startTriage();
                }

                if(type.equalsIgnoreCase("hosp_inform")){
                    LogClass.LogToView(new Object() {
                    }, "Нажали информировать стационар!");
                }

            }
        });
        menuDia.show();

    }

    void startTriage(){
        // A null PRFB appends nothing. Only the text
        // before the first space is appended to NUMB, as on the team label.
        Brigade br = new Brigade(MyApplication.smplogin, MyApplication.login,MyApplication.password,NCAR, user_tabn, TAB2, TAB3,NUMB+(PRFB != null ? PRFB.split(" ")[0] : ""), STXT);
        Gson gson = new GsonBuilder().create();
        String jsonbr = gson.toJson(br);
        LogClass.LogToView2(new Object() {}, jsonbr);


        // The crew data goes to the external triage app as one JSON string in the brigade_data
        // extra. setPackage makes the intent explicit, and if that package cannot be started the
        // exception is caught and only logged.
        Intent intent = new Intent();
        intent.setAction("com.vgst.triage.ACTION_LOGIN");
        intent.putExtra("brigade_data", jsonbr);
        intent.setPackage("com.vgst.triage");  // Убедитесь, что приложение с triage установлено
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            startActivity(intent);
        } catch (Exception e) {
            // Вы можете добавить обработку ситуации, когда приложение не установлено или пакет указан неверно
            LogClass.LogToView(new Object() {
            }, "start triage error: " + e);
        }
    }

    /**
     * Sends only the first word of the chosen profile text to the REST manager, so "12 Name" is
     * requested as "12", while the full text becomes the result screen title. The START, error and
     * error_data events each show a toast.
     */
    public void startHospFond2(String profil){
        LogClass.LogToView(new Object() {
        }, "Имеем на входе  profil=" + profil);
        RESTManager restManager = new RESTManager(this);
        restManager.setRESTManagerEvetsListener(new RESTManager.RESTManagerEvetsListener() {
            @Override
            public void onEvent(String event, String value) {
                LogClass.LogToView(new Object() {
                }, "onEvent event=" + event + "; value: " + value);
                if (event.equalsIgnoreCase("error"))
                    new ToastMessage(team_form.this, value).show();
                if (event.equalsIgnoreCase("START"))
                    new ToastMessage(team_form.this, "ЗАПРОС ОТПРАВЛЕН").show();
                if (event.equalsIgnoreCase("error_data"))
                    new ToastMessage(team_form.this, value).show();

            }

            @Override
            public void onResponse(String response) {
                LogClass.LogToView(new Object() {
                }, "onResponse response: " + response);
                try {
                    // A one-element array whose CODE is the info marker is a message, not data:
                    // its first DISPLAY text is toasted. Any other shape, an empty array included,
                    // opens SignalInfoForm with the raw response. Invalid JSON is only logged and
                    // nothing is shown.
                    JSONArray jsonArray = new JSONArray(response);
                    if (jsonArray.length()==1){
                        if (jsonArray.getJSONObject(0).getString("CODE").equals("ИНФОРМАЦИОННОЕ СООБЩЕНИЕ")){
                            String msg = jsonArray.getJSONObject(0).getJSONArray("VALUE").getJSONObject(0).getJSONArray("DISPLAY").optString(0);
                            LogClass.LogToView(new Object() {
                            }, "ИНФОРМАЦИОННОЕ СООБЩЕНИЕ   " + msg);
                            // Shows the text between the first and second ": " of the first
                            // DISPLAY entry, so "A: B" gives "B". Text without that separator is
                            // shown whole.
                            new ToastMessage(team_form.this,infoText(msg)).show();
                        }
                        else {
                            Intent intent = new Intent(team_form.this, SignalInfoForm.class);
                            intent.putExtra("FHIR", response);
                            intent.putExtra("TITLE", profil);
                            startActivity(intent);
                        }
                    }
                    else {
                        Intent intent = new Intent(team_form.this, SignalInfoForm.class);
                        intent.putExtra("FHIR", response);
                        intent.putExtra("TITLE", profil);
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    LogClass.LogToView(new Object() {
                    }, "JSONException " + e);
                }

                LogClass.LogToView(new Object() {
                }, "Выбран запрос БОЛЕЗНЕЙ И БОЛЬНИЦ");
            }
        });
        restManager.getetBundleByCodek(profil.split(" ")[0]);
    }
    /**
     * The -1 limit keeps empty pieces, so "A: " yields an empty string, and "A: B: C" yields "B".
     */
    private static String infoText(String msg) {
        String[] parts = msg.split(": ", -1);
        return parts.length > 1 ? parts[1] : msg;
    }

/**
 * Guard that keeps a second profile dialog from opening while one is showing; set to 1 on open and
 * cleared in onReturn.
 */
int count_open_HospFond2 = 0;

    /**
     * Builds one list item per bed profile from the directory loaded in onStart. The item's text,
     * not its id, is passed on; items with empty text or id "-2" are ignored, and the guard is
     * cleared in every case.
     */
    public void onClickHospFond2() {
        if (count_open_HospFond2 == 0) {
            count_open_HospFond2 = 1;
            LogClass.LogToView(new Object() {
            }, "Нажат выбор профиля");
            ArrayList<ListItem> arrayList = new ArrayList<>();
            for (Directory.HospBedProfil s : spr.getHospBedProfil()) {
                ListItem listItem = new ListItem(s.kod, s.getStringValue());
                arrayList.add(listItem);
            }
            LogClass.LogToView(new Object() {
            }, "Размер списка " + arrayList.size() + "====================== ");
            ListDialog listDialog = new ListDialog(this, arrayList, "ПРОФИЛЬ КОЙКИ", 1);
            listDialog.setListDialogListener(new ListDialog.ListDialogListener() {
                @Override
                public void onReturn(ListItem listItem) {
                    LogClass.LogToView(new Object() {
                    }, "Выбрана койка название: " + listItem.value);
                    LogClass.LogToView(new Object() {
                    }, "Выбрана койка id: " + listItem.id);
                    if (!listItem.value.equals("") && !listItem.id.equals(String.valueOf(-2))) {

                        startHospFond2(listItem.value);
                    }
                    count_open_HospFond2 = 0;
                }
            });
            listDialog.show();
        }
    }

    /**
     * MOID is the region OID plus the part of oid before its first dot: with REGIONOID "R" and oid
     * "123.4" it is "R.123", and an oid without a dot is used whole. With a translator address
     * configured, a torinsId is looked up first; an error event or success false still calls
     * getMoBeb, without torinsId.
     */
    public void startHospFond(String oid,String hosp_name) {
        LogClass.LogToView(new Object() {
        }, "Имеем на входе  oid=" + oid + "; hosp_name: " + hosp_name);
        Map<String, String> map = new HashMap<>();
        if (oid.contains(".")) {
            map.put("MOID", MyApplication.getConf().REGIONOID + "." + oid.split("\\.")[0]);
        } else
            map.put("MOID", MyApplication.getConf().REGIONOID + "." + oid);

        // dc was taken from MyApplication.getDC() in onCreate.
        if (!dc.spr.adistranslater_address.isEmpty()) {
            Translater translater = new Translater(dc.spr.adistranslater_address,false);
            translater.setEvetsListener(new REST.RESTEventsListener() {
                @Override
                public void onEvent(String event, String value) {
                    LogClass.LogToView2(new Object() {
                    }, String.format("event=%s value=%s", event, value));
                    if (event.equals("error")) {
                        getMoBeb(map,hosp_name);
                    }
                }

                @Override
                public void onResponse(String methodName, String code, JSONObject response) throws JSONException {
                    LogClass.LogToView2(new Object() {
                    }, String.format("methodName=%s code=%s ", methodName, code));
                    LogClass.LogToView2(new Object() {
                    }, String.format("response=%s ", response));
                    if (response.getBoolean("success")) {
                        JSONObject content = response.getJSONObject("content");
                        Gson gson = new GsonBuilder().create();
                        Retranslater retranslater = gson.fromJson(content.toString(), Retranslater.class);

                        LogClass.LogToView2(new Object() {
                        }, String.format("organizationOid=%s ", retranslater.organizationOid));
                        // torinsId is added to the same map whose MOID was set above, so the
                        // request carries both.
                        map.put("torinsId", retranslater.getMisValueById("torinsId"));

                        getMoBeb(map,hosp_name);
                    } else {
                        getMoBeb(map,hosp_name);
                    }
                }
            });
            translater.getByAdisCodeAndRegion(MyApplication.region, oid);
        } else {
            getMoBeb(map,hosp_name);
        }
    }

    /**
     * Final step of both bed chains. map holds MOID and, when known, torinsId. The response
     * handling matches startHospFond2, except the title is the hospital name followed by ".
     * КОЕЧНЫЙ ФОНД".
     */
    void getMoBeb(Map<String, String> map,String hosp_name) {
        RESTManager restManager = new RESTManager(this);
        restManager.setRESTManagerEvetsListener(new RESTManager.RESTManagerEvetsListener() {
            @Override
            public void onEvent(String event, String value) {
                LogClass.LogToView(new Object() {
                }, "onEvent event=" + event + "; value: " + value);
                if (event.equalsIgnoreCase("error"))
                    new ToastMessage(team_form.this, value).show();
                if (event.equalsIgnoreCase("START"))
                    new ToastMessage(team_form.this, "ЗАПРОС ОТПРАВЛЕН").show();
                if (event.equalsIgnoreCase("error_data"))
                    new ToastMessage(team_form.this, value).show();

            }

            @Override
            public void onResponse(String response) {
                LogClass.LogToView(new Object() {
                }, "onResponse response: " + response);
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    if (jsonArray.length()==1){
                        if (jsonArray.getJSONObject(0).getString("CODE").equals("ИНФОРМАЦИОННОЕ СООБЩЕНИЕ")){
                            String msg = jsonArray.getJSONObject(0).getJSONArray("VALUE").getJSONObject(0).getJSONArray("DISPLAY").optString(0);
                            LogClass.LogToView(new Object() {
                            }, "ИНФОРМАЦИОННОЕ СООБЩЕНИЕ   " + msg);
                            new ToastMessage(team_form.this,infoText(msg)).show();
                        }
                        else {
                            Intent intent = new Intent(team_form.this, SignalInfoForm.class);
                            intent.putExtra("FHIR", response);
                            intent.putExtra("TITLE", hosp_name+". КОЕЧНЫЙ ФОНД");
                            startActivity(intent);
                        }
                    }
                    else {
                        Intent intent = new Intent(team_form.this, SignalInfoForm.class);
                        intent.putExtra("FHIR", response);
                        intent.putExtra("TITLE", hosp_name+". КОЕЧНЫЙ ФОНД");
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    LogClass.LogToView(new Object() {
                    }, "JSONException " + e);
                }

                LogClass.LogToView(new Object() {
                }, "Выбран запрос БОЛЕЗНЕЙ И БОЛЬНИЦ");
            }
        });
        restManager.getMoBunk(map);
    }

    /**
     * Guard for the district dialog; set when it opens and cleared when a dialog in the chain
     * returns.
     */
    int count_open_sethosp = 0;

    /**
     * Chain of dialogs: district list first; then for region "24" the organization flow in
     * getFreeBedStat24, otherwise the directory's hospital list for that district. The chosen
     * district id is kept in the one-element rgsp array because an anonymous listener cannot
     * assign a captured local variable, only change an element of it.
     */
    public void onClickSetHosp() {
        if (count_open_sethosp == 0) {
            count_open_sethosp = 1;
            final String[] rgsp = {""};
            LogClass.LogToView(new Object() {
            }, "Нажат выбор стационара");

            String hosp_quick = MyApplication.getConf().HOSP_QUICK_ACCESS;
            LogClass.LogToView2(new Object() {
            }, "HOSP_QUICK_ACCESS=" + hosp_quick);
            // Quick-access codes come from a comma-separated setting and are matched exactly
            // against each district kod, with no trimming. With "05,12", districts 05 and 12 come
            // first in directory order, then all others.
            List<String> hosp_quick_list = new ArrayList<>(Arrays.asList(hosp_quick.split(",")));
            ArrayList<ListItem> arrayList = new ArrayList<>();
            ArrayList<ListItem> arrayListMax = new ArrayList<>();

            // районы быстрого доступа идут первыми
            for (Directory.Rajon s : spr.getRajon2()) {
                if (hosp_quick_list.contains(s.kod))
                    arrayList.add(new ListItem(s.kod, s.kod + " " + s.name));
                else arrayListMax.add(new ListItem(s.kod, s.kod + " " + s.name));
            }
            arrayList.addAll(arrayListMax);
            LogClass.LogToView(new Object() {
            }, "Размер списка " + arrayList.size() + "====================== ");
            ListDialog listDialogRajon = new ListDialog(this, arrayList, "РАЙОН ГОСПИТАЛИЗАЦИИ", 1);
            listDialogRajon.setListDialogListener(new ListDialog.ListDialogListener() {
                @Override
                public void onReturn(ListItem listItem) {
                    LogClass.LogToView(new Object() {
                    }, "Выбран результат название: " + listItem.value);
                    LogClass.LogToView(new Object() {
                    }, "Выбран результат id: " + listItem.id);
                    if (!listItem.value.equals("") && !listItem.id.equals(String.valueOf(-2))) {
                        rgsp[0] = listItem.id;

                        // Region "24" goes through the translator service instead of the local
                        // hospital array.
                        if (MyApplication.region.equals("24")) {
                            getFreeBedStat24(listItem.id);
                        } else {


                            ArrayList<ListItem> hosp1 = new ArrayList<>();
                            String[] hospArr = spr.getHospArray(listItem.id);

                            // j counts every array entry, including filtered ones, so each item's
                            // id stays its index in hospArr: ["+A","B","+C"] without
                            // view_star_in_hosp gives items 0 "+A" and 2 "+C".
                            int j = 0;
                            for (String s : hospArr) {
                                if(MyApplication.getDC().view_star_in_hosp){
                                    hosp1.add(new ListItem(j, s));
                                } else {
                                       if (s.startsWith("+")) {
                                       hosp1.add(new ListItem(j, s));
                                    }
                                }
                                    j++;
                            }
                            LogClass.LogToView(new Object() {
                            }, "Размер списка " + hosp1.size() + "====================== ");
                            ListDialog listDialogHosp = new ListDialog(team_form.this, hosp1, "СТАЦИОНАР", 1);
                            listDialogHosp.setListDialogListener(new ListDialog.ListDialogListener() {
                                @Override
                                public void onReturn(ListItem listItem) {
                                    LogClass.LogToView(new Object() {
                                    }, "Выбран результат название: " + listItem.value);
                                    LogClass.LogToView(new Object() {
                                    }, "Выбран результат id: " + listItem.id);
                                    if (!listItem.value.equals("") && !listItem.id.equals(String.valueOf(-2))) {
                                        DatabaseManager databaseManager = new DatabaseManager();
                                        // The hospital id is looked up by district and the
                                        // whitespace-normalized display name, and the database
                                        // manager is closed right after. A blank result ends the
                                        // chain with a toast.
                                        String oid = databaseManager.getHospAdisIdByRgsp(rgsp[0].toString(), rePlaceSpase(listItem.value).toString());
                                        databaseManager.closeDataBaseManager();
                                        if (!oid.isBlank()) {
                                            startHospFond(oid, rePlaceSpase(listItem.value).toString());
                                        } else
                                            new ToastMessage(team_form.this, "В справочнике отсутствует идентификатор стационара").show();

                                    }
                                    count_open_sethosp = 0;
                                }
                            });
                            listDialogHosp.show();

                        }
                    }
                    // Cleared on every return from the district dialog, whether or not a district
                    // was chosen.
                    count_open_sethosp = 0;
                }
            });
            listDialogRajon.show();
        }
    }

    /**
     * Region "24" flow: asks the translator for the organizations of the district, keeps only
     * entries that have MIS codes and a non-empty torinsId, and offers their organization names.
     * An error event is only logged; success false shows the server's message as a toast.
     */
    void getFreeBedStat24(String rgsp) {
        if (!MyApplication.getDC().spr.adistranslater_address.isEmpty()) {
            Translater translater = new Translater(dc.spr.adistranslater_address,false);
            translater.setEvetsListener(new REST.RESTEventsListener() {
                @Override
                public void onEvent(String event, String value) {
                    LogClass.LogToView2(new Object() {
                    }, String.format("event=%s value=%s", event, value));
                    if (event.equals("error")) {

                    }
                }

                @Override
                public void onResponse(String methodName, String code, JSONObject response) throws JSONException {
                    LogClass.LogToView2(new Object() {
                    }, String.format("methodName=%s code=%s ", methodName, code));
                    LogClass.LogToView2(new Object() {
                    }, String.format("response=%s ", response));

                    boolean success = response.getBoolean("success");
                    String message = response.getString("message");

                    if (success) {
                        JSONArray content = response.getJSONArray("content");

                        Gson gson = new GsonBuilder().create();
                        Type типСпискаРетранслятер = new TypeToken<ArrayList<Retranslater>>() {
                        }.getType();
                        List<Retranslater> retranslaters = gson.fromJson(content.toString(), типСпискаРетранслятер);
                        List<Retranslater> list = new ArrayList<>();
                        for (Retranslater retr : retranslaters) {
                            if (!retr.misCodes.isEmpty() && !retr.getMisValueById("torinsId").isEmpty())
                                list.add(retr);
                        }
                        LogClass.LogToView2(new Object() {
                        }, String.format("retranslatersall size=%s ", retranslaters.size()));
                        LogClass.LogToView2(new Object() {
                        }, String.format("retranslaters size=%s ", list.size()));
                        //получим список мед организаций
                        Set<String> organizationNames = new HashSet<>();
                        Retranslater retranslater;
                        for (int i = 0; i < list.size(); i++) {
                            retranslater = list.get(i);
                            organizationNames.add(retranslater.organizationName);
                        }
                        String[] organizationNamesMass = organizationNames.toArray(new String[organizationNames.size()]);

                        LogClass.LogToView2(new Object() {
                        }, String.format("areas size=%s ", organizationNames.size()));


                        ArrayList<ListItem> hosp1 = new ArrayList<>();
                        int j = 0;
                        for (String s : organizationNamesMass) {
                            hosp1.add(new ListItem(j, s));
                            j++;
                        }
                        LogClass.LogToView(new Object() {
                        }, "Размер списка " + hosp1.size() + "====================== ");
                        ListDialog listDialogHosp = new ListDialog(team_form.this, hosp1, "МЕДИЦИНСКАЯ ОРГАНИЗАЦИЯ", 1);
                        listDialogHosp.setListDialogListener(new ListDialog.ListDialogListener() {
                            @Override
                            public void onReturn(ListItem listItem) {
                                LogClass.LogToView(new Object() {
                                }, "Выбран результат название: " + listItem.value);
                                if (!listItem.value.equals("") && !listItem.id.equals(String.valueOf(-2))) {
                                    // Narrows the kept entries to the chosen organization; each
                                    // becomes a department item with torinsId as id, torinsName as
                                    // text and organizationOid stored in dopid for the request.
                                    Predicate<Retranslater> predicateByorganizationName = r -> r.organizationName.equals(listItem.value);
                                    String hosp_name = listItem.value;

                                    List<Retranslater> result = list.stream().filter(predicateByorganizationName).collect(Collectors.toList());
                                    LogClass.LogToView2(new Object() {
                                    }, "result size = " + result.size());
//Вызываем диалог
                                    ArrayList<ListItem> arrayListValue_department = new ArrayList<>();
                                    for (Retranslater r : result) {
                                        ListItem listItem1 = new ListItem(r.getMisValueById("torinsId"), r.getMisValueById("torinsName"));
                                        listItem1.dopid = r.organizationOid;
                                        arrayListValue_department.add(listItem1);

                                    }
                                    LogClass.LogToView(new Object() {
                                    }, "arrayListValue_department size: " + arrayListValue_department.size());
                                    ListDialog listDialogValue_department = new ListDialog(team_form.this, arrayListValue_department, "ОТДЕЛЕНИЕ МЕДИЦИНСКОЙ ОРГАНИЗАЦИИ", 1);
                                    listDialogValue_department.setListDialogListener(new ListDialog.ListDialogListener() {
                                        @Override
                                        public void onReturn(ListItem listItem) {
                                            LogClass.LogToView(new Object() {
                                            }, "Выбран результат название: " + listItem.value);
                                            if (!listItem.value.equals("")) {
//Вызываем запрос
                                                Map<String, String> map = new HashMap<>();
                                                // Here MOID is organizationOid as returned, without
                                                // the REGIONOID prefix that startHospFond builds.
                                                map.put("MOID", listItem.dopid);
                                                map.put("torinsId", listItem.id);
                                                getMoBeb(map, hosp_name);

                                            }
                                        }
                                    });
                                    listDialogValue_department.show();

                                }
                                count_open_sethosp = 0;
                            }
                        });
                        listDialogHosp.show();


                    } else {
                        new ToastMessage(getApplicationContext(), message).show();
                    }
                }
            });

            translater.getListAdisOrganizationByRegionAndRgsp(MyApplication.region, rgsp);


        }
    }

    /**
     * Collapses every run of whitespace to one space, then drops one leading and one trailing
     * space. After collapsing there can be at most one at each end, so "  A   B " becomes "A B";
     * an empty string passes through unchanged.
     */
    public String rePlaceSpase(String strToRE) {
        String ret = strToRE;
        ret = strToRE.replaceAll("\\s+", " ");
        int length = ret.length();
        if (ret != null && length > 0 && ret.charAt(length - 1) == ' ')
            ret = ret.substring(0, ret.length() - 1);
        if (ret.length() > 0 && ret.charAt(0) == ' ')
            ret = ret.substring(1);
        return ret;
    }

    /**
     * Toggles recording. Stopping interrupts the current AudioReciever thread; starting creates a
     * new one with its own listener. rec_mic becomes true right after start, before any free-space
     * report arrives.
     */
    void RecMIC() {
        if (rec_mic == true) {
            audioRec.interrupt();
            rec_mic = false;
            LogClass.LogToDB("0", "20002", "", "Остановили звукозапись", "0");

            LogClass.LogToView(new Object() {
            }, "Останавливаем запись (поток)");
            updateRecText();
        } else {
            audioRec= new AudioReciever(this);
            audioRec.setAudioRecieverListener(new AudioReciever.AudioRecieverListener() {
                @Override
                public void onUpdateData(long size, String type) {
                    if (type.equals("free_space")){
                        LogClass.LogToView(new Object() {
                        }, "Свободно места: "+ size);
                        // A reported free space of 1 to 9 stops recording at once; 0, and 10 or
                        // more, let it continue. The stop is posted to the main looper because
                        // updateRecText changes views, which must happen on the main thread.
                        if(size>0&&size<10){
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    new ToastMessage(team_form.this, "на устройстве мало свободного места. записать невозможна.").show();
                                    audioRec.interrupt();
                                    rec_mic=false;
                                    LogClass.LogToDB("0", "20002", "", "При попытке запуска звукозаписи выявленно недостаточное количество свободного места. Запись не запущена.", "0");
                                    LogClass.LogToView(new Object() {
                                    }, "Останавливаем запись (поток)");
                                    updateRecText();
                                }
                            });
                        }
                    }
                }
            });
            audioRec.start();
            rec_mic = true;

            // запускаем прогу
            LogClass.LogToDB("0", "20002", "", "Запустили звукозапись", "0");
            updateRecText();
            LogClass.LogToView(new Object() {
            }, "Запускаем запись (поток)");
        }

    }

    /**
     * From API 30 on, the insets controller set up in onCreate keeps the bars hidden, so only
     * older versions re-apply the flags here.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && Build.VERSION.SDK_INT < 30) {
            // Поскольку мы повесили обработку этого события, учьтем тот момент, что системно мы можем
            // продолжать получить его от нажатия/правого нажатия строки состояния и убедимся, что будем
            // переставлять флаги опять и опять, если это произошло.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }

    }
    /**
     * On connect, the proxy is stored and the service is asked to refresh the form through
     * UpdateTeamForm; a failure of that call is only logged.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            in_terface = I_adis_Interface.Stub.asInterface(iBinder);
            bindig_to_service = true;
            try {
                in_terface.UpdateTeamForm();
            } catch (Exception e) {
                LogClass.LogToView(new Object() {
                }, "ошибка при обновлении формы: " + e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            in_terface = null;
            bindig_to_service = false;
        }
    };

    /**
     * Order matters here: requestWindowFeature and the system UI flags come before setContentView,
     * views are looked up before the listeners and the receiver that use them, and the receiver is
     * registered only after every view it touches is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogClass.LogToView(new Object() {
        }, "сработал метод  onCreate");
        requestWindowFeature(Window.FEATURE_NO_TITLE);
//Устанавливаем признак полноэкранного режима
        if (Build.VERSION.SDK_INT < 30) getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        else getWindow().setDecorFitsSystemWindows(false);
        setContentView(R.layout.team_form);
        // On every version the status bar is hidden, and a swipe shows it only briefly.
        WindowInsetsControllerCompat insetsController =  WindowCompat.getInsetsController(getWindow(),getWindow().getDecorView());

        if (insetsController != null) {
            insetsController.hide(WindowInsetsCompat.Type.statusBars());
            insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
        View ff = findViewById(R.id.team_back);

        if (ff!=null)
            ViewCompat.setOnApplyWindowInsetsListener(ff, (view, insets) -> {
                // нижний отступ под панель навигации
                view.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom);
                return insets;
            });
        font = MyApplication.font;
        dc = MyApplication.getDC();
        // Makes the registration-form broadcast explicit to this package, so only this app's
        // receivers get it.
        reg_form_intent.setPackage(this.getPackageName());

        // Opens the overlay-permission settings when the app may not yet draw over other apps.
        checkPermission();
        Intent service_try_intent = new Intent(this, adis_mobile.class);
        // BIND_AUTO_CREATE starts the service if needed; in_terface becomes usable only in
        // onServiceConnected, not when bindService returns.
        bindService(service_try_intent, mServiceConnection, Context.BIND_AUTO_CREATE);
        // отправка логов на сервер: LogToServerReciver ставит выгрузку в WorkManager, сразу и каждые 15 минут
        am = (AlarmManager) getSystemService(ALARM_SERVICE);
        // FLAG_IMMUTABLE is set because newer Android versions require every PendingIntent to
        // state its mutability.
        pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, LogToServerReciver.class), PendingIntent.FLAG_IMMUTABLE);
        // ELAPSED_REALTIME_WAKEUP counts from boot and wakes the device; the first trigger is the
        // current elapsed time, so it fires right away.
        am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), AlarmManager.INTERVAL_FIFTEEN_MINUTES, pendingIntent);
        Resources res = getResources();
//Объект для блокировки спящего режима

        Context context = getApplicationContext();
        PowerManager powerManager = (PowerManager) context.getSystemService(POWER_SERVICE);
        PowerManager.WakeLock wakeLock1 = powerManager.newWakeLock(
                PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP,
                "adis_mobile:TAG"
        );

        stat_br = (TextView) findViewById(R.id.stat_br);
        stat_br.setTypeface(font);
        message_from_srv = (TextView) findViewById(R.id.message_from_srv);
        message_from_srv.setTypeface(font);
        label_team = (TextView) findViewById(R.id.label_team);
        label_team.setTypeface(font);
        label_target_adress1 = (TextView) findViewById(R.id.label_target_adress1);
        label_target_adress1.setTypeface(font);
        label_target_adress2 = (TextView) findViewById(R.id.label_target_adress2);
        label_target_adress2.setTypeface(font);
        team_form_line1 = (RelativeLayout) findViewById(R.id.team_form_line1);
        team_form_line2 = (RelativeLayout) findViewById(R.id.team_form_line2);
        team_form_line3 = (RelativeLayout) findViewById(R.id.team_form_line3);
        team_form_line4 = (RelativeLayout) findViewById(R.id.team_form_line4);
        team_form_line5 = (RelativeLayout) findViewById(R.id.team_form_line5);

        recText = (TextView) findViewById(R.id.recText);
        recText.setTypeface(font);
        stat_callcount = (TextView) findViewById(R.id.stat_callcount);
        stat_callcount.setTypeface(font);
        time_now = (TextView) findViewById(R.id.time_now);
        time_now.setTypeface(font);
        back = (RelativeLayout) findViewById(R.id.team_back);
        statusBar = (StatusBar) findViewById(R.id.tf_statusbar);

        user = (TextView) findViewById(R.id.user);
        user.setTypeface(font);
        exit = (Button) findViewById(R.id.exit);
        statusBar.inintListener();
        viewPager = findViewById(R.id.pager);
        // The adapter holds the button pages; TeamFormUpdBtn and my_call_btn block its controls
        // for three seconds after a press.
        mAdapter = new ButtonPagerAdapter(this);
        viewPager.setAdapter(mAdapter);

        // Only a downward swipe on the background does anything. When online it sends the same
        // refresh message as TeamFormUpdBtn, but without blocking the pager's controls; offline it
        // shows the offline toast.
        back.setOnTouchListener(new OnSwipeTouchListener(this) {
            public void onSwipeRight() {
            }

            public void onSwipeLeft() {
            }

            public void onSwipeTop() {
            }

            public void onSwipeBottom() {
                if (time_now.isEnabled()) {
                    AnimationUtils.loadAnimation(team_form.this, R.anim.team_form_down);
                    LogClass.LogToDB("0", "20002", "", "Нажата кнопка \"Обновить\"", "0");
                    //START обновляем форму
                    try {
                        XmlSerializer xml_serial = Xml.newSerializer();
                        StringWriter writer = new StringWriter();
                        xml_serial.setOutput(writer);
                        //записываем собвтыиее
                        xml_serial.startTag("", "MSG_MOBILE");
                        xml_serial.flush();
                        writer.write(System.getProperty("line.separator"));
                        xml_serial.startTag("", "MSGC");
                        xml_serial.text("10210");
                        xml_serial.endTag("", "MSGC");
                        xml_serial.flush();
                        writer.write(System.getProperty("line.separator"));
                        xml_serial.endTag("", "MSG_MOBILE");
                        xml_serial.flush();
                        LogClass.LogToView(new Object() {
                        }, "нажимаю обновить:: " + writer.toString());
                        in_terface.PushMessageToQueue(10210, writer.toString());
                        LogClass.LogToDB("1", "10210", "", "Запрос на обновление информации о бригаде отправлен", "0");
                        in_terface.SetLastNotification("Запрос на обновление отправлен");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showOffLine();
                }
            }
        });

        // Handles every crew broadcast: first the server state, then all crew and call fields are
        // overwritten from the extras. A missing state_server reads as 0 and marks the screen
        // offline by disabling time_now, which the server actions check. State 9 closes the
        // service-side form and finishes the activity, yet the rest of onReceive still runs.
        br = new BroadcastReceiver() {
            // действия при получении сообщений
            public void onReceive(Context context, Intent intent) {
                // читаем состояние сервера
                int state_server = intent.getIntExtra("state_server", 0);
                String chat_msgs = intent.getStringExtra("chat_btn_add");
                switch (state_server) {
                    case 0:
                        time_now.setEnabled(false);
                        time_now.setTextColor(getColor(R.color.black));
                        statusBar.setAdisConnect(false);
                        break;

                    case 1:
                        time_now.setEnabled(true);
                        time_now.setTextColor(getColor(R.color.black));
                        statusBar.setAdisConnect(true);
                        break;

                    case 9:
                        LogClass.LogToView(new Object() {
                        }, "Пришла 9. Закрываем форму ");
                        try {
                            in_terface.CloseTeamForm();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        finish();

                }
                DBEG = intent.getStringExtra("DBEG");
                DEND = intent.getStringExtra("DEND");
                String dt;
                try {
                    // The suffix takes characters 6 and 7, a colon, then the rest from index 9 of
                    // each string: DBEG "0123456789AB" and DEND "0123456789CD" give "
                    // (67:9AB-67:9CD)". A length of 7 or 8, or a null, throws and is caught,
                    // leaving no suffix.
                    if (DBEG.length() > 6 && DEND.length() > 6)
                        dt = " (" + DBEG.substring(6, 8) + ":" + DBEG.substring(9) + "-" + DEND.substring(6, 8) + ":" + DEND.substring(9) + ")";
                    else dt = "";
                }catch (Exception e) {
                    dt="";
                }

                STXT = intent.getStringExtra("STXT");
                stat_br.setText(STXT+dt);
                NUMB = intent.getStringExtra("NUMB");
                SMPB = intent.getStringExtra("SMPB");
                PRFB = intent.getStringExtra("PRFB");//берем часть до первого пробела
                String gr;
                // A null PRFB throws here and falls back to an empty suffix, so the label shows
                // NUMB alone.
                try {
                    gr=PRFB.split(" ")[0] ;
                } catch(Exception e){
                    gr="";
                }

                label_team.setText(NUMB+gr);

                NCAR = intent.getStringExtra("NCAR");
                String TABN;
                TABN = intent.getStringExtra("TABN");
                user.setText(TABN);
                user_tabn = TABN;
                TAB2 = intent.getStringExtra("TAB2");
                TAB3 = intent.getStringExtra("TAB3");
                TAB4 = intent.getStringExtra("TAB4");
                String RJON;
                RJON = intent.getStringExtra("RJON");
                label_target_adress2.setText(RJON);

                 CITY = intent.getStringExtra("CITY");
                 ULIC = intent.getStringExtra("ULIC");
                 DOM = intent.getStringExtra("DOM");
                 String adress = CITY + " " + ULIC + " " + DOM;

                // The "more than one call" dialog appears when the count is above 1, it has not
                // been acknowledged and it is not already open. Acknowledgement is cleared when
                // the count rises or drops to 1 or less: after OK at 2 calls, another broadcast
                // with 2 shows nothing, and one with 3 shows it again.
                int call_count = intent.getIntExtra("call_count", 0);
                if(call_count>1){//Если это вызов больше одного то окно просмотра "показано" false;
                    if(call_count>callCount)
                        viewmanycalls=false;
                }

                // Stored after the comparison above, so the next broadcast compares against this
                // count.
                callCount = call_count;
                stat_callcount.setText(Integer.toString(callCount));
                if (callCount > 1) {
                    stat_callcount.setVisibility(View.VISIBLE);
                    if (!viewmanycalls&&!openviewmanycalls) {
                       //Если не показывали и не открыто  окно показываем
                        AdisAlertOKDialog okDia = new AdisAlertOKDialog(team_form.this, "НАЗНАЧЕНО БОЛЬШЕ ОДНОГО ВЫЗОВА!!!", new AdisAlertOKDialog.AdisAlertOkDialogListener() {
                            @Override
                            public void onOk() {
                                viewmanycalls = true;
                                openviewmanycalls=false;
                                LogClass.LogToView2(new Object() {
                                }, "Нажата конока \"ПОНЯТНО\" в окне уведомления о нескольких назначенных вызовах");
                            }
                        });
                        okDia.setOkButtonText("ПОНЯТНО");
                        okDia.show();
                        // Set after show() and cleared only by the OK button, so later broadcasts
                        // do not stack more dialogs.
                        openviewmanycalls = true;
                    }
                }else{
                   //Если одни вызов то сбрасываем
                    viewmanycalls = false;
                    stat_callcount.setVisibility(View.GONE);
                }


                label_target_adress1.setText(CITY + " " + ULIC + " " + DOM);
                String last_notif;
                last_notif = intent.getStringExtra("last_notification");
                message_from_srv.setText(last_notif);
                //START Получаем исходные координаты вызова
                String LATI = intent.getStringExtra("LATI");
                String LONG = intent.getStringExtra("LONG");
                // The status bar gets SMPB, NUMB and the tabn from this same broadcast.
                statusBar.setMessageData(SMPB, NUMB, user_tabn);
                try {
                    if (!LATI.equals("")&&!LONG.equals("")) {
                        call_lat = Double.parseDouble(LATI);
                        call_lon = Double.parseDouble(LONG);
                    } else {
                        call_lat = 0;
                        call_lon = 0;
                    }
                } catch (Exception e) {
                    LogClass.LogToView(new Object() {
                    }, "ошибка LATI.equals(\"\") :: |" + e);
                }

                int my_interface;//номер интерфейса
                my_interface = intent.getIntExtra("interface", 1);
            }
        };
        IntentFilter intFilt = new IntentFilter(BROADCAST_ACTION);
        // From API 33 a receiver must state whether it is exported; RECEIVER_NOT_EXPORTED keeps
        // other apps from delivering to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(br, intFilt, Context.RECEIVER_NOT_EXPORTED);
        }else{
            registerReceiver(br, intFilt);
        }
        // SEMD counts as connected unless the token is blank or equals "-100" in any case. The
        // observer below repeats the same test whenever the session data changes.
        boolean authorizationDEMD;
        if (MyApplication.getSessionData().getToken().equalsIgnoreCase("-100"))
            authorizationDEMD=true;
        else
        if (MyApplication.getSessionData().token.isBlank())
            authorizationDEMD=true;
        else authorizationDEMD = false;
        statusBar.setSemdConnect(!authorizationDEMD);

        // observe(this, ...) ties the observer to this activity's lifecycle, so it gets updates
        // only while the activity is at least started and is removed on destroy without explicit
        // cleanup.
        MyApplication.getCurrentSEMDSessionData().observe(this, new Observer<SEMDSessionData>() {
            @Override
            public void onChanged(SEMDSessionData sessionData) {
                boolean authorizationDEMD;
                if (sessionData.getToken().equalsIgnoreCase("-100"))
                    authorizationDEMD=true;
                else
                if (sessionData.token.isBlank())
                    authorizationDEMD=true;
                else authorizationDEMD = false;
                statusBar.setSemdConnect(!authorizationDEMD);
                LogClass.LogToView2(new Object() {}, "setSemdConnect: "+!sessionData.getToken().isBlank());
            }
        });
    }//конец функции

    /**
     * The call-count label opens the call list with the filter flag set.
     */
    public void onclickCallCount(View view) {
        startCallList(true);
    }

    /**
     * Passes the SEMD session token, the staff id and the author workplaces serialized to JSON by
     * Gson; vizitTest arrives in the list as the "filter" extra.
     */
    public void startCallList(boolean vizitTest){
        LogClass.LogToView2(new Object() {
        }, "test____>>>");

        LogClass.LogToDB("0", "20013", "", "Нажата кнопка \"Ввод данных\"", "0");
        Gson gson = new GsonBuilder().create();
        Intent intent_callList = new Intent(this, SEMDCallList2.class);
        intent_callList.putExtra("token", MyApplication.getSessionData().token);
        intent_callList.putExtra("type", 0);
        intent_callList.putExtra("staffId", MyApplication.getSessionData().author_staffId);
        intent_callList.putExtra("authorWorkplace", gson.toJson(MyApplication.getSessionData().user_workplaces));
        intent_callList.putExtra("filter", vizitTest);
        startActivity(intent_callList);
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
        // Switches the pager to the tab's position; the page listener set on each selection has
        // only empty callbacks.
        viewPager.setCurrentItem(tab.getPosition());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {

    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean t = false;
        // Returning true for Back consumes it, so Back never closes this screen and exit goes
        // through closeApp. Other keys return false and are not passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            t = true;
        }
        return t;
    }

    /**
     * Returns the first child's text when it is a text or CDATA node; an element with no child, or
     * whose first child is of another type, yields "?".
     */
    public static String getCharacterDataFromElement(Element e) {
        Node child = e.getFirstChild();
        if (child instanceof CharacterData) {
            CharacterData cd = (CharacterData) child;
            return cd.getData();
        }
        return "?";
    }

    public void open_history(View view) {
    }


    /**
     * When online, blocks the pager's update control for 3000 ms and queues code 10210 in the
     * service as a small XML document: <MSG_MOBILE>, a line break, <MSGC>10210</MSGC>, a line
     * break, </MSG_MOBILE>.
     */
    public void TeamFormUpdBtn(View view) {
        if (time_now.isEnabled()) {
            mAdapter.blockUpdate(true);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAdapter.blockUpdate(false);
                }
            }, 3000);
            LogClass.LogToDB("0", "20002", "", "Нажата кнопка \"Обновить\"", "0");
            //START обновляем форму
            try {
                XmlSerializer xml_serial = Xml.newSerializer();
                StringWriter writer = new StringWriter();
                xml_serial.setOutput(writer);
                //записываем собвтыиее
                xml_serial.startTag("", "MSG_MOBILE");
                // Each flush before writing a line separator straight into the writer is needed
                // because the serializer holds back the closing ">" of a start tag; without it the
                // separator would land inside the tag.
                xml_serial.flush();
                writer.write(System.getProperty("line.separator"));
                xml_serial.startTag("", "MSGC");
                xml_serial.text("10210");
                xml_serial.endTag("", "MSGC");
                xml_serial.flush();
                writer.write(System.getProperty("line.separator"));
                xml_serial.endTag("", "MSG_MOBILE");
                xml_serial.flush();
                LogClass.LogToView(new Object() {
                }, "нажимаю обновить:: " + writer.toString());
                // The same code goes in the MSGC element and as the queue argument. Any failure
                // here is printed and the last-notification text is not updated.
                in_terface.PushMessageToQueue(10210, writer.toString());
                LogClass.LogToDB("1", "10210", "", "Запрос на обновление информации о бригаде отправлен", "0");
                in_terface.SetLastNotification("Запрос на обновление отправлен");

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else showOffLine();
    }

    /**
     * Shared by every action that needs time_now to be enabled.
     */
    void showOffLine(){
        new ToastMessage(getApplicationContext(), "НЕТ СВЯЗИ С СЕРВЕРОМ!").show();
    }

    public void sendMessageNewBtn() {

        LogClass.LogToDB("0", "20002", "", "Нажата кнопка \"Чат\"", "0");

        // The chat screen gets SMPB, NUMB and the tabn taken from the last broadcast.
        Intent intent_chat1 = new Intent(this, SendMessageFormNew.class);
        intent_chat1.putExtra("SMPB", SMPB);
        intent_chat1.putExtra("NUMB", NUMB);
        intent_chat1.putExtra("username", user_tabn);
        startActivity(intent_chat1);
    }

    public void startTeamdialog(View view) {
        // The team dialog shows the car number and the crew tabns from the last broadcast.
        final TeamDialog teamd = new TeamDialog(this, NCAR, user_tabn, TAB2, TAB3, TAB4);
        teamd.show();
    }

    // Кнопка "Мой статус"
    public void StartSetState(View view) throws RemoteException {
        // The status screen opens only while time_now marks the server as reachable.
        if (time_now.isEnabled()) {
            LogClass.LogToDB("0", "20002", "", "Нажата кнопка \"Мой статус\"", "0");

            startActivity(new Intent(this, SetState.class));
        } else {
            showOffLine();
        }

    }

    /**
     * Same pattern as TeamFormUpdBtn, but it blocks the pager's my-call control for 3000 ms and
     * queues code 10310.
     */
    public void my_call_btn(View view) {
        if (time_now.isEnabled()) {
            mAdapter.blockmyCall(true);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAdapter.blockmyCall(false);
                }
            }, 3000);
            LogClass.LogToDB("0", "20002", "", "Нажата кнопка \"Мой вызов\"", "0");
            //START Обновляем инфу о текущем вызове
            try {
                XmlSerializer xml_serial = Xml.newSerializer();
                StringWriter writer = new StringWriter();

                xml_serial.setOutput(writer);
                //записываем сообщение
                xml_serial.startTag("", "MSG_MOBILE");
                xml_serial.flush();
                writer.write(System.getProperty("line.separator"));
                xml_serial.startTag("", "MSGC");
                xml_serial.text("10310");
                xml_serial.endTag("", "MSGC");
                xml_serial.flush();
                writer.write(System.getProperty("line.separator"));
                xml_serial.endTag("", "MSG_MOBILE");
                xml_serial.flush();
                LogClass.LogToView(new Object() {
                }, "нажимаю мой вызов:: " + writer.toString());
                in_terface.PushMessageToQueue(10310, writer.toString());  //вставка в очередь
                LogClass.LogToDB("1", "10310", "", "Запрос информации по вызову отправлен", "0");
                in_terface.SetLastNotification("Запрос отправлен");

            } catch (IOException e) {
                e.printStackTrace();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        else showOffLine();
    }

    @Override
    public void onAttachedToWindow() {

    }

    public void start_user_set(View view) {
        LogClass.LogToDB("0", "20002", "", "Нажата кнопка \"Настройки\"", "0");

        startActivity(new Intent(this, user_set_form.class));
    }

//Кнопка выход
    void closeApp(){
        // Вывод диалар со словами Вы уврены?
        new AdisAlertDialog(team_form.this, "Вы уверены, что хотите выйти?", new AdisAlertDialog.AdisAlertDialogListener() {
            @Override
            public void onOk() {
                // The service is told to close its form before finish; a failure there is printed
                // and the activity finishes anyway.
                LogClass.LogToDB("0", "20002", "", "В диловоговом окне выхода из программы нажата кнопка \"Да\"", "0");
                try {
                    in_terface.CloseTeamForm();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }

            @Override
            public void onCancel() {
                LogClass.LogToDB("0", "20002", "", "В диловоговом окне выхода из программы нажата кнопка \"Нет\"", "0");

            }
        }).show();
    }

    /**
     * Both the exit button and the menu's CloseApp entry lead to the same confirmation in
     * closeApp.
     */
    public void teamFormClose(View view) {
        LogClass.LogToDB("0", "20002", "", "Нажата кнопка \"Выход\"", "0");
        closeApp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sizes are recomputed on every resume, which follows onStart.
        resize();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the static adis_mobile.state_team_form flag and cancels the clock timer; onStart
        // creates a new timer on return.
        adis_mobile.state_team_form = false;
        if (timer_for_time != null)
            timer_for_time.cancel();
        LogClass.LogToDB("0", "20002", "", "Закрыта основная форма", "0");
        if (statusBar!=null)
            statusBar.unregisterEventBus();
    }

    @Override
    protected void onDestroy() {
        // Undoes onCreate: the registration form is told state_server 2, then the receiver is
        // unregistered and the service unbound. t1 is stopped and shut down only when it was set.
        super.onDestroy();

        LogClass.LogToView(new Object() {
        }, "в team_form сработал метод onDestroy");
        statusBar.destroy();
        if (t1!=null){
            t1.stop();
            t1.shutdown();
        }
        reg_form_intent.putExtra("state_server", 2);
        sendBroadcast(reg_form_intent);
        unregisterReceiver(br);
        unbindService(mServiceConnection);

    }


    /**
     * Shared formatters used by getCurrentTime, which runs on the UI thread through the clock
     * task.
     */
    SimpleDateFormat dateFormatDate = new SimpleDateFormat("dd.MM.yy");
    SimpleDateFormat dateFormatTime = new SimpleDateFormat("HH:mm:ss");

    /**
     * Type 1 gives "HH:mm:ss" alone; any other value gives the time, a line break and "dd.MM.yy",
     * which is the two-line form the clock uses with type 2.
     */
    private String getCurrentTime(int type) {
        Calendar cal = Calendar.getInstance();
        String date = dateFormatDate.format(cal.getTime());
        String time = dateFormatTime.format(cal.getTime());
        if (type == 1)
            return time;
        else
            return time + "\n" + date;
    }


    /**
     * Listener for the id 1 dialog: Yes closes the service form and finishes, a failure of that
     * call is printed, and No only logs.
     */
    DialogInterface.OnClickListener myClickListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case Dialog.BUTTON_POSITIVE:
                    LogClass.LogToDB("0", "20002", "", "В диловоговом окне выхода из программы нажата кнопка \"Да\"", "0");
                    try {
                        in_terface.CloseTeamForm();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    finish();
                    break;
                case Dialog.BUTTON_NEGATIVE:
                    LogClass.LogToDB("0", "20002", "", "В диловоговом окне выхода из программы нажата кнопка \"Нет\"", "0");
                    break;
            }
        }
    };


    /**
     * Listener for the id 2 dialog; unlike alarm_clic, it checks time_now's online flag and shows
     * the offline toast instead of sending.
     */
    DialogInterface.OnClickListener alarmClickListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case Dialog.BUTTON_POSITIVE:
                    LogClass.LogToDB("0", "20002", "", "В диловоговом окне подтверждения тревоги нажата кнопка \"Да\"", "0");
                    try {
                        if (time_now.isEnabled()) {
                            in_terface.SendAlarm();
                            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                            v.vibrate(new long[]{0, 200, 70, 200}, -1);
                            new ToastMessage(getApplicationContext(), "СИГНАЛ ТРЕВОГИ ОТПРАВЛЕН!!!");
                        } else {
                            showOffLine();
                        }

                    } catch (Exception e) {
                        new ToastMessage(getApplicationContext(), "Ошибка при отправке тревоги!");
                    }

                    break;

                case Dialog.BUTTON_NEGATIVE:
                    LogClass.LogToDB("0", "20002", "", "В диловоговом окне подтверждения тревоги нажата кнопка \"Нет\"", "0");
                    break;
            }
        }
    };

    /**
     * Ids 1 and 2 build the exit and alarm confirmations for showDialog; any other id falls back
     * to the default handling.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        if (id == 1) {
            AlertDialog.Builder myBuilder = new AlertDialog.Builder(this);
            myBuilder.setMessage("Вы уверены, что хотите выйти?");
            LogClass.LogToDB("0", "20002", "", "Открыто диалоговое окно подтверждения вызова", "0");

            myBuilder.setPositiveButton("Да", myClickListener);
            myBuilder.setNegativeButton("Нет", myClickListener);
            return myBuilder.create();
        } else if (id == 2) {
            AlertDialog.Builder myBuilder = new AlertDialog.Builder(this);
            myBuilder.setMessage("Вы уверены, что хотите отправить сигнал тревоги?");
            LogClass.LogToDB("0", "20002", "", "Открыто диалоговое окно подтверждения тревоги", "0");

            myBuilder.setPositiveButton("Да", alarmClickListener);
            myBuilder.setNegativeButton("Нет", alarmClickListener);
            return myBuilder.create();
        }


        return super.onCreateDialog(id);
    }

    /**
     * Passes the call point from the last broadcast, which is 0,0 when the call had no
     * coordinates.
     */
    public void open_map() {
        LogClass.LogToDB("0", "20002", "", "Нажата кнопка \"Карта\"", "0");

        Intent intent_map = new Intent(this, MapActivity3d.class);

        intent_map.putExtra("call_point_lat", call_lat);
        intent_map.putExtra("call_point_lon", call_lon);

        startActivity(intent_map);
    }

    public void i_lisen_you(View view) {
        LogClass.LogToView(new Object() {
        }, "Слушаю вас.... ");
    }

    /**
     * The package URI makes the settings screen open on this app's own overlay switch.
     */
    public void checkPermission() {
        if (!Settings.canDrawOverlays(this)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from that screen without the permission opens it again, so the user is sent
        // back each time until drawing over other apps is allowed.
        if(requestCode == ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE){
            if(!Settings.canDrawOverlays(this)){
                checkPermission();
            }
        }
    }


}

/*
 * Shows a scrollable list of signal entries parsed from a JSON string passed in the launching
 * intent, under a title also taken from the intent. onCreate does all the work in order: it puts
 * the window in fullscreen mode, pads the root view above the navigation bar, applies the shared
 * font, parses the "FHIR" extra into SignalInfoItem objects, and only then attaches the adapter
 * through setListValue. onAttachedToWindow lets the screen appear over the lock screen and wakes
 * the display. The only way out shown here is closeSignalInfoForm, which finishes the activity.
 */
package com.ixretix.adis;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.SignalInfo.SignalInfoItem;
import com.ixretix.adis.SignalInfo.SignalInfoListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignalInfoForm extends Activity {

    RecyclerView signalInfoFormList;
    SignalInfoListAdapter adapter;
    /**
     * Filled once in onCreate from the parsed JSON and handed to the adapter by setListValue.
     */
    List<SignalInfoItem> Items;
    Button btn;
    TextView title;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Legacy system UI flags are used only below Android R. They are re-applied each time the
        // window regains focus, because the system can reset them while focus is elsewhere.
        if (hasFocus && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
            );
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, or the window feature request is rejected.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Below R the content is laid out fullscreen through legacy flags. From R on,
        // setDecorFitsSystemWindows(false) makes content draw under the system bars instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else {
            getWindow().setDecorFitsSystemWindows(false);
        }

        setContentView(R.layout.signal_info_form);
        // Runs on every API level through the compat controller and hides only the status bar. A
        // swipe brings the bars back for a moment.
        WindowInsetsControllerCompat controller =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (controller != null) {
            controller.hide(WindowInsetsCompat.Type.statusBars());
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }

        View root = findViewById(R.id.SignalInfoForm_root);
        if (root != null) {
            // The content is drawn under the system bars, so the bottom padding is set to the
            // navigation bar height to keep the last rows uncovered. For example, a 48px
            // navigation bar gives 48px of bottom padding. The insets are returned unconsumed so
            // child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> {
                Insets navBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
                v.setPadding(0, 0, 0, navBars.bottom);
                return insets;
            });
        }

        Typeface MyTypeface = MyApplication.font;
        title = findViewById(R.id.signalInfoForm_title);
        title.setTypeface(MyTypeface);
        // This fixed text is replaced just below by the "TITLE" extra.
        title.setText("СИГНАЛЬНАЯ ИНФОРМАЦИЯ");

        btn = findViewById(R.id.signalInfoForm_back);
        btn.setTypeface(MyTypeface);

        signalInfoFormList = findViewById(R.id.listSignalInfoForm);
        signalInfoFormList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter is created here but attached to the list only in setListValue, after parsing
        // has succeeded.
        adapter = new SignalInfoListAdapter(this);

        String fhir_value = getIntent().getStringExtra("FHIR");
        String title_value = getIntent().getStringExtra("TITLE");
        title.setText(title_value);

        // A payload that starts with "[" (ignoring surrounding whitespace) is taken as a bare array
        // and wrapped. For example, [{...}] becomes {"FHIR": [{...}]}.
        if (fhir_value.trim().startsWith("[")) {
            fhir_value = "{\"FHIR\": " + fhir_value + "}";
        }

        Items = new ArrayList<>();

        try {
            LogClass.LogToView(new Object() {
            }, "json fhir_value: " + fhir_value);

            // Expected shape: {"FHIR":[{"CODE":"...","VALUE":[{"DISPLAY":["...",...]},...]},...]}.
            // Any missing key or wrong type makes getString/getJSONArray throw JSONException. That
            // aborts the whole parse, so no item is shown, not even the ones already built.
            JSONObject obj = new JSONObject(fhir_value);

            LogClass.LogToView(new Object() {
            }, "json obj: " + obj);

            JSONArray arrFhir = obj.getJSONArray("FHIR");

            LogClass.LogToView(new Object() {
            }, "json FHIR массив имеет объектов: " + arrFhir.length());

            // Each FHIR entry becomes one SignalInfoItem holding its CODE and one String[] per
            // VALUE entry.
            for (int i = 0; i < arrFhir.length(); i++) { // цикл по FHIR
                JSONObject arrCode = arrFhir.getJSONObject(i);
                String code = arrCode.getString("CODE");

                JSONArray arrValue = arrCode.getJSONArray("VALUE");

                List<String[]> values = new ArrayList<>();

                for (int i_value = 0; i_value < arrValue.length(); i_value++) { // цикл по VALUE
                    JSONObject objValue = arrValue.getJSONObject(i_value);

                    JSONArray arrDisplay = objValue.getJSONArray("DISPLAY");
                    String[] display = new String[arrDisplay.length()];

                    for (int i_arr_dip = 0; i_arr_dip < arrDisplay.length(); i_arr_dip++) { // цикл по DISPLAY который со строками
                        // optString turns non-string elements into text, so the cast holds. For
                        // example, ["a", 5] gives {"a", "5"}.
                        Object el = arrDisplay.optString(i_arr_dip);
                        display[i_arr_dip] = (String) el;
                    }
                    values.add(display);
                }

                // Создание элемента списка на основе объекта json
                SignalInfoItem item = new SignalInfoItem(code, values);

                Items.add(item);
            }

            // Binding happens only after every entry has parsed.
            setListValue();

        } catch (JSONException e) {
            // On a parse error the screen keeps its title and an empty list with no adapter.
            LogClass.LogToView(new Object() {
            }, "json error: " + e);
            e.printStackTrace();
        }

    }

    @Override
    public void onAttachedToWindow() {

        // показ поверх экрана блокировки и включение экрана
        Window window = getWindow();
        // In setFlags the second argument is the mask. FLAG_DISMISS_KEYGUARD is in the mask but
        // not in the flags, so it is cleared, while FLAG_TURN_SCREEN_ON and FLAG_SHOW_WHEN_LOCKED
        // are set.
        window.setFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                , WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    }

    /**
     * The (View) parameter gives this method the signature an XML onClick handler needs.
     */
    public void closeSignalInfoForm(View view) {
        SignalInfoForm.this.finish();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * clearItems before setItems makes the parsed list replace whatever the adapter held.
     */
    void setListValue() {
        signalInfoFormList.setAdapter(adapter);
        adapter.clearItems();
        adapter.setItems(Items);
    }

}

/*
 * Shows a dialog listing the cardiograms of one call, identified by smpCode, dayNumber, yearNumber
 * and year. Construction runs init, which builds the views and request params and then calls load.
 * load logs in to the auth service, and from inside the login callback it asks CardioApi
 * byCallInfo for the list, which Jackson parses into CardiogramItem objects for a RecyclerView.
 * Choosing a row reports it to the listener. Viewing a row starts DownloadEKG, which saves the
 * cardiogram under callFolder; downloadPB then sends it to EkgNet, saves the reply and opens
 * EkgViewerActivity with both files. The token field carries the login result from load to
 * DownloadEKG.
 */
package com.ixretix.adis.services.cardiology;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import com.ixretix.adis.LoadActiviti;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.ToastMessage;
import com.ixretix.adis.Tools.REST;
import com.ixretix.adis.Tools.ResizeTvEv;
import com.ixretix.adis.Tools.StringTools;
import com.ixretix.adis.dialogs.ListDialogAdapter;
import com.ixretix.adis.services.cardiology.ecgviewer.EkgViewerActivity;
import com.ixretix.adis.services.cardiology.model.CardiogramItem;
import com.ixretix.adis.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListDialogEKG extends Dialog implements View.OnClickListener {

    /**
     * type tells the caller what happened: 1 means an item was chosen, 2 an item was opened for
     * viewing, -1 the clear button and -2 the close button; the last two pass a null item.
     */
    public interface ListDialogEKGListener {
        void onReturn(CardiogramItem value, int type);
    }

    /**
     * init resets this to null, so the caller sets it after construction; every button and row
     * callback calls it directly.
     */
    private ListDialogEKGListener listener;

    /**
     * Body of the byCallInfo request, filled in init from the four call identifiers.
     */
    JSONObject params;
    int smpCode;
    int dayNumber;
    int yearNumber;
    int year;
    /**
     * Folder where the downloaded cardiogram and its peaks file are written.
     */
    String callFolder;

    /**
     * Uses the caller's folder for downloads and leaves type at its default of 0.
     */
    public ListDialogEKG(Context context, String title, int smpCode, int dayNumber, int yearNumber, int year, String callFolder) {
        super(context);
        this.title = title;

        this.smpCode = smpCode;
        this.dayNumber = dayNumber;
        this.yearNumber = yearNumber;
        this.year = year;
        this.callFolder = callFolder;

        // init ends by calling load, so the login request starts before the caller can attach a
        // listener; the listener is needed only once a click or list response arrives.
        init();
    }
    int type = 0;
    /**
     * Same as the other constructor, but it also stores type and writes downloads to the context's
     * cache directory.
     */
    public ListDialogEKG(Context context, String title, int type, int smpCode, int dayNumber, int yearNumber, int year) {
        super(context);
        this.title = title;
        this.type = type;
        this.smpCode = smpCode;
        this.dayNumber = dayNumber;
        this.yearNumber = yearNumber;
        this.year = year;
        this.callFolder = context.getCacheDir().getPath();

        init();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The window can be null, for example before the dialog is attached; then the width is
        // left as it is.
        Window window = getWindow();
        if (window == null) {
            return;
        }

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Sets the dialog to the screen width stored by LoadActiviti each time it starts, while
        // the height keeps its layout value.
        layoutParams.width = LoadActiviti.screen_width;
        window.setAttributes(layoutParams);
    }

    public void setListDialogEKGListener(ListDialogEKGListener listener) {
        this.listener = listener;
    }

    Button close_btn, clear_btn;
    EditText edText;
    RelativeLayout list_all;
    String title;
    TextView list_dialog_edit_text_title, list_dialog_ekg_title, list_dialog_nodata;
    ListDialogAdapter ad;
    RecyclerView list_dialog_recycle;
    ListViewRecycleEKGAdapter recycleAdapter;
    String[] array;
    /**
     * Starts empty and is replaced by the parsed byCallInfo list before setRecycleAdapter hands it
     * to the adapter.
     */
    List<CardiogramItem> cardiogramItems = new ArrayList<>();
    ProgressBar list_dialog_Progress;

    public int screen_width;
    public int screen_height;

    /**
     * Set by the login response in load and read by DownloadEKG; it stays null until a login
     * succeeds.
     */
    String token;

    /**
     * Order matters: requestWindowFeature must come before setContentView, the views exist only
     * after setContentView, and params must be built before load sends it.
     */
    void init(){
        listener = null;
        Typeface tf = MyApplication.font;
        // This height is the scale for the text sizes below.
        int margin = MyApplication.getHeight();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.list_ekg_dialog_layout);
        setCanceledOnTouchOutside(false);
        // JSONObject.put declares JSONException; any failure is only logged, and load then sends
        // whatever params holds.
        try {
            params = new JSONObject();
            params.put("smpCode", smpCode);
            params.put("dayNumber", dayNumber);
            params.put("yearNumber", yearNumber);
            params.put("year", year);
        } catch (Exception e) {
            LogClass.LogToView(new Object() {}, "Exception: " + e);
        }

        edText = (EditText) findViewById(R.id.list_dialog_edit_text);
        int min_height = (int) getContext().getResources().getDimension(R.dimen.edcf_el_height_plus);
        list_dialog_edit_text_title = (TextView) findViewById(R.id.list_dialog_edit_text_title);
        ResizeTvEv rs = new ResizeTvEv(list_dialog_edit_text_title, edText);
        rs.setHeight1(min_height);
        list_dialog_Progress = (ProgressBar) findViewById(R.id.list_dialog_Progress);

        // The text field and its title are hidden, so the dialog shows only the title, the list
        // and the buttons.
        list_dialog_edit_text_title.setVisibility(View.GONE);
        edText.setVisibility(View.GONE);

        list_dialog_nodata = (TextView)findViewById(R.id.list_dialog_nodata);
        list_dialog_nodata.setTypeface(MyApplication.font);

        close_btn = (Button) findViewById(R.id.list_dialog_ekg_close_btn);
        close_btn.setTypeface(tf);
        clear_btn = (Button) findViewById(R.id.list_dialog_ekg_clear_btn);
        clear_btn.setTypeface(tf);
        // The clear button is hidden, though its click listener is still registered below.
        clear_btn.setVisibility(View.GONE);

        close_btn.setOnClickListener(this);
        clear_btn.setOnClickListener(this);

        list_all = (RelativeLayout) findViewById(R.id.list_dialog_all);
        list_dialog_recycle = (RecyclerView) findViewById(R.id.list_dialog_recycle);

        list_dialog_ekg_title = (TextView) findViewById(R.id.list_dialog_ekg_title);
        list_dialog_ekg_title.setTypeface(MyApplication.font);
        // The size is height*27/600 pixels in integer math; a height of 1200 gives 54 px.
        list_dialog_ekg_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (margin * 27 / 600));
        // With title "ECG", day 15 and year number 2 the header reads "ECG 15/2".
        list_dialog_ekg_title.setText(title + " " + dayNumber + "/" + yearNumber);

        close_btn.requestFocus();

        try {
            ad = new ListDialogAdapter(getContext(), array, margin);
        } catch (Exception e) {
            LogClass.LogToView(new Object() {}, "Ошибка при создании адаптера " + e.getMessage());
        }

        // Buttons use height*35/600 pixels, so a height of 1200 gives 70 px.
        clear_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (margin * 35 / 600));
        close_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (margin * 35 / 600));

        // Runs last, so that all views exist before any response handler touches them.
        load();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.list_dialog_ekg_clear_btn:
                listener.onReturn(null, -1);
                dismiss();
                break;

            case R.id.list_dialog_ekg_close_btn:
                listener.onReturn(null, -2);
                dismiss();
                break;

        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Creates a new vertical layout manager and adapter over the current cardiogramItems, so it
     * must run after the list has been replaced.
     */
    void setRecycleAdapter() { // Прорисовка списка
        LogClass.LogToView(new Object() {}, "setEdcfDiagAddSop начало");
        list_dialog_recycle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recycleAdapter = new ListViewRecycleEKGAdapter(cardiogramItems, new ListViewRecycleEKGAdapter.OnEkgActionListener() {
            @Override
            public void onAcceptClick(CardiogramItem item) { // Выбрать
                listener.onReturn(item, 1);
                dismiss();
            }

            @Override
            public void onViewClick(CardiogramItem item) { // Загрузить кардиограмму
                String cardiogramFileName = item.getCardiogram().getFileName();
                LogClass.LogToView(new Object() {}, "cardiogramFileName = " + cardiogramFileName);
                DownloadEKG(cardiogramFileName);
                listener.onReturn(item, 2);
            }
        });
        list_dialog_recycle.setAdapter(recycleAdapter);
        LogClass.LogToView(new Object() {}, "setEdcfDiagAddSop конец");
    }

    /**
     * A two-step chain: the list request needs the token, so it is sent from inside the login
     * callback, never directly here.
     */
    void load() {
        // Сначала авторизуемся в сервисе ЭКГ
        Auth auth = new Auth(MyApplication.getDC().services.cardiology.auth_address, false);
        auth.setEvetsListener(new REST.RESTEventsListener() {
            @Override
            public void onEvent(String event, String data) {
                LogClass.LogToView(new Object() {}, "event = " + event + " :: value = " + data);
            }

            @Override
            public void onResponse(String methodName, String event, JSONObject data) throws JSONException {
                // An empty event marks a normal response and "error" is handled further down; the
                // two checks are separate, so any other event value is ignored.
                if (event.isEmpty()) {
                    try {

                        boolean success = false;
                        int errorCode = -1;
                        String errorMessage = "";

                        // Безопасное извлечение статуса
                        if (data.has("success") && data.getBoolean("success")) {
                            success = true;
                        }

                        if (data.has("errorCode") && !data.isNull("errorCode")) {
                            errorCode = data.getInt("errorCode");
                        }

                        if (data.has("message") && !data.isNull("message")) {
                            errorMessage = data.getString("message");
                        }

                        LogClass.LogToView(new Object() {}, "errorCode: " + errorCode + " || errorMessage: " + errorMessage);

                        // Извлечение данных токена из responseData
                        if (data.has("responseData")) {
                            JSONObject responseData = data.getJSONObject("responseData");

                            // The list is requested only when success is true and errorCode is
                            // 200; any other login reply is just logged, and the dialog stays
                            // without a list.
                            if (success && errorCode == 200) {
                                // Получаем значение токена
                                token = responseData.has("token") && !responseData.isNull("token")
                                        ? responseData.getString("token")
                                        : "";

                                LogClass.LogToView(new Object() {}, "token = " + token);

                                // A new client is made per login; its header map gets the Bearer
                                // token before byCallInfo adds it to the request.
                                CardioApi cardioApi = new CardioApi(MyApplication.getDC().services.cardiology.address, false);
                                cardioApi.setAut_token(token);
                                cardioApi.setEvetsListener(new REST.RESTEventsListener() {
                                    @Override
                                    public void onEvent(String event, String data) {
                                        LogClass.LogToView(new Object() {}, "event = " + event + " :: value = " + data);
                                    }

                                    @Override
                                    public void onResponse(String methodName, String event, JSONObject jsonData) throws JSONException {
                                        LogClass.LogToView(new Object() {}, "methodName=" + methodName + " code=" + event);
                                        // Unlike the login handler, this one reads every field
                                        // with strict getters, so a missing field, or a
                                        // responseData that is not an array, throws into the catch
                                        // and no list is shown.
                                        if (event.isBlank()) {
                                            try {
                                                int errorCode = jsonData.getInt("errorCode");
                                                String errorMessage = jsonData.getString("errorMessage");
                                                boolean success = jsonData.getBoolean("success");
                                                JSONArray responseData = jsonData.getJSONArray("responseData");

                                                // Registers Jackson support for java.time types.
                                                // WRITE_DATES_AS_TIMESTAMPS is a serialization
                                                // setting, so it has no effect on this readValue.
                                                ObjectMapper objectMapper = new ObjectMapper()
                                                        .registerModule(new JavaTimeModule())
                                                        .disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);

                                                // The array goes through toString because Jackson
                                                // reads text, not org.json objects; the result
                                                // replaces the field before setRecycleAdapter reads
                                                // it.
                                                cardiogramItems = objectMapper.readValue(responseData.toString(),
                                                        new TypeReference<List<CardiogramItem>>() {
                                                        });

                                                // An empty array shows the no-data label, but the
                                                // adapter is still set, just with no rows.
                                                if(cardiogramItems.size() == 0) {
                                                    list_dialog_nodata.setVisibility(View.VISIBLE);
                                                } else {
                                                    list_dialog_nodata.setVisibility(View.GONE);
                                                }

                                                LogClass.LogToView(new Object() {
                                                }, "Распарсили !!!");
                                                setRecycleAdapter();

                                            } catch (Exception e) {
                                                LogClass.LogToView(new Object() {}, "Exception: " + e);
                                            }
                                        }
                                    }
                                });
                                // params was built in init; the reply goes to the nested listener
                                // above.
                                cardioApi.byCallInfo(params);
                            }
                        }

                        LogClass.LogToView(new Object() {}, "success = " + success);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // For an error event, a toast with message appears only when result is above zero;
                // a missing, null, zero or negative result stays silent apart from the log.
                if (event.equals("error")) {

                    try {
                        int result = -1;
                        String message = "";
                        if (data.has("result") && !data.isNull("result")) {
                            result = data.getInt("result");
                        }
                        if (data.has("message") && !data.isNull("message")) {
                            message = data.getString("message");
                        }
                        if (result > 0) {
                            ToastMessage toast = new ToastMessage(getContext(), message);
                            toast.show();
                        }
                    } catch (JSONException e) {
                        // getInt throws when result is not a number, and that is rethrown
                        // unchecked out of onResponse.
                        throw new RuntimeException(e);
                    }
                }
            }
        });

        // Only the SHA-256 hash of the configured password is sent, as passwordHash, next to the
        // login in the map given to Authorize.
        String authPassword = StringTools.sha256(MyApplication.getDC().services.cardiology.auth_password);

        Map<String, String> headers = new HashMap<>();
        headers.put("username", MyApplication.getDC().services.cardiology.auth_login);
        headers.put("passwordHash", authPassword);
        auth.Authorize(headers); // вход
    }

    /**
     * Shows the progress bar, then fetches the file by name with the token from load and saves it
     * as <cleaned name>.json under callFolder before handing over to downloadPB. A network error
     * event, a non-200 reply or an exception hides the bar again.
     */
    void DownloadEKG(String fileName) {
        list_dialog_Progress.setVisibility(View.VISIBLE);

        CardioApi cardioApi = new CardioApi(MyApplication.getDC().services.cardiology.address, false);
        cardioApi.setAut_token(token);
        cardioApi.setEvetsListener(new REST.RESTEventsListener() {
            @Override
            public void onEvent(String event, String data) {
                LogClass.LogToView(new Object() {}, "event = " + event + " :: value = " + data);
                if (event.equals("error")) {
                    list_dialog_Progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String methodName, String event, JSONObject jsonData) throws JSONException {
                LogClass.LogToView(new Object() {}, "methodName=" + methodName + " code=" + event);
                // Strict getters again: a missing errorCode, errorMessage or success throws into
                // the catch, which hides the progress bar.
                if (event.isBlank()) {
                    try {
                        int errorCode = jsonData.getInt("errorCode");
                        String errorMessage = jsonData.getString("errorMessage");
                        boolean success = jsonData.getBoolean("success");
                        
                        if (errorCode == 200 && success) {
                            String base64 = jsonData.getString("responseData");

                            // For fileName "a/b:c" the paths are callFolder/a_b_c.json and
                            // callFolder/a_b_c_peaks.json.
                            String originalPath = callFolder + File.separator + getSafeFileName(fileName) + ".json";
                            String peaksPath = callFolder + File.separator + getSafeFileName(fileName) + "_peaks.json";

                            // The file must be on disk before downloadPB is called, because
                            // downloadPB reads it back as its request body.
                            Utils.decodeBase64GzipAndSave(base64, originalPath);
                            downloadPB(originalPath, peaksPath);
                        } else {
                            list_dialog_Progress.setVisibility(View.GONE);
                            new ToastMessage(getContext(), errorMessage).show();
                        }

                        LogClass.LogToView(new Object() {}, "Распарсили !!!");

                    } catch (Exception e) {
                        list_dialog_Progress.setVisibility(View.GONE);
                        LogClass.LogToView(new Object() {}, "Exception: " + e);
                    }
                }
            }
        });

        Map<String, String> data = new HashMap<>();
        data.put("fileName", fileName);
        cardioApi.fileByName(data);
    }

    /**
     * Reads the saved cardiogram JSON, posts it unchanged to EkgNet, saves the reply's
     * responseData as the peaks file and opens the viewer with both paths. If reading or parsing
     * fails first, no request is sent.
     */
    void downloadPB(String originalPath, String peaksPath) {
        try {
            String originalJson = readFileToString(originalPath);
            JSONObject requestJson = new JSONObject(originalJson);

            EkgNet ekgNet = new EkgNet(MyApplication.getDC().services.cardiology.ecgNet.address, false);

            ekgNet.setEvetsListener(new REST.RESTEventsListener() {
                @Override
                public void onEvent(String event, String data) {
                    LogClass.LogToView(new Object() {}, "EkgNet event = " + event + " :: value = " + data);
                    // Only the "error" event shows a toast and hides progress; other events are
                    // just logged.
                    if ("error".equals(event)) {
                        list_dialog_Progress.setVisibility(View.GONE);
                        new ToastMessage(getContext(), "Ошибка сети при расчете разметки").show();
                    }
                }

                @Override
                public void onResponse(String methodName, String event, JSONObject jsonData) throws JSONException {
                    // Handles every response whatever its event, reading errorCode and success
                    // with strict getters, so a missing field lands in the catch.
                    try {
                        int errorCode = jsonData.getInt("errorCode");
                        boolean success = jsonData.getBoolean("success");

                        if (errorCode == 200 && success) {
                            String base64 = jsonData.getString("responseData");

                            // responseData is written exactly as received, with no decoding step
                            // before it is saved.
                            saveStringToFile(base64, peaksPath);

                            String[] files = new String[2];
                            files[0] = originalPath;
                            files[1] = peaksPath;

                            list_dialog_Progress.setVisibility(View.GONE);

                            // Запускаем Activity
                            Intent intent = new Intent(getContext(), EkgViewerActivity.class);
                            intent.putExtra("titleText", "Кардиограмма");
                            // The viewer receives the paths in order, original first and peaks
                            // second, and tabsCount is 1.
                            intent.putExtra("filesList", files);
                            intent.putExtra("tabsCount", 1);
                            getContext().startActivity(intent);

                        } else {
                            list_dialog_Progress.setVisibility(View.GONE);
                            String errorMessage = jsonData.has("errorMessage")
                                    ? jsonData.getString("errorMessage")
                                    : "Ошибка сервиса разметки";
                            new ToastMessage(getContext(), errorMessage).show();
                        }
                    } catch (Exception e) {
                        list_dialog_Progress.setVisibility(View.GONE);
                        LogClass.LogToView(new Object() {}, "Exception при обработке peaks: " + e);
                    }
                }
            });

            ekgNet.getPeaksAndBounds(requestJson);

            // The bar is already visible from DownloadEKG; this keeps it shown after the request
            // has been handed off.
            list_dialog_Progress.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            list_dialog_Progress.setVisibility(View.GONE);
            LogClass.LogToView(new Object() {}, "Ошибка чтения основного файла для EkgNet: " + e);
            new ToastMessage(getContext(), "Ошибка чтения файла кардиограммы").show();
        }
    }

    /**
     * Sizes one buffer from file.length() cast to int, fills it with a single read and decodes the
     * bytes as UTF-8.
     */
    private String readFileToString(String filePath) throws Exception {
        File file = new File(filePath);
        try (FileInputStream fis = new FileInputStream(file)) {
            byte[] buffer = new byte[(int) file.length()];
            fis.read(buffer);
            return new String(buffer, StandardCharsets.UTF_8);
        }
    }

    /**
     * Creates any missing parent folders first, then overwrites an existing file with the
     * content's UTF-8 bytes.
     */
    private void saveStringToFile(String content, String filePath) throws Exception {
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }

        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(content.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Replaces each backslash, slash, colon, star, question mark, double quote, less-than,
     * greater-than and pipe with an underscore, so the name can't add subfolders to the path; null
     * becomes ekg_unknown. For example, "x\y?.ecg" becomes "x_y_.ecg".
     */
    private String getSafeFileName(String fileName) {
        if (fileName == null) return "ekg_unknown";
        return fileName.replaceAll("[\\\\/:*?\"<>|]", "_");
    }

}

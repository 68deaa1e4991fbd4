package com.ixretix.adis.logs;

import android.content.Context;
import android.provider.Settings;

import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.database.model.ConfigurationSaved;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class LogFileUploader {

    // Заменить IP на адрес сервера логов; the system property adis.logs.url points it elsewhere (tests, runs)
    private static final String BASE_SERVER_URL = System.getProperty("adis.logs.url", "http://ВАШ_СЕРВЕР:8000");
    private static final String CHECK_CMD_URL = BASE_SERVER_URL + "/api/v1/logs/check-command";
    private static final String UPLOAD_URL = BASE_SERVER_URL + "/api/v1/logs/upload";

    private static final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            // Увеличенный таймаут записи для отправки файлов
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private static ScheduledExecutorService scheduler;
    // Флаг, чтобы команды и таймер не запускали загрузку параллельно
    private static volatile boolean isUploading = false;

    /**
     * Запускает планировщик опроса сервера для проверки команд
     */
    public static synchronized void startCommandListener(Context context) {
        if (scheduler != null && !scheduler.isShutdown()) return;

        final Context appContext = context.getApplicationContext();
        // Поток с минимальным приоритетом
        scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "LogServerPoller");
            t.setPriority(Thread.MIN_PRIORITY);
            return t;
        });

        // Задержка 15 сек после запуска, потом каждые 2 минуты
        scheduler.scheduleWithFixedDelay(() -> checkServerCommandAndUpload(appContext), 15, 120, TimeUnit.SECONDS);
    }

    private static void checkServerCommandAndUpload(Context context) {
        if (isUploading) return;

        // 1. Получаем ID устройства
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (deviceId == null || deviceId.isEmpty()) return;

        try {
            // 2. Формируем URL
            HttpUrl url = HttpUrl.parse(CHECK_CMD_URL).newBuilder()
                    .addQueryParameter("device_id", deviceId)
                    .build();

            Request request = new Request.Builder().url(url).get().build();
            // 3. Вызов OkHttp синхронно
            try (Response response = httpClient.newCall(request).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    String responseData = response.body().string();
                    JSONObject json = new JSONObject(responseData);

                    if (json.optBoolean("upload_logs", false)) {
                        LogClass.LogToView2(new Object() {}, "Получена команда с сервера на выгрузку логов");
                        uploadPendingLogs(context, true); // true - загрузка по команде
                    }
                }
            }
        } catch (Exception e) {
            // Ошибки игнорируем в фоновом режиме
        }
    }

    /**
     * Основная логика поиска .gz файлов и отправки
     * @param isCommand пришла ли загрузка по команде
     */
    public static void uploadPendingLogs(Context context, boolean isCommand) {
        synchronized (LogFileUploader.class) {
            if (isUploading) return; // Защита от параллельных запусков
            isUploading = true;
        }

        try {
            String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (deviceId == null || deviceId.isEmpty()) deviceId = "unknown_device";

            String ssmpId = "unknown_ssmp";
            DatabaseManager db = new DatabaseManager();
            try {
                ConfigurationSaved conf = db.getConfig();
                if (conf != null && conf.getSsmp_id() != null && !conf.getSsmp_id().trim().isEmpty()) {
                    ssmpId = conf.getSsmp_id().trim();
                }
            } catch (Exception e) {
                LogClass.LogToView2(new Object() {}, "Ошибка чтения ssmp из БД: " + e.getMessage());
            } finally {
                db.closeDataBaseManager();
            }


            // Формируем имя текущего файла, чтобы не удалять активный лог
            String todayStr = new SimpleDateFormat("ddMMyyyy", Locale.US).format(new Date());
            String activeFileName = todayStr + "f.aml";

            // Ищем сжатые файлы
            java.util.List<File> gzFiles = LogClass.getLogFilesForServer(true);

            for (File gzFile : gzFiles) {
                // Имя исходного файла (убираем .gz)
                String originalFileName = gzFile.getName().replace(".gz", "");
                boolean isCurrentlyActive = originalFileName.equals(activeFileName);

                // Условие защиты:
                // Если это не команда И файл активный -> не отправляем, удаляем gz
                if (!isCommand && isCurrentlyActive) {
                    gzFile.delete();
                    continue;
                }

                boolean success = sendFileWithOkHttp(gzFile, ssmpId, deviceId);

                if (success) {
                    // Удаляем отправленный архив
                    gzFile.delete();

                    // Удаляем основной лог, но ТОЛЬКО если это старый файл.
                    // Если сегодня - ОСТАВЛЯЕМ основной лог (рабочий файл)
                    if (!isCurrentlyActive) {
                        File mainLog = new File(MyApplication.FOLDER_LOGS, originalFileName);
                        if (mainLog.exists()) {
                            mainLog.delete();
                        }
                    }
                }
            }
        } finally {
            isUploading = false;
        }
    }

    /**
     * Отправка с помощью OkHttp MultipartBody
     */
    private static boolean sendFileWithOkHttp(File file, String ssmp, String deviceId) {
        try {
            // 1. Создаем тело запроса (файл) с media-type "application/gzip"
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/gzip"), file);

            // 2. Собираем Multipart
            MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("ssmp", ssmp)       // ID SSMP
                    .addFormDataPart("device_id", deviceId) // ID Android
                    .addFormDataPart("file", file.getName(), fileBody) // Само тело
                    .build();

            // 3. Создаем POST запрос
            Request request = new Request.Builder().url(UPLOAD_URL).post(body).build();

            // 4. Отправляем синхронно
            try (Response response = httpClient.newCall(request).execute()) {
                if (response.isSuccessful()) {
                    return true;
                } else {
                    return false;
                }
            }

        } catch (Exception e) {
            return false;
        }
    }
}

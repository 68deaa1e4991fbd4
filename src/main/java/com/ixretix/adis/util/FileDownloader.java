/*
 * Downloads one file through Android's DownloadManager on a background thread and reports progress
 * to a listener as number-and-message pairs. A constructor fixes the final and temporary paths and
 * builds the thread; Download() starts it, and the thread runs DownloadData. That method probes
 * the URL or URL list with HEAD requests, enqueues the request, schedules a one-second speed timer
 * and then polls the manager every 500 ms until success or failure. The file is written under a
 * .vtf name and renamed to FileName only on success. dwnld_ok is written by the polling thread and
 * read by the timer thread.
 */
package com.ixretix.adis.util;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.ixretix.adis.LogClass;
import com.ixretix.adis.ToastMessage;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class FileDownloader {

    //region Интерфейс

    public interface FileDownloadListener {
        void onUpdateData(int progress_value, String message);
    }

    //endregion

    //region Переменные

    String URLFile = "";
    /**
     * Stays empty with the single-URL constructor; checkData uses the list only when it has
     * entries, and otherwise checks URLFile.
     */
    String[] URLFiles = new String[]{};
    String FileName = "";
    String DestinationFolder = "";
    FileDownloadListener listener;
    DownloadManager manager;
    Uri URLFile_uri;
    /**
     * Stays 99 in this class; progressFileDownload sends an extra empty update only when this
     * differs from 99.
     */
    int type_update = 99;

    /**
     * Final destination. The download is written to downloadsFile_tmp, the same name plus .vtf,
     * and moved here only after DownloadManager reports success, so a partial file never carries
     * the final name.
     */
    File downloadsFile;
    File downloadsFile_tmp;
    /**
     * Ticks once a second after DownloadData schedules it and is cancelled on success or failure.
     * A cancelled Timer cannot be scheduled again, so each instance handles a single download.
     */
    Timer SpeedChecker = new Timer();

    /**
     * Bytes downloaded as of the previous timer tick, used as the baseline for the next speed
     * figure.
     */
    double downloadsSecondAgo = 0.0;
    /**
     * Placeholder that each constructor replaces with a thread that runs DownloadData.
     */
    Thread thread = new Thread();
    //endregion

    //region  Конструкторы

    /***
     * Конструктор для получения файла по одному URL
     */
    public FileDownloader(String _URLFile, String _FileName, String _DestinationFolder, Context context) {

        URLFile = _URLFile;

        FileName = _FileName;
        DestinationFolder = _DestinationFolder;

        // The folder is appended to the storage path as a plain string, so it needs its own
        // leading separator; a folder of "/maps" gives the storage path followed by /maps. An
        // existing final file is deleted, so a file at that name can only come from a finished new
        // download.
        downloadsFile = new File(Environment.getExternalStorageDirectory() + DestinationFolder, FileName);

        downloadsFile_tmp = new File(Environment.getExternalStorageDirectory() + DestinationFolder, FileName + ".vtf");
        if (downloadsFile.exists())
            downloadsFile.delete();

        // The context is captured for DownloadData, which needs it for the download service and
        // for the toast.
        thread = new Thread(new Runnable() {
            @Override
            public void run() {

                DownloadData(context);

            }
        });

    }

    /***
     * Конструктор для получения файла по списку URL
     */
    public FileDownloader(String[] _URLFiles, String _FileName, String _DestinationFolder, Context context) {

        // URLFile keeps its empty default here; checkData later sets it to an entry of this list
        // that answers 200.
        URLFiles = _URLFiles;
        FileName = _FileName;
        DestinationFolder = _DestinationFolder;

        downloadsFile = new File(Environment.getExternalStorageDirectory() + DestinationFolder, FileName);

        downloadsFile_tmp = new File(Environment.getExternalStorageDirectory() + DestinationFolder, FileName + ".vtf");
        if (downloadsFile.exists())
            downloadsFile.delete();

        thread = new Thread(new Runnable() {
            @Override
            public void run() {

                DownloadData(context);

            }
        });

    }

    //endregion

    //region Объявление установщика interface

    public void setFileDownloadListener(FileDownloadListener _listener) {
        listener = _listener;
    }

    //endregion

    //region Метод для запуска из вне потока с загрузкой файла

    /***
     * Метод для запуска из вне потока с загрузкой файла 
     * 
     */
    public void Download() {
        // A Thread can be started only once, so a second call throws IllegalThreadStateException;
        // a new FileDownloader is needed for another download.
        thread.start();
    }

    //endregion

    //region Загрузка файла с переданных настроек

    /***
     * Загрузка файла с переданных настроек
     */
    public void DownloadData(Context context) {

        //Здесь проверка значений из настроек
        if (checkData()) {

            //Здесь мы уведомляем пользователя о наличии файла)
            listener.onUpdateData(1453, "file_found");

            // The listener is called without a null check just before this line and in the
            // not-found branch, so setFileDownloadListener must be called before Download().
            manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

            // URLFile is the address chosen by checkData; for a URL list this is the last entry
            // that returned 200.
            URLFile_uri = Uri.parse(URLFile);

            LogClass.LogToView(new Object() {
            }, "URLFile_uri: " + URLFile_uri);

            // The chained settings below allow Wi-Fi and mobile networks, metered and roaming use,
            // show a system notification and write to the .vtf temporary file.
            DownloadManager.Request request = new DownloadManager.Request(URLFile_uri);

            //определяем сеть, по которой ИМЕННО будет идти загрузка
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                    .setDestinationUri(Uri.fromFile(downloadsFile_tmp))
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                    .setDescription("Загрузка файла " + this.FileName)
                    .setAllowedOverMetered(true)
                    .setAllowedOverRoaming(true);

            // enqueue returns at once, and the returned id is the only handle used to query the
            // download's status afterwards.
            long downloadId = manager.enqueue(request);

            //Таймер для расчета скорости загрузки
            SpeedChecker.schedule(new TimerTask() {
                @Override
                public void run() {

                    // В 2 действия:
                    //в 1-м расчитываем скорость
                    //во втором запоминаем загруженный объём
                    Double speed = ((double) dwnld_ok - downloadsSecondAgo) / 1024d;

                    if (listener != null) {

                        // Speed is the byte difference over one tick, in KB. For example,
                        // 1,048,576 new bytes gives 1024, which is above 512 and is sent as 1.00
                        // MB/s; 300 stays in KB/s. Ticks with no new bytes send nothing, and code
                        // 555 marks every speed message.
                        if (speed > 0) {
                            if (speed > 512) {

                                listener.onUpdateData(555,
                                        "(" + String.format("%.2f", speed / 1024d) + " мбайт/сек)");

                            } else {

                                listener.onUpdateData(555,
                                        "(" + String.format("%.2f", speed) + " кбайт/сек)");

                            }
                        }
                    }

                    // Updated on every tick, even when nothing was sent, so each figure covers
                    // only the last second.
                    downloadsSecondAgo = dwnld_ok;

                }
            }, 1000, 1000);

            // Blocks this background thread until the download succeeds or fails.
            progressFileDownload(downloadId);

        } else {

            // Code 1453 carries both file_found and file_not_found, so listeners must tell them
            // apart by the message text.
            this.listener.onUpdateData(1453, "file_not_found");

            // DownloadData runs on the worker thread, so the toast is posted to the main looper,
            // where UI calls have to run.
            Handler handler = new Handler(Looper.getMainLooper());

            handler.post(new Runnable() {
                @Override
                public void run() {

                    new ToastMessage(context, "Файл отсутствует на сервере")
                            .show();

                }
            });

        }
    }

    //endregion

    //region Методы для загрузки, обработки файла.

    long dwnld_ok = 0;

    /***
     * Загрузка, обработка файла
     */
    public void progressFileDownload(long downloadId) {

        // Code 1 with progress_df_visible goes out before polling starts.
        if (listener != null) {

            this.listener.onUpdateData(1, "progress_df_visible");

            if (type_update != 99)
                this.listener.onUpdateData(1, "");
        }

        LogClass.LogToView(new Object() {
        }, "тип открытия " + type_update);

        boolean downloading = true;

        DownloadManager.Query q = new DownloadManager.Query();

        q.setFilterById(downloadId);

        // This first cursor is closed without being read; status is read only inside the loop.
        Cursor first = manager.query(q);
        if (first != null)
            first.close();

        // Pending, paused and any other status outside the three cases leave downloading true, so
        // polling continues after the 500 ms pause.
        while (downloading) {

            Cursor cursor = null;

            try {

                LogClass.LogToView(new Object() {
                }, "before manager.query ");

                // An empty cursor skips the status switch and goes straight to the pause.
                cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId));

                // пустой результат - повторный опрос через паузу
                if (cursor.moveToFirst()) {

                    LogClass.LogToView(new Object() {
                    }, "before get status ");

                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));

                    LogClass.LogToView(new Object() {
                    }, "after get status = " + status);

                    switch (status) {

                        // Failure stops the timer and ends the loop; the failure reaches only the
                        // log, and no message goes to the listener.
                        case DownloadManager.STATUS_FAILED:

                            downloading = false;

                            try {
                                SpeedChecker.cancel();

                                LogClass.LogToView(new Object() {
                                }, "Ошибка при загрузке файла карты");

                            } catch (Exception e) {

                                LogClass.LogToView(new Object() {
                                }, "before all error: " + e);

                                return;
                            }

                            break;

                        case DownloadManager.STATUS_RUNNING:

                            long totalBytes = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

                            // DownloadManager reports -1 while the size is unknown, and no
                            // progress is sent then. Otherwise the percentage comes from integer
                            // division: 5,000,000 of 20,000,000 bytes gives 25. dwnld_ok is also
                            // the value the speed timer reads.
                            if (totalBytes >= 0) {

                                dwnld_ok = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));

                                long progress = dwnld_ok * 100 / totalBytes;

                                if (listener != null)

                                    this.listener.onUpdateData((int) (progress), "progress_df_value");
                            }

                            break;

                        // Success sends 100, renames the .vtf file to the final name, sends 1452
                        // with file_renamed and stops the timer.
                        case DownloadManager.STATUS_SUCCESSFUL:

                            if (listener != null)

                                this.listener.onUpdateData((int) (100), "progress_df_value");

                            downloading = false;

                            try {

                                LogClass.LogToView(new Object() {
                                }, "Завершена загрузка файла.");

                                downloadsFile_tmp.renameTo(downloadsFile);

                                LogClass.LogToView(new Object() {
                                }, "file renamed");

                                this.listener.onUpdateData((int) (1452), "file_renamed");

                                LogClass.LogToView(new Object() {
                                }, "listener.onUpdateData");

                                SpeedChecker.cancel();

                                LogClass.LogToView(new Object() {
                                }, "SpeedChecker.cancel()");

                            } catch (Exception e) {

                                LogClass.LogToView(new Object() {
                                }, "before all error: " + e);

                                // downloading is already false, so the loop would end here anyway;
                                // the outer finally still closes the cursor.
                                return;
                            }

                            break;

                    }

                    LogClass.LogToView(new Object() {
                    }, "before switch ");

                }

                TimeUnit.MILLISECONDS.sleep(500);

            } catch (Exception e) {

                // Any exception in an iteration is logged and the loop goes on, so only a success
                // or failure status ends the polling.
                LogClass.LogToView(new Object() {
                }, "before all error: " + e);

            } finally {

                // Closed on every iteration, including after a return from the status branches.
                if (cursor != null)
                    cursor.close();

            }
        }

    }

    //endregion

    //region Проверка наличия переданных настроек


    /***
     * Проверка файла
     *
     * 
     * @return boolean
     */
    public boolean checkData() {

        boolean result = false;

        // Every URL in the list is checked, and a later one that answers 200 overwrites an earlier
        // one, so the last reachable entry wins. If none answers, result stays false and URLFile
        // keeps its previous value.
        if (URLFiles.length > 0) {

            for (String str: URLFiles) {

                boolean res = checkURL(str);

                if (res){

                    result=res;

                    URLFile = str;

                }

            }

        } else

            result = checkURL(URLFile);

        LogClass.LogToView(new Object() {
        }, "Файл есть: " + result + "  |  URLFile: " + URLFile);

        return result;

    }

    /***
     * Проверка переданных настроек URL-адреса
     *
     * @param url
     * @return boolean
     */
    boolean checkURL(String url) {

        HttpURLConnection huc = null;

        long fileSize = 0;

        long responseCode = 0;

        try {

            URL u = new URL(url);

            huc = (HttpURLConnection) u.openConnection();

            // HEAD asks only for headers, so the file is not transferred here; the reported size
            // is only logged.
            huc.setRequestMethod("HEAD");

            fileSize = huc.getContentLengthLong();

            responseCode = huc.getResponseCode();

        } catch (Exception exception) {

            // On any failure, such as a malformed URL or no connection, responseCode stays 0, so
            // the method returns false.
            LogClass.LogToView(new Object() {
            }, "Ошибка при создании url: " + exception);

        }

        if (huc != null)
            huc.disconnect();

        LogClass.LogToView(new Object() {
        }, "url: " + url);

        LogClass.LogToView(new Object() {
        }, "ResponseCode: " + responseCode);

        LogClass.LogToView(new Object() {
        }, "Размер файла: " + fileSize);

        // Only status 200 counts as present; every other code returns false.
        if (responseCode == 200) {

            return true;

        } else {

            return false;

        }

    }

    //endregion

}

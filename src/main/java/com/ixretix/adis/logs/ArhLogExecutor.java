/*
 * Scans the log folder and, for each regular file at least MyApplication.LOG_ARH_INTERVAL old
 * whose name lacks ".7z", submits a task to a cached thread pool that passes the file to
 * FTPUtil.compressFile7z2. The listener gets "executorruning" right after the scan, without
 * waiting for the tasks. It then gets "arhcreated_<name>" from a worker thread as each file
 * finishes. After shutdown the executor rejects new tasks, so startCreateGZ must not run again.
 */
package com.ixretix.adis.logs;

import android.text.format.DateFormat;

import com.ixretix.adis.FTPUtil;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;

import java.io.File;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ArhLogExecutor {

    ArhLogListener listener;

    ExecutorService executor = Executors.newCachedThreadPool();

    public interface ArhLogListener {
        public void onReturn(String message);
    }

    public void setListener(ArhLogListener lis){
        listener = lis;
    }

    public void startCreateGZ(){

        // listFiles returns null when the folder is missing or unreadable, which takes the else
        // branch and only logs.
        File[] logFiles = MyApplication.FOLDER_LOGS.listFiles();

        if (logFiles != null){
            for (File tmp : logFiles){
                if (tmp.exists() && tmp.isFile()){

                    Date lastModDate = new Date(tmp.lastModified());
                    String lastModDateRu = DateFormat.format("dd.MM.yy HH:mm:ss", lastModDate).toString();

                    // The difference is in milliseconds, so LOG_ARH_INTERVAL has to be in
                    // milliseconds too; a file exactly that old already qualifies because of >=.
                    if (System.currentTimeMillis() - lastModDate.getTime() >= MyApplication.LOG_ARH_INTERVAL){
                        // Names containing ".7z" are skipped, so existing archives are not
                        // compressed again.
                        if (!tmp.getName().contains(".7z")){
                            LogClass.LogToView(new Object() {}, "---- Файл больше дня, но это не архив!");
                            executor.execute(createRunnable(tmp));
                        }
                    }

                    LogClass.LogToView2(new Object() {}, "file: " + tmp.getName() + " " + "lastModDate: " + lastModDateRu + " --- del: " + "false");

                }
            }
            // Reached whenever listFiles succeeded, even when no file was submitted.
            if (listener != null){
                listener.onReturn("executorruning");
            }
        }else{
            LogClass.LogToView2(new Object() {}, "logFiles = null");
        }
    }

    public void shutdown(){
        executor.shutdown();
    }

    public Runnable createRunnable(File logfile){
        return new Runnable() {
            @Override
            public void run() {
                try {
                    File folder = logfile.getParentFile();
                    FTPUtil.compressFile7z2(logfile);
                    LogClass.LogToView(new Object() {}, "Заархивировали файл " + logfile.getName());
                    // Сообщить об окончании архивации
                    if (listener != null){
                        listener.onReturn("arhcreated_"+logfile.getName());
                    }
                } catch (Exception e) {
                    LogClass.LogToView(new Object() {}, "Ошибка при архивировании файла: " + e);
                }
            }
        };
    }
}

/*
 * Uploads archived log files from the app's log folder to an FTP server on a background thread.
 * startSendLog collects every non-empty file whose name contains .7z into logfiles, submits one
 * upload task, shuts the executor down and then notifies any listener set through setListener. The
 * task reads the current extra configuration and acts only when its log type is ftp. It then
 * parses the connection string, logs in, and uploads each collected file that is absent on the
 * server with a REGION_ID_SSMP_ID_ prefix, deleting the local copy once the upload succeeds.
 */
package com.ixretix.adis.logs;

import android.text.format.DateFormat;

import com.ixretix.adis.Configuration;
import com.ixretix.adis.FTPUtil;
import com.ixretix.adis.License;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SendLogExecutor {

    /**
     * Collected by startSendLog on the calling thread and handed to the upload task.
     */
    List<File> logfiles = new ArrayList<>();

    /**
     * FTP directory passed to setDir before the upload; the constructor always replaces this
     * default.
     */
    String dirname = "dirname";

    ExecutorService executor;

    SendLogListener listener;

    public SendLogExecutor(String dirname){
        this.dirname = dirname;
        executor = Executors.newCachedThreadPool();
    }

    public interface SendLogListener{
        void onReturn(String string);
    }

    public void setListener(SendLogListener listener){
        this.listener = listener;
    }

    public void startSendLog(){

        File[] logFiles = MyApplication.FOLDER_LOGS.listFiles();
            if (logFiles != null) {
                for (File logFile : logFiles) {
                    if (logFile.exists() && logFile.isFile()) {
                        Date d = new Date(logFile.lastModified());
                        String lastModDate = DateFormat.format("dd.MM.yy HH:mm:ss", d).toString();
                        // Passes whenever the modification time is not in the future, so the name
                        // and size checks decide which files are kept.
                        if (System.currentTimeMillis() - d.getTime() >= 0) {
                            if (logFile.getName().contains(".7z")) {
                                LogClass.LogToView(new Object(){},"---- Файл больше дня, но это архив! Размер = " + logFile.length());
                                // Empty archives are skipped.
                                if (logFile.length() > 0)
                                    logfiles.add(logFile);
                            }
                        }
                        LogClass.LogToView2(new Object(){},"file: " + logFile.getName() + " lastModDate: " + lastModDate +
                                " --- del: false");
                    }
                }


                executor.execute(createRunnable(logfiles));
                // Lets the already submitted task finish while refusing new ones.
                executor.shutdown();

                if (listener != null){
                    // Called right after submitting, before the upload has run, so it signals only
                    // that the task was started.
                    listener.onReturn("executorruning");
                }
            } else LogClass.LogToView2(new Object() {
            },"logFiles = null");

    }

    public void shutdown(){
        executor.shutdown();
    }

    private Runnable createRunnable(List<File> logfiles){
        return new Runnable() {
            @Override
            public void run() {
                Configuration c = new Configuration(1);
                Configuration.DopConf dopConf = c.getCurrentDopConf();
                // Any other log type makes the task do nothing.
                if (dopConf.log_type.equals("ftp")) {

                    // Формат строки подключения: login:password@ip:port
                    String f_login = dopConf.log_connect_data.split("@")[0].split(":")[0];
                    String f_password = dopConf.log_connect_data.split("@")[0].split(":")[1];
                    String ip = dopConf.log_connect_data.split("@")[1].split(":")[0];
                    int port = Integer.parseInt(dopConf.log_connect_data.split("@")[1].split(":")[1]);

                    LogClass.LogToView(new Object(){},"---- Тип отправки логов FTP.  login=" + f_login +
                            "  ip=" + ip + "  port=" + port);


                    FTPUtil ftpUtil = new FTPUtil(ip, port, f_login, f_password);
                    ftpUtil.setDir(dirname);
                    try {
                        ftpUtil.init();


                        // When login fails, no file is touched, but the connection is still
                        // closed.
                        if (ftpUtil.islogin){
                            for (File logfile: logfiles){

                                // A file already present on the server under this name is neither
                                // uploaded nor deleted locally.
                                boolean flag = ftpUtil.checkFileExists(logfile.getName());
                                boolean upload_file = false;
                                boolean delete = false;

                                LogClass.LogToView(new Object(){},"---- file " + logfile.getName() + " isExists=" + flag);

                                License license = new License(null);
                                String REGION_ID = license.REGION_ID;
                                String SSMP_ID = license.SSMP_ID;

                                if (!flag) {
                                    upload_file = ftpUtil.uploadFile(logfile, REGION_ID + "_" + SSMP_ID + "_");
                                    LogClass.LogToView(new Object(){},"---- file " + logfile.getName() + " is Upload = " + upload_file);

                                    if (upload_file) {
                                        // The local archive is removed only after a successful
                                        // upload, so a file whose upload failed is still there for
                                        // a later startSendLog.
                                        delete = logfile.delete();
                                        LogClass.LogToView(new Object(){},"---- file " + logfile.getName() + " is delete = " + delete);
                                    }
                                }
                            }

                        }

                        ftpUtil.disconnect();

                    } catch (Exception e) {
                        // A failure skips the remaining files; disconnect is tried again and its
                        // own failure ignored.
                        LogClass.LogToView(new Object(){},"---- Ошибка коннекта фтп.  Exception: " + e);
                        try {
                            ftpUtil.disconnect();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        };
    }


}

/*
 * Routes log messages to logcat, to a daily text file fed through a bounded queue and a background
 * writer thread, and to database rows written on a single low-priority executor. LogToView and
 * LogToView2 find the caller's class and method from the stack or from a passed object, then
 * format a padded line; the :1: variants also queue it for the file. The writer thread starts when
 * the class initializes, drains the queue under fileLock and flushes periodically.
 * getLogFilesForServer takes the same lock to write out pending lines before listing and
 * optionally gzipping the day files.
 */
package com.ixretix.adis;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.database.model.ConfigurationSaved;
import com.ixretix.adis.database.model.LogData;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.lang3.StringUtils;

    public class LogClass {

        public static final String LOG_TAG = "adis_log";

        public static final boolean ixretix = true;
    // Отдельный поток БД с явной низкой приоритетностью для фоновых потоков
        private static final ExecutorService dbExecutor = Executors.newSingleThreadExecutor(r -> {
            // A single worker runs tasks one at a time, so rows are inserted in the order LogToDB
            // was called; minimum priority keeps it behind UI work.
            Thread t = new Thread(r, "AdisDbLogger");
            t.setPriority(Thread.MIN_PRIORITY);
            return t;
        });

        /**
         * SimpleDateFormat is not thread-safe, so each thread gets its own instance.
         */
        private static final ThreadLocal<SimpleDateFormat> sdf3 = ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US));

        /**
         * Returns at once: the row is built and inserted later on dbExecutor, so failures never
         * reach the caller and are only reported to logcat.
         */
        public static void LogToDB(final String event_route, final String event_type, final String target, final String comment_, final String onServer) {
            // Фиксируем время вызова ДО отправки задачи в пул
            final long timeAtInvocation = System.currentTimeMillis();

            dbExecutor.execute(() -> {
                try {
                    // Formatting the captured millis rather than the current time keeps dt equal
                    // to the call time even when queued tasks delay this one.
                    String dt = sdf3.get().format(timeAtInvocation);
                    String imei = MyApplication.getImei();

                    SharedPreferences stateInfoData_save = MyApplication.getstateInfoDataPreferences();
                    String team_id = stateInfoData_save.getString("team_id", "");
                    String team_prof = stateInfoData_save.getString("team_prof", "");
                    String dokt = stateInfoData_save.getString("num1", "");
                    String state = stateInfoData_save.getString("state", "");
                    String ngod = stateInfoData_save.getString("ngod", "");

                    // With versionNumber v and comment x the stored text is [v] : x.
                    String comment = "[" + MyApplication.versionNumber + "] : " + comment_;

                    // One DatabaseManager per task, closed in the finally block even when
                    // getConfig or addLog throws.
                    DatabaseManager db = new DatabaseManager();
                    try {
                    ConfigurationSaved config = null;
                    try {
                        config = db.getConfig();
                    } catch (Exception e) {
                        // A failed config read is reported through LogToView and leaves region and
                        // ssmp_id empty instead of aborting the row.
                        LogToView("ошибка при логировании: " + e);
                    }

                    String region = config != null ? config.getRegion() : "";
                    String ssmp_id = config != null ? config.getSsmp_id() : "";

                    LogData logData = new LogData();
                    logData.setUid(UUID.randomUUID().toString());
                    logData.setImei(imei);
                    logData.setRegion_id(region);
                    logData.setSsmp_id(ssmp_id);
                    logData.setTeam_id(team_id);
                    logData.setTeam_prof(team_prof);
                    logData.setDokt(dokt);
                    logData.setState(state);
                    logData.setDt(dt);
                    logData.setEvent_route(event_route);
                    logData.setEvent_type(event_type);
                    logData.setTarget(target);
                    logData.setComm(comment);
                    logData.setNgod(ngod);
                    logData.setOn_server(onServer);

                    db.addLog(logData);
                    } finally {
                        db.closeDataBaseManager();
                    }
                } catch (Exception e) {
                    Log.e(LOG_TAG, "Ошибка в LogToDB", e);
                }
        });
    }

// вывод обычных логов
        @SuppressWarnings("ALL")
        public static void LogToView(String log) {
            // The :1: variants are also queued for the log file; the :2: variants go to logcat
            // only.
            printLogFromStack(":1: " + log, true);
        }

        @SuppressWarnings("ALL")
        public static void LogToView2(String log) {
            printLogFromStack(":2: " + log, false);
        }


// логи с принудительным указанием через класс
        @SuppressWarnings("ALL")
        public static void LogToView(Object callingClass, String log) {
            printLog(callingClass, ":1: " + log, true);
        }

        @SuppressWarnings("ALL")
        public static void LogToView2(Object callingClass, String log) {
            printLog(callingClass, ":2: " + log, false);
        }

        @SuppressWarnings("ALL")
        public static void LogToView(String log, String fin) {
            // Uses the separate tag adis_log_txt, does not write to the file, and uppercases fin,
            // so a null fin throws a NullPointerException.
            Log.i(LOG_TAG + "_txt", "[" + StringUtils.rightPad("  " + log, 30, " ") + "]::>[" + fin.toUpperCase() + "]");
        }

        /**
         * Reports the outer class. The name is cut at the first '$' and the package is dropped, so
         * com.ixretix.adis.LoadActiviti$1 becomes LoadActiviti.
         */
        static void printLog(Object callingClass, String log, boolean needToFile) {
            String class_name = callingClass.getClass().getName();
            int firstInnerClass = class_name.indexOf('$');
            if (firstInnerClass != -1) {
                class_name = class_name.substring(0, firstInnerClass);
            }
            int lastDot = class_name.lastIndexOf('.');
            if (lastDot != -1) {
                class_name = class_name.substring(lastDot + 1);
            }

            // getEnclosingMethod is non-null only for a local or anonymous class declared inside a
            // method, such as new Object(){} passed from that method. For this or a top-level
            // object the name stays no.
            String method_name = "no";
            try {
                if (callingClass.getClass().getEnclosingMethod() != null) {
                    method_name = callingClass.getClass().getEnclosingMethod().getName();
                }
            } catch (Exception ignored) {}

            formatAndDispatch(class_name, method_name, log, needToFile);
        }

        // Определение вызывающего класса и метода по стеку вызовов
        private static void printLogFromStack(String log, boolean needToFile) {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            String class_name = "Unknown";
            String method_name = "no";

            // The first frames belong to the stack query and the logging calls. Any later frame
            // whose class is exactly LogClass is skipped, and the first frame of another class is
            // reported as the caller, trimmed like printLog. If no such frame exists, Unknown and
            // no are logged.
            for (int i = 3; i < stackTrace.length; i++) {
                StackTraceElement element = stackTrace[i];
                if (!element.getClassName().equals(LogClass.class.getName())) {
                    class_name = element.getClassName();
                    int firstInnerClass = class_name.indexOf('$');
                    if (firstInnerClass != -1) {
                        class_name = class_name.substring(0, firstInnerClass);
                    }
                    int lastDot = class_name.lastIndexOf('.');
                    if (lastDot != -1) {
                        class_name = class_name.substring(lastDot + 1);
                    }
                    method_name = element.getMethodName();
                    break;
                }
            }

            formatAndDispatch(class_name, method_name, log, needToFile);
        }

        // Форматирование и вывод
        private static void formatAndDispatch(String className, String methodName, String log, boolean needToFile) {
            // Both names get two leading spaces and are right-padded to 30 characters but never
            // cut, so a longer name widens its column.
            String formattedLog = "[" + StringUtils.rightPad("  " + className, 30, " ") + "]::>[" +
                    StringUtils.rightPad("  " + methodName, 30, " ") + "]::>[" + log + "]";

            Log.i(LOG_TAG, formattedLog);
            if (needToFile) {
                WriteLogToFile(formattedLog);
            }
        }

        /**
         * The timestamp is taken now, at call time; the line is only queued and is written later
         * by the AdisFileLogger thread.
         */
        public static void WriteLogToFile(String log) {
            long now = System.currentTimeMillis();
            String entry = "[" + sdf2.get().format(now) + "]\t[" + MyApplication.versionNumber + "]\t" + log + "\n";
            fileLogQueue.offer(entry);
        }

        /**
         * Day part of the file name, so each calendar day gets its own file.
         */
        private static final ThreadLocal<SimpleDateFormat> sdf1 =
                ThreadLocal.withInitial(() -> new SimpleDateFormat("ddMMyyyy", Locale.US));

        private static final ThreadLocal<SimpleDateFormat> sdf2 =
                ThreadLocal.withInitial(() -> new SimpleDateFormat("dd.MM.yy HH:mm:ss.SSS", Locale.US));

        // Очередь выдерживает до 10 000 строк; при переполнении новая строка отбрасывается
        private static final LinkedBlockingQueue<String> fileLogQueue = new LinkedBlockingQueue<>(10000);
        /**
         * Shared by the writer thread and getLogFilesForServer; every access in this class happens
         * under fileLock.
         */
        private static BufferedWriter currentWriter = null;
        private static String currentFileName = "";
        private static final Object fileLock = new Object();

        static {
            // Запускаем фоновый поток для записи логов в файл при инициализации класса
            startFileWriterThread();
        }

        /**
         * The static initializer that calls this sits after the queue, writer and lock fields,
         * which initialize in textual order, so the thread starts only once they exist.
         */
        private static void startFileWriterThread() {
            Thread fileWriterThread = new Thread(() -> {
                long lastFlushTime = System.currentTimeMillis();

                while (true) {
                    try {
                        // poll с таймаутом: если трафик прекратился, мы ждем 3 секунды и сами сбрасываем остатки.
                        String entry = fileLogQueue.poll(3, TimeUnit.SECONDS);

                        // Holding fileLock while writing and flushing keeps getLogFilesForServer
                        // from reading a file in the middle of a batch.
                        synchronized (fileLock) {
                            // Вычитываем порцию логов, которые успели накопиться
                            if (entry != null) {
                                // If the folder is unknown and no writer is open yet, the polled
                                // entry is dropped.
                                ensureWriterReady();
                                if (currentWriter != null) {
                                    currentWriter.write(entry);
                                    String moreEntry;

                                    // Этот цикл не использует poll(timeout) сам по себе.
                                    // Он вычитывает накопившуюся порцию мгновенно без ожидания
                                    while ((moreEntry = fileLogQueue.poll()) != null) {
                                        currentWriter.write(moreEntry);
                                    }
                                }
                            }
                            long currentTime = System.currentTimeMillis();
                            // Сброс на диск выполняется только если прошло больше 3 секунд ИЛИ очередь логов (на текущий момент времени) полностью пуста
                            if (currentWriter != null && (currentTime - lastFlushTime >= 3000L || fileLogQueue.isEmpty())) {
                                currentWriter.flush();
                                lastFlushTime = currentTime;
                            }
                        }
                    } catch (Exception e) {
                        // Catching here, including InterruptedException from poll, keeps the loop
                        // and thread alive for the next entry.
                        Log.e(LOG_TAG, "Ошибка фоновой записи лога", e);
                    }
                }
            }, "AdisFileLogger");
            fileWriterThread.setPriority(Thread.MIN_PRIORITY);
            // As a daemon the thread does not keep the process alive.
            fileWriterThread.setDaemon(true);
            fileWriterThread.start();
        }
        // Метод открытия/смены файла (новый файл на каждый день)
        private static void ensureWriterReady() throws IOException {
            // Without a folder nothing is opened, and an already open writer stays in use.
            if (MyApplication.FOLDER_LOGS == null) return;
            String targetFileName = sdf1.get().format(new Date()) + "f.aml";
            // The name changes at midnight, so the first write of a new day closes the old file
            // and opens the new one.
            if (currentWriter == null || !targetFileName.equals(currentFileName)) {
                closeCurrentWriter();
                if (!MyApplication.FOLDER_LOGS.exists()) {
                    MyApplication.FOLDER_LOGS.mkdirs();
                }
                File textFile = new File(MyApplication.FOLDER_LOGS, targetFileName);
                // Opened in append mode, so reopening the same day's name does not truncate it;
                // 8192 is the buffer size in chars.
                currentWriter = new BufferedWriter(
                        new OutputStreamWriter(new FileOutputStream(textFile, true), StandardCharsets.UTF_8),
                        8192
                );
                currentFileName = targetFileName;
            }
        }
        private static void closeCurrentWriter() {
            if (currentWriter != null) {
                try {
                    currentWriter.flush();
                    currentWriter.close();
                } catch (IOException ignored) {}
                // Reset even when flush or close fails, so the next ensureWriterReady opens a
                // fresh writer.
                currentWriter = null;
            }
        }

        // Сбор файлов логов для отправки на сервер
        public static List<File> getLogFilesForServer(boolean usePtoCompress) {
            // Returns an empty list when the folder is unknown or absent. Otherwise it returns the
            // day files with content, or their gzipped copies when usePtoCompress is true.
            List<File> readyFiles = new ArrayList<>();
            if (MyApplication.FOLDER_LOGS == null || !MyApplication.FOLDER_LOGS.exists()) return readyFiles;
            // Принудительно опустошаем очередь и сбрасываем текущий поток прямо перед сжатием GZIP
            synchronized (fileLock) {
                try {
                    // Draining the queue under fileLock puts every line logged so far into the
                    // files before they are read.
                    if (!fileLogQueue.isEmpty()) {
                        ensureWriterReady();
                        String entry;
                        while ((entry = fileLogQueue.poll()) != null) {
                            // With no writer the loop stops and the remaining lines stay queued
                            // for the writer thread.
                            if (currentWriter != null) currentWriter.write(entry);
                            else break;
                        }
                    }
                    if (currentWriter != null) currentWriter.flush();
                } catch (IOException e) {
                    Log.e(LOG_TAG, "Ошибка сброса буфера перед отправкой", e);
                }
            }
            // The suffix filter excludes the .gz copies, so earlier compressed outputs are not
            // listed again. Today's open file is included, flushed above.
            File[] files = MyApplication.FOLDER_LOGS.listFiles((dir, name) -> name.endsWith("f.aml"));
            if (files == null) return readyFiles;
            for (File file : files) {
                if (file.length() == 0) continue;
                if (usePtoCompress) {
                    // Each copy sits next to its source as name.gz and is rewritten on every call;
                    // the source file is kept.
                    File gzipFile = new File(file.getParent(), file.getName() + ".gz");
                    // A file whose compression fails is omitted rather than sent uncompressed.
                    if (compressFileToGzip(file, gzipFile)) {
                        readyFiles.add(gzipFile);
                    }
                } else {
                    readyFiles.add(file);
                }
            }
            return readyFiles;
        }

        /**
         * Streams the file through an 8 KB buffer and calls finish to write the gzip trailer.
         * Returns false after logging any IOException; the resources close in reverse order either
         * way.
         */
        private static boolean compressFileToGzip(File source, File target) {
            try (FileInputStream fis = new FileInputStream(source);
                 FileOutputStream fos = new FileOutputStream(target);
                    GZIPOutputStream gzipOS = new GZIPOutputStream(fos)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = fis.read(buffer)) > 0) {
                    gzipOS.write(buffer, 0, len);
                }
                gzipOS.finish();
                return true;
            } catch (IOException e) {
                Log.e(LOG_TAG, "Ошибка GZIP сжатия лога", e);
                return false;
            }
        }
        // Сохраняет данные состояния в настройках stateInfoData
        public static void upadate_state_data(Context context, String team_id_, String team_prof_, String dokt_, String state_, String ngod_) {
            // Mode 0 is MODE_PRIVATE. The keys match those LogToDB reads, with dokt_ stored under
            // num1.
            SharedPreferences stateInfoData_save = context.getSharedPreferences("stateInfoData", 0);
            SharedPreferences.Editor editor2 = stateInfoData_save.edit();
            editor2.putString("team_id", team_id_);
            editor2.putString("team_prof", team_prof_);
            editor2.putString("num1", dokt_);
            editor2.putString("state", state_);
            editor2.putString("ngod", ngod_);
            // apply makes the values visible in memory at once but writes the file asynchronously
            // without waiting.
            editor2.apply();
        }
// метод вывода тестового сообщения в лог

        public static void Test() {
            Log.i(LOG_TAG, "[" + StringUtils.rightPad("-", 30, "-") + "]::>[" + StringUtils.rightPad("-", 20, "-") + "]::>[ ТЕСТОВОЕ СООБЩЕНИЕ ]");
        }
// extra metods
        public static String ToHEX(byte[] bytes)
        {
            // Two hex digits per byte, high nibble first. The 0xFF mask stops sign extension, so
            // byte -91 becomes 165 and gives A then 5.
            char[] hexChars = new char[bytes.length * 2];
            for(int j = 0; j < bytes.length; j++)
            {
                int v = bytes[j] & 0xFF;
                hexChars[j * 2] = HEX_ARRAY[v >>> 4];
                hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
            }
            return new String(hexChars);
        }

        /**
         * Inverse of ToHEX for an even-length string: A5 gives 10 shifted left 4 plus 5, which is
         * 165, stored as byte -91. An odd length throws StringIndexOutOfBoundsException on the
         * last charAt.
         */
        public static byte[] hexStringToByteArray(String s) {
            int len = s.length();
            byte[] data = new byte[len / 2];
            for (int i = 0; i < len; i += 2) {
                data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                        + Character.digit(s.charAt(i+1), 16));
            }
            return data;
        }
// вывод длинной строки в лог частями по 4000 символов
public static void LongStringToLog(Object callingClass, String log){
    // Trims the class name and finds the method like printLog, but pads the method column to 20
    // and logs straight to logcat, never to the file.
    String class_name = callingClass.getClass().getName();
    int firstInnerClass = class_name.indexOf('$');
    if (firstInnerClass != -1) {
        class_name = class_name.substring(0, firstInnerClass);
    }
    int lastDot = class_name.lastIndexOf('.');
    if (lastDot != -1) {
        class_name = class_name.substring(lastDot + 1);
    }
    class_name = StringUtils.rightPad("  " + class_name, 30, " ");

    String method_name = "  no";
    try {
        if (callingClass.getClass().getEnclosingMethod() != null)
            method_name = "  " + callingClass.getClass().getEnclosingMethod().getName();
    } catch (Exception ignored) {
    }
    method_name = StringUtils.rightPad(method_name, 20, " ");

    // Splits into 4000-character pieces. For length 9000, chunkCount is 8999 / 4000 = 2, giving
    // pieces 0 to 4000, 4000 to 8000 and 8000 to the end. For exactly 8000, the minus one keeps it
    // to two pieces.
    if (log.length() > 4000) {
        int chunkCount = (log.length() - 1) / 4000;     // integer division
        for (int i = 0; i <= chunkCount; i++) {
            int max = 4000 * (i + 1);
            if (max >= log.length()) {
                Log.i("adis_log", "[" + class_name + "]::>[" + method_name + "]::>[" + log.substring(4000 * i).toUpperCase() + "]");
            } else {
                Log.i("adis_log", "[" + class_name.toUpperCase() + "]::>[" + method_name.toUpperCase() + "]::>[" + log.substring(4000 * i, max).toUpperCase() + "]");
            }
        }
    } else {
        Log.i("adis_log", "[" + class_name + "]::>[" + method_name + "]::>[" + log.toUpperCase() + "]");
    }
}
        /**
         * Maps a nibble value 0 to 15 to its uppercase hex digit.
         */
        static private final char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();
}

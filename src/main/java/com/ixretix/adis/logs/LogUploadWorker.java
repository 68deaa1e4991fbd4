/*
 * Sends rows from a local log table to the server as compressed XML packets of up to COUNT_ROW
 * rows. doWork loops while hasEnoughRows reports at least COUNT_ROW rows. On each pass,
 * preparePacketData reads the rows, copies them into LogData holders and serializes them, then
 * sendPacketSync blocks on a latch until the sender's listener reports a result. Only a 300 reply
 * makes deleteLogData remove the copied rows by UID, so rows stay in the table until the server
 * accepts their packet. The list that doWork passes into preparePacketData ties each sent packet
 * to the rows that are later deleted.
 */
package com.ixretix.adis.logs;

import android.content.Context;
import android.util.Xml;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ixretix.adis.License;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.Personal_data;
import com.ixretix.adis.IxretixServerSender;
import com.ixretix.adis.database.DatabaseManager;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.xmlpull.v1.XmlSerializer;

public class LogUploadWorker extends Worker {
    /**
     * Both the minimum row count that starts a packet and the limit passed to getNLogs for each
     * packet.
     */
    private static final int COUNT_ROW = 20; // Пороговое значение количества записей
    /**
     * Attempts per packet within one run; after this many replies other than 300, doWork returns
     * retry and the rows remain in the table.
     */
    private static final int MAX_RETRIES = 3; // Максимальное количество попыток отправки


    public LogUploadWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Each loop pass sends one packet. The loop ends when fewer than COUNT_ROW rows remain, or when
     * a confirmed packet removes no rows from the table. With 45 rows, two packets of 20 go out and 5
     * rows wait for a later run.
     */
    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        LogClass.LogToView("Количество записей в БД: " + new DatabaseManager().countLogsRow());
        while (hasEnoughRows()){
            // 1. Формируем ид пакета и подготавливаем его к отправке
            boolean packetSent = false;
            // Generated once per packet, so every attempt in the retry loop below resends
            // identical bytes with the same PACKET_GUID.
            String packet_guid = UUID.randomUUID().toString();
            List<LogData> logDataList = new ArrayList<>();

            // Fills logDataList as a side effect; that list, not a fresh query, decides which rows
            // are deleted after a 300 reply.
            byte[] packetData = preparePacketData(packet_guid, context, logDataList);

            // Null means serializing or compressing threw; an empty list means the query returned
            // no rows although hasEnoughRows saw enough. Either way the run ends as failure, not
            // retry.
            if (packetData == null || logDataList.isEmpty()) {
                LogClass.LogToView(new Object() {}, "Не удалось сформировать данные для отправки логов");
                return Result.failure();
            }

            // 2. Активная попытка отправки (до MAX_RETRIES раз)
            for (int attempt = 0; attempt < MAX_RETRIES && !packetSent; attempt++) {
                LogClass.LogToView(new Object() {}, "Отправка лога, попытка: " + (attempt + 1));

                // 3. Отправляем пакет на сервер и ждём подтверждения
                int response = sendPacketSync(context, packetData);

                // 300 is the only reply treated as accepted; 301 and any other code, including -1
                // from an interrupted wait, just use up an attempt.
                if (response == 300) {
                    // Counting before and after deletion prevents an endless loop: if deleting
                    // removed nothing, hasEnoughRows would stay true and the same rows would be
                    // sent on every pass.
                    int rowsBefore = new DatabaseManager().countLogsRow();
                    deleteLogData(logDataList); // Удаляем ранее прочитанные строки
                    LogClass.LogToView(new Object() {}, "Пакет успешно доставлен и подтвержден (300)");
                    packetSent = true;
                    if (new DatabaseManager().countLogsRow() >= rowsBefore) {
                        LogClass.LogToView(new Object() {}, "Подтвержденные строки не удалены из БД. Завершение работы.");
                        return Result.failure();
                    }
                } else if (response == 301) {
                    LogClass.LogToView(new Object() {}, "Сервер вернул 301. Повтор отправки...");
                } else {
                    LogClass.LogToView(new Object() {}, "Неизвестный ответ или ошибка сети: " + response);
                }

            }
            // Reached only when all MAX_RETRIES attempts failed; retry hands the rescheduling to
            // WorkManager, and the undeleted rows stay in the table.
            if(!packetSent){
                // После 3 неудач
                LogClass.LogToView(new Object() {}, "Было 3 неудачных попытки отправки лога. Завершение работы.");
                return Result.retry();
            }
        }
        // Если пакетов больше нет - завершаем успешно
        LogClass.LogToView(new Object() {}, "В БД нет необходимого количества записей или все отправлены");
        return Result.success();
    }

    /**
     * Queried anew on every pass so the previous packet's deletions count; e.g. 25 rows gives
     * true, and the 5 left after deleting 20 gives false.
     */
    private boolean hasEnoughRows(){
        int rowCount = new DatabaseManager().countLogsRow();
        LogClass.LogToView(new Object() {}, "В базе данных " + rowCount +" записей");
        return rowCount >= COUNT_ROW;
    }

    /**
     * Deletes one row per holder by UID; a failing delete is logged inside deleteDataFromTable and
     * the rest still run, and doWork's count check catches it only when no row at all was removed.
     */
    private void deleteLogData(List<LogData> logDataList){
        LogClass.LogToView(new Object() {}, "Удаляем переданные строки");
        for (LogData logDataEntity : logDataList) {
           logDataEntity.deleteDataFromTable();
        }
    }

    /**
     * Turns the sender's callback into a blocking call: the worker thread waits, with no time
     * limit, on a one-count latch that only the listener releases, then returns the reported code,
     * or -1 if the wait is interrupted.
     */
    private int sendPacketSync(Context context, byte[] packetData) {
        CountDownLatch latch = new CountDownLatch(1);
        // Holds the code written from the callback; it is read only after the latch has opened.
        AtomicInteger result = new AtomicInteger(-1);


        License lic = new License(context);

        IxretixServerSender sender = new IxretixServerSender(
                context,
                lic,
                false,
                packetData
        );

        // Set before start(), so the listener is in place before the sender runs.
        sender.setIxretixServerSenderListener(
                new IxretixServerSender.IxretixServerSenderListener() {
                    @Override
                    public void onUpdateData(int i, String s) {
                        // The sender also reports progress (0 connecting, 3 finished, 6); only the
                        // packet result 300/301 or the error 4 ends the wait.
                        if (i != 300 && i != 301 && i != 4) return;
                        result.set(i);
                        latch.countDown(); // разблокировать
                    }

                    @Override
                    public void onUpdatePerson(String l, Personal_data pd) {
                        // Не используется
                    }
                }
        );

        sender.start();

        try {
            latch.await(); // ждём завершения onUpdateData
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the interruption stays visible to the caller; doWork
            // treats the returned -1 as an unknown reply.
            Thread.currentThread().interrupt();
            LogClass.LogToView(new Object() {}, "Ожидание ответа сендера прервано: " + e);
            return -1;
        }

        return result.get();
    }

    /**
     * Builds REQUEST with the header fields MSGC, IMEI, REGION_ID, SSMP_ID and PACKET_GUID, then
     * one EVENT per row inside EVENTS, and returns the result of License.compress. Returns null if
     * serializing or compressing throws, and logDataList may already hold rows at that point.
     */
    private byte[] preparePacketData(String packet_guid, Context context, List<LogData> logDataList) {

        List<com.ixretix.adis.database.model.LogData> logDataEntities = new DatabaseManager().getNLogs(COUNT_ROW);


        String IMEI = MyApplication.getImei();

        License lic = new License(context);
        String XML = "";
        try {
            XmlSerializer sz = Xml.newSerializer();
            OutputStream os = new ByteArrayOutputStream();


            // Each element is flushed before a line separator is written straight to the stream,
            // since the serializer buffers its output and the separators would otherwise land out
            // of order.
            sz.setOutput(os, "UTF-8");
            sz.startTag("", "REQUEST");
            sz.flush();
            os.write(System.getProperty("line.separator").getBytes());

            sz.startTag("", "MSGC");
			sz.text("300");
			sz.endTag("", "MSGC");
			sz.flush();
            os.write(System.getProperty("line.separator").getBytes());

            sz.startTag("", "IMEI");
            // Null header values become empty text, while null event attributes below become the
            // string 0.
            sz.text(IMEI == null ? "" : IMEI);
			sz.endTag("", "IMEI");
			sz.flush();
            os.write(System.getProperty("line.separator").getBytes());

            sz.startTag("", "REGION_ID");
            sz.text(lic.REGION_ID == null ? "" : lic.REGION_ID);
			sz.endTag("", "REGION_ID");
			sz.flush();
            os.write(System.getProperty("line.separator").getBytes());

            sz.startTag("", "SSMP_ID");
            sz.text(lic.SSMP_ID == null ? "" : lic.SSMP_ID);
			sz.endTag("", "SSMP_ID");
			sz.flush();
            os.write(System.getProperty("line.separator").getBytes());

            sz.startTag("", "PACKET_GUID");
            sz.text(packet_guid);
			sz.endTag("", "PACKET_GUID");
			sz.flush();
            os.write(System.getProperty("line.separator").getBytes());

            sz.startTag("", "EVENTS");
			sz.flush();

            if (logDataEntities != null && !logDataEntities.isEmpty()) {

                int countRow = 0;
                for (int i = 0; i < logDataEntities.size(); i++) {
                    com.ixretix.adis.database.model.LogData logDataEntity = logDataEntities.get(i);

                    sz.startTag("", "EVENT");

                    // Copied into the worker's own holder and added to logDataList, so the UID is
                    // still at hand for deletion after a 300 reply.
                    LogData logData = new LogData(
                            logDataEntity.getUid(),
                            logDataEntity.getTeam_id(),
                            logDataEntity.getTeam_prof(),
                            logDataEntity.getDokt(),
                            logDataEntity.getState(),
                            logDataEntity.getDt(),
                            logDataEntity.getEvent_route(),
                            logDataEntity.getEvent_type(),
                            logDataEntity.getTarget(),
                            logDataEntity.getComm(),
                            logDataEntity.getNgod()
                    );

                    logDataList.add(logData);

                    // CNT is the event's zero-based position in the packet, e.g. 0 to 19 for a
                    // full packet, and falls back to 0 when the row has no UID.
                    sz.attribute("", "CNT", logData.UID != null ? String.valueOf(countRow) : "0");
                    sz.attribute("", "TEAM_ID", logData.TEAM_ID != null ? logData.TEAM_ID : "0");
                    sz.attribute("", "TEAM_PROF", logData.TEAM_PROF != null ? logData.TEAM_PROF : "0");
                    sz.attribute("", "DOCT", logData.DOKT != null ? logData.DOKT : "0");
                    sz.attribute("", "STATE", logData.STATE != null ? logData.STATE : "0");
                    sz.attribute("", "DT", logData.DT != null ? logData.DT : "0");
                    sz.attribute("", "EVENT_ROUTE", logData.EVENT_ROUTE != null ? logData.EVENT_ROUTE : "0");
                    sz.attribute("", "EVENT_TYPE", logData.EVENT_TYPE != null ? logData.EVENT_TYPE : "0");
                    sz.attribute("", "TARGET", logData.TARGET != null ? logData.TARGET : "0");
                    // Single quotes in the comment text become asterisks before serialization.
                    sz.attribute("", "COMM", logData.COMM != null ? logData.COMM.replace('\'', '*') : "0");
                    sz.attribute("", "NGOD", logData.NGOD != null ? logData.NGOD : "0");
                    sz.endTag("", "EVENT");
                    sz.flush();
                    os.write(System.getProperty("line.separator").getBytes());
                    countRow++;
                }
            }
            sz.endTag("", "EVENTS");
            sz.flush();

            sz.endTag("", "REQUEST");
            sz.flush();

            XML = os.toString();
        } catch (Exception e) {
            LogClass.LogToView(new Object() {}, "GetCfgXml_Error: " + e);
            return null;
        }

        byte[] cfg_zip_file;

        try {
            cfg_zip_file = lic.compress(XML);
        } catch (Exception e) {
            LogClass.LogToView(new Object() {}, "lic.compress Error: " + e);
            return null;
        }

        return cfg_zip_file;
    }


    /**
     * Holds one row's column values as strings; deleteDataFromTable uses only UID, and the other
     * fields feed the EVENT attributes.
     */
    public static class LogData {
        String UID, TEAM_ID, TEAM_PROF, DOKT, STATE, DT, EVENT_ROUTE, EVENT_TYPE, TARGET, COMM, NGOD;

        public LogData(String UID, String TEAM_ID, String TEAM_PROF, String DOKT, String STATE, String DT, String EVENT_ROUTE, String EVENT_TYPE, String TARGET, String COMM, String NGOD) {
            this.UID = UID;
            this.TEAM_ID = TEAM_ID;
            this.TEAM_PROF = TEAM_PROF;
            this.DOKT = DOKT;
            this.STATE = STATE;
            this.DT = DT;
            this.EVENT_ROUTE = EVENT_ROUTE;
            this.EVENT_TYPE = EVENT_TYPE;
            this.TARGET = TARGET;
            this.COMM = COMM;
            this.NGOD = NGOD;
        }

        /**
         * Exceptions are logged and swallowed so that one failing row does not stop deleteLogData
         * from deleting the others.
         */
        public void deleteDataFromTable(){
            try{
                new DatabaseManager().removeLogByUID(this.UID);
            }catch (Exception e){
                LogClass.LogToView(new Object() {}, "Ошибка при удалении строки " + e);
            }
        }
    }

}

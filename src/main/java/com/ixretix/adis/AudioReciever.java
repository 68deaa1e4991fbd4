package com.ixretix.adis;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Поток звукозаписи с микрофона в ADISDATA/AUDIO. Перед записью сообщает слушателю свободное
 * место (МБ, тип "free_space"); запись идёт до interrupt().
 */
public class AudioReciever extends Thread {

    public interface AudioRecieverListener {
        void onUpdateData(long size, String type);
    }

    Context context;
    AudioRecieverListener listener = null;

    public AudioReciever(Context context) {
        this.context = context;
    }

    public void setAudioRecieverListener(AudioRecieverListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        File folder = new File(Environment.getExternalStorageDirectory(), "ADISDATA/AUDIO");
        folder.mkdirs();
        long freeMb = folder.getFreeSpace() / (1024 * 1024);
        if (listener != null) listener.onUpdateData(freeMb, "free_space");

        String name = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".3gp";
        File file = new File(folder, name);
        MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            LogClass.LogToView(new Object() {
            }, "Звукозапись в файл " + file.getAbsolutePath());
            while (!isInterrupted()) {
                Thread.sleep(500);
            }
        } catch (InterruptedException e) {
            // остановка записи по interrupt()
        } catch (Exception e) {
            LogClass.LogToView(new Object() {
            }, "Ошибка звукозаписи: " + e);
        } finally {
            try {
                recorder.stop();
            } catch (Exception ignored) {
            }
            recorder.release();
            LogClass.LogToView(new Object() {
            }, "Звукозапись остановлена");
        }
    }
}

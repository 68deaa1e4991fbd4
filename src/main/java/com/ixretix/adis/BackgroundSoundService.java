package com.ixretix.adis;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

/**
 * Проигрывает звук из res/raw, переданный в extra "sound". Останавливается через stopService.
 */
public class BackgroundSoundService extends Service {
    MediaPlayer player;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int sound = intent != null ? intent.getIntExtra("sound", 0) : 0;
        if (sound != 0) {
            stopPlayer();
            player = MediaPlayer.create(this, sound);
            if (player != null) {
                player.setLooping(false);
                player.start();
            }
            LogClass.LogToView(new Object() {
            }, "Проигрываю звук: " + sound);
        }
        return START_NOT_STICKY;
    }

    void stopPlayer() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    @Override
    public void onDestroy() {
        stopPlayer();
        super.onDestroy();
    }
}

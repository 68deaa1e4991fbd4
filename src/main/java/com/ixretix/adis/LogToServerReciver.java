/*
 * Broadcast receiver that turns each received broadcast into a one-time WorkManager job running
 * LogUploadWorker, so the upload runs outside onReceive.
 */
package com.ixretix.adis;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.ixretix.adis.logs.LogUploadWorker;

public class LogToServerReciver extends BroadcastReceiver {

    private static final String UNIQUE_WORK_NAME = "LogToServerWork";

    @Override
    public void onReceive(Context context, Intent intent) {
        LogClass.LogToView("LogToServerReciver получил событие, ставим задачу в WorkManager");
        OneTimeWorkRequest uploadWorkRequest =
                new OneTimeWorkRequest.Builder(LogUploadWorker.class)
                        .build();
        // KEEP with a fixed unique name drops the new request while a job of that name is still
        // pending or running, so repeated broadcasts do not stack uploads.
        WorkManager
                .getInstance(context)
                .enqueueUniqueWork(UNIQUE_WORK_NAME, ExistingWorkPolicy.KEEP, uploadWorkRequest);
    }
}

/*
 * Runs saving a call and generating its XML as background tasks on a cached thread pool that each
 * instance owns, logs each step and reports the outcome through an optional listener. Nothing
 * orders the two tasks, so once both are started they can run against the same CallInfo at the
 * same time.
 */
package com.ixretix.adis.Call;

import com.ixretix.adis.LogClass;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SaveCallExecutor {
    CallInfo call;
    CallSavedListener listener;
    ExecutorService executor;
    public interface CallSavedListener {
        void onReturn(String event, String value);
    }
    public SaveCallExecutor(CallInfo call, CallSavedListener listener) {
        this.call = call;
        this.listener = listener;
        this.executor = Executors.newCachedThreadPool();
    }

    private Runnable saveCall = new Runnable() {
        @Override
        public void run() {
            call.saveCall(2, true, false);
            LogClass.LogToView2(new Object() {
            },
                    "-####- Вызов " + call.NGOD + " сохранён");
            // The listener runs on a pool thread, not on the caller's thread. With a null listener
            // the outcome is dropped.
            if (listener != null) {
                listener.onReturn("callSaved", "");
            }
        }
    };

    private Runnable xmlGenerate = new Runnable() {
        @Override
        public void run() {
            String xml = call.get110Xml();
            LogClass.LogToView2(new Object() {
            },
                    "-####- XML по вызову " + call.NGOD + " сгенерирован");

            if (listener != null) {
                listener.onReturn("xmlGenerated", xml);
            }
        }
    };

    public void startSaveCall() {
        this.executor.execute(saveCall);
    }
    public void startXmlGenerate() {
        this.executor.execute(xmlGenerate);
    }

    /**
     * Tasks already submitted still finish, but a later start call is rejected with
     * RejectedExecutionException.
     */
    public void shutdown() {
        this.executor.shutdown();
    }

}

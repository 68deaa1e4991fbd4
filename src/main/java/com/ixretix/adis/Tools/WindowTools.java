/*
 * Shows toast text on the main thread when called from any thread. The constructor posts creation
 * of the toast object to the main looper, and each showMessage posts a set-text-and-show task to
 * the same queue. Because both go through that queue in order, a message posted after construction
 * runs after the toast exists.
 */
package com.ixretix.adis.Tools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixretix.adis.LogClass;
import com.ixretix.adis.ToastMessage;

public class WindowTools {
    ToastMessage tm;

    public WindowTools(Context owner) {
        final Context context = owner;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                tm = new ToastMessage(context);
            }
        });
    }

// Текст d_message передается в ToastMessage и отображается через Handler

    public void showMessage(String d_message) {
        final String message = d_message;

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Any exception from setting or showing the toast is logged and swallowed, so the
                // caller never sees it.
                try {
                    tm.setText(message);
                    tm.show();
                } catch (Exception e) {
                    LogClass.LogToView(new Object() {
                                       }
                            , "ошибка (has already been added to the window manager) при отображении тоста: ");

                }

            }
        });
    }

}

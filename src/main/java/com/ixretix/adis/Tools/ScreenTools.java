/*
 * Screen helpers: one classifies the device by its physical diagonal, one makes an activity
 * fullscreen in landscape over the lock screen, and three size a view as a fraction of the app's
 * stored width and height. Only the diagonal check uses the WindowManager, so it is the only
 * method whose result depends on which constructor was used.
 */
package com.ixretix.adis.Tools;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;

public final class ScreenTools {

	/**
	 * Stays null when the no-argument constructor is used, and then isBig always returns false.
	 */
	WindowManager wm = null;

    public ScreenTools() {
    }

    public ScreenTools(Context context) {
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * - true если экран большой (планшет, диагональ от 6 дюймов)
     * - false если экран не большой (телефон)
     */
    public boolean isBig() {
        boolean res = false;

        if (wm != null) {
            new DisplayMetrics();
            DisplayMetrics metrics = new DisplayMetrics();
            // Fills metrics with the default display's pixel size and per-axis dpi, which the
            // diagonal calculation below divides.
            wm.getDefaultDisplay().getMetrics(metrics);
            int width1 = metrics.widthPixels;
            int height1 = metrics.heightPixels;

            LogClass.LogToView(new Object() {
                                   // получаем .getClass().getEnclosingClass()
                                   // и .getClass().getEnclosingMethod()
                               }
					, "heightPixels: " + metrics.heightPixels + "; widthPixels: " + metrics.widthPixels);

            LogClass.LogToView(new Object() {
                               }
					, "xdpi: " + metrics.xdpi + "; ydpi: " + metrics.ydpi
                                    + "; density:" + metrics.density
                                    + "; densityDpi:" + metrics.densityDpi
                                    + "; scaledDensity:" + metrics.scaledDensity);

            // диагональ экрана в дюймах
            double x = Math.pow((double) width1 / metrics.xdpi, 2);
            double y = Math.pow((double) height1 / metrics.ydpi, 2);

            // Pythagoras on the size in inches per axis: 1080 × 1920 px at 480 dpi on both axes
            // gives 2.25² + 4² = 21.0625, a diagonal of about 4.59 inches, so the result is false.
            double screenInches = Math.sqrt(x + y);
            LogClass.LogToView(new Object() {
                               }
					, "Текущая диагональ: " + screenInches);
            // The 6-inch threshold is inclusive, so a diagonal of exactly 6.0 counts as big.
            if (screenInches >= 6) {
                res = true;
            }
        }
        return res;
    }

    /**
     * Показать приложение на полный экран в альбомной ориентации,
     * экран не гаснет и включается поверх блокировки
     *
     * @param _activity активность
     */
    public void MakeFullscreen(Activity _activity) {
        Window window = _activity.getWindow();
        // These window flags dismiss the keyguard, switch the screen on, show the window over the
        // lock screen, hide the status bar and keep the screen from turning off while the window
        // is visible.
        window.addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        );

        _activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Установка любой view размеров h и w по переданным делителям
     *
     * @param view  - элемент, который нужно установить
     * @param delH1 - делитель для высоты
     * @param delW  - делитель для ширины
     */
    public void setHandW(View view
            , double delH1, double delW) {
        int width = MyApplication.getWidth();
        int height = MyApplication.getHeight();
        // The cast requires the view to sit in a RelativeLayout; any other kind of layout params
        // throws ClassCastException here.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // A divisor of zero or below leaves that dimension unchanged; e.g. width 1920 with delW 4
        // gives 480 px, with any fraction truncated by the int cast.
        if (delW > 0) {
            lp.width = (int) (width / delW);
        }
        if (delH1 > 0) {
            lp.height = (int) (height / delH1);
        }
        view.setLayoutParams(lp);
    }

    public void setHandW_linear(View view
            , double delH1, double delW) {
        int width = MyApplication.getWidth();
        int height = MyApplication.getHeight();
        // Same calculation as setHandW, but the view's layout params must be LinearLayout ones.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (delW > 0) {
            lp.width = (int) (width / delW);
        }
        if (delH1 > 0) {
            lp.height = (int) (height / delH1);
        }
        view.setLayoutParams(lp);
    }

    /**
     * Performs the same calculation on RelativeLayout params as setHandW.
     */
    public void setH1andW(View view
            , double delH1, double delW) {
        int width = MyApplication.getWidth();
        int height = MyApplication.getHeight();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (delW > 0) {
            lp.width = (int) (width / delW);
        }
        if (delH1 > 0) {
            lp.height = (int) (height / delH1);
        }
        view.setLayoutParams(lp);
    }
}

/*
 * Checks the installed applications for PCSC_PACKAGE_NAME and shows an install dialog fragment
 * when it is absent. The class is a static utility that cannot be instantiated.
 */
package com.ixretix.adis.util;

import android.content.pm.ApplicationInfo;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

public final class PcscChecker {

    public static final String PCSC_PACKAGE_NAME = "ru.ralvitor";

    private PcscChecker() {}

    /**
     * Проверяет установлено ли pcsc-приложение RalviTor-Helper. Если нет, то показывает
     * {@link PcscInstallDialogFragment} для установки приложения.
     */
    public static void checkPcscInstallation(FragmentActivity activity) {
        List<ApplicationInfo> packages =
                activity.getPackageManager().getInstalledApplications(0);

        // Returns on the first exact package-name match; the dialog is shown only after the whole
        // list has been scanned without one, under the tag PcscInstallFragment.
        for (ApplicationInfo info : packages) {
            if (info.packageName.equals(PCSC_PACKAGE_NAME)) {
                return;
            }
        }

        new PcscInstallDialogFragment().show(activity.getSupportFragmentManager(), "PcscInstallFragment");
    }
}

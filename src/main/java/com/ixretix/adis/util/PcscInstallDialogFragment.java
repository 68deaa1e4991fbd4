package com.ixretix.adis.util;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Предлагает установить pcsc-приложение RalviTor-Helper (PcscChecker.PCSC_PACKAGE_NAME).
 */
public class PcscInstallDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setTitle("RalviTor-Helper")
                .setMessage("Для работы с токеном установите приложение RalviTor-Helper")
                .setPositiveButton("Установить", (dialog, which) -> {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + PcscChecker.PCSC_PACKAGE_NAME)));
                    } catch (ActivityNotFoundException e) {
                        dismiss();
                    }
                })
                .setNegativeButton("Отмена", (dialog, which) -> dismiss())
                .create();
    }
}

/*
 * Asks whether to delete one message, the whole conversation or nothing, and reports the choice to
 * a caller-supplied ResultDeleteMessageDialog instead of touching the database. show() sets a
 * fixed prompt, logs the opening, wires all three buttons to one listener and shows the dialog.
 * The listener logs the press, calls onResult with a code and then closes the dialog.
 */
package com.ixretix.adis.Messages;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.ixretix.adis.LogClass;

//Диалоговое окно "Удалить сообщение"
public class MessageDeleteDialogNew extends AlertDialog.Builder {

    private AlertDialog mAlertDialog;
    ResultDeleteMessageDialog resultDeleteMessageDialog;

    /**
     * The callback is stored as given and called on every button press, so it must be non-null
     * before show().
     */
    public MessageDeleteDialogNew(Context context, ResultDeleteMessageDialog resultDeleteMessageDialog) {
        super(context);
        this.resultDeleteMessageDialog = resultDeleteMessageDialog;
    }


    public AlertDialog show() {
        setMessage("Удалить сообщение/переписку");
        LogClass.LogToDB("0", "20008", "", "Открыто диалоговое окно удаления сообщения", "0");
        setNegativeButton("Назад", myClickListener);
        setNeutralButton("Удалить переписку", myClickListener);
        setPositiveButton("Удалить сообщение", myClickListener);
        create();
        mAlertDialog = super.show();

        return mAlertDialog;
    }

    DialogInterface.OnClickListener myClickListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialogInterface, int button) {
            // Codes are 0 for "Удалить сообщение", 1 for "Удалить переписку" and 2 for "Назад";
            // onResult runs before the dialog is cancelled.
            switch (button) {
                case DialogInterface.BUTTON_POSITIVE:
                    LogClass.LogToDB("0", "20008", "", "В диалоговом окне удаления сообщений нажата кнопка \"Удалить сообщение\"", "0");
                    resultDeleteMessageDialog.onResult(0);
                    dialogInterface.cancel();
                    break;
                case DialogInterface.BUTTON_NEUTRAL:
                    LogClass.LogToDB("0", "20008", "", "В диалоговом окне удаления сообщений нажата кнопка \"Удалить переписку\"", "0");
                    resultDeleteMessageDialog.onResult(1);
                    dialogInterface.cancel();
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    LogClass.LogToDB("0", "20008", "", "В диалоговом окне удаления сообщений нажата кнопка \"Назад\"", "0");
                    resultDeleteMessageDialog.onResult(2);

                    dialogInterface.cancel();
                    break;
            }
        }
    };

    /**
     * Receives 0, 1 or 2 from the dialog's buttons, as mapped in the listener.
     */
    public interface ResultDeleteMessageDialog {
        void onResult(int code);
    }
}

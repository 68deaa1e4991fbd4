/*
 * Shows a three-button dialog for a chosen message and deletes from the local database according
 * to the button pressed. The constructor stores the message's identifying values. show() builds
 * and shows the dialog. The shared click listener logs each press with LogClass, then calls
 * del_message or del_all_message and closes the dialog. Each delete opens its own DatabaseManager
 * and closes it afterwards.
 */
package com.ixretix.adis.Messages;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.ixretix.adis.LogClass;
import com.ixretix.adis.Smiler_lol;
import com.ixretix.adis.database.DatabaseManager;

public class MessageDeleteDialog extends AlertDialog.Builder {

    private AlertDialog mAlertDialog;
    public String delete_txt;
    public String delete_route;
    public String delete_date;
    public String delete_user;
    public String delete_team;
    public String delete_contact;

    /**
     * Parameters come as text, route, date, user, team, contact; date must be a decimal string
     * because del_message parses it as a long.
     */
    public MessageDeleteDialog(Context context, String message_text, String route, String date, String user, String id_team, String id) {
        super(context);
        delete_txt = message_text;
        delete_route = route;
        delete_date = date;
        delete_user = user;
        delete_team = id_team;
        delete_contact = id;
    }

    public AlertDialog show() {
        // The selected text is wrapped in quotes and passed through Smiler_lol.getSmileText before
        // being set as the dialog message.
        setMessage(new Smiler_lol(getContext()).getSmileText("Выбранное сообщение: \n\"" + delete_txt + "\""));
        LogClass.LogToDB("0", "20008", "", "Открыто диалоговое окно удаления сообщения" + "Выбранное сообщение: \"" + delete_txt + "\"", "0");
        setNegativeButton("Назад", myClickListener);
        setNeutralButton("Удалить переписку", myClickListener);
        setPositiveButton("Удалить сообщение", myClickListener);
        create();
        mAlertDialog = super.show();

        return mAlertDialog;
    }
    /**
     * Positive deletes the single message, neutral deletes the whole conversation with this
     * contact, and negative only closes; each branch logs the press first.
     */
    DialogInterface.OnClickListener myClickListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialogInterface, int button) {
            switch (button) {
                case DialogInterface.BUTTON_POSITIVE:
                    LogClass.LogToDB("0", "20008", "", "В диалоговом окне удаления сообщений нажата кнопка \"Удалить сообщение\"", "0");
                    del_message();
                    dialogInterface.cancel();
                    break;
                case DialogInterface.BUTTON_NEUTRAL:
                    LogClass.LogToDB("0", "20008", "", "В диалоговом окне удаления сообщений нажата кнопка \"Удалить переписку\"", "0");
                    del_all_message();
                    dialogInterface.cancel();
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    LogClass.LogToDB("0", "20008", "", "В диалоговом окне удаления сообщений нажата кнопка \"Назад\"", "0");
                    dialogInterface.cancel();
                    break;
            }
        }
    };

    public void del_all_message() {
        DatabaseManager dataBaseManager = new DatabaseManager();
        dataBaseManager.deleteMessagesByContact(delete_team, delete_user, delete_contact);
        dataBaseManager.closeDataBaseManager();
    }

    public void del_message() {
        DatabaseManager dataBaseManager = new DatabaseManager();
        // Matches one message by team, user, contact, text and the parsed date; Long.parseLong
        // throws NumberFormatException if delete_date is null or not a number.
        dataBaseManager.deleteOneMessagesByContact(delete_team, delete_user, delete_contact, delete_txt, Long.parseLong(delete_date));
        dataBaseManager.closeDataBaseManager();
    }
}

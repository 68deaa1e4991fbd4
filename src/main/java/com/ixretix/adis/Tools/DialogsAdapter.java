/*
 * Turns TextViews into tap-to-edit fields. Each of the seven public click listeners built in
 * init() opens a different edit dialog, seeded with the tapped view's current text and the shared
 * titleSetText. When the dialog returns, the listener writes the result back into the same view
 * and reports it through runEvent with the code 44. The count_open flag is shared by all listeners
 * of one adapter instance, so only one of its dialogs can be opened at a time. The constructors
 * store the settings and then call init(); the listeners read these fields at tap time, so later
 * changes to titleSetText or setMinMax still apply.
 */
package com.ixretix.adis.Tools;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ixretix.adis.Configuration;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.dialogs.EditADDialog;
import com.ixretix.adis.dialogs.EditBigTextDialog;
import com.ixretix.adis.dialogs.EditDateDialog;
import com.ixretix.adis.dialogs.EditIZMDialog;
import com.ixretix.adis.dialogs.EditSNILSDialog;
import com.ixretix.adis.dialogs.EditTextDialog;
import com.ixretix.adis.dialogs.EditTimeDialog;

/**
 * One instance is meant to serve a group of views that share the same type_open, limits and return
 * callback; attach a listener field with View.setOnClickListener on a TextView, because every
 * listener casts the clicked view to TextView.
 */
public class DialogsAdapter {

    /**
     * size_text is the length passed to the IZM and big-text dialogs, while the plain text dialog
     * always gets 50. count_open is 0 when no dialog is open and 1 while one is open; it goes back
     * to 0 only in a return callback, or in the time listener's catch block.
     */
    int size_text = 20000, type_open, count_open = 0;
    /**
     * Read each time a dialog opens, so assign it before the tap to set that dialog's title and
     * the label in the result log.
     */
    public String titleSetText = "";
    /**
     * Limits apply only when max_value is above 0, so the default 0/0 means no range for the IZM
     * dialog.
     */
    long min_value = 0, max_value = 0;
    Activity activity;

    /**
     * The settings must be assigned before init(), since init() builds listeners that read them;
     * size_text keeps its default of 20000.
     */
    public DialogsAdapter(Activity activity, int type_open) {
        this.type_open = type_open;
        this.activity = activity;
        init();
    }

    /**
     * Same as the first constructor, but with a caller-supplied length for the IZM and big-text
     * dialogs.
     */
    public DialogsAdapter(Activity activity, int type_open, int size_text) {
        this.type_open = type_open;
        this.size_text = size_text;
        this.activity = activity;
        init();
    }

    /**
     * Also sets the IZM range; passing max_value 0 turns the range off.
     */
    public DialogsAdapter(Activity activity, int type_open, int size_text, long min_value, long max_value) {
        this.type_open = type_open;
        this.size_text = size_text;
        this.activity = activity;
        this.max_value = max_value;
        this.min_value = min_value;
        init();
    }

    /**
     * A single callback slot; calling the setter again replaces the previous listener.
     */
    private DialogEvent listener;

    public void setDialogEvent(DialogEvent listener) {
        this.listener = listener;
    }

    /**
     * If no listener is set, the result is only shown in the TextView and logged. Every caller in
     * this class passes the type 44.
     */
    void runEvent(String text, int type) {
        if (listener != null) {
            listener.onReturn(text, type);
        }
    }

    /**
     * Gets the final text of any of the seven dialogs, after trimming where the listener trims.
     */
    public interface DialogEvent {
        void onReturn(String text, int type);
    }

    /**
     * Takes effect on the next IZM tap, because that listener reads both fields when clicked.
     */
    public void setMinMax(long min_value, long max_value) {
        this.max_value = max_value;
        this.min_value = min_value;
    }

    /**
     * Each of these fields is null until init() runs, and all constructors run it.
     */
    public View.OnClickListener onClickSetTextListener;
    public View.OnClickListener onClickSetIzmListener;
    public View.OnClickListener onClickSetBigTextListener;
    public View.OnClickListener onClickSetTimeListener;
    public View.OnClickListener onClickSetSNILSListener;
    public View.OnClickListener onClickSetADListener;
    public View.OnClickListener onClickSetDateListener;

    /**
     * Creates the listener objects once per adapter. Each anonymous callback keeps a reference to
     * its own tv_input, so the result goes back to the view that was tapped.
     */
    void init() {

        onClickSetTextListener = new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // A tap made while another dialog from this adapter is open is ignored without
                    // a log entry.
                    if (count_open == 0) {
                        TextView tv_input = (TextView) v;
                        count_open = 1;
                        // Here the length 50 is hard-coded and size_text is not used.
                        EditTextDialog newFragment = new EditTextDialog(activity, 50, tv_input.getText().toString(), type_open, titleSetText);

                        EditTextDialog.EditTextDialogListener returnevent = new EditTextDialog.EditTextDialogListener() {
                            @Override
                            public void onReturn(String return_text) {
                                LogClass.LogToView(new Object() {
                                }, "Результат ввода " + titleSetText + ": " + return_text);
                                // The text is trimmed before it is shown and passed to runEvent,
                                // so the DialogEvent listener never sees leading or trailing
                                // spaces.
                                return_text = DataTools.clearFirstLastSpace(return_text);
                                tv_input.setText(return_text);
                                runEvent(return_text, 44);
                                count_open = 0;
                                KeyBoard.closeKeyboard(activity);
                            }
                        };
                        // The dialog is created fresh on each tap, so this check normally passes;
                        // the listener is attached before show() so that a return is never missed.
                        if (!newFragment.isShowing()) {
                            newFragment.setEditTextDialogListener(returnevent);
                            newFragment.show();
                        }
                    }
                } catch (Exception ex) {
                    LogClass.LogToView(new Object() {
                    }, "onClick error: " + ex);
                }
            }
        };

        onClickSetIzmListener = new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    if (count_open == 0) {
                        TextView tv_input = (TextView) v;
                        count_open = 1;
                        String add_string = "";
                        // The range is added to the title only when a maximum is set, e.g. min 0
                        // and max 300 give the title "Weight (0-300)" for titleSetText "Weight".
                        if (max_value > 0) {
                            add_string = " (" + min_value + "-" + max_value + ")";
                        }
                        EditIZMDialog newFragment = new EditIZMDialog(activity, size_text, tv_input.getText().toString(), type_open, titleSetText + add_string);
                        // Uses the same max_value > 0 test as the title, so the title and the
                        // enforced limits always agree.
                        if (max_value > 0) {
                            newFragment.setMinMax(min_value, max_value);
                        }
                        EditIZMDialog.EditIZMDialogListener returnevent = new EditIZMDialog.EditIZMDialogListener() {
                            @Override
                            public void onReturn(String return_text) {
                                LogClass.LogToView(new Object() {
                                }, "Результат ввода" + titleSetText + ": " + return_text);
                                return_text = DataTools.clearFirstLastSpace(return_text);
                                tv_input.setText(return_text);
                                runEvent(return_text, 44);
                                count_open = 0;
                                KeyBoard.closeKeyboard(activity);
                            }
                        };
                        if (!newFragment.isShowing()) {
                            newFragment.setEditIZMDialogListener(returnevent);
                            newFragment.show();
                        }
                    }
                } catch (Exception ex) {
                    LogClass.LogToView(new Object() {
                    }, "onClick error: " + ex);
                }
            }
        };
        onClickSetBigTextListener = new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    if (count_open == 0) {
                        TextView tv_input = (TextView) v;
                        count_open = 1;
                        // Same flow as the plain text listener, but the length limit comes from
                        // size_text.
                        EditBigTextDialog newFragment = new EditBigTextDialog(activity, size_text, tv_input.getText().toString(), type_open, titleSetText);
                        EditBigTextDialog.EditBigTextDialogListener returnevent = new EditBigTextDialog.EditBigTextDialogListener() {
                            @Override
                            public void onReturn(String return_text) {
                                LogClass.LogToView(new Object() {
                                }, "Результат ввода " + titleSetText + ": " + return_text);
                                return_text = DataTools.clearFirstLastSpace(return_text);
                                tv_input.setText(return_text);
                                runEvent(return_text, 44);
                                count_open = 0;
                                KeyBoard.closeKeyboard(activity);
                            }
                        };
                        if (!newFragment.isShowing()) {
                            newFragment.setEditBigTextDialogListener(returnevent);
                            newFragment.show();
                        }
                    }
                } catch (Exception ex) {
                    LogClass.LogToView(new Object() {
                    }, "onClick error: " + ex);
                }
            }
        };
        onClickSetTimeListener = new View.OnClickListener() {
            public void onClick(View v) {
                TextView tv_input = (TextView) v;
                String text = tv_input.getText().toString();
                // The team-time flag is read again on each tap from a new Configuration(1), so a
                // change in the current settings affects the next tap.
                Configuration conf = new Configuration(1);
                Configuration.DopConf dc = conf.getCurrentDopConf();
                LogClass.LogToView2(new Object() {
                }, "идентификатор type_open: " + type_open + "   dc.change_team_time=" + dc.change_team_time);
                // Text that contains "^" can be edited only when change_team_time is set;
                // otherwise the tap does nothing.
                if (dc.change_team_time || !text.contains("^")) {
                    // Only type_open 1 opens the time dialog; any other value makes the tap do
                    // nothing, even after the check above passes.
                    if (type_open == 1) {
                        try {
                            if (count_open == 0) {
                                count_open = 1;
                                EditTimeDialog newFragment = new EditTimeDialog(activity, text, type_open, titleSetText);
                                EditTimeDialog.EditTimeDialogListener returnevent = new EditTimeDialog.EditTimeDialogListener() {
                                    @Override
                                    public void onReturn(String return_text) {
                                        LogClass.LogToView(new Object() {
                                        }, "Результат ввода " + titleSetText + ": " + return_text);
                                        return_text = DataTools.clearFirstLastSpace(return_text);
                                        tv_input.setText(return_text);
                                        runEvent(return_text, 44);
                                        count_open = 0;
                                        KeyBoard.closeKeyboard(activity);
                                    }
                                };
                                if (!newFragment.isShowing()) {
                                    newFragment.setEditTimeDialogListener(returnevent);
                                    newFragment.show();
                                }
                            } else {
                                // Unlike the text listeners, a tap that is blocked while a dialog
                                // is open gets logged here.
                                LogClass.LogToView(new Object() {
                                }, "count_open = " + count_open);
                            }
                        } catch (Exception ex) {
                            // Clearing the flag here lets a later tap try again after a failure;
                            // of all the listeners, only the time listener does this.
                            count_open = 0;
                            LogClass.LogToView(new Object() {
                            }, "onClick error: " + ex);
                        }

                    }
                }
            }
        };
        onClickSetSNILSListener = new View.OnClickListener() {
            public void onClick(View v) {
                LogClass.LogToView(new Object() {
                }, "идентификатор type_open: " + type_open);
                // Only type_open exactly 1 opens the dialog, whereas the date listener accepts any
                // positive value.
                if (type_open == 1) {
                    try {
                        if (count_open == 0) {
                            TextView tv_input = (TextView) v;
                            count_open = 1;
                            EditSNILSDialog newFragment = new EditSNILSDialog(activity, tv_input.getText().toString(), type_open, titleSetText);
                            EditSNILSDialog.EditSNILSDialogListener returnevent = new EditSNILSDialog.EditSNILSDialogListener() {
                                @Override
                                public void onReturn(String return_text) {
                                    LogClass.LogToView(new Object() {
                                    }, "Результат ввода " + titleSetText + ": " + return_text);
                                    return_text = DataTools.clearFirstLastSpace(return_text);
                                    tv_input.setText(return_text);
                                    runEvent(return_text, 44);
                                    count_open = 0;
                                    KeyBoard.closeKeyboard(activity);
                                }
                            };
                            if (!newFragment.isShowing()) {
                                newFragment.setEditSNILSDialogListener(returnevent);
                                newFragment.show();
                            }
                        } else {
                            LogClass.LogToView(new Object() {
                            }, "count_open = " + count_open);
                        }
                    } catch (Exception ex) {
                        LogClass.LogToView(new Object() {
                        }, "onClick error: " + ex);
                    }

                }


            }
        };


        // Splits the current value into two parts for EditADDialog, which then returns a single
        // combined string.
        onClickSetADListener = new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    if (count_open == 0) {
                        TextView tv_input = (TextView) v;
                        String text = tv_input.getText().toString();
                        String add = "", number = "";
                        // Short texts of up to 3 characters and the "НЕ ОПРЕДЕЛЯЕТСЯ" marker
                        // (compared ignoring case) open the dialog with both parts empty.
                        if (text.length() > 3 && !text.equalsIgnoreCase("НЕ ОПРЕДЕЛЯЕТСЯ")) {
                            // Only the first space-separated token is used, e.g. "120/80 mm" gives
                            // add "120" and number "80". A token without "/" makes index 1 throw,
                            // the catch logs the error, and no dialog opens.
                            add = text.split(" ")[0].split("/")[0];
                            number = text.split(" ")[0].split("/")[1];
                        }
                        // The flag is set only after parsing, so a parse failure leaves count_open
                        // at 0 and the next tap can still try.
                        count_open = 1;
                        EditADDialog newFragment = new EditADDialog(activity, add, number, titleSetText);

                        EditADDialog.EditADDialogListener returnevent = new EditADDialog.EditADDialogListener() {
                            @Override
                            public void onReturn(String return_text) {
                                LogClass.LogToView(new Object() {
                                }, "Результат ввода " + titleSetText + ": " + return_text);
                                return_text = DataTools.clearFirstLastSpace(return_text);
                                tv_input.setText(return_text);
                                runEvent(return_text, 44);
                                count_open = 0;
                                KeyBoard.closeKeyboard(activity);
                            }
                        };
                        if (!newFragment.isShowing()) {
                            newFragment.setEditADDialogListener(returnevent);
                            newFragment.show();
                        }
                    }
                } catch (Exception ex) {
                    LogClass.LogToView(new Object() {
                    }, "onClick error: " + ex);
                }
            }
        };
        // A one-element array lets the anonymous callback store a value in a local variable, which
        // it could not reassign directly.
        String[] age_ = {""};
        onClickSetDateListener = new View.OnClickListener() {
            public void onClick(View v) {
                LogClass.LogToView(new Object() {
                }, "идентификатор type_open: " + type_open);
                // Any positive type_open opens the date dialog; 0 or a negative value makes the
                // tap do nothing.
                if (type_open > 0) {
                    try {
                        if (count_open == 0) {
                            TextView tv_input = (TextView) v;
                            count_open = 1;
                            EditDateDialog newFragment = new EditDateDialog(activity, tv_input.getText().toString(), type_open, titleSetText);
                            EditDateDialog.EditDateDialogListener returnevent = new EditDateDialog.EditDateDialogListener() {
                                @Override
                                public void onReturn(String return_text, String return_age) {
                                    LogClass.LogToView(new Object() {
                                    }, "Результат ввода " + titleSetText + ": " + return_text);
                                    // Unlike the other listeners, the date result is shown without
                                    // trimming spaces.
                                    tv_input.setText(return_text);
                                    // The age from the dialog is kept only in age_[0]; runEvent
                                    // receives only the date text.
                                    age_[0] = return_age;
                                    runEvent(return_text, 44);
                                    count_open = 0;
                                    KeyBoard.closeKeyboard(activity);
                                }
                            };
                            if (!newFragment.isShowing()) {
                                newFragment.setEditDateDialogListener(returnevent);
                                newFragment.show();
                            }
                        }
                    } catch (Exception ex) {
                        LogClass.LogToView(new Object() {
                        }, "onClick error: " + ex);
                    }
                }


            }
        };
    }
}

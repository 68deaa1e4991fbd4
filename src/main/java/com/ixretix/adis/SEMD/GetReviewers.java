/*
 * Shows a dialog in which the user picks two reviewers: the authenticator, kept at index 0 of the
 * reviewers list, and the legal authenticator, kept at index 1. Tapping either row opens an
 * employee list dialog. The chosen employee's filtered workplaces are then used directly when
 * there is one, or offered in a chooser when there are several. setReviewers fills the matching
 * EmployeeARM from a local Staff lookup and a new Participant, and updataData copies both entries
 * into the list and the text fields. Closing the dialog by any route goes through dismiss, which
 * reports a result code and the list to the registered listener.
 */
package com.ixretix.adis.SEMD;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.SEMD.Employees.Employees;
import com.ixretix.adis.SEMD.Employees.Workplace;
import com.ixretix.adis.SEMD.Reviewers.EmployeeARM;
import com.ixretix.adis.SEMD.Reviewers.Participant;
import com.ixretix.adis.ToastMessage;
import com.ixretix.adis.Tools.ResizeTvEv;
import com.ixretix.adis.Tools.StringTools;
import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.database.model.Staff;
import com.ixretix.adis.dialogs.FRMRListDialog;

import java.util.ArrayList;
import java.util.List;

public class GetReviewers extends Dialog implements View.OnClickListener {

    TextView getreviewer_title, getreviewer1_title, getreviewer2_title;
    TextView getreviewer2_dol_title, getreviewer1_fio_title, getreviewer1_org_title, getreviewer1_dol_title;
    TextView getreviewer2_fio_title, getreviewer2_org_title, getreviewer2_dol222_title;
    TextView getreviewer2_dol, getreviewer1_fio, getreviewer1_org, getreviewer1_dol;
    TextView getreviewer2_fio, getreviewer2_org, getreviewer2_dol222;
    RelativeLayout getreviewer1, getreviewer2;
    Button getreviewer_dialog_close_btn, getreviewer_dialog_ok_btn;


    /**
     * The list handed in by the caller is kept and changed in place, so the caller's own list sees
     * the selections. After init it always holds at least two entries.
     */
    List<EmployeeARM> reviewers;
    /**
     * These two point at the same objects that updataData stores into the list, so setReviewers
     * changes them in place rather than replacing them.
     */
    EmployeeARM authenticator;
    EmployeeARM legalAuthenticator;

    /**
     * Must be set before the dialog is dismissed, because dismiss calls it without a null check.
     */
    GetReviewers.GetReviewersListener listener;

    public void setGetReviewersListener(GetReviewers.GetReviewersListener listener) {
        this.listener = listener;
    }

    public interface GetReviewersListener {
        /**
         * code is 0 when both entries have a staff id, 2 when neither has participants (the list
         * is then null), and 1 otherwise.
         */
        void onResult(int code, List<EmployeeARM> reviewers);
    }

    public GetReviewers(Context context,
                        List<EmployeeARM> reviewers) {
        super(context);
        this.reviewers = reviewers;
        // An empty or null list starts with two blank EmployeeARM objects; updataData later pads
        // the list itself to two slots.
        if (this.reviewers == null || this.reviewers.size() <= 0) {
            if (this.reviewers == null) this.reviewers = new ArrayList<>();
            authenticator = new EmployeeARM();
            legalAuthenticator = new EmployeeARM();
        } else {
            // A non-empty list must hold at least two entries, because index 1 is read here.
            authenticator = this.reviewers.get(0);
            legalAuthenticator = this.reviewers.get(1);
        }
        // init inflates the views and then calls updataData, so existing selections are shown as
        // soon as the dialog opens.
        init();
    }


    void init() {
        setContentView(R.layout.getreviewers_dialog_layout);
        // Touching outside the dialog does not close it, so the listener is reached only through
        // the close button, the OK button or another dismiss call.
        setCanceledOnTouchOutside(false);

        // One shared height is passed to every ResizeTvEv pair below, so all label and value rows
        // use the same value.
        int height50 = MyApplication.height50;

        getreviewer_title = findViewById(R.id.getreviewer_title);
        getreviewer_title.setTypeface(MyApplication.font);
        getreviewer_title.setText("ВЫБЕРИТЕ ПРОВЕРЯЮЩИХ");
        getreviewer_title.setTextSize(20);

        getreviewer_dialog_close_btn = findViewById(R.id.getreviewer_dialog_close_btn);
        getreviewer_dialog_close_btn.setTypeface(MyApplication.font);
        // The close button calls dismiss directly and skips onClick, so it still reports a result
        // through the listener, just like OK.
        getreviewer_dialog_close_btn.setOnClickListener(view -> dismiss());

        getreviewer_dialog_ok_btn = findViewById(R.id.getreviewer_dialog_ok_btn);
        getreviewer_dialog_ok_btn.setTypeface(MyApplication.font);
        // The OK button and both reviewer rows share onClick, which tells them apart by view id.
        getreviewer_dialog_ok_btn.setOnClickListener(this);


        getreviewer1 = findViewById(R.id.getreviewer1);
        getreviewer2 = findViewById(R.id.getreviewer2);
        getreviewer1.setOnClickListener(this);
        getreviewer2.setOnClickListener(this);

        getreviewer1_title = findViewById(R.id.getreviewer1_title);
        getreviewer2_title = findViewById(R.id.getreviewer2_title);
        getreviewer1_title.setTypeface(MyApplication.font);
        getreviewer1_title.setTextSize(16);
        getreviewer2_title.setTypeface(MyApplication.font);
        getreviewer2_title.setTextSize(16);


        getreviewer2_dol = findViewById(R.id.getreviewer2_dol);
        getreviewer2_dol_title = findViewById(R.id.getreviewer2_dol_title);



        new  ResizeTvEv (getreviewer2_dol_title,getreviewer2_dol).setHeight1(height50);


        getreviewer1_fio = findViewById(R.id.getreviewer1_fio);
        getreviewer1_fio_title = findViewById(R.id.getreviewer1_fio_title);


        new  ResizeTvEv (getreviewer1_fio_title,getreviewer1_fio).setHeight1(height50);

        getreviewer1_org = findViewById(R.id.getreviewer1_org);
        getreviewer1_org_title = findViewById(R.id.getreviewer1_org_title);

        new  ResizeTvEv (getreviewer1_org_title,getreviewer1_org).setHeight1(height50);

        getreviewer1_dol = findViewById(R.id.getreviewer1_dol);
        getreviewer1_dol_title = findViewById(R.id.getreviewer1_dol_title);

        new  ResizeTvEv (getreviewer1_dol_title,getreviewer1_dol).setHeight1(height50);

        getreviewer2_fio = findViewById(R.id.getreviewer2_fio);
        getreviewer2_fio_title = findViewById(R.id.getreviewer2_fio_title);

        new  ResizeTvEv (getreviewer2_fio_title,getreviewer2_fio).setHeight1(height50);

        getreviewer2_org = findViewById(R.id.getreviewer2_org);
        getreviewer2_org_title = findViewById(R.id.getreviewer2_org_title);
        new  ResizeTvEv (getreviewer2_org_title,getreviewer2_org).setHeight1(height50);

        getreviewer2_dol222 = findViewById(R.id.getreviewer2_dol222);
        getreviewer2_dol222_title = findViewById(R.id.getreviewer2_dol222_title);

        new  ResizeTvEv (getreviewer2_dol222_title,getreviewer2_dol222).setHeight1(height50);


        // Only the second reviewer's dol222 pair is hidden; that reviewer's specialization goes
        // into getreviewer2_dol instead.
        getreviewer2_dol222_title.setVisibility(View.GONE);
        getreviewer2_dol222.setVisibility(View.GONE);


        updataData();
    }

    void updataData() {
        // Pads the list so that indices 0 and 1 exist before set() is called. A one-element list
        // gets one blank entry, and an empty list gets two.
        if (reviewers.size() == 0) {
            reviewers.add(new EmployeeARM());
        }
        if (reviewers.size() == 1) {
            reviewers.add(new EmployeeARM());
        }

        // A slot is overwritten only once its EmployeeARM has a selected participant, so an
        // unselected reviewer leaves the list entry and the text fields as they were.
        if (authenticator.getSelectedParticipant() != null) {
            reviewers.set(0, authenticator);
            getreviewer1_fio.setText(authenticator.getSelectedParticipant().getEmployee().getFIO());
            getreviewer1_org.setText( authenticator.getSelectedParticipant().getMedOrgName());
            getreviewer1_dol.setText( authenticator.getSelectedParticipant().getSpecializationDisplay());
        }
        if (legalAuthenticator.getSelectedParticipant() != null) {
            getreviewer2_fio.setText(legalAuthenticator.getSelectedParticipant().getEmployee().getFIO());
            getreviewer2_org.setText(legalAuthenticator.getSelectedParticipant().getMedOrgName());
            getreviewer2_dol.setText(legalAuthenticator.getSelectedParticipant().getSpecializationDisplay());
            reviewers.set(1, legalAuthenticator);
        }
    }

    /**
     * Guards against opening several list dialogs at once. It becomes 1 on the first handled click
     * and returns to 0 only inside a list dialog callback or on OK, so further taps are ignored
     * until then.
     */
    int click = 0;

    @Override
    public void onClick(View view) {
        if (click == 0) {
            click = 1;
            // The first row always edits the authenticator field; the second row below does the
            // same for legalAuthenticator.
            if (view.getId() == getreviewer1.getId()) {
                LogClass.LogToView2(new Object() {
                },
                        "Нажат проверяющий");
                FRMRListDialog listDialog = new FRMRListDialog(getContext(), "ВЫБЕРИТЕ СОТРУДНИКА", 1);
                listDialog.setListDialogListener(
                        (code, resultEmployees) -> {
                            // code 0 means an employee was chosen. The other branches only log,
                            // for -2 (closed) and -1 (cleared), and leave the current selection
                            // unchanged.
                            if (code == 0) {
                                LogClass.LogToView(new Object() {
                                                   },
                                        "Выбран резултат" + " название: " + resultEmployees.getEmployee().getFullName());
                                LogClass.LogToView(new Object() {
                                        },
                                        "Выбран резултат" + " code: " + code);
                                // setGuids is called before filterWorkplaces, so the workplace
                                // filter runs on the employee after that call.
                                resultEmployees.setGuids();
                                List<Workplace> workplaces = resultEmployees.filterWorkplaces();
                                // With several workplaces, the chooser's callback runs
                                // setReviewers later, while click is reset right away below. With
                                // exactly one workplace it is used at once, and with none only a
                                // toast is shown.
                                if (workplaces.size() > 1) {
                                    LogClass.LogToView(new Object() {
                                    },
                                            "У пользователя больше одной должности, даём выбрать");
                                    GetCurentWorkplace getCurentWorkplace = new GetCurentWorkplace(getContext(), workplaces);
                                    getCurentWorkplace.setCurentWorkplaceListener(new GetCurentWorkplace.CurentWorkplaceListener() {
                                        @Override
                                        public void onResult(Workplace resultworkplace) {
                                            LogClass.LogToView(new Object() {
                                                               },
                                                    "выбрали должность");
                                            setReviewers(authenticator, resultworkplace, resultEmployees);
                                        }
                                    });
                                    getCurentWorkplace.show();

                                } else if (workplaces.size() == 1) {
                                    LogClass.LogToView(new Object() {
                                    },
                                            "У пользователя только одна должность, открываем форму");
                                    setReviewers(authenticator, workplaces.get(0), resultEmployees);
                                    LogClass.LogToView(new Object() {
                                                       },
                                            "выбрали должность");

                                } else {
                                    new ToastMessage(getContext(), "У сторудника отсутствуют данные о рабочих местах").show();
                                }
                            } else {
                                if (code == -2) {
                                    LogClass.LogToView(new Object() {
                                    }, "Нажали закрыть без выбора");

                                }

                                if (code == -1) {
                                    LogClass.LogToView(new Object() {
                                    }, "Нажали очистить без выбора");

                                }

                            }
                            // Reset on every callback code, so the rows respond again even when
                            // nothing was chosen.
                            click = 0;
                        }
                );
                listDialog.show();
            }

            // Same flow as the first row, but the result goes into legalAuthenticator and so into
            // index 1 of the list.
            if (view.getId() == getreviewer2.getId()) {
                LogClass.LogToView2(new Object() {
                                    },
                        "Нажат придающий юридическую силу");
                FRMRListDialog listDialog = new FRMRListDialog(getContext(), "ВЫБЕРИТЕ СОТРУДНИКА", 1);
                listDialog.setListDialogListener(
                        (code, resultEmployees) -> {
                            if (code == 0) {
                                LogClass.LogToView(new Object() {
                                                   },
                                        "Выбран резултат" + " название: " + resultEmployees.getEmployee().getFullName());
                                LogClass.LogToView(new Object() {
                                        },
                                        "Выбран резултат" + " code: " + code);
                                resultEmployees.setGuids();
                                List<Workplace> workplaces = resultEmployees.filterWorkplaces();
                                if (workplaces.size() > 1) {
                                    LogClass.LogToView(new Object() {
                                    },
                                            "У пользователя больше одной должности, даём выбрать");
                                    GetCurentWorkplace getCurentWorkplace = new GetCurentWorkplace(getContext(), workplaces);
                                    getCurentWorkplace.setCurentWorkplaceListener(new GetCurentWorkplace.CurentWorkplaceListener() {
                                        @Override
                                        public void onResult(Workplace resultworkplace) {
                                            setReviewers(legalAuthenticator, resultworkplace, resultEmployees);
                                            LogClass.LogToView(new Object() {
                                                               },
                                                    "выбрали должность");
                                        }
                                    });
                                    getCurentWorkplace.show();

                                } else if (workplaces.size() == 1) {
                                    LogClass.LogToView(new Object() {
                                    },
                                            "У пользователя только одна должность, открываем форму");
                                    setReviewers(legalAuthenticator, workplaces.get(0), resultEmployees);
                                    LogClass.LogToView(new Object() {
                                                       },
                                            "выбрали должность");
                                } else {
                                    new ToastMessage(getContext(), "У сторудника отсутствуют данные о рабочих местах").show();
                                }
                            } else {
                                if (code == -2) {
                                    LogClass.LogToView(new Object() {
                                    }, "Нажали закрыть без выбора");

                                }

                                if (code == -1) {
                                    LogClass.LogToView(new Object() {
                                    }, "Нажали очистить без выбора");

                                }

                            }
                            click = 0;
                        }
                );
                listDialog.show();

            }

            if (view.getId() == getreviewer_dialog_ok_btn.getId()) {
                // click is cleared before dismiss, although the dialog is closing anyway.
                click = 0;
                LogClass.LogToView2(new Object() {
                                    },
                        "Нажата кнопка ОК");
                dismiss();
            }
        }
    }


    /**
     * worker is one of the two reviewer fields, and worker1 is only another reference to it. Every
     * setter here therefore changes that field, and the closing updataData then writes it into the
     * list.
     */
    void setReviewers(EmployeeARM worker, Workplace workplace1, Employees resultEmployees) {

        EmployeeARM worker1 = worker;
        worker1.setByEmployees(resultEmployees);


        Staff staff1, staff2, staff3;

        // Three lookups are made: by card id, by the employee id passed through
        // StringTools.checkSNILS, and by the raw employee id. The manager is closed before any
        // result is used.
        DatabaseManager databaseManager = new DatabaseManager();
        staff1 = databaseManager.getStaffByInfo(workplace1.getCardId());
        staff2 = databaseManager.getStaffByInfo(StringTools.checkSNILS(workplace1.getEmployeeId()));
        staff3 = databaseManager.getStaffByInfo(workplace1.getEmployeeId());
        databaseManager.closeDataBaseManager();

        LogClass.LogToView(new Object() {
                           },
                "workplace1.getCardId()="+workplace1.getCardId()+
                        "  |  workplace1.getEmployeeId()="+workplace1.getEmployeeId());
        LogClass.LogToView(new Object() {
                           },
                "staff1="+staff1+"  |  staff2="+staff2);


        // The first non-null match wins in the order card id, checked employee id, raw employee
        // id. For example, with only staff3 found, staff falls through both null checks to staff3.
        if (staff1 != null || staff2 != null || staff3 != null) {
            Staff staff = staff1;
            if (staff1 == null) {
                if (staff2 == null) staff = staff3;
                else {
                    staff = staff2;
                }
            }
            worker1.setStaffId(staff.getInfo());
            worker1.setStaffNumber(staff.getKod());
            // The display text is the staff code and name joined by one space.
            worker1.setDisplay(staff.getKod() + " " + staff.getName());
        } else {
            // No staff record found: fall back to the employee's own data
            worker1.setStaffId(workplace1.getEmployeeId());
            worker1.setStaffNumber("");
            String firstLeter = "";
            // Builds initials from the first letters of the first name and the third name,
            // skipping either one when it is empty. For surname Smith, name John and thirdname Lee
            // the display is "Smith JL".
            if (!resultEmployees.employee.name.isEmpty())
                firstLeter += resultEmployees.employee.name.charAt(0);
            if (!resultEmployees.employee.thirdname.isEmpty())
                firstLeter += resultEmployees.employee.thirdname.charAt(0);

            worker1.setDisplay(resultEmployees.employee.surname + " " + firstLeter);

        }
        // The organization always comes from the workplace's struct group name, whichever branch
        // set the staff data.
        worker1.setOrganization(workplace1.getStructGroupName());
        // When equals reports the worker as the authenticator field, it gets the authenticator
        // role code; any other worker gets the legal authenticator code.
        if (worker1.equals(authenticator)) {
            worker1.setEmployeeRole(Constants.getCodeByEmployeeRolesCode("authenticator"));
        } else {
            worker1.setEmployeeRole(Constants.getCodeByEmployeeRolesCode("legalAuthenticator"));
        }
        Participant toParticipant = new Participant();
        toParticipant.setDataByEmployee(resultEmployees.getEmployee(), workplace1);
        // The selected participant is set last. updataData copies a slot into the list only once
        // this participant exists, so the new selection appears immediately.
        worker1.setSelectedParticipant(toParticipant);

        updataData();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Index 1 is read whenever the list is non-empty. This holds after init, which has padded
        // the list to two entries. Both staff ids present gives code 0, whether they came from a
        // Staff record or from the employee id fallback.
        if ((reviewers.size() > 0 && reviewers.get(0).getStaffId() != null && reviewers.get(1).getStaffId() != null))
            listener.onResult(0, reviewers);
        else if ((reviewers.size() == 2 && reviewers.get(0).getParticipants().size() == 0 && reviewers.get(1).getParticipants().size() == 0) || (reviewers.size() == 1 && reviewers.get(0).getParticipants().size() == 0) || reviewers.size() == 0)
            listener.onResult(2, null);
        else listener.onResult(1, reviewers);
    }

    /**
     * The width is set in onStart, after the window exists. A missing window just skips the
     * resize.
     */
    @Override
    protected void onStart() {
        super.onStart();

        Window window = getWindow();

        if (window == null) {
            return;
        }

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The dialog takes 80 percent of the stored screen width, rounded down by the int cast.
        // For example, 1080 becomes 864.
        layoutParams.width = (int) (MyApplication.screen_width * 0.8);
        window.setAttributes(layoutParams);
    }
}

/*
 * Shows a filter dialog over a CallListParams value: five text fields display its document type,
 * document status, case status, sort order and sort field. Tapping a field opens a ListDialogTitle
 * list built from the matching CallListParams enum. A chosen entry goes back through the
 * corresponding setter, sometimes after resetting conflicting filters, and updateView() then
 * refreshes all five fields. Every click is routed through onClick by the string tag assigned in
 * the constructor. OK hands the current params to the registered listener and closes, reset swaps
 * in a new CallListParams, and close dismisses without notifying.
 */
package com.ixretix.adis.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.SEMD.CallList.CallListParams;
import com.ixretix.adis.Tools.ResizeTvEv;

import java.util.ArrayList;

public class SEMDFiltreDialog extends Dialog implements View.OnClickListener{


    Button close_btn, filter_dialog_ok_btn, filter_dialog_reset_btn;
    TextView filter_dialog_doctype_title, filter_dialog_doctype;
    TextView filter_dialog_casestatus_title, filter_dialog_casestatus ;
    TextView filter_dialog_docstatus_title, filter_dialog_docstatus ;
    TextView filter_dialog_sort_title, filter_dialog_sort ;
    TextView filter_dialog_sort_field_title, filter_dialog_sort_field;
    /**
     * Shared state edited by every picker; reset() replaces the reference, after which the object
     * given to the constructor is no longer the one changed here, and OK returns the replacement.
     */
    CallListParams callListParams;

    public SEMDFiltreDialog(Context context,  CallListParams callListParams){
        super(context);
        this.callListParams = callListParams;
        final Typeface font = MyApplication.font;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.semd_filter_dialog__layout);
        setCanceledOnTouchOutside(false);

        close_btn = (Button) findViewById(R.id.semd_filter_btn_close);
        // Tags set here are the keys onClick switches on; renaming one needs the matching case
        // changed too.
        close_btn.setTag("semd_filter_btn_close");
        close_btn.setOnClickListener(this);
        close_btn.setTypeface(font);

        filter_dialog_ok_btn = (Button) findViewById(R.id.filter_dialog_ok_btn);
        filter_dialog_ok_btn.setTag("semd_filter_btn_ok");
        filter_dialog_ok_btn.setOnClickListener(this);
        filter_dialog_ok_btn.setTypeface(font);

        filter_dialog_reset_btn = (Button) findViewById(R.id.filter_dialog_reset_btn);
        filter_dialog_reset_btn.setTag("filter_dialog_reset_btn");
        filter_dialog_reset_btn.setOnClickListener(this);
        filter_dialog_reset_btn.setTypeface(font);

        filter_dialog_doctype = (TextView) findViewById(R.id.filter_dialog_doctype);
        filter_dialog_doctype_title = (TextView) findViewById(R.id.filter_dialog_doctype_title);
        // Each title and value pair is handed to ResizeTvEv together with MyApplication.height1,
        // the same call repeated for all five filters.
        new ResizeTvEv(filter_dialog_doctype_title, filter_dialog_doctype).setHeight1(MyApplication.height1);
        filter_dialog_doctype.setTag("filter_dialog_doctype");
        filter_dialog_doctype.setOnClickListener(this);

        filter_dialog_casestatus = (TextView) findViewById(R.id.filter_dialog_casestatus);
        filter_dialog_casestatus_title = (TextView) findViewById(R.id.filter_dialog_casestatus_title );
        new ResizeTvEv(filter_dialog_casestatus_title, filter_dialog_casestatus).setHeight1(MyApplication.height1);
        filter_dialog_casestatus.setTag("filter_dialog_casestatus");
        filter_dialog_casestatus.setOnClickListener(this);

        filter_dialog_docstatus = (TextView) findViewById(R.id.filter_dialog_docstatus);
        filter_dialog_docstatus_title = (TextView) findViewById(R.id.filter_dialog_docstatus_title);
        new ResizeTvEv(filter_dialog_docstatus_title, filter_dialog_docstatus).setHeight1(MyApplication.height1);
        filter_dialog_docstatus.setTag("filter_dialog_docstatus");
        filter_dialog_docstatus.setOnClickListener(this);

        filter_dialog_sort = (TextView) findViewById(R.id.filter_dialog_sort);
        filter_dialog_sort_title = (TextView) findViewById(R.id.filter_dialog_sort_title);
        new ResizeTvEv(filter_dialog_sort_title, filter_dialog_sort).setHeight1(MyApplication.height1);
        filter_dialog_sort.setTag("filter_dialog_sort");
        filter_dialog_sort.setOnClickListener(this);

        filter_dialog_sort_field = (TextView) findViewById(R.id.filter_dialog_sort_field);
        filter_dialog_sort_field_title = (TextView) findViewById(R.id.filter_dialog_sort_field_title);
        new ResizeTvEv(filter_dialog_sort_field_title, filter_dialog_sort_field).setHeight1(MyApplication.height1);
        filter_dialog_sort_field.setTag("filter_dialog_sort_field");
        filter_dialog_sort_field.setOnClickListener(this);

        // Float division keeps fractional pixels: a 1200 px height gives 70 px, a 1000 px height
        // about 58.3 px.
        close_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getHeight() * 35 / 600f);


        // Fills the five fields from the params passed in, so the dialog opens showing the current
        // filter.
        updateView();

    }

    public interface SEMDFiltreDialogListener {
        void onReturn(CallListParams callListParams);
    }

    /**
     * Optional; ok() checks it for null, so without one OK only closes the dialog.
     */
    private SEMDFiltreDialogListener listener;

    public void setOnSEMDFiltreDialogListener(SEMDFiltreDialogListener listener){
        this.listener = listener;
    }

    /**
     * Reads all five fields from callListParams each time, so a setter's effect on another filter,
     * such as a reset case status, appears at once.
     */
    void updateView(){
        filter_dialog_doctype.setText(callListParams.getTextDocType());
        filter_dialog_docstatus.setText(callListParams.getTextDocStatus());
        filter_dialog_casestatus.setText(callListParams.getTextCaseStatus());
        filter_dialog_sort.setText(callListParams.getTextOrder());
        filter_dialog_sort_field.setText(callListParams.getTextOrderFields());
    }

    void setDocType() {
        // The list offers every documentTypes value in enum order by its getVal() label, and the
        // chosen label is passed back unchanged to setDocType.
        CallListParams.documentTypes[] valuesDocumentTypes = CallListParams.documentTypes.values();

        ArrayList<String>list = new ArrayList<>();

        for (CallListParams.documentTypes e: valuesDocumentTypes
                ) {
            list.add(e.getVal());
        }

        // A new ListDialogTitle is built on every tap, with this title as the prompt above the
        // list.
        ListDialogTitle listDialogTitle = new ListDialogTitle(getContext(), list, "ВЫБЕРИТЕ ТИП ДОКУМЕНТА");
        listDialogTitle.setListDialogListener(new ListDialogTitle.ListDialogListener() {
            @Override
            public void onReturn(String returnStr) {

                LogClass.LogToView(new Object() {
                }, "Выбран тип документа: " + returnStr);

                // Empty, "--1", "--2" and the NotCheck label are ignored, leaving params and view
                // as they were. A real document type resets case status first, so this path never
                // leaves both document and case filters set.
                if (
                        !returnStr.equals("") &&
                        !returnStr.equals("--1") &&
                        !returnStr.equals("--2") &&
                        !returnStr.equals(CallListParams.documentTypes.NotCheck.getVal())
                ) {

                    callListParams.setCaseStatusDefault();
                    callListParams.setDocType(returnStr);
                    updateView();

                }
            }
        });


        if (!listDialogTitle.isShowing()) listDialogTitle.show();
    }


    void setDocStatus() {
        CallListParams.documentStatuses[] valuesDocumentStatuses = CallListParams.documentStatuses.values();

        ArrayList<String>list = new ArrayList<>();

        for (CallListParams.documentStatuses e: valuesDocumentStatuses
        ) {
            list.add(e.getVal());
        }

        ListDialogTitle listDialogTitle = new ListDialogTitle(getContext(), list, "ВЫБЕРИТЕ СТАТУС ДОКУМЕНТА");
        listDialogTitle.setListDialogListener(new ListDialogTitle.ListDialogListener() {
            @Override
            public void onReturn(String returnStr) {
                LogClass.LogToView(new Object() {
                }, "Выбран статус документа: " + returnStr);

                // Uses the same rejections as the document type picker, including the
                // documentTypes NotCheck label; a real choice also resets case status before
                // storing the document status.
                if (
                        !returnStr.equals("") &&
                        !returnStr.equals("--1") &&
                        !returnStr.equals("--2") &&
                        !returnStr.equals(CallListParams.documentTypes.NotCheck.getVal())
                ) {

                    callListParams.setCaseStatusDefault();
                    callListParams.setDocStatus(returnStr);
                    updateView();

                }
            }
        });

        if (!listDialogTitle.isShowing()) listDialogTitle.show();
    }

    void setCaseStatus() {
        CallListParams.filterStatuses[] valuesFilterStatuses = CallListParams.filterStatuses.values();

        ArrayList<String>list = new ArrayList<>();

        for (CallListParams.filterStatuses e: valuesFilterStatuses
        ) {
            // Entries whose id is 1 or 2 are left out, so they cannot be chosen from this list.
            if(
                    e.getId() != 1  &&
                    e.getId() != 2
            ){
                list.add(e.getVal());
            }
        }

        ListDialogTitle listDialogTitle = new ListDialogTitle(getContext(), list, "ВЫБЕРИТЕ СТАТУС СЛУЧАЯ");
        listDialogTitle.setListDialogListener(new ListDialogTitle.ListDialogListener() {
            @Override
            public void onReturn(String returnStr) {
                LogClass.LogToView(new Object() {
                }, "Выбран статус случая: " + returnStr);

                if (
                        !returnStr.equals("") &&
                        !returnStr.equals("--1") &&
                        !returnStr.equals("--2") &&
                        !returnStr.equals(CallListParams.documentTypes.NotCheck.getVal())
                ) {

                    // Choosing a case status resets both document type and document status to
                    // their defaults, the reverse of the other two pickers.
                    callListParams.setDocumentTypeDefault();
                    callListParams.setDocumentStatusDefault();
                    callListParams.setCaseStatus(returnStr);
                    updateView();

                }
            }
        });

        if (!listDialogTitle.isShowing()) listDialogTitle.show();
    }

    void setSort() {
        CallListParams.Orders[] valuesOrders = CallListParams.Orders.values();

        ArrayList<String>list = new ArrayList<>();

        for (CallListParams.Orders e: valuesOrders
        ) {
            list.add(e.getVal());
        }

        ListDialogTitle listDialogTitle = new ListDialogTitle(getContext(), list, "ВЫБЕРИТЕ ВИД СОРТИРОВКИ");
        listDialogTitle.setListDialogListener(new ListDialogTitle.ListDialogListener() {
            @Override
            public void onReturn(String returnStr) {
                LogClass.LogToView(new Object() {
                }, "Выбран вид сортировки: " + returnStr);

                // Sort order and sort field skip the NotCheck test and touch no other filter.
                if (
                        !returnStr.equals("") &&
                        !returnStr.equals("--1") &&
                        !returnStr.equals("--2")
                ) {

                    callListParams.setOrder(returnStr);
                    updateView();

                }
            }
        });

        if (!listDialogTitle.isShowing()) listDialogTitle.show();
    }

    void setSortFields() {
        CallListParams.orderFields[] valuesOrderFields = CallListParams.orderFields.values();

        ArrayList<String>list = new ArrayList<>();

        for (CallListParams.orderFields e: valuesOrderFields
        ) {
            list.add(e.getVal());
        }

        ListDialogTitle listDialogTitle = new ListDialogTitle(getContext(), list, "ВЫБЕРИТЕ ПОЛЕ ДЛЯ СОРТИРОВКИ");
        listDialogTitle.setListDialogListener(new ListDialogTitle.ListDialogListener() {
            @Override
            public void onReturn(String returnStr) {
                LogClass.LogToView(new Object() {
                }, "Выбрано поле для сортировки: " + returnStr);

                // Same acceptance rule as setSort.
                if (
                        !returnStr.equals("") &&
                        !returnStr.equals("--1") &&
                        !returnStr.equals("--2")
                ) {

                    callListParams.setOrderFields(returnStr);
                    updateView();

                }
            }
        });

        if (!listDialogTitle.isShowing()) listDialogTitle.show();
    }

    /**
     * Notifies only when a listener is set; the dialog closes either way.
     */
    void ok() {

        if (listener != null) {
            listener.onReturn(callListParams);
        }
        dismiss();
    }

    /**
     * Builds a fresh CallListParams with whatever defaults its constructor gives and redraws;
     * nothing reaches the listener until OK.
     */
    void reset() {
        callListParams = new CallListParams();
        updateView();
    }


    /**
     * Only the width is set, to 80% of MyApplication.getWidth(), e.g. 1000 px gives 800 px; the
     * height keeps whatever the window attributes already hold.
     */
    @Override
    protected void onStart() {
        super.onStart();

        Window window = getWindow();

        if (window == null) {
            return;
        }

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (MyApplication.getWidth() * 0.8);
        window.setAttributes(layoutParams);

    }

    @Override
    public void onClick(View v) {
        // String.valueOf turns a null tag into "null", so an untagged view falls to the default
        // branch and is only logged instead of throwing.
        switch (String.valueOf(v.getTag())) {
            case "semd_filter_btn_close":
                dismiss();
                break;
            case "filter_dialog_doctype":
                setDocType();
                break;
            case "filter_dialog_docstatus":
                setDocStatus();
                break;
            case "filter_dialog_casestatus":
                setCaseStatus();
                break;
            case "filter_dialog_sort":
                setSort();
                break;
            case "filter_dialog_sort_field":
                setSortFields();
                break;
            case "filter_dialog_reset_btn":
                reset();
                break;
            case "semd_filter_btn_ok":
                ok();
                break;


            default:
                LogClass.LogToView2(new Object() {
                }, "tag=" + v.getTag());
        }
    }
}

package com.ixretix.adis;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.Call.PatientData;
import com.ixretix.adis.Tools.DimaWebService;
import com.ixretix.adis.Tools.ResizeTvEv;
import com.ixretix.adis.services.identform.IdentPatientListAdapter;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Patient identification for a call. Opened from CallForm (request 1), the call card's patient tab
 * (request 3303) and LocalHistoryForm with extras "callinfo" (CallInfo), FAM, IMYA, OTCH, POL, DATR,
 * DATRdot, DPRM, NUMB, TABN, NUMV, NGOD. "Идентификация" asks the identification service
 * (dc.ident_address, DimaWebService) by name and birth date; the persons found are listed, a tap
 * shows one, "Применить"/"Сохранить" copies it into the call and returns it as "callinforesult"
 * with result code 100.
 */
public class IdentificationForm extends AppCompatActivity {

    /** One person found by the identification service, as the result list shows it. */
    public static class Personal_data {
        public String fam = "", imya = "", otch = "", dr = "", SNILS = "", ORGSMO_CODE = "", ferslExtId = "";
        public String polis_ser = "", polis_num = "";
        PatientData patientData;

        Personal_data(PatientData pd) {
            patientData = pd;
            fam = pd.fam;
            imya = pd.imya;
            otch = pd.otch;
            dr = pd.dr;
            SNILS = pd.SNILS;
            ORGSMO_CODE = pd.smocode;
            polis_ser = pd.polis_ser;
            polis_num = pd.polis_num;
        }

        public String getpolis() {
            return (polis_ser + " " + polis_num).trim();
        }
    }

    TextView if_title;
    TextView idenform_fam, idenform_fam_title, idenform_imya, idenform_imya_title, idenform_otch, idenform_otch_title,
            idenform_datr, idenform_datr_title, idenform_pol, idenform_pol_title, idenform_snils, idenform_snils_title,
            idenform_polis, idenform_polis_title, idenform_smo, idenform_smo_title, idenform_doc_type, idenform_doc_type_title,
            idenform_doc_num, idenform_doc_num_title, idenform_adres, idenform_adres_title;
    Button idenform_footer_ident, idenform_footer_save, idenform_btn_close;
    ImageButton idenform_btn_save;
    ProgressBar progress_ident;
    RecyclerView idenform_outputdatarv;
    IdentPatientListAdapter adapter;

    CallInfo callInfo;
    String FAM, IMYA, OTCH, POL, DATRdot, NGOD;
    ArrayList<Personal_data> found = new ArrayList<>();
    Personal_data selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.identification_form);

        callInfo = (CallInfo) getIntent().getSerializableExtra("callinfo");
        if (callInfo == null) callInfo = new CallInfo();
        FAM = extra("FAM");
        IMYA = extra("IMYA");
        OTCH = extra("OTCH");
        POL = extra("POL");
        NGOD = extra("NGOD");
        // LocalHistoryForm sends only DATR (dd/MM/yyyy).
        DATRdot = getIntent().hasExtra("DATRdot") ? extra("DATRdot") : extra("DATR").replace("/", ".");

        if_title = findViewById(R.id.if_title);
        if_title.setTypeface(MyApplication.font);
        if_title.setText("ИДЕНТИФИКАЦИЯ ПАЦИЕНТА. ВЫЗОВ " + extra("NUMV") + " / " + NGOD);

        idenform_fam = value(R.id.idenform_fam, R.id.idenform_fam_title, "ФАМИЛИЯ");
        idenform_imya = value(R.id.idenform_imya, R.id.idenform_imya_title, "ИМЯ");
        idenform_otch = value(R.id.idenform_otch, R.id.idenform_otch_title, "ОТЧЕСТВО");
        idenform_datr = value(R.id.idenform_datr, R.id.idenform_datr_title, "ДАТА РОЖДЕНИЯ");
        idenform_pol = value(R.id.idenform_pol, R.id.idenform_pol_title, "ПОЛ");
        idenform_snils = value(R.id.idenform_snils, R.id.idenform_snils_title, "СНИЛС");
        idenform_polis = value(R.id.idenform_polis, R.id.idenform_polis_title, "ПОЛИС");
        idenform_smo = value(R.id.idenform_smo, R.id.idenform_smo_title, "СМО");
        idenform_doc_type = value(R.id.idenform_doc_type, R.id.idenform_doc_type_title, "ТИП ДОКУМЕНТА");
        idenform_doc_num = value(R.id.idenform_doc_num, R.id.idenform_doc_num_title, "НОМЕР ДОКУМЕНТА");
        idenform_adres = value(R.id.idenform_adres, R.id.idenform_adres_title, "АДРЕС");

        idenform_fam.setText(FAM);
        idenform_imya.setText(IMYA);
        idenform_otch.setText(OTCH);
        idenform_datr.setText(DATRdot);
        idenform_pol.setText(POL);

        progress_ident = findViewById(R.id.progress_ident);
        progress_ident.setVisibility(View.GONE);

        adapter = new IdentPatientListAdapter(new IdentPatientListAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, int flag) {
                showPerson(found.get(position));
                if (flag == 99) applyAndReturn();
            }
        });
        idenform_outputdatarv = findViewById(R.id.idenform_outputdatarv);
        idenform_outputdatarv.setLayoutManager(new LinearLayoutManager(this));
        idenform_outputdatarv.setAdapter(adapter);

        idenform_footer_ident = findViewById(R.id.idenform_footer_ident);
        idenform_footer_ident.setTypeface(MyApplication.font);
        idenform_footer_ident.setText("ИДЕНТИФИКАЦИЯ");
        idenform_footer_ident.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ident();
            }
        });
        View.OnClickListener save = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected != null) applyAndReturn();
                else new ToastMessage(IdentificationForm.this, "ПАЦИЕНТ НЕ ВЫБРАН").show();
            }
        };
        idenform_footer_save = findViewById(R.id.idenform_footer_save);
        idenform_footer_save.setTypeface(MyApplication.font);
        idenform_footer_save.setText("СОХРАНИТЬ");
        idenform_footer_save.setOnClickListener(save);
        idenform_btn_save = findViewById(R.id.idenform_btn_save);
        idenform_btn_save.setOnClickListener(save);
        idenform_btn_close = findViewById(R.id.idenform_btn_close);
        idenform_btn_close.setTypeface(MyApplication.font);
        idenform_btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogClass.LogToDB("0", "20003", "", "Закрыта форма идентификации", "0");
                finish();
            }
        });
    }

    String extra(String name) {
        String v = getIntent().getStringExtra(name);
        return v == null ? "" : v;
    }

    TextView value(int id, int titleId, String title) {
        TextView tv = findViewById(id);
        TextView tvTitle = findViewById(titleId);
        tvTitle.setText(title);
        tv.setText("");
        new ResizeTvEv(tvTitle, tv).setHeight1(MyApplication.height1);
        return tv;
    }

    //запрос к сервису идентификации по ФИО и дате рождения
    void ident() {
        if (MyApplication.getDC().ident_address.isEmpty()) {
            new ToastMessage(this, "СЕРВИС ИДЕНТИФИКАЦИИ НЕ НАСТРОЕН").show();
            return;
        }
        LogClass.LogToDB("0", "20003", "", "Запрос идентификации пациента, годовой номер: " + NGOD, "0");
        progress_ident.setVisibility(View.VISIBLE);
        DimaWebService dws = new DimaWebService(this);
        dws.setDimaWebServiceEvetsListener(new DimaWebService.DimaWebServiceEvetsListener() {
            @Override
            public void onEvent(String event, String Msg) {
            }

            @Override
            public void onIdent(int status, PatientData PData) {
                progress_ident.setVisibility(View.GONE);
                found.clear();
                adapter.clearItems();
                // 0 = found, 1 = unknown person, 2 = unreadable answer.
                if (status == 0) {
                    found.add(new Personal_data(PData));
                    adapter.setItems(found);
                    showPerson(found.get(0));
                } else if (status == 1) {
                    new ToastMessage(IdentificationForm.this, "ПАЦИЕНТ НЕ НАЙДЕН").show();
                } else {
                    new ToastMessage(IdentificationForm.this, "ОШИБКА ПРИ РАЗБОРЕ ОТВЕТА СЕРВИСА").show();
                }
            }

            @Override
            public void onResponse(String err) {
            }
        });
        String datr = DATRdot.length() == 10
                ? DATRdot.substring(6, 10) + "-" + DATRdot.substring(3, 5) + "-" + DATRdot.substring(0, 2) : DATRdot;
        dws.get_patient_info_v2(FAM, IMYA, OTCH, datr);
    }

    void showPerson(Personal_data p) {
        selected = p;
        PatientData pd = p.patientData;
        idenform_fam.setText(pd.fam);
        idenform_imya.setText(pd.imya);
        idenform_otch.setText(pd.otch);
        idenform_datr.setText(pd.dr);
        idenform_snils.setText(pd.SNILS);
        idenform_polis.setText(p.getpolis());
        idenform_smo.setText(pd.smocode);
        idenform_doc_type.setText(pd.doctype);
        idenform_doc_num.setText((pd.docser + " " + pd.docnum).trim());
        idenform_adres.setText(String.join(", ", nonBlank(pd.address_cityName, pd.address_streetName, pd.address_dom, pd.address_kvar)));
    }

    static ArrayList<String> nonBlank(String... parts) {
        ArrayList<String> list = new ArrayList<>();
        Collections.addAll(list, parts);
        list.removeIf(String::isBlank);
        return list;
    }

    //данные выбранного пациента в вызов и возврат вызывающей форме
    void applyAndReturn() {
        PatientData pd = selected.patientData;
        callInfo.FAM = pd.fam;
        callInfo.IMYA = pd.imya;
        callInfo.OTCH = pd.otch;
        callInfo.setDATRfromDATRdot(pd.dr);
        callInfo.SNILS = pd.SNILS;
        callInfo.SPOL = selected.getpolis();
        callInfo.polis_date_in = pd.polis_date_in;
        callInfo.polis_date_out = pd.polis_date_out;
        if (!pd.smocode.isBlank()) callInfo.smo.setFromKod(pd.smocode);
        if (!pd.doctype.isBlank()) {
            // The document type code is two digits, e.g. "5" becomes "05".
            callInfo.typed.setFromKod(StringUtils.leftPad(pd.doctype, 2, '0'));
            callInfo.INF2 = callInfo.typed.name;
        }
        callInfo.INF5 = (pd.docser + " " + pd.docnum).trim();
        callInfo.docKemVydan = pd.docOrg;
        callInfo.docKogdaVydan = pd.docDate;
        if (!pd.address_streetName.isBlank()) {
            callInfo.homeaddress.city = pd.address_cityName;
            callInfo.homeaddress.ulic = pd.address_streetName;
            callInfo.homeaddress.dom = pd.address_dom;
            callInfo.homeaddress.kvartira = pd.address_kvar;
        }
        LogClass.LogToDB("0", "20003", "", "Пациент идентифицирован, годовой номер: " + NGOD, "0");
        Intent data = new Intent();
        data.putExtra("callinforesult", callInfo);
        setResult(100, data);
        finish();
    }
}

package com.ixretix.adis.services.active;

import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.Tools.REST;

import org.json.JSONObject;

/**
 * Builds the request body for sendActive from a CallInfo. The body is kept in a field between
 * calls.
 */
public class ActiveAdapter extends REST {
    /**
     * Each setAdapterParams call starts a new body. If an exception stops it partway, the body holds
     * only the keys set before that point.
     */
    JSONObject activ_body = new JSONObject();

    public ActiveAdapter(String auth, boolean isBase64Encoded, int timeout) {
        super(auth, isBase64Encoded, timeout);
    }

    public void setAdapterParams(CallInfo callInfo) {

        activ_body = new JSONObject();
        try {
            activ_body.put("SendSource", 2);

            activ_body.put("adisDayNumber", callInfo.NUMV);
            activ_body.put("adisYearNumber", callInfo.NGOD);
            activ_body.put("author", callInfo.num_1);
            // Keeps the first space-separated token, e.g. "12 North" gives "12". An empty string
            // gives "".
            activ_body.put("smpNumber", callInfo.SMPB.split(" ")[0]);
            activ_body.put("smpSubstantion", callInfo.STBB);
            activ_body.put("teamNumber", callInfo.NUMB);
            activ_body.put("teamProfile", callInfo.profil.split(" ")[0]);
            activ_body.put("yearAccepted", callInfo.getYearDPRM());
            // Single quotes are stripped from the helper's result.
            activ_body.put("dateAccepted", callInfo.getDateTimeWithT().replace("'", ""));

            // Если area пустая, в качестве региона берётся район
            String region = callInfo.activaddress.area;
            // A whitespace-only area also falls back to rjon.
            if (callInfo.activaddress.area.isBlank()) {
                region = callInfo.activaddress.rjon;
            }

            // Blank optional fields are sent as JSON null. Region, locality, street, house and
            // kladr are sent as they are, even when blank.
            JSONObject adress = new JSONObject()
                    .put("region", region)
                    .put("area", JSONObject.NULL)
                    .put("locality", callInfo.activaddress.city)
                    .put("street", callInfo.activaddress.ulic)
                    .put("house", callInfo.activaddress.dom)
                    .put("block",
                            callInfo.activaddress.korpus.isBlank() ? JSONObject.NULL : callInfo.activaddress.korpus)
                    .put("building", JSONObject.NULL)
                    .put("apartment",
                            callInfo.activaddress.kvartira.isBlank() ? JSONObject.NULL : callInfo.activaddress.kvartira)
                    .put("floor", callInfo.activaddress.etaj.isBlank() ? JSONObject.NULL : callInfo.activaddress.etaj)
                    .put("porch", callInfo.activaddress.podezd.isBlank() ? JSONObject.NULL : callInfo.activaddress.podezd)
                    .put("porchCode",
                            callInfo.activaddress.kod_podezd.isBlank() ? JSONObject.NULL : callInfo.activaddress.kod_podezd)
                    .put("kladr", callInfo.activaddress.kladr)
                    .put("dopInfo", callInfo.activaddress.dopInfo.isBlank() ? JSONObject.NULL : callInfo.activaddress.dopInfo);
            activ_body.put("adress", adress);

            JSONObject patientInfo = new JSONObject()
                    .put("secondname", callInfo.FAM)
                    .put("firstname", callInfo.IMYA)
                    .put("thirdname", callInfo.OTCH)
                    .put("sex", callInfo.getPolForECP())
                    .put("patientBirthDay", callInfo.getDateRTimeWithT().replace("'", ""))
                    .put("snils", callInfo.SNILS)
                    .put("polis", callInfo.SPOL)
                    .put("activePhone", callInfo.activ_poly.getPhoneNumber())
                    .put("externalId", callInfo.extid);
            activ_body.put("patientInfo", patientInfo);

            activ_body.put("diagnosCode", callInfo.DIAG_OSN.MKB);
            activ_body.put("diagnosText", callInfo.DIAG_OSN.TXT);

            // A code is taken only when POVD contains a space, e.g. "12 Fall" gives code "12" and
            // text "12 Fall". Otherwise the code is null and the text is unchanged.
            if (!callInfo.POVD.isBlank() && callInfo.POVD.contains(" ")) {
                String reasonCode = callInfo.POVD.split(" ")[0];
                activ_body.put("reasonCode", reasonCode);
                activ_body.put("reasonText", callInfo.POVD);
            } else {
                activ_body.put("reasonCode", JSONObject.NULL);
                activ_body.put("reasonText", callInfo.POVD);
            }

            activ_body.put("autoDetectPolyclinic", callInfo.activ_poly.isAutoDetectPolyclinic());
            // With auto-detection on, name and code are sent as null.
            if (!callInfo.activ_poly.isAutoDetectPolyclinic()) {
                activ_body.put("policlinicName", callInfo.activ_poly.getPoliclinicName());
                activ_body.put("policlinicCode", callInfo.activ_poly.getPoliclinicCode());
            } else {
                activ_body.put("policlinicName", JSONObject.NULL);
                activ_body.put("policlinicCode", JSONObject.NULL);
            }

            String visitDateTime = callInfo.activ_poly.getDateTimeDotToDashT().replace("'", "");
            activ_body.put("visitDateTime", visitDateTime.isBlank() ? JSONObject.NULL : visitDateTime);

            activ_body.put("externalSmpId", MyApplication.getDC().services.activ_externalSmpId);


            LogClass.LogToView(new Object() {
            }, "параметры добавлены");

        } catch (Exception e) {
            LogClass.LogToView(new Object() {
            }, "Exception: " + e);
        }
    }

    public void sendActive() {
        // Sends the body in whatever state the last setAdapterParams left it.
        runJsonRequest(MyApplication.getDC().services.activ_sendActiveCall, activ_body, 1);
    }
}

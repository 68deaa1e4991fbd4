package com.ixretix.adis.services.HospitalizationRules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.Configuration;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.services.Await;
import com.ixretix.adis.services.HospitalizationRules.model.Rule;
import com.ixretix.adis.services.ShadowLocationServices;
import com.ixretix.stubs.rest.HospitalizationRulesHandler;
import com.ixretix.stubs.rest.IdentificationHandler;
import com.ixretix.stubs.rest.RestStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLocationServices.class)
public class HospitalizationRulesDialogTest {

    @Test
    public void rulesFoundForThePatientAndPlaceLeadToTheChosenHospital() throws Exception {
        HospitalizationRulesHandler rulesService = new HospitalizationRulesHandler();
        try (RestStubServer server = new RestStubServer()
                .register("/rules/", rulesService)
                .register("/ident/get-patient-info.v2", new IdentificationHandler())) {
            Configuration.DopConf dc = MyApplication.getDC();
            dc.services.hospitalizationRules.address = server.baseUrl() + "rules/";
            dc.services.hospitalizationRules.search = "search";
            dc.ident_address = server.baseUrl() + "ident/get-patient-info.v2";

            Activity hospForm = Robolectric.buildActivity(Activity.class).setup().get();
            shadowOf(hospForm.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            LocationManager lm = hospForm.getSystemService(LocationManager.class);
            shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(56.0097);
            here.setLongitude(92.8523);
            shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

            CallInfo callInfo = new CallInfo();
            callInfo.FAM = "ИВАНОВ";
            callInfo.IMYA = "ИВАН";
            callInfo.OTCH = "ИВАНОВИЧ";
            callInfo.DATRdot = "12.05.1970";
            callInfo.POL = "М";

            // as HospForm.hospRequest() opens it, then the hospital check dialog with the rules found
            String[] chosen = new String[2];
            List<Rule> found = new ArrayList<>();
            HospitalizationRulesDialog dialog = new HospitalizationRulesDialog(hospForm, callInfo, (hospName, listRule) -> {
                found.addAll(listRule);
                CheckRulesDialog checkRulesDialog = new CheckRulesDialog(hospForm, listRule, (rgsp, hosp) -> {
                    chosen[0] = rgsp;
                    chosen[1] = hosp;
                });
                checkRulesDialog.show();
                ShadowLooper.idleMainLooper();
                RecyclerView list = checkRulesDialog.findViewById(R.id.check_rules_dialog_recycle);
                list.measure(0, 0);
                list.layout(0, 0, 1000, 1000);
                list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check_rules_item_root).performClick();
            }, "J18.9 Пневмония");
            dialog.show();

            TextView registration = dialog.findViewById(R.id.hosp_rul_dialog_address1);
            Await.until("the identified patient's addresses", () -> registration.getText().toString().contains("Мира"));
            dialog.findViewById(R.id.hosp_rul_footer_request).performClick();
            Await.until("the rules", () -> chosen[0] != null);

            assertEquals(1, found.size());
            assertEquals("2420", chosen[0]);
            assertEquals("ГКБ № 20", chosen[1]);
            assertFalse(dialog.isShowing());

            JsonNode request = rulesService.searches.get(0);
            assertEquals("J18.9", request.get("mkb").asText());
            assertEquals(56.0097, request.get("pickup").get("latitude").asDouble(), 1e-9);
            assertEquals("Красноярск", request.get("registration").get("city").asText());
            assertEquals("Ленина", request.get("residence").get("street").asText());
        }
    }
}

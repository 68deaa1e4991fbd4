package com.ixretix.adis.SEMD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.Configuration;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.SEMD.Reviewers.EmployeeARM;
import com.ixretix.adis.services.Await;
import com.ixretix.stubs.rest.FrmrHandler;
import com.ixretix.stubs.rest.RestStubServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class GetReviewersTest {

    /** J3 + J12: the first reviewer is found in FRMR by surname, picked from the list, and comes back with his workplace. */
    @Test
    public void reviewerIsFoundByFioAndChosen() throws Exception {
        FrmrHandler frmr = new FrmrHandler();
        frmr.employees.add(new JSONObject("{employee:{id:'e-7',name:'Анна',surname:'Kravtsova',thirdname:'Олеговна',"
                + "fullName:'Кравцова Анна Олеговна'},contacts:[],workplaces:[{id:'w-7',cardId:'c-7',employeeId:'e-7',"
                + "medOrgOID:'1.2.643.5.1.13.13.12.2.77.7701',medOrgName:'ГБУ ССМП',specialization:'Заведующий',specializationId:3,"
                + "structGroupName:'Подстанция 2',structGroupOID:'1.2.643.5.1.13.13.12.2.77.7701.2'}]}"));
        frmr.employees.add(new JSONObject("{employee:{id:'e-8',name:'Борис',surname:'Лебедев',thirdname:'Ильич',"
                + "fullName:'Лебедев Борис Ильич'},contacts:[],workplaces:[]}"));
        try (RestStubServer server = new RestStubServer()) {
            frmr.register(server);
            Configuration.DopConf dc = MyApplication.getDC();
            dc.semdConf.frmr_address = "http://127.0.0.1:" + server.port();

            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            List<EmployeeARM> reviewers = new ArrayList<>();
            reviewers.add(new EmployeeARM());
            reviewers.add(new EmployeeARM());
            GetReviewers dialog = new GetReviewers(activity, reviewers);
            AtomicReference<List<EmployeeARM>> result = new AtomicReference<>();
            dialog.setGetReviewersListener((code, list) -> result.set(list));
            dialog.show();

            dialog.findViewById(R.id.getreviewer1).performClick();
            Dialog search = ShadowDialog.getLatestDialog();
            // Latin letters: the JVM's HttpURLConnection (the test host's) does not percent-encode a Cyrillic query as Android's does
            ((EditText) search.findViewById(R.id.list_dialog_edit_text)).setText("Kravts");
            search.findViewById(R.id.list_dialog_search_btn).performClick();
            RecyclerView found = search.findViewById(R.id.list_dialog_recycle);
            Await.until("the FRMR answer", () -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);
            found.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
            found.layout(0, 0, 800, 1200);
            found.getLayoutManager().findViewByPosition(0).performClick();

            dialog.findViewById(R.id.getreviewer_dialog_ok_btn).performClick();
            assertNotNull(result.get());
            EmployeeARM first = result.get().get(0);
            assertEquals("e-7", first.getStaffId());
            assertEquals("Подстанция 2", first.getSelectedParticipant().getStructGroupName());
            assertEquals("c-7", first.getSelectedParticipant().getCardId());
        }
    }
}

package com.ixretix.adis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.templates.Adapters.CallTemplateAdapter;
import com.ixretix.adis.templates.CallTemplate.Trigger;
import com.ixretix.stubs.rest.BedFundHandler;
import com.ixretix.stubs.rest.NsiTemplatesHandler;
import com.ixretix.stubs.rest.RestStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class user_set_formTest {

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dictionariesRequestShowsServiceProgress() throws Exception {
        BoundService bound = new BoundService();
        // team_form.start_user_set: startActivity(new Intent(this, user_set_form.class))
        user_set_form form = Robolectric.buildActivity(user_set_form.class).setup().get();
        BoundService.idle();
        form.findViewById(R.id.user_set_btn_get_spr).performClick();
        assertEquals("10100", bound.lastType());
        assertTrue(bound.lastBody().contains("<MSGC>10100</MSGC>"));

        // the service's progress while it parses a dictionary (adis_mobile.ParsSpr), then the end of all
        Intent progress = new Intent(user_set_form.BROADCAST_ACTION).setPackage(form.getPackageName())
                .putExtra("pr2_title", "СМО").putExtra("pr2_max", 10).putExtra("pr2_value", 4);
        form.sendBroadcast(progress);
        BoundService.idle();
        assertEquals("СМО", ((TextView) form.findViewById(R.id.user_sset_txt_prgrs2)).getText().toString());
        assertEquals(5, form.load_prgrs2.getProgress());
        View decor = ScreenCheck.save(form.getWindow().getDecorView(), "user_set_form");
        ScreenCheck.inWindow(decor, new int[]{R.id.user_set_btn_close, R.id.user_set_btn_get_spr, R.id.user_set_btn_phone,
                R.id.user_set_load_prgrs2, R.id.user_sset_txt_prgrs2}, "ЗАКРЫТЬ", null, null, null, "СМО");
        assertTrue(form.load_prgrs2.getWidth() > 640); // the progress spans the window, not a 48 px stub
        assertTrue(!form.btn_get_hosp.isEnabled());

        form.sendBroadcast(new Intent(user_set_form.BROADCAST_ACTION).setPackage(form.getPackageName())
                .putExtra("pr2_title", "END_ALL").putExtra("pr2_max", -99).putExtra("pr2_value", -99));
        BoundService.idle();
        assertEquals("Все справочники загружены", form.txt_prgrs2.getText().toString());
        assertTrue(form.btn_get_hosp.isEnabled());

        form.findViewById(R.id.user_set_btn_phone).performClick();
        assertEquals(gsm_state.class.getName(),
                org.robolectric.Shadows.shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bedProfilesAreStored() throws Exception {
        try (RestStubServer rest = new RestStubServer()) {
            new BedFundHandler().registerOn(rest, "/api/");
            TestConfig.store(rest.baseUrl() + "api/");
            new BoundService();
            user_set_form form = Robolectric.buildActivity(user_set_form.class).setup().get();
            form.findViewById(R.id.user_set_btn_get_profils).performClick();
            int stored = 0;
            for (int i = 0; i < 100 && stored == 0; i++) {
                Thread.sleep(100);
                BoundService.idle();
                DatabaseManager db = new DatabaseManager();
                stored = db.getAllHospBedProfil().size();
                db.closeDataBaseManager();
            }
            assertEquals(3, stored);
        }
    }

    @Test
    public void templatesDownloadFromTheRestReplacement() throws Exception {
        try (RestStubServer rest = new RestStubServer()) {
            new NsiTemplatesHandler().register(rest, "/nsi/templates");
            // the configuration from the config server: REST_URL and, in DOPCONF, the templates' path
            Configuration c = new Configuration(0);
            c.set("ССМП", "127.0.0.1", 0, true, "", false, "", true, "", true, "",
                    false, "", false, "", false, "", false, "", false, "",
                    rest.baseUrl(), "", "1.2.643.5.1.13.13.12.2.24", "101", 0.0, 0.0, "01", "",
                    "{\"nsi\":{\"template\":\"nsi/templates\"}}");
            c.add_to_db();
            new BoundService();
            user_set_form form = Robolectric.buildActivity(user_set_form.class).setup().get();
            form.findViewById(R.id.user_set_btn_download_template).performClick();
            for (int i = 0; i < 100 && !form.txt_prgrs.getText().toString().startsWith("Загружено"); i++) {
                Thread.sleep(100);
                BoundService.idle();
            }
            assertEquals("Загружено шаблонов: 2", form.txt_prgrs.getText().toString());
            // the call card's tab 4 reads them so
            CallTemplateAdapter templates = new CallTemplateAdapter();
            templates.init(0);
            assertEquals(2, templates.countTemplate());
            assertEquals("ОРВИ", templates.filterTemplatesByTriggers(new ArrayList<>(Arrays.asList(
                    new Trigger("диагноз", "J06.9")))).get(0).template_name);
        }
    }
}

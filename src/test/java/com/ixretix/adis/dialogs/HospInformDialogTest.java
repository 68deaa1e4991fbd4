package com.ixretix.adis.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.Configuration;
import com.ixretix.adis.LoadActiviti;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.TeamInfo;
import com.ixretix.adis.ScreenCheck;
import com.ixretix.adis.adis_mobile;
import com.ixretix.adis.services.Await;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.GetResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class HospInformDialogTest {

    static final String AMQP = "amqp://guest:guest@127.0.0.1:5672";

    String queue = "svc_hospinform_" + UUID.randomUUID();
    List<String> returned = new ArrayList<>();

    /** CallForm's "informing the hospital" for a call of team 12 (as the dispatch link registered it). */
    HospInformDialog openFromCallForm() throws Exception {
        Configuration.DopConf dc = MyApplication.getDC();
        dc.informator_amqp = AMQP;
        dc.hospInform.defRabbitQueue = queue;
        dc.consultation.rsc_hosps = new String[]{"2403+ККБ РСЦ"};
        TeamInfo team = new TeamInfo();
        team.NUMB = "12";
        Field aboutMe = adis_mobile.class.getDeclaredField("about_me");
        aboutMe.setAccessible(true);
        aboutMe.set(null, team);

        CallInfo callInfo = new CallInfo();
        callInfo.SMPB = "24 КРАСНОЯРСК";
        callInfo.NUMV = "305";
        callInfo.NGOD = "41230";
        callInfo.DPRM = "261216";
        callInfo.TPRM = "09:40";
        callInfo.VOZR = "56";
        callInfo.KUDA = "ККБ РСЦ";
        callInfo.DS1 = "I63.9 ИНФАРКТ МОЗГА";

        FragmentActivity callForm = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HospInformDialog addBA = new HospInformDialog(callForm, callInfo);
        addBA.setHospInformDialogListener((type, value) -> returned.add(type + ":" + value));
        addBA.show();
        return addBA;
    }

    /** The messages on the informator queue, in order. */
    List<JsonNode> sent() throws Exception {
        ObjectMapper om = new ObjectMapper();
        ConnectionFactory factory = new ConnectionFactory();
        factory.setUri(AMQP);
        try (Connection connection = factory.newConnection()) {
            Channel channel = connection.createChannel();
            List<JsonNode> sent = new ArrayList<>();
            for (GetResponse r; (r = channel.basicGet(queue, true)) != null; ) sent.add(om.readTree(r.getBody()));
            channel.queueDelete(queue);
            return sent;
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void everyFieldAndButtonIsInsideTheWindow() throws Exception {
        // The splash that records the screen size the dialog takes its width from.
        Robolectric.buildActivity(LoadActiviti.class).setup();
        HospInformDialog addBA = openFromCallForm();
        ShadowLooper.idleMainLooper();
        View root = addBA.getWindow().getDecorView();
        ScreenCheck.save(root, "hospinfom_dialog");
        ScreenCheck.inWindow(root, new int[]{R.id.hospinform_dialog_title, R.id.hospinform_dialog_diagn, R.id.hospinform_dialog_ubol,
                R.id.hospinform_dialog_chss, R.id.hospinform_dialog_renkin, R.id.hospinform_dialog_nkrov, R.id.hospinform_dialog_blanc,
                R.id.hospinform_dialog_clear_btn, R.id.hospinform_dialog_ok_btn, R.id.hospinform_dialog_btn_close});
        addBA.dismiss();
    }

    @Test
    public void hospitalIsNotifiedAndAskedForConsultationThroughRabbit() throws Exception {
        HospInformDialog addBA = openFromCallForm();
        ((TextView) addBA.findViewById(R.id.hospinform_dialog_chss)).setText("96");
        addBA.findViewById(R.id.hospinform_dialog_ok_btn).performClick();
        Await.until("the consultation request sent", () -> returned.contains("10101:dismiss"));
        assertFalse(addBA.isShowing());

        List<JsonNode> sent = sent();
        assertEquals(2, sent.size());
        JsonNode notify = sent.get(0), consultation = sent.get(1);
        assertEquals(2, notify.get("SystemCode").asInt());
        assertEquals(12, notify.get("BrigadeNumber").asInt());
        assertEquals(305, notify.get("DayNumber").asInt());
        assertEquals(2, notify.get("AdditionalData").get("MessageType").asInt());
        assertEquals(96, notify.get("AdditionalData").get("PatientData").get("heartRate").asInt());
        assertTrue(notify.get("AdditionalData").get("ConsultationDiagnosis").isNull());
        assertEquals(3, consultation.get("AdditionalData").get("MessageType").asInt());
        assertTrue(consultation.get("AdditionalData").get("PatientData").isNull());
    }

    @Test
    public void arrivalIsAnnouncedWithTheBleedingEnteredInItsDialog() throws Exception {
        HospInformDialog addBA = openFromCallForm();
        addBA.findViewById(R.id.hospinform_dialog_nkrov).performClick();
        Dialog bleeding = ShadowDialog.getLatestDialog();
        bleeding.findViewById(R.id.blood_rain_dialog_vneshnee).performClick();
        bleeding.findViewById(R.id.blood_rain_dialog_ok_btn).performClick();
        addBA.findViewById(R.id.hospinform_dialog_send_btn).performClick();
        Await.until("the arrival message", () -> {
            try {
                return messageCount() == 1;
            } catch (Exception e) {
                return false;
            }
        });

        JsonNode arriving = sent().get(0).get("AdditionalData");
        assertEquals(11, arriving.get("MessageType").asInt());
        assertEquals("БРИГАДА ПОДЪЕЗЖАЕТ", arriving.get("MessageText").asText());
        assertTrue(arriving.get("PatientData").get("bleeding").get("presence").asBoolean());
        assertEquals("внешнее", arriving.get("PatientData").get("bleeding").get("type").asText());
    }

    long messageCount() throws Exception {
        ConnectionFactory factory = new ConnectionFactory();
        factory.setUri(AMQP);
        try (Connection connection = factory.newConnection()) {
            return connection.createChannel().messageCount(queue);
        }
    }
}

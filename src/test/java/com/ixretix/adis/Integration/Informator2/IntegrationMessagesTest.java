package com.ixretix.adis.Integration.Informator2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.ixretix.adis.Integration.Informator2.CardioData.CardioData;
import com.ixretix.adis.Integration.Informator2.InformatorData.InformatorData;
import com.ixretix.adis.Integration.Informator2.InformatorData.InformatorDataMy;
import com.ixretix.adis.database.DatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.OffsetDateTime;

@RunWith(RobolectricTestRunner.class)
public class IntegrationMessagesTest {

    static final String CALL = "2026-12-16T09:40:00+07:00";

    @Test
    public void incomingFramesAreReadByTheirSystemCode() {
        IntegrationMessage cardio = IntegrationDataReader.getIntegrationData("{\"SystemCode\":1,\"SmpCode\":24,\"CallDateTime\":\"" + CALL + "\","
                + "\"MessageDateTime\":\"2026-12-16T09:55:00+07:00\",\"BrigadeNumber\":12,\"DayNumber\":305,\"YearNumber\":41230,"
                + "\"AdditionalData\":{\"MessageType\":5,\"CardiogramId\":\"3f2b8c1e-4d5a-4b6c-8d7e-9f0a1b2c3d4e\",\"SenderName\":\"Петров П.П.\","
                + "\"AcquisitionTime\":\"2026-12-16T09:50:00+07:00\",\"ConclusionText\":\"Синусовый ритм\"}}");
        CardioData c = (CardioData) cardio.AdditionalData;
        assertEquals(5, c.MessageType);
        assertEquals("Синусовый ритм", c.ConclusionText);
        assertEquals(OffsetDateTime.parse(CALL), cardio.CallDateTime);

        IntegrationMessage informator = IntegrationDataReader.getIntegrationData("{\"SystemCode\":2,\"SmpCode\":24,\"CallDateTime\":\"" + CALL + "\","
                + "\"MessageDateTime\":\"2026-12-16T10:01:00+07:00\",\"BrigadeNumber\":12,\"DayNumber\":305,\"YearNumber\":41230,"
                + "\"AdditionalData\":{\"MessageType\":3,\"SenderName\":\"РСЦ\",\"DecisionId\":2,\"HospitalizationPlaceOid\":\"1.2.643.5.1.13.13.12.2.24.2403\"}}");
        InformatorData i = (InformatorData) informator.AdditionalData;
        assertEquals(Integer.valueOf(2), i.DecisionId);
        assertEquals("По итогам консультации в госпиталлизации отказано", EnumConsultationStatus.getTextByCode(i.DecisionId));
    }

    @Test
    public void consultationOidIsTheOneOfTheNewestConsultationRequest() throws Exception {
        ObjectMapper om = new ObjectMapper().findAndRegisterModules().disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
        DatabaseManager dm = new DatabaseManager();
        dm.addIntegrationMessage(sent(om, 3, "oid-old", "2026-12-16T09:45:00+07:00"), true);
        dm.addIntegrationMessage(sent(om, 3, "oid-new", "2026-12-16T09:58:00+07:00"), true);
        dm.addIntegrationMessage(sent(om, 2, "oid-notify", "2026-12-16T10:05:00+07:00"), true);
        dm.closeDataBaseManager();

        assertEquals("oid-new", IntegrationMessageDataUdapter.getOIDConsultation(12, 41230, OffsetDateTime.parse(CALL)));
        assertTrue(IntegrationMessageDataUdapter.getOIDConsultation(13, 41230, OffsetDateTime.parse(CALL)).isEmpty());
    }

    /** An outgoing informator message as HospInformDialog stores it (read back from its JSON, direction 1). */
    static IntegrationMessage sent(ObjectMapper om, int type, String oid, String time) throws Exception {
        IntegrationMessage m = new IntegrationMessage();
        m.SystemCode = 2;
        m.SmpCode = 24;
        m.BrigadeNumber = 12;
        m.DayNumber = 305;
        m.YearNumber = 41230;
        m.CallDateTime = OffsetDateTime.parse(CALL);
        m.MessageDateTime = OffsetDateTime.parse(time);
        InformatorDataMy data = new InformatorDataMy();
        data.MessageType = type;
        data.OrganizationOid = oid;
        m.AdditionalData = data;
        IntegrationMessage back = IntegrationDataReader.getIntegrationData(om.writeValueAsString(m), 1);
        back.Direction = 1;
        back.State = 1;
        return back;
    }
}

/*
 * Both static methods search the stored messages of one call, keep those whose InformatorDataMy
 * has MessageType 3, and pick the one with the latest MessageDateTime. One copies that message's
 * Hosp and Rgsp onto the incoming message's record and narrows the search by hospitalization place
 * OID. The other uses no OID filter and returns the organization OID of the newest match. Each
 * opens its own DatabaseManager and closes it right after use.
 */
package com.ixretix.adis.Integration.Informator2;

import com.ixretix.adis.Integration.Informator2.InformatorData.InformatorData;
import com.ixretix.adis.Integration.Informator2.InformatorData.InformatorDataMy;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.database.DatabaseManager;

import java.time.OffsetDateTime;
import java.util.ArrayList;

public class IntegrationMessageDataUdapter {

    /**
     * Copies Hosp and Rgsp from the newest type-3 message of the call onto the stored record of
     * the incoming message, then returns that newest message. When the call has no type-3 message
     * there is nothing to copy: nothing is written and null is returned. The incoming
     * AdditionalData must be InformatorData.
     */
    public static IntegrationMessage ConsultationHospDiagUpdate(IntegrationMessage integrationMessage) {
        // HospitalizationPlaceOid from the incoming data is the OID filter for the lookup below.
        InformatorData informatorData = (InformatorData) integrationMessage.AdditionalData;
        LogClass.LogToView(new Object() {
        }, "-+-+-+-+-+-+-+-informatorData.HospitalizationPlaceOid: " + informatorData.HospitalizationPlaceOid);

        DatabaseManager dm = new DatabaseManager();
        ArrayList<IntegrationMessage> informatorMessages_all = dm.getMyIntegrationMessagesWithOID(integrationMessage.BrigadeNumber, 2, informatorData.HospitalizationPlaceOid, integrationMessage.YearNumber, integrationMessage.CallDateTime);
        dm.closeDataBaseManager();
        LogClass.LogToView2(new Object() {
        }, "!!!informatorMessages_all!!!:: " + informatorMessages_all.size());

        ArrayList<IntegrationMessage> informatorMessages = new ArrayList<>();
        for (IntegrationMessage im : informatorMessages_all) {
            // Every returned message must carry InformatorDataMy, or this cast throws
            // ClassCastException.
            InformatorDataMy im_data = (InformatorDataMy) im.AdditionalData;
            if (im_data.MessageType == 3) informatorMessages.add(im);
        }
        LogClass.LogToView2(new Object() {
        }, "!!!informatorMessages!!!:: " + informatorMessages.size());

        if (informatorMessages.isEmpty()) return null;
        IntegrationMessage informatorMessage = informatorMessages.get(0);
        // isAfter is strict, so on equal times the earlier entry in the list is kept; with times
        // 10:00, 10:05 and 10:05, the first 10:05 message wins.
        for (IntegrationMessage im : informatorMessages) {
            if (im.MessageDateTime.isAfter(informatorMessage.MessageDateTime))
                informatorMessage = im;
        }

        dm = new DatabaseManager();
        // The update targets the incoming message's Id and uses the values from the newest type-3
        // message.
        dm.SetIntegrationMessageHospRgsp(integrationMessage.Id, informatorMessage.Hosp, informatorMessage.Rgsp);
        dm.closeDataBaseManager();

        return informatorMessage;
    }

    /**
     * Returns the OrganizationOid of the newest type-3 message for the brigade, year number and
     * call time, or an empty string when none is found.
     */
    public static String getOIDConsultation(int BrigadeNumber, int YearNumber, OffsetDateTime CallDateTime) {

        DatabaseManager dm = new DatabaseManager();
        // Unlike the lookup in ConsultationHospDiagUpdate, no hospitalization place OID narrows
        // this query.
        ArrayList<IntegrationMessage> informatorMessages_all = dm.getMyIntegrationMessagesWithoutOID(BrigadeNumber, 2, YearNumber, CallDateTime);
        dm.closeDataBaseManager();
        LogClass.LogToView2(new Object() {
        }, "!!!informatorMessages_all!!!:: " + informatorMessages_all.size());
        if (informatorMessages_all.size() > 0) {

            ArrayList<IntegrationMessage> informatorMessages = new ArrayList<>();
            for (IntegrationMessage im : informatorMessages_all) {
                InformatorDataMy im_data = (InformatorDataMy) im.AdditionalData;
                if (im_data.MessageType == 3) informatorMessages.add(im);
            }
            LogClass.LogToView2(new Object() {
            }, "!!!informatorMessages!!!:: " + informatorMessages.size());

            if (informatorMessages.size() > 0) {

                IntegrationMessage informatorMessage = informatorMessages.get(0);
                // Uses the same strict newest-wins selection as above, so ties keep the first
                // message in the list.
                for (IntegrationMessage im : informatorMessages) {
                    if (im.MessageDateTime.isAfter(informatorMessage.MessageDateTime))
                        informatorMessage = im;
                }

                InformatorDataMy im_data = (InformatorDataMy) informatorMessage.AdditionalData;
                return im_data.OrganizationOid;

            } else return "";

        } else return "";
    }
}

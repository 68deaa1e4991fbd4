/*
 * Models an integration message for JSON, with call identifiers, timestamps read through
 * DateTimeDeserializer, a system code and polymorphic additional data. Id, State and Direction are
 * marked JsonIgnore, so Jackson neither reads nor writes them. setAdditionalDataFromJSON turns a
 * separate JSON string into concrete additional data, using SystemCode and Direction to choose the
 * type.
 */
package com.ixretix.adis.Integration.Informator2;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.ixretix.adis.Integration.Informator2.CardioData.CardioData;
import com.ixretix.adis.Integration.Informator2.InformatorData.InformatorData;
import com.ixretix.adis.LogClass;

import java.time.OffsetDateTime;

public class IntegrationMessageMy {

        @JsonIgnore
        public String Id ; //Id документа

        public int BrigadeNumber ; //Номер бригады

        public int YearNumber ; //Номер вызова

        public int DayNumber; //Внутридневной номер вызова

        public int SmpCode ; //Идентификатор организации, предоставляющей СМП

        @JsonDeserialize(using = DateTimeDeserializer.class)
        public OffsetDateTime CallDateTime; //Дата и время приема вызова

        @JsonDeserialize(using = DateTimeDeserializer.class)
        public OffsetDateTime MessageDateTime ; //Дата и время создания сообщения

        public int SystemCode; //Код сообщения - кардио или информатор

        @JsonIgnore
        public int State ; //Состояние

        @JsonIgnore
        public int Direction ; //Направление

        /**
         * The concrete type is chosen by AdditionalDataDeserializer when the whole message is read
         * from JSON.
         */
        @JsonDeserialize(using = AdditionalDataDeserializer.class)
        public AdditionalData AdditionalData ; //Доп данные

        public void setAdditionalDataFromJSON(String jsonString) {
                try {
                        ObjectMapper mapper = new ObjectMapper();
                        // The two conditions differ in SystemCode, so at most one parse runs; for
                        // example, SystemCode 1 with Direction 0 gives CardioData, while
                        // SystemCode 2 with Direction 1 leaves AdditionalData unchanged.
                        if (this.SystemCode == 1 && this.Direction == 0) this.AdditionalData = mapper.readValue(jsonString, CardioData.class);
                        if (this.SystemCode == 2 && this.Direction == 0) this.AdditionalData = mapper.readValue(jsonString, InformatorData.class);
                } catch (Exception ex) {
                        // readValue throws before the assignment, so on bad JSON the previous
                        // AdditionalData is kept and the error is only logged.
                        LogClass.LogToView(new Object() {},"Exception: " + ex);
                }
        }
}

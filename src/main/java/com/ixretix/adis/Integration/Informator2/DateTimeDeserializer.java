/*
 * Parses ISO date-time strings that carry an offset into OffsetDateTime for the IntegrationMessage
 * timestamps.
 */
package com.ixretix.adis.Integration.Informator2;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

public class DateTimeDeserializer extends JsonDeserializer<OffsetDateTime> {

    @Override
    public OffsetDateTime deserialize(JsonParser p, DeserializationContext ctx)
            throws IOException {

        String date = p.getValueAsString();
        // A JSON null gives no string, so the field stays null instead of failing.
        if (date == null) {
            return null;
        }
        // A value lacking an offset such as Z or +03:00 throws DateTimeParseException and fails
        // the whole message.
        return OffsetDateTime.parse(date, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }
}

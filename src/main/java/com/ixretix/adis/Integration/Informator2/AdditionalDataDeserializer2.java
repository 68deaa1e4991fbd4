/*
 * Alternative payload reader that takes its target class from the class reader attribute and maps
 * only the payload field of the current JSON object.
 */
package com.ixretix.adis.Integration.Informator2;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;

public class AdditionalDataDeserializer2  extends JsonDeserializer<AdditionalData> {

    @Override
    public AdditionalData deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        ObjectNode root;
        Class<?> classToDeserialize = (Class<?>)ctxt.getAttribute("class");
        root = p.getCodec().readTree(p);
        AdditionalData ttt = null;
        ObjectMapper om = (ObjectMapper) p.getCodec();
        // With no class attribute the method returns null, so the field is left null instead of
        // the read failing.
        if (classToDeserialize != null) {
            // The target class must implement AdditionalData, or the cast throws
            // ClassCastException.
            ttt = (AdditionalData) p.getCodec().treeToValue(root.get("payload"), classToDeserialize);
        }
        return ttt;
    }
}

/*
 * Turns the AdditionalData subtree of an integration message into a concrete payload class chosen
 * from two reader attributes. The caller must set type1 to the message SystemCode, while direction
 * is optional. Type 1 yields cardio data and type 2 yields informator data. Direction 1 selects
 * the My variant of either.
 */
package com.ixretix.adis.Integration.Informator2;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.ixretix.adis.Integration.Informator2.CardioData.CardioData;
import com.ixretix.adis.Integration.Informator2.CardioData.CardioDataMy;
import com.ixretix.adis.Integration.Informator2.InformatorData.InformatorData;
import com.ixretix.adis.Integration.Informator2.InformatorData.InformatorDataMy;

import java.io.IOException;

public class AdditionalDataDeserializer  extends JsonDeserializer<AdditionalData> {

    @Override
    public AdditionalData deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        ObjectNode root;
        // Unboxing a missing type1 attribute throws NullPointerException, so every reader that
        // uses this deserializer must supply it.
        int type = (int)ctxt.getAttribute("type1");
        int direction = -1;
        // When direction is absent it stays -1, and -1 falls through to the non-My class, just as
        // 0 does.
        Object ddd = ctxt.getAttribute("direction");
        if (ddd != null) direction =  (int)ctxt.getAttribute("direction");
        // The whole subtree is buffered first so that it can be mapped again into whichever class
        // the switch picks; the payload is expected to be a JSON object.
        root = p.getCodec().readTree(p);
        AdditionalData ttt = null;
        // Reusing the parser's codec keeps the caller's mapper configuration, such as registered
        // modules, for the nested mapping.
        ObjectMapper om = (ObjectMapper) p.getCodec();

        switch (type){
            case 1:
                if (direction == 1) ttt = om.treeToValue(root, CardioDataMy.class);
                else ttt = om.treeToValue(root, CardioData.class);
                break;
            case 2:
                if (direction == 1) ttt = om.treeToValue(root, InformatorDataMy.class);
                else ttt = om.treeToValue(root, InformatorData.class);
                break;
            default:
                // Any other SystemCode, for example 3, aborts the whole read with a mapping error,
                // which IntegrationDataReader logs before returning null.
                throw new JsonMappingException(p, "Unknown SystemCode: " + type);
        }
        return ttt;
    }
}

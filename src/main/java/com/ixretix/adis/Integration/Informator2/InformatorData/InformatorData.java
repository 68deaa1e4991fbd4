package com.ixretix.adis.Integration.Informator2.InformatorData;

import com.ixretix.adis.Integration.Informator2.AdditionalData;

/**
 * Fields are public and read by name; DecisionId, HospitalizationPlaceOid and ReactionId may stay
 * null when the sender leaves them out.
 */
public class InformatorData implements AdditionalData {
    public int MessageType; //Тип сообщения. enum1. 0 – текстовое сообщение, 1 – служебное сообщение.
    public String MessageText; //Текст сообщения.
    public String SenderName; //Имя отправителя (задаётся ЕМЦК отправителя сообщения)
    public Integer DecisionId; //Уникальный идентификатор решения, на основе которого было создано сообщение
    public String HospitalizationPlaceOid; //Идентификатор ЕМЦК МО госпитализации.
    public Integer ReactionId; //Уникальный идентификатор реакции (см. «Введение»).
}

package com.ixretix.adis.Integration.Informator2.CardioData;

import com.ixretix.adis.Integration.Informator2.AdditionalData;

import java.util.UUID;

/**
 * Reduced outgoing payload; the activity fills CardiogramId and MessageType 2.
 */
public class CardioDataMy  implements AdditionalData {
    public int MessageType ; //Тип сообщения
    public String MessageText  ; //Текст сообщения
    public UUID CardiogramId ; //Идентификатор исследования ЭКГ
}

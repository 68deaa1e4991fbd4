package com.ixretix.adis.Integration.Informator;

/**
 * Plain holder for entry-point settings. Every field stays null until assigned.
 */
public class Barrier {
    public String address; //адрес точки входа
    public String phoneNumber; //номер телефона точки входа
    public String makeCall; //признак, по которому определяем, что сообщение надо отправить по телефону MakeCall
    public String clientKey;// ключ для api вызовов
}

package com.ixretix.adis.Messages;

//Событие отображения сообщения при получении из RabbitMQ
public class EventRabbitToFragment {

    /**
     * Boxed, so null is accepted and getData hands it back as is.
     */
    Integer systemCode;

    public EventRabbitToFragment(Integer systemCode) {
        this.systemCode = systemCode;
    }

    public Integer getData(){
        return systemCode;
    }
}

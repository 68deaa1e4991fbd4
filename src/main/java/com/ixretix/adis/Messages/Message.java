/*
 * Holds one chat message as plain strings: text, date, route, delivery, user, team and contact,
 * with getters for text, date and route.
 */
package com.ixretix.adis.Messages;

public class Message {
    public String text_message, date_message, route_message, team_message, user_message, contact_message;
    public String deliv_message;
    String write_message;

    /**
     * Arguments come in a different order from the fields: write is fourth and deliv_message
     * fifth, before user and team.
     */
    public Message(String message, String date, String route, String write, String deliv_message, String user, String team, String contact) {
        this.text_message = message;
        this.date_message = date;
        this.route_message = route;
        this.write_message = write;
        this.deliv_message = deliv_message;
        this.team_message = team;
        this.user_message = user;
        this.contact_message = contact;
    }

    public String getTextMessage() {
        return text_message;
    }

    public String getDateMessage() {
        return date_message;
    }

    public String getRouteMessage() {
        return route_message;
    }
}

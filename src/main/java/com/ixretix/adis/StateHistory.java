/*
 * Plain holder for one state-history record, with every field a string. Note that the constructor
 * takes TEAM before USER.
 */
package com.ixretix.adis;

public class StateHistory {

    String USER;
    String TEAM;
    String STATE;
    String DATE;
    String COMMENT;
    String COLUMN_1;
    String COLUMN_2;

    StateHistory(String TEAM, String USER, String STATE, String DATE, String COMMENT, String COLUMN_1, String COLUMN_2) {
        this.TEAM = TEAM;
        this.USER = USER;
        this.STATE = STATE;
        this.DATE = DATE;
        this.COMMENT = COMMENT;
        this.COLUMN_1 = COLUMN_1;
        this.COLUMN_2 = COLUMN_2;
    }
}

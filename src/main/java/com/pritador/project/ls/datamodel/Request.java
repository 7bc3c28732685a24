/*
 * Holds seven strings for a request: type, username, currency id, first and last name, player
 * level and mode. The constructor sets all of them at once, and each has its own getter and
 * setter. No field is checked or defaulted, so any of them may be null if it was passed in as
 * null.
 */
package com.pritador.project.ls.datamodel;

public class Request {

    private String type;
    private String username;
    private String currencyid;
    private String firstname;
    private String lastname;
    private String playerlevel;
    private String mode;

    /**
     * Arguments go in the order type, username, currencyid, firstname, lastname, playerlevel,
     * mode. All seven are strings, so swapping two of them still compiles, and callers must keep
     * this order themselves.
     */
    public Request(String type, String username, String currencyid, String firstname, String lastname, String playerlevel, String mode) {

        this.type = type;
        this.username = username;
        this.currencyid = currencyid;
        this.firstname = firstname;
        this.lastname = lastname;
        this.playerlevel = playerlevel;
        this.mode = mode;
    }

    public String getCurrencyid() {
        return currencyid;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getMode() {
        return mode;
    }

    public String getPlayerlevel() {
        return playerlevel;
    }

    public String getType() {
        return type;
    }

    public String getUsername() {
        return username;
    }

    public void setCurrencyid(String currencyid) {
        this.currencyid = currencyid;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setPlayerlevel(String playerlevel) {
        this.playerlevel = playerlevel;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}

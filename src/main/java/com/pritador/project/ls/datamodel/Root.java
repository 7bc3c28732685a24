package com.pritador.project.ls.datamodel;

/**
 * The SSG registration's request body: {"request": {type, username, currencyid, firstname,
 * lastname, playerlevel, mode}}, sent as JSON.
 */
public class Root {

    private Request request;

    public Root(Request request) {
        this.request = request;
    }
}

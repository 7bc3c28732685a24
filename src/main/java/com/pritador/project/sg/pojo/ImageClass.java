package com.pritador.project.sg.pojo;

/** The server's reply to a fund request sent as a form (its "response" text), read by Gson. */
public class ImageClass {
    private String response;

    public String getResponse() {
        return response;
    }
}

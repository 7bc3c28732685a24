/*
 * Holds a server reply that Gson decodes: a nested Redata payload under "data", a message text,
 * and a status code. Getters, setters and toString expose the three fields.
 */
package com.pritador.project.ls;

import com.google.gson.annotations.SerializedName;

public class ResendCode {

    @SerializedName("data")
    private Redata redata;

    @SerializedName("message")
    private String message;

    /**
     * The JSON key is the capitalised "Code", unlike the other two. If it is changed to lower
     * case, code stays null.
     */
    @SerializedName("Code")
    private String code;

    public Redata getRedata()
    {
        return redata;
    }

    public String getMessage()
    {
        return message;
    }

    public String getCode()
    {
        return code;
    }

    public void setRedata(Redata redata)
    {
        this.redata = redata;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    @Override
    public String toString()
    {
        return
                "ResendCode{" +
                        "redata = '" + redata + '\'' +
                        ",message = '" + message + '\'' +
                        ",code = '" + code + '\'' +
                        "}";
    }
}

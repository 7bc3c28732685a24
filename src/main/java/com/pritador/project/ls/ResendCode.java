package com.pritador.project.ls;

import o7.b;

public class ResendCode {

    @b("data")
    private Redata redata;

    @b("message")
    private String message;

    @b("Code")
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

/*
 * Gson model holding two strings, mapped by @SerializedName to the JSON keys "dp_id" and "otp",
 * with plain getters and setters.
 */
package com.pritador.project.ls;

import com.google.gson.annotations.SerializedName;

public class Redata {

    @SerializedName("dp_id")
    private String dp_id;
    @SerializedName("otp")
    private String otp;

    public String getDp_id() {
        return this.dp_id;
    }

    public String getOtp() {
        return this.otp;
    }

    public void setDp_id(String str) {
        this.dp_id = str;
    }

    public void setOtp(String str) {
        this.otp = str;
    }
}

/*
 * Gson model of the verification reply, mapping the JSON keys dp_id, message, Code and status onto
 * private fields with getters and setters.
 */
package com.pritador.project.ls;

import com.google.gson.annotations.SerializedName;

public class OtpVerify {

    @SerializedName("dp_id")
    private String dpId;
    @SerializedName("message")
    private String message;
    /**
     * The JSON key starts with a capital C, unlike the other keys.
     */
    @SerializedName("Code")
    private String code;
    @SerializedName("status")
    private String status;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDpId() {
        return dpId;
    }

    public void setDpId(String dpId) {
        this.dpId = dpId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Prints dp_id, message and code but leaves out status.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("OtpVerify{");
        sb.append("dp_id = '").append(dpId).append('\'');
        sb.append(",message = '").append(message).append('\'');
        sb.append(",code = '").append(code).append('\'');
        sb.append("}");
        return sb.toString();
    }
}

/*
 * Filled by Gson from the registration reply: there are no setters, so the fields are written
 * reflectively and only read back through getters. getData returns null when the reply has no data
 * object, so a caller must check it before reading the new user's fields.
 */
package com.pritador.project.sg.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to registerUser: "Code", "message" and, on success, the new user's "data" (with the
 * one-time code sent to the mobile).
 */
public class SaveData {

    /**
     * The annotation maps the JSON key Code onto this field; the other fields are matched by their
     * own names.
     */
    @SerializedName("Code")
    private String code;
    private String message;
    private Data data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /** The registered user. */
    public static class Data {
        private String name;
        private String lastName;
        private String mobile;
        /**
         * The one-time code is held as text, so any leading zeros survive, as they would not in a
         * number type.
         */
        private String otp;
        private String dpId;
        private String email;
        private String state;

        public String getName() {
            return name;
        }

        public String getLastName() {
            return lastName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getOtp() {
            return otp;
        }

        public String getDpId() {
            return dpId;
        }

        public String getEmail() {
            return email;
        }

        public String getState() {
            return state;
        }
    }
}

/*
 * Filled by Gson from the login reply: there are no setters, so the fields are written
 * reflectively and the getters only read them. getDetail returns the nested profile, or null when
 * the reply carries no detail object, so it must be checked before use.
 */
package com.pritador.project.sg.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to login: "Code", "message" and, on success, the user's "detail".
 */
public class LoginResponse {

    /**
     * The annotation maps the JSON key Code onto this field; the other fields have no annotation,
     * so their keys come from their own names, and renaming any of them changes which key it
     * reads.
     */
    @SerializedName("Code")
    private String code;
    private String message;
    private Detail detail;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Detail getDetail() {
        return detail;
    }

    /** The signed-in user's profile. */
    public static class Detail {
        /**
         * Detail is static, so it is created without an enclosing LoginResponse; each of its
         * values is text and stays null when the reply omits it.
         */
        private String cwId;
        private String name;
        private String email;
        private String profilePhoto;
        private String mobile;
        private String password;
        private String state;

        public String getCwId() {
            return cwId;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getProfilePhoto() {
            return profilePhoto;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPassword() {
            return password;
        }

        public String getState() {
            return state;
        }
    }
}

/*
 * Holds an otp and a dp_id string, each tagged by the b annotation with a key of the same name,
 * behind plain getters and setters.
 */
package com.pritador.project.sg;

import a8.b;

public class Redata {
    @b("otp")
    private String otp;

    @b("dp_id")
    private String dp_id;

    public String getOtp(){
        return otp;
    }

    public String getDp_id(){
        return dp_id;
    }

    public void setOtp(String otp){
        this.otp = otp;
    }

    public void setDp_id(String dp_id){
        this.dp_id = dp_id;
    }

}

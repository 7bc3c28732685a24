package com.pritador.project.sg.pojo;

/** One cached row of the patti list: a digit (akda) and one of its pattis. */
public class JodiResponse {
    private String akda;
    private String patti;

    public void setAkda(String akda) { this.akda = akda; }
    public void setPatti(String patti) { this.patti = patti; }
}

package com.pritador.project.sg.pojo;

/** One row of the patti list: a digit (akda) and one of its pattis. */
public class JodiResponseJ {
    private String akda;
    private String patti;

    public JodiResponseJ() {
    }

    public JodiResponseJ(String akda, String patti) {
        this.akda = akda;
        this.patti = patti;
    }

    public void setAkda(String akda) { this.akda = akda; }
    public void setPatti(String patti) { this.patti = patti; }
}

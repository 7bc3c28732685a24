package com.pritador.project.sg.pojo;

/** One entry of a bid's list: its number and points. */
public class Game {
    private DataF dataF;

    public void setDataF(DataF dataF) { this.dataF = dataF; }
}

package com.pritador.project.sg.pojo;

/** One daily rate: the game and its bhav. */
public class BhavResponse {
    private String bhav, game;

    public String getBhav() { return bhav; }
    public void setBhav(String bhav) { this.bhav = bhav; }
    public String getGame() { return game; }
    public void setGame(String game) { this.game = game; }
}

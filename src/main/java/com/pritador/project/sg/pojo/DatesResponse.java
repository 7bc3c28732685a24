package com.pritador.project.sg.pojo;

/** A bazar's playing date and its two sessions (game_type1 open, game_type2 close; "NULL" when closed). */
public class DatesResponse {
    private String date1;
    private String gameType1;
    private String gameType2;

    public String getDate1() { return date1; }
    public void setDate1(String date1) { this.date1 = date1; }
    public String getGameType1() { return gameType1; }
    public void setGameType1(String gameType1) { this.gameType1 = gameType1; }
    public String getGameType2() { return gameType2; }
    public void setGameType2(String gameType2) { this.gameType2 = gameType2; }
}

package com.pritador.project.sg.pojo;

/** One game of a bazar's game list: the bazar, the game's name and its optional label. */
public class BazarGamesModel {
    private String bazarName;
    private String gameName;
    private String optional;

    public String getBazarName() { return bazarName; }
    public void setBazarName(String bazarName) { this.bazarName = bazarName; }
    public String getGameName() { return gameName; }
    public void setGameName(String gameName) { this.gameName = gameName; }
    public String getOptional() { return optional; }
    public void setOptional(String optional) { this.optional = optional; }
}

package com.pritador.project.sg.pojo;

/** One choice-panna entry: the panna, its points and its session. */
public class RegularChoicePanna {
    private String panna;
    private String money;
    private String gameType;

    public String getPanna() { return panna; }
    public void setPanna(String panna) { this.panna = panna; }
    public String getMoney() { return money; }
    public void setMoney(String money) { this.money = money; }
    public String getGameType() { return gameType; }
    public void setGameType(String gameType) { this.gameType = gameType; }
}

package com.pritador.project.sg.pojo;

/** One number of a bid: the digits played (game) and the points on them (money). */
public class DataF {
    private String game;
    private String money;

    public String getGame() { return game; }
    public void setGame(String game) { this.game = game; }
    public String getMoney() { return money; }
    public void setMoney(String money) { this.money = money; }
}

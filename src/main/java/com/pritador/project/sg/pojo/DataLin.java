package com.pritador.project.sg.pojo;

/** One bid entry as the server confirms it: its id, number and points. */
public class DataLin {
    private String id;
    private String game;
    private String money;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getGame() { return game; }
    public void setGame(String game) { this.game = game; }
    public String getMoney() { return money; }
    public void setMoney(String money) { this.money = money; }
}

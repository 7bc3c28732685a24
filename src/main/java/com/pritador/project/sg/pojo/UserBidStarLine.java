package com.pritador.project.sg.pojo;

import java.util.ArrayList;

/** A starline bid as the app posts it: the user, the bazar, its time slot and date, the game and its entries. */
public class UserBidStarLine {
    private String dp_id;
    private String app;
    private String bazar_name;
    private String time;
    private String date;
    private String game_name;
    private ArrayList<DataF> list_game;

    public void setDp_id(String dp_id) { this.dp_id = dp_id; }
    public void setApp(String app) { this.app = app; }
    public String getBazar_name() { return bazar_name; }
    public void setBazar_name(String bazar_name) { this.bazar_name = bazar_name; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public void setGame_name(String game_name) { this.game_name = game_name; }
    public ArrayList<DataF> getList_game() { return list_game; }
    public void setList_game(ArrayList<DataF> list_game) { this.list_game = list_game; }
}

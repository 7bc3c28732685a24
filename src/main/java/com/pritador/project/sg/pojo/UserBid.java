package com.pritador.project.sg.pojo;

import java.util.ArrayList;

/** A regular bazar bid as the app posts it: the user (dp_id), the bazar and game, the date, the session (game_type), the total and its entries. */
public class UserBid {
    private String dp_id;
    private String app;
    private String bazar_name;
    private String game_name;
    private String game_type;
    private String date;
    private String total;
    private ArrayList<Game> list_game;

    public void setDp_id(String dp_id) { this.dp_id = dp_id; }
    public void setApp(String app) { this.app = app; }
    public String getBazar_name() { return bazar_name; }
    public void setBazar_name(String bazar_name) { this.bazar_name = bazar_name; }
    public void setGame_name(String game_name) { this.game_name = game_name; }
    public void setGame_type(String game_type) { this.game_type = game_type; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public String getTotal() { return total; }
    public void setTotal(String total) { this.total = total; }
    public void setList_game(ArrayList<Game> list_game) { this.list_game = list_game; }
}

package model;

/** One row of a bazar list: its id, name, time, result, status, the day it is played and the list it belongs to. */
public class GameItem {
    private final String id;
    private final String bazar;
    private final String time;
    private final String result;
    private final String status;
    private final String date;
    private final String tag;

    public GameItem(String id, String bazar, String time, String result, String status, String date, String tag) {
        this.id = id;
        this.bazar = bazar;
        this.time = time;
        this.result = result;
        this.status = status;
        this.date = date;
        this.tag = tag;
    }

    public String getId() { return id; }
    public String getBazar() { return bazar; }
    public String getTime() { return time; }
    public String getResult() { return result; }
    public String getStatus() { return status; }
    public String getDate() { return date; }
    public String getTag() { return tag; }
}

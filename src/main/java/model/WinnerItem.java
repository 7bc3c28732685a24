package model;

/** One winner row: the winner's name, the amount won and the app it was won in (empty for the highest winners). */
public class WinnerItem {
    public String name;
    public String amount;
    public String appName;
}

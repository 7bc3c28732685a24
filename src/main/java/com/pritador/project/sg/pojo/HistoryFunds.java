/*
 * Holds one statement row's text values behind accessor pairs with no parsing or checks, so
 * amounts stay strings and unset fields read as null.
 */
package com.pritador.project.sg.pojo;

/** One account statement row: date and time, particular, credited, debited, game type, market, commission. */
public class HistoryFunds {
    /**
     * gameType has a setter but no getter, so outside code can store it but cannot read it back
     * through this class.
     */
    private String date, particular, credited, debited, market, commission, time, gameType;

    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public String getParticular() { return particular; }
    public void setParticular(String particular) { this.particular = particular; }
    public String getCredited() { return credited; }
    /**
     * credited and debited are separate fields; the row's net change is not computed here, so a
     * caller summing rows must parse both.
     */
    public void setCredited(String credited) { this.credited = credited; }
    public String getDebited() { return debited; }
    public void setDebited(String debited) { this.debited = debited; }
    public String getMarket() { return market; }
    public void setMarket(String market) { this.market = market; }
    public String getCommission() { return commission; }
    public void setCommission(String commission) { this.commission = commission; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public void setGameType(String gameType) { this.gameType = gameType; }
}

/*
 * Carries the twelve values of one history row as plain text between whatever fills it and the
 * screens that show it. Every getter returns exactly what its setter last stored, with no parsing,
 * defaults or checks. Amount-like values such as money, commission and winnings stay strings, so
 * any sum or comparison needs the caller to parse them, and an unset field reads as null.
 */
package com.pritador.project.sg.pojo;

/** One bid or transaction row of the history pages, as the server lists it. */
public class BitTrasaction {
    private String bazarName;
    private String commission;
    private String date;
    /**
     * dtime is kept apart from date and time; the class never combines them or checks them against
     * each other.
     */
    private String dtime;
    /**
     * game and gameName are independent fields; setting one leaves the other unchanged.
     */
    private String game;
    private String gameName;
    private String gameType;
    private String money;
    private String status;
    private String time;
    /**
     * walletTransfer is text here but an int in InstantWarliModel, so logic shared between the two
     * kinds of row needs a conversion.
     */
    private String walletTransfer;
    private String winingAmount;

    public String getBazarName() {
        return bazarName;
    }

    public void setBazarName(String bazarName) {
        this.bazarName = bazarName;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDtime() {
        return dtime;
    }

    public void setDtime(String dtime) {
        this.dtime = dtime;
    }

    public String getGame() {
        return game;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWalletTransfer() {
        return walletTransfer;
    }

    public void setWalletTransfer(String walletTransfer) {
        this.walletTransfer = walletTransfer;
    }

    public String getWiningAmount() {
        return winingAmount;
    }

    public void setWiningAmount(String winingAmount) {
        this.winingAmount = winingAmount;
    }
}

/*
 * Holds one instant warli bid as eleven values behind getter and setter pairs that store and
 * return them unchanged. Five are ints (round_id, game, point, winningPoint, walletTransfer) and
 * read as 0 when unset, while the other six are strings and read as null.
 */
package com.pritador.project.sg.pojo;

/** One instant warli bid of the instant warli history pages. */
public class InstantWarliModel {
    private String bazar_name;
    private String transaction_id;
    private int round_id;
    private String date;
    /**
     * Stored as an int, so the number played keeps no leading zeros: a stored 7 reads back as 7,
     * and any fixed-width display has to pad it.
     */
    private int game;
    private int point;
    private String status;
    private int winningPoint;
    /**
     * commission is a string while point and winningPoint are ints, so combining them means
     * parsing the commission first.
     */
    private String commission;
    /**
     * walletTransfer is an int here but text in BitTrasaction, so logic shared between the two
     * rows needs a conversion.
     */
    private int walletTransfer;
    private String time;

    public String getBazar_name() {
        return bazar_name;
    }

    public void setBazar_name(String bazar_name) {
        this.bazar_name = bazar_name;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public int getRound_id() {
        return round_id;
    }

    public void setRound_id(int round_id) {
        this.round_id = round_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getGame() {
        return game;
    }

    public void setGame(int game) {
        this.game = game;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getWinningPoint() {
        return winningPoint;
    }

    public void setWinningPoint(int winningPoint) {
        this.winningPoint = winningPoint;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public int getWalletTransfer() {
        return walletTransfer;
    }

    public void setWalletTransfer(int walletTransfer) {
        this.walletTransfer = walletTransfer;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

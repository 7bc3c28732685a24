/*
 * Holds five text values of one lottery transaction behind getter and setter pairs that store and
 * return them unchanged; amount stays a string, so any sum needs parsing, and an unset field reads
 * as null.
 */
package com.pritador.project.sg.pojo;

/** One lottery transaction of the lottery history pages. */
public class LotteryHistoryModel {
    private String amount;
    private String date;
    /**
     * reason is free text; the class sets no allowed values for it.
     */
    private String reason;
    private String time;
    private String transactionId;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}

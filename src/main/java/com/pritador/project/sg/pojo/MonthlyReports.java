/*
 * Holds seven text values of one report row behind accessor pairs with no parsing or checks; money
 * and winningAmount stay strings and read as null until set.
 */
package com.pritador.project.sg.pojo;

/** One row of the monthly report: a bid's bazar, game, type, money, date, status and winnings. */
public class MonthlyReports {
    /**
     * game and gameType are separate fields, and the class does not check that a number suits its
     * type; status is free text as well.
     */
    private String bazarName, date, money, gameType, game, status, winningAmount;

    public String getBazarName() { return bazarName; }
    public void setBazarName(String bazarName) { this.bazarName = bazarName; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public String getMoney() { return money; }
    public void setMoney(String money) { this.money = money; }
    public String getGameType() { return gameType; }
    public void setGameType(String gameType) { this.gameType = gameType; }
    public String getGame() { return game; }
    public void setGame(String game) { this.game = game; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getWinningAmount() { return winningAmount; }
    public void setWinningAmount(String winningAmount) { this.winningAmount = winningAmount; }
}

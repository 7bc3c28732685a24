/*
 * Immutable holder for one report row. The constructor takes ten strings in a fixed order and
 * keeps them, and each getter returns its field unchanged. No value is parsed, checked or
 * formatted here, so any number or date format comes from whoever builds the item.
 */
package model;

/** One settled or open bid of the report pages: its bazar, digits, game, time, result date, points, status and winnings. */
public class ResultItem {
    /**
     * All fields are final and set only in the constructor, so an item never changes after it is
     * built.
     */
    private final String id;
    private final String bazar;
    private final String game;
    private final String gameName;
    private final String time;
    private final String resultDate;
    /**
     * The stake is kept as text; callers that need arithmetic must parse it themselves.
     */
    private final String money;
    private final String status;
    private final String winningAmount;
    private final String commission;

    /**
     * Every argument is a String, so swapping two of them still compiles. Callers must pass them
     * in exactly this order: id, bazar, game, gameName, time, resultDate, money, status,
     * winningAmount, commission.
     */
    public ResultItem(String id, String bazar, String game, String gameName, String time, String resultDate,
                      String money, String status, String winningAmount, String commission) {
        this.id = id;
        this.bazar = bazar;
        this.game = game;
        this.gameName = gameName;
        this.time = time;
        this.resultDate = resultDate;
        this.money = money;
        this.status = status;
        this.winningAmount = winningAmount;
        this.commission = commission;
    }

    public String getId() {
        return id;
    }

    public String getBazar() {
        return bazar;
    }

    public String getGame() {
        return game;
    }

    public String getGameName() {
        return gameName;
    }

    public String getTime() {
        return time;
    }

    public String getResultDate() {
        return resultDate;
    }

    public String getMoney() {
        return money;
    }

    public String getStatus() {
        return status;
    }

    public String getWinningAmount() {
        return winningAmount;
    }

    public String getCommission() {
        return commission;
    }
}

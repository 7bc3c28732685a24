package com.pritador.project.sg.pojo;

import java.util.Objects;

/** One choice-panna entry: the panna, its points and its session. */
public class RegularChoicePanna {
    private String panna;
    private String money;
    private String gameType;

    public String getPanna() { return panna; }
    public void setPanna(String panna) { this.panna = panna; }
    public String getMoney() { return money; }
    public void setMoney(String money) { this.money = money; }
    public String getGameType() { return gameType; }
    public void setGameType(String gameType) { this.gameType = gameType; }

    /** Two entries are the same bid when panna, points and session match (the screens skip a panna already listed). */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RegularChoicePanna)) {
            return false;
        }
        RegularChoicePanna that = (RegularChoicePanna) other;
        return Objects.equals(panna, that.panna) && Objects.equals(money, that.money)
                && Objects.equals(gameType, that.gameType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(panna, money, gameType);
    }
}

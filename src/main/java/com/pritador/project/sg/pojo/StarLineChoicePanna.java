package com.pritador.project.sg.pojo;

import java.util.Objects;

/** One starline choice-panna entry: the panna and its points. */
public class StarLineChoicePanna {
    private String panna;
    private String money;

    public String getPanna() { return panna; }
    public void setPanna(String panna) { this.panna = panna; }
    public String getMoney() { return money; }
    public void setMoney(String money) { this.money = money; }

    /** Two entries are the same bid when panna and points match (the screens skip a panna already listed and take a removed one out of its kind's list). */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof StarLineChoicePanna)) {
            return false;
        }
        StarLineChoicePanna that = (StarLineChoicePanna) other;
        return Objects.equals(panna, that.panna) && Objects.equals(money, that.money);
    }

    @Override
    public int hashCode() {
        return Objects.hash(panna, money);
    }
}

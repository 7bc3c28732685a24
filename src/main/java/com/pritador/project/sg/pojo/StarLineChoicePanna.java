package com.pritador.project.sg.pojo;

/** One starline choice-panna entry: the panna and its points. */
public class StarLineChoicePanna {
    private String panna;
    private String money;

    public String getPanna() { return panna; }
    public void setPanna(String panna) { this.panna = panna; }
    public String getMoney() { return money; }
    public void setMoney(String money) { this.money = money; }
}

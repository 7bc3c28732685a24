package com.pritador.project.sg.pojo;

/** One digit-based jodi and the points on it. */
public class DigitBasedJodi {
    private String jodi;
    private String money;

    public String getJodi() { return jodi; }
    public void setJodi(String jodi) { this.jodi = jodi; }
    public String getMoney() { return money; }
    public void setMoney(String money) { this.money = money; }
}

/*
 * Holds nine text values of one pending withdrawal behind getter and setter pairs that store and
 * return them unchanged, with nothing derived or validated, so unset fields read as null.
 */
package com.pritador.project.sg.pojo;

/** One pending withdrawal request of the user, as the server lists it for cancelling. */
public class CancelWithdraw {
    /**
     * payment_id and id are two separate identifiers that the class never links, so a caller must
     * read the one it needs; credited and debited are separate text fields rather than one signed
     * amount.
     */
    private String date, particular, credited, debited, market, commission, time, payment_id, id;

    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public String getParticular() { return particular; }
    public void setParticular(String particular) { this.particular = particular; }
    public String getCredited() { return credited; }
    public void setCredited(String credited) { this.credited = credited; }
    public String getDebited() { return debited; }
    public void setDebited(String debited) { this.debited = debited; }
    public String getMarket() { return market; }
    public void setMarket(String market) { this.market = market; }
    public String getCommission() { return commission; }
    public void setCommission(String commission) { this.commission = commission; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getPayment_id() { return payment_id; }
    public void setPayment_id(String payment_id) { this.payment_id = payment_id; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
}

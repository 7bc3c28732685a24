/*
 * Holds ten text values of one wallet request behind accessor pairs that store and return them
 * unchanged; nothing is parsed, so amount stays a string and an unset field reads as null.
 */
package com.pritador.project.sg.pojo;

/** One deposit or withdrawal request of the wallet report. */
public class FundRequest {
    /**
     * type and get_way are kept with no fixed set of allowed values, and attachment, adminAllot
     * and note are likewise free text that the class never checks.
     */
    private String date, amount, status, attachment, id, adminAllot, note, get_way, type, time;

    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public String getAmount() { return amount; }
    public void setAmount(String amount) { this.amount = amount; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getAttachment() { return attachment; }
    public void setAttachment(String attachment) { this.attachment = attachment; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getAdminAllot() { return adminAllot; }
    public void setAdminAllot(String adminAllot) { this.adminAllot = adminAllot; }
    public String getNote() { return note; }
    public void setNote(String note) { this.note = note; }
    /**
     * The accessor names keep the field's underscore, getGet_way and setGet_way, and callers must
     * use them as spelled.
     */
    public String getGet_way() { return get_way; }
    public void setGet_way(String get_way) { this.get_way = get_way; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
}

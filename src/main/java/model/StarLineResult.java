/*
 * Immutable holder for one starline result. It keeps seven strings given positionally to the
 * constructor, and its one-line getters return them unchanged.
 */
package model;

/** One starline result: its id, time slot, result, the bazar, its id, the day and the result's status. */
public class StarLineResult {
    private final String id;
    private final String time;
    private final String result;
    private final String bazar;
    /**
     * Kept apart from the bazar's display name so callers can match results by id rather than by
     * name.
     */
    private final String bazarId;
    private final String date;
    private final String status;

    /**
     * All seven parameters are Strings, so the order id, time, result, bazar, bazarId, date,
     * status must be kept; a swap compiles silently.
     */
    public StarLineResult(String id, String time, String result, String bazar, String bazarId, String date, String status) {
        this.id = id;
        this.time = time;
        this.result = result;
        this.bazar = bazar;
        this.bazarId = bazarId;
        this.date = date;
        this.status = status;
    }

    public String getId() { return id; }
    public String getTime() { return time; }
    public String getResult() { return result; }
    public String getBazar() { return bazar; }
    public String getBazarId() { return bazarId; }
    public String getDate() { return date; }
    public String getStatus() { return status; }
}

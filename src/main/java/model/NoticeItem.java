package model;

/** One notice of the notice board. */
public class NoticeItem {
    private final String note;

    public NoticeItem(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }
}

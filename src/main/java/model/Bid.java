package model;

/** One sangam bid of the list: its pair ("open-close", such as "5-123" or "123-456") and its points. */
public class Bid {
    public String pana;
    public int points;

    public Bid() {
    }

    public Bid(String pana, int points) {
        this.pana = pana;
        this.points = points;
    }
}

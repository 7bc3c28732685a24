package model;

/**
 * A state of the sign-up screen's state list: its id ("id" in the reply), sent to ask for its
 * districts, and its name ("state").
 */
public class State {

    public String code;
    public String name;

    public State(String code, String name) {
        this.code = code;
        this.name = name;
    }
}

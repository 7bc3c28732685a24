package model;

/**
 * A city of the sign-up screen's city list (the "city" of each item of the districts reply).
 */
public class City {

    public String name;

    public City(String name) {
        this.name = name;
    }
}

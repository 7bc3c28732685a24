package model;

/**
 * One row of the game lists: a provider of the provider list, a provider's game, or a bazar.
 * The callers fill the same seven slots, in this order: id, name, time, result, imageUrl,
 * gameType, status.
 */
public class GameItem {
    public String id;
    public String name;
    public String time;
    public String result;
    public String imageUrl;
    public String gameType;
    public String status;

    public GameItem(String id, String name, String time, String result, String imageUrl, String gameType, String status) {
        this.id = id;
        this.name = name;
        this.time = time;
        this.result = result;
        this.imageUrl = imageUrl;
        this.gameType = gameType;
        this.status = status;
    }
}

package app.model;

/** One starline bazar of the list (app.ui.StarLineBazarListCallback2): its id and name. */
public class StarLineBazarItem {
    public final String id;
    public final String bazar;

    public StarLineBazarItem(String id, String bazar) {
        this.id = id;
        this.bazar = bazar;
    }
}

package x7;

/**
 * One game provider of the provider list: its id and name as the server lists them.
 */
public class ProviderModel {
    public String id;
    public String name;

    public ProviderModel(String id, String name) {
        this.id = id;
        this.name = name;
    }
}

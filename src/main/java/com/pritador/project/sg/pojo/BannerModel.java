/*
 * Holds six text values for one banner behind getter and setter pairs that store and return them
 * unchanged, with no checks or conversion, so a field stays null until its setter runs.
 */
package com.pritador.project.sg.pojo;

/** One home banner: its picture, the screen it opens (metadata) and that screen's parameters. */
public class BannerModel {
    /**
     * All six share one declaration and are private, each with exactly one getter and one setter
     * below; a new field needs its own pair added the same way.
     */
    private String banner, metadata, game, id, parent, provider;

    public String getBanner() { return banner; }
    public void setBanner(String banner) { this.banner = banner; }
    public String getMetadata() { return metadata; }
    public void setMetadata(String metadata) { this.metadata = metadata; }
    public String getGame() { return game; }
    public void setGame(String game) { this.game = game; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getParent() { return parent; }
    public void setParent(String parent) { this.parent = parent; }
    public String getProvider() { return provider; }
    public void setProvider(String provider) { this.provider = provider; }
}

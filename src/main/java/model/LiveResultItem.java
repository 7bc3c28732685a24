package model;

/** One live-result site: the app's name, the site's name and its address. */
public class LiveResultItem {
    public final String appName, siteName, siteUrl;

    public LiveResultItem(String appName, String siteName, String siteUrl) {
        this.appName = appName;
        this.siteName = siteName;
        this.siteUrl = siteUrl;
    }
}

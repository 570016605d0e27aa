package com.example.aspiration_pc11.threedmirrorphotoeditor.model;

/**
 * One entry of the more-apps list: its name, its icon file and its store id.
 */
public class MoreAppName {
    private String name;
    private String icon;
    private String appID;

    public MoreAppName(String name, String icon, String appID) {
        this.name = name;
        this.icon = icon;
        this.appID = appID;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getAppID() {
        return appID;
    }
}

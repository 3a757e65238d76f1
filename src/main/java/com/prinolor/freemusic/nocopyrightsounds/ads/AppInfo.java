/*
 * Holds one promoted app from the app list JSON, filled field by field by AppListTask. Only name,
 * icon and package name have getters here; the other fields can be set but not read through this
 * class.
 */
package com.prinolor.freemusic.nocopyrightsounds.ads;

public class AppInfo {
    private String cover;
    private String icon;
    private String id;
    private String info;
    private String name;
    private String packageName;
    /**
     * Priority and status are copied as the JSON ints; nothing here checks their range.
     */
    private int priority;
    private int status;
    private String url;

    public String getName() {
        return this.name;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}

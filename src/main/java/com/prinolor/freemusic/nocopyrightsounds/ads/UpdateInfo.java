/*
 * Holds the update notice that UpdateCheckTask parses from the JSON keys "title", "des", "status",
 * "url", "force" and "version_code" and stores in AdsManager.updateInfo. Title has a setter but no
 * getter here, so readers get only the description, status, url, force flag and version code.
 */
package com.prinolor.freemusic.nocopyrightsounds.ads;

public class UpdateInfo {
    private String description;
    private boolean force;
    private int status;
    private String title;
    private String url;
    private int versionCode;

    public String getDescription() {
        return this.description;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public int getStatus() {
        return this.status;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean getForce() {
        return this.force;
    }

    public int getVersionCode() {
        return this.versionCode;
    }
}

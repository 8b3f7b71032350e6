/*
 * Plain serializable data; in an empty object every int is 0 and every string null, so upgrade
 * reads 0.
 */
package model.data.entity;

import java.io.Serializable;

/**
 * The server's answer to a version check; an empty object when there is nothing newer.
 */
public class VersionInfo implements Serializable {
    public int upgrade;
    public int force;
    public String version;
    public String content;
    public String url;

    public int realmGet$upgrade() {
        return this.upgrade;
    }
}

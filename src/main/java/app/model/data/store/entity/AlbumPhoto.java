/*
 * Serializable album entry whose realmGet$ accessors return the public fields unchanged; status is
 * a string, so it must be compared as text, not as a number.
 */
package app.model.data.store.entity;

import java.io.Serializable;

/**
 * One photo of the user's album; status "1" is approved (shown), other values are under review.
 */
public class AlbumPhoto implements Serializable {
    public String id;
    public String src;
    public String status;

    public String realmGet$id() {
        return this.id;
    }

    public String realmGet$src() {
        return this.src;
    }

    public String realmGet$status() {
        return this.status;
    }
}

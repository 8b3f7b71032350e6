package model.data.entity;

import java.io.Serializable;

/**
 * One album photo, as the album JSON holds it.
 */
public class PhotoItem implements Serializable {
    public String id;
    public String src;
    public String status;

    public String realmGet$id() {
        return this.id;
    }

    public String realmGet$src() {
        return this.src;
    }
}

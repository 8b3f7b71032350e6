/*
 * Serializable wrapper of the album list; a newly built instance starts with an empty, non-null
 * list, which realmGet$album returns.
 */
package app.model.data.store.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's album as the server returns it.
 */
public class AlbumPhotoList implements Serializable {
    public List<AlbumPhoto> album = new ArrayList<>();

    public List<AlbumPhoto> realmGet$album() {
        return this.album;
    }
}

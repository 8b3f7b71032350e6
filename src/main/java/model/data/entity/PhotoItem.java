package model.data.entity;

import app.model.data.store.entity.AlbumPhoto;

/**
 * One album photo, as the album JSON holds it: the photo screens' name for AlbumPhoto.
 */
public class PhotoItem extends AlbumPhoto {
}

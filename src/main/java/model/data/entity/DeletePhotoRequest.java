/*
 * Plain data; position is an int and every other field a string.
 */
package model.data.entity;

/**
 * One change to the album: type "1" adds src, type "2" deletes the photo id.
 */
public class DeletePhotoRequest {
    public String id;
    public String src;
    public int position;
    public String type;
}

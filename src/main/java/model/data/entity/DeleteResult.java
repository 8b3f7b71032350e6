/*
 * Plain data holding the photo list, null until set.
 */
package model.data.entity;

import java.util.List;

/**
 * The album after a change.
 */
public class DeleteResult {
    public List<PhotoItem> album;
}

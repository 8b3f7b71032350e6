/*
 * Plain serializable data of one tag, as TagCache answers it by name.
 */
package core.model.data.entity.gift;

import java.io.Serializable;

/**
 * A corner tag of gifts ("new", "hot", ...): its name, image and the image's size in dp.
 */
public class TagInfo implements Serializable {
    public String name;
    public String url;
    public int w;
    public int h;
}

/*
 * Serializable pair: a resource's name and the address of its image.
 */
package app.model.data.api.bean;

import java.io.Serializable;

/**
 * An image the server names by key (e.g. "wealth_12").
 */
public class ResourceInfo implements Serializable {
    public String name;
    public String url;
}

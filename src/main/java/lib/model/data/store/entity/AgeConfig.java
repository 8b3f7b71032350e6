/*
 * Plain serializable data; ages stay strings, and the realmGet$ accessors only answer the fields
 * of the same names.
 */
package lib.model.data.store.entity;

import java.io.Serializable;

/**
 * An age range preset of the search filter, e.g. 18 to 25 labelled "18-25岁".
 */
public class AgeConfig implements Serializable {
    public String minAge;
    public String maxAge;
    public String label;

    public String realmGet$minAge() {
        return this.minAge;
    }

    public String realmGet$maxAge() {
        return this.maxAge;
    }

    public String realmGet$label() {
        return this.label;
    }
}

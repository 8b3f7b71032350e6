/*
 * A row for a multi-item list adapter whose getItemType returns the server's type, so the adapter
 * can pick a layout for each row. The realmGet$ methods only return fields.
 */
package app.data.source.realm.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A coin package in the quick-charge list; type 1 is the "more packages" row. isSelected "1"
 * marks the one the server suggests.
 */
public class CoinProduct implements MultiItemEntity {
    public String id;
    public String title;
    public String subtitle;
    public String price_text;
    public String isSelected;
    /**
     * Returned unchanged by getItemType; no value is checked or mapped here.
     */
    public int type;

    @Override
    public int getItemType() {
        return this.type;
    }

    public String realmGet$id() {
        return this.id;
    }

    public String realmGet$title() {
        return this.title;
    }

    public String realmGet$subtitle() {
        return this.subtitle;
    }

    public String realmGet$price_text() {
        return this.price_text;
    }

    public String realmGet$isSelected() {
        return this.isSelected;
    }
}

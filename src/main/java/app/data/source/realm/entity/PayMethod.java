/*
 * A row for a multi-item list adapter. getItemType is always 0, so every pay way shares one view
 * type.
 */
package app.data.source.realm.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A pay way the server offers in a charge list: its label (pay_mode), text and icon; isSelected
 * "1" marks the chosen one.
 */
public class PayMethod implements MultiItemEntity {
    public String pay_mode;
    public String pay_text;
    public String pay_icon;
    public String isSelected;

    @Override
    public int getItemType() {
        return 0;
    }

    public String realmGet$pay_mode() {
        return this.pay_mode;
    }

    public String realmGet$pay_text() {
        return this.pay_text;
    }

    public String realmGet$pay_icon() {
        return this.pay_icon;
    }

    public String realmGet$isSelected() {
        return this.isSelected;
    }

    /**
     * isSelected is the only field with a setter, so it alone can change after parsing; the others
     * stay as the server sent them.
     */
    public void realmSet$isSelected(String isSelected) {
        this.isSelected = isSelected;
    }
}

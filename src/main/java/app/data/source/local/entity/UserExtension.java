/*
 * Nested in LoginResult.extension and filled from JSON. UserApi.updateExtension copies six of the
 * fields from what the caller sends. zodiac is never written locally and changes only through the
 * re-read after updateBirthday.
 */
package app.data.source.local.entity;

import java.io.Serializable;

/**
 * The user's basic info: zodiac sign, height (cm), education, body shape, profession, hometown.
 */
public class UserExtension implements Serializable {
    public String zodiac;
    /**
     * Kept as text, both when sent and when stored.
     */
    public String height;
    public String education;
    public String bodily_form;
    public String profession;
    public String home_province;
    public String home_city;

    public String realmGet$zodiac() {
        return this.zodiac;
    }

    public String realmGet$height() {
        return this.height;
    }

    public String realmGet$education() {
        return this.education;
    }

    public String realmGet$bodily_form() {
        return this.bodily_form;
    }

    public String realmGet$profession() {
        return this.profession;
    }

    public String realmGet$home_province() {
        return this.home_province;
    }

    public String realmGet$home_city() {
        return this.home_city;
    }
}

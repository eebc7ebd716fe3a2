/*
 * Describes, for Gson, a profile JSON object with an id, a first name, a last name and a profile
 * picture. Each name holds a localized text map, of which only the en_US entry is read, plus a
 * preferred locale with a country and a language. FirstName and LastName use two separate but
 * identical sets of nested classes, so a change to the JSON shape must be made in both sets. The
 * accessors only read and write the fields, and keys missing from the JSON leave their fields
 * null.
 */
package com.melrivia.android.models.linkdin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileResponse {


    /**
     * Only the en_US key of the localized map is bound, so any other locale keys in the JSON are
     * skipped.
     */
    public class Localized {

        @SerializedName(value = "en_US")
        @Expose
        private String enUS;

        public String getEnUS() {
            return enUS;
        }

        public void setEnUS(String enUS) {
            this.enUS = enUS;
        }

    }

    /**
     * Uses the underscore variants Localized_ and PreferredLocale_, which match the same JSON keys
     * as Localized and PreferredLocale.
     */
    public class FirstName {

        @SerializedName(value = "localized")
        @Expose
        private Localized_ localized;
        @SerializedName(value = "preferredLocale")
        @Expose
        private PreferredLocale_ preferredLocale;

        public Localized_ getLocalized() {
            return localized;
        }

        public void setLocalized(Localized_ localized) {
            this.localized = localized;
        }

        public PreferredLocale_ getPreferredLocale() {
            return preferredLocale;
        }

        public void setPreferredLocale(PreferredLocale_ preferredLocale) {
            this.preferredLocale = preferredLocale;
        }

    }


    /**
     * Same shape as Localized, and used only by FirstName.
     */
    public class Localized_ {

        @SerializedName(value = "en_US")
        @Expose
        private String enUS;

        public String getEnUS() {
            return enUS;
        }

        public void setEnUS(String enUS) {
            this.enUS = enUS;
        }

    }

    /**
     * Uses the plain Localized and PreferredLocale classes.
     */
    public class LastName {

        @SerializedName(value = "localized")
        @Expose
        private Localized localized;
        @SerializedName(value = "preferredLocale")
        @Expose
        private PreferredLocale preferredLocale;

        public Localized getLocalized() {
            return localized;
        }

        public void setLocalized(Localized localized) {
            this.localized = localized;
        }

        public PreferredLocale getPreferredLocale() {
            return preferredLocale;
        }

        public void setPreferredLocale(PreferredLocale preferredLocale) {
            this.preferredLocale = preferredLocale;
        }

    }

    public class PreferredLocale {

        @SerializedName(value = "country")
        @Expose
        private String country;
        @SerializedName(value = "language")
        @Expose
        private String language;

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

    }


    /**
     * Same shape as PreferredLocale, and used only by FirstName.
     */
    public class PreferredLocale_ {

        @SerializedName(value = "country")
        @Expose
        private String country;
        @SerializedName(value = "language")
        @Expose
        private String language;

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

    }

    /**
     * displayImage is read as a plain string, so the JSON must carry a string at this key. Gson
     * cannot fill this field from a nested object.
     */
    public class ProfilePicture {

        @SerializedName(value = "displayImage")
        @Expose
        private String displayImage;

        public String getDisplayImage() {
            return displayImage;
        }

        public void setDisplayImage(String displayImage) {
            this.displayImage = displayImage;
        }

    }


    @SerializedName(value = "firstName")
    @Expose
    private FirstName firstName;
    /**
     * The id is kept as text, exactly as it appears in the JSON.
     */
    @SerializedName(value = "id")
    @Expose
    private String id;
    @SerializedName(value = "lastName")
    @Expose
    private LastName lastName;
    @SerializedName(value = "profilePicture")
    @Expose
    private ProfilePicture profilePicture;

    public FirstName getFirstName() {
        return firstName;
    }

    public void setFirstName(FirstName firstName) {
        this.firstName = firstName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public LastName getLastName() {
        return lastName;
    }

    public void setLastName(LastName lastName) {
        this.lastName = lastName;
    }

    public ProfilePicture getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(ProfilePicture profilePicture) {
        this.profilePicture = profilePicture;
    }

}

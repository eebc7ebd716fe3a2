/*
 * Turns a JSON legal-text document into a LegalText for one language, and tells whether a country
 * code is in a fixed country list.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class LegalTextParser {
    private static final String[] sepaCountries = { "NL", "DE", "AT", "DK", "FI", "NO", "SE" };

    /**
     * Returns null for null json, or when parsing fails, which includes a missing title,
     * linkTitle, link or terms object. An object that exists but lacks the language key only
     * leaves that field null.
     */
    static LegalText parseLegalText(String json, String language) {
        LegalText legalText = null;
        if (json != null) {
            try {
                JSONObject obj = new JSONObject(json);
                legalText = new LegalText();
                legalText.setTitle(getLocalizedString(obj.getJSONObject("title"), language));
                legalText.setLinkTitle(getLocalizedString(obj.getJSONObject("linkTitle"), language));
                legalText.setLink(getLocalizedString(obj.getJSONObject("link"), language));
                legalText.setTerms(getLocalizedString(obj.getJSONObject("terms"), language));
            } catch (JSONException e) {
                return null;
            }
        }
        return legalText;
    }

    private static String getLocalizedString(JSONObject obj, String language) throws JSONException {
        // The language must match a key exactly; no fallback language is tried.
        return obj.has(language) ? obj.getString(language) : null;
    }

    public static boolean isSepaCountry(String iso) {
        // The comparison ignores case, so "de" matches "DE", and a null iso never matches.
        for (String country : sepaCountries)
            if (country.equalsIgnoreCase(iso))
                return true;
        return false;
    }
}

// Stand-in for com.google.android.libraries.places.api.model.AutocompletePrediction (Google Places
// SDK): one suggestion for the typed text. The given style, if any, marks the matched text.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import java.util.Locale;

public final class AutocompletePrediction {

    private final String placeId;
    private final String primaryText;
    private final String secondaryText;
    private final String fullText;
    private final String matched;

    private AutocompletePrediction(Builder builder) {
        this.placeId = builder.placeId;
        this.primaryText = builder.primaryText;
        this.secondaryText = builder.secondaryText;
        this.fullText = builder.fullText;
        this.matched = builder.matched;
    }

    public static Builder builder(String placeId) {
        return new Builder(placeId);
    }

    public String getPlaceId() {
        return placeId;
    }

    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        return styled(primaryText, matchStyle);
    }

    public SpannableString getSecondaryText(CharacterStyle matchStyle) {
        return styled(secondaryText, matchStyle);
    }

    public SpannableString getFullText(CharacterStyle matchStyle) {
        return styled(fullText, matchStyle);
    }

    private SpannableString styled(String text, CharacterStyle matchStyle) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (matchStyle != null && matched != null && !matched.isEmpty() && text != null) {
            // Only the first case-insensitive occurrence of the matched word is marked; a real
            // prediction marks each range the service reported as matched.
            int at = text.toLowerCase(Locale.ROOT).indexOf(matched.toLowerCase(Locale.ROOT));
            if (at >= 0) {
                spannable.setSpan(CharacterStyle.wrap(matchStyle), at, at + matched.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    public static final class Builder {
        private final String placeId;
        private String primaryText = "";
        private String secondaryText = "";
        private String fullText = "";
        private String matched;

        private Builder(String placeId) {
            this.placeId = placeId;
        }

        public Builder setPrimaryText(String primaryText) {
            this.primaryText = primaryText;
            return this;
        }

        public Builder setSecondaryText(String secondaryText) {
            this.secondaryText = secondaryText;
            return this;
        }

        public Builder setFullText(String fullText) {
            this.fullText = fullText;
            return this;
        }

        /** Stand-in only: the typed text that matched, marked by the match style. */
        public Builder setMatchedText(String matched) {
            this.matched = matched;
            return this;
        }

        public AutocompletePrediction build() {
            return new AutocompletePrediction(this);
        }
    }
}

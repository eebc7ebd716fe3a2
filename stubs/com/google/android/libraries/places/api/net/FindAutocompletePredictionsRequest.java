// Stand-in for com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest (Google
// Places SDK).
package com.google.android.libraries.places.api.net;

public final class FindAutocompletePredictionsRequest {

    /**
     * Only the query and the country are kept, while the library's builder also takes a session
     * token, a location bias and a type filter.
     */
    private final String query;
    private final String country;

    private FindAutocompletePredictionsRequest(Builder builder) {
        this.query = builder.query;
        this.country = builder.country;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getQuery() {
        return query;
    }

    public String getCountry() {
        return country;
    }

    public static final class Builder {
        private String query;
        private String country;

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(this);
        }
    }
}

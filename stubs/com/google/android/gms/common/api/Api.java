// Stand-in for com.google.android.gms.common.api.Api (Google Play services base): only names an API
// that a GoogleApiClient is built with; nothing here talks to Play services.
package com.google.android.gms.common.api;

public final class Api<O extends Api.ApiOptions> {

    public Api(String name) {
    }

    public interface ApiOptions {
        interface HasOptions extends ApiOptions {
        }

        interface NotRequiredOptions extends ApiOptions {
        }

        final class NoOptions implements NotRequiredOptions {
            private NoOptions() {
            }
        }

        interface Optional extends HasOptions, NotRequiredOptions {
        }
    }
}

// Stand-in for com.google.android.gms.common.api.Api (Google Play services base): only names an API
// that a GoogleApiClient is built with; nothing here talks to Play services. The client-builder form
// of the constructor is kept for stand-ins written against it; the stand-in GoogleApiClient never
// calls the builder.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;

public final class Api<O extends Api.ApiOptions> {

    public Api(String name) {
    }

    public <C extends Client> Api(String name, AbstractClientBuilder<C, O> clientBuilder, ClientKey<C> clientKey) {
    }

    public interface Client {
    }

    public abstract static class AbstractClientBuilder<T extends Client, O> {
        public abstract T buildClient(Context context, Looper looper, ClientSettings settings, O options,
                                      GoogleApiClient.ConnectionCallbacks callbacks,
                                      GoogleApiClient.OnConnectionFailedListener listener);
    }

    public static final class ClientKey<C extends Client> {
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

package com.google.android.gms.ads;

import android.os.Bundle;

/** Stand-in for AdMob's ad request: keeps the network extras it was built with. */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public final Bundle extras;

    private AdRequest(Bundle extras) {
        this.extras = extras;
    }

    public static class Builder {
        private final Bundle extras = new Bundle();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            // The adapter class is ignored here; AdMob keeps extras per adapter.
            extras.putAll(networkExtras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(extras);
        }
    }
}

// Stand-in for the Google ads consent SDK (ads are not rebuilt here): the form loads at once
// (posted on the main looper); shown, it opens and closes with the settable answer (there is no
// user here), which is stored as the consent status.
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.net.URL;

public class ConsentForm {
    public static ConsentStatus answer = ConsentStatus.PERSONALIZED;
    private final Context context;
    private final ConsentFormListener listener;

    private ConsentForm(Context context, ConsentFormListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(listener::onConsentFormLoaded);
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onConsentFormOpened();
            ConsentInformation.getInstance(context).setConsentStatus(answer);
            listener.onConsentFormClosed(answer, false);
        });
    }

    public static class Builder {
        private final Context context;
        private ConsentFormListener listener;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(context, listener);
        }
    }
}

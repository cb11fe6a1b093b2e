package com.lannolin.freeringtonesforandroid.ads;

import android.content.Context;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class ConsentChecker {

    public static final Companion Companion = new Companion(null);

    // EU and EEA member states and the United Kingdom
    private static final List<String> CONSENT_COUNTRIES = Arrays.asList("AT", "BE", "BG", "HR", "CY", "CZ", "DK",
            "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK",
            "SI", "ES", "SE", "IS", "LI", "NO", "GB");

    public static final class Companion {

        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /** True where the country of the device's locale asks for consent before personalised ads. */
        public final boolean isConsentRequired(Context context) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            Locale locale = context.getResources().getConfiguration().locale;
            return CONSENT_COUNTRIES.contains(locale.getCountry());
        }
    }
}

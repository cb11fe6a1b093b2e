/*
 * Turns a numeric ad load error code into a log message through a single static Companion
 * instance.
 */
package com.lannolin.freeringtonesforandroid.ads;

public final class AdErrors {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        /**
         * Only delegates to the private constructor; the marker argument is ignored.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Codes 0 to 3 map to fixed messages; any other value, such as -1 or 4, gives the
         * unknown-error text.
         */
        public String describeError(int error) {
            switch (error) {
                case 0:
                    //Internal error
                    return "Ads: Internal error";
                case 1:
                    //Invalid request
                    return "Ads: Invalid request";
                case 2:
                    //Network error
                    return "Ads: Network error";
                case 3:
                    //No fill
                    return "Ads: No fill";
                default:
                    return "Ads: Unknown error";
            }
        }

    }

}

/*
 * Opens the store page whose link is kept in the store_link string resource, through an
 * ACTION_VIEW intent.
 */
package com.lannolin.freeringtonesforandroid.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lannolin.freeringtonesforandroid.R;

public final class AppLinks {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /** Opens the developer's page in the app store. */
        public final void open(Context context) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            // The intent targets whichever app handles the link; startActivity throws
            // ActivityNotFoundException if no app does.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.store_link)));
            // The new-task flag lets a context that is not an activity start the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}

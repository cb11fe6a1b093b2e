/*
 * Widget provider whose update only defers to the default AppWidgetProvider behaviour; the tap
 * action is bound during configuration.
 */
package com.lannolin.freeringtonesforandroid.widgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

public final class RingtoneWidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }
}

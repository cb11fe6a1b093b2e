/*
 * Lets the user pick a ringtone for a home screen widget that is being placed. onCreate reads the
 * widget id, presets a cancelled result, observes the ringtone list into the adapter and wires
 * item clicks. A click on a copied ringtone saves its URI in preferences and marks the result OK.
 * Any click then binds the widget's tap to a broadcast to MediaPlayerReceiver carrying the raw
 * resource id, updates the widget and finishes. Static accessors give the anonymous classes access
 * to the fields.
 */
package com.lannolin.freeringtonesforandroid.widgets;

import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannolin.freeringtonesforandroid.MediaPlayerReceiver;
import com.lannolin.freeringtonesforandroid.R;
import com.lannolin.freeringtonesforandroid.adapter.WidgetRingtoneAdapter;
import com.lannolin.freeringtonesforandroid.ads.PreferencesHelper;
import com.lannolin.freeringtonesforandroid.data.Ringtone;
import com.lannolin.freeringtonesforandroid.viewmodel.RingtoneListViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigureWidgetActivity extends AppCompatActivity {
    private RingtoneListViewModel viewModel;
    private WidgetRingtoneAdapter adapter;
    private RecyclerView ringtoneList;
    private Intent resultIntent;
    private int appWidgetId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_configure_widget);
        Intent launchIntent = this.getIntent();
        // "appWidgetId" is the value of AppWidgetManager.EXTRA_APPWIDGET_ID; a missing intent or
        // extra gives INVALID_APPWIDGET_ID.
        this.appWidgetId = launchIntent != null ? launchIntent.getIntExtra("appWidgetId", AppWidgetManager.INVALID_APPWIDGET_ID) : AppWidgetManager.INVALID_APPWIDGET_ID;
        this.resultIntent = new Intent();
        this.resultIntent.putExtra("appWidgetId", this.appWidgetId);

        // Set first so that leaving without a choice reports the configuration as cancelled.
        this.setResult(RESULT_CANCELED, this.resultIntent);
        this.ringtoneList = this.findViewById(R.id.list_ringtones);
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        this.viewModel = viewModelProvider.get(RingtoneListViewModel.class);
        RingtoneListViewModel listViewModel = this.viewModel;
        LiveData<List<Ringtone>> ringtonesData;
        if (listViewModel != null) {
            ringtonesData = listViewModel.getRingtones();
            if (ringtonesData != null) {
                // The adapter is created later in onCreate; LiveData only delivers once this
                // activity is started, so by then the adapter exists.
                Observer<List<Ringtone>> observer = new Observer<List<Ringtone>>() {
                    @Override
                    public void onChanged(List<Ringtone> ringtones) {
                        WidgetRingtoneAdapter ringtoneAdapter = ConfigureWidgetActivity.getAdapter(ConfigureWidgetActivity.this);
                        if (ringtoneAdapter != null) {
                            ringtoneAdapter.setRingtones(ringtones);
                        }

                    }
                };
                ringtonesData.observe(this, observer);
            }
        }

            RecyclerView recyclerView = this.ringtoneList;
            if (recyclerView != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
            }

            this.adapter = new WidgetRingtoneAdapter(new WidgetRingtoneAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    WidgetRingtoneAdapter ringtoneAdapter = ConfigureWidgetActivity.getAdapter(ConfigureWidgetActivity.this);
                    Ringtone ringtoneItem;
                    if (ringtoneAdapter != null) {
                        ringtoneItem = ringtoneAdapter.getItem(position);
                    } else {
                        ringtoneItem = null;
                    }

                    // Only ringtones with a non-empty locationFileSystem are saved and turn the
                    // result to OK; others still rebind the widget and finish, with the result
                    // left cancelled.
                    if (ringtoneItem != null && !Intrinsics.areEqual(ringtoneItem.getLocationFileSystem(), "")) {
                        Uri ringtoneUri = Uri.parse(ringtoneItem.getLocationFileSystem());
                        if (ringtoneUri != null) {
                            PreferencesHelper.INSTANCE.setWidgetRingtone(ringtoneUri, ConfigureWidgetActivity.this);
                            ConfigureWidgetActivity.this.setResult(RESULT_OK, ConfigureWidgetActivity.getResultIntent(ConfigureWidgetActivity.this));
                        }
                    }

                    AppWidgetManager awm = AppWidgetManager.getInstance(ConfigureWidgetActivity.this.getApplicationContext());
                    Intent playIntent = new Intent(
                            ConfigureWidgetActivity.this,
                            MediaPlayerReceiver.class
                    );
                    playIntent.putExtra("appWidgetId", ConfigureWidgetActivity.getAppWidgetId(ConfigureWidgetActivity.this));
                    Resources resources = ConfigureWidgetActivity.this.getResources();
                    String rawName = ringtoneItem != null ? ringtoneItem.getLocationOriginal() : null;
                    Application application = ConfigureWidgetActivity.this.getApplication();
                    String packageName = application.getPackageName();
                    // The receiver gets the raw resource id as a decimal string, "0" when no raw
                    // resource matches the name.
                    playIntent.putExtra("extraRingtoneResId", String.valueOf(resources.getIdentifier(rawName, "raw", packageName)));
                    playIntent.setAction("actionPlay");
                    // Using the widget id as request code keeps one PendingIntent per widget;
                    // FLAG_CANCEL_CURRENT replaces the previous one so the new extras take effect.
                    PendingIntent playPendingIntent = PendingIntent.getBroadcast(ConfigureWidgetActivity.this.getApplicationContext(), ConfigureWidgetActivity.getAppWidgetId(ConfigureWidgetActivity.this), playIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                    // A fresh RemoteViews with only the click handler set; updateAppWidget applies
                    // this layout to the widget.
                    RemoteViews views = new RemoteViews(ConfigureWidgetActivity.this.getPackageName(), R.layout.layout_widget);
                    views.setOnClickPendingIntent(R.id.widgetLayout, playPendingIntent);
                    if (awm != null) {
                        awm.updateAppWidget(ConfigureWidgetActivity.getAppWidgetId(ConfigureWidgetActivity.this), views);
                    }

                    // Finishes after every click; the host sees OK only if it was set above.
                    ConfigureWidgetActivity.this.finish();
                }
            });
            RecyclerView listView = this.ringtoneList;
            if (listView != null) {
                listView.setAdapter(this.adapter);
            }

        }

        /**
         * Static accessors let the anonymous listener and observer reach private fields.
         */
        public static final WidgetRingtoneAdapter getAdapter(ConfigureWidgetActivity item) {
        return item.adapter;
    }

        public static final Intent getResultIntent(ConfigureWidgetActivity item) {
        return item.resultIntent;
    }

        public static final int getAppWidgetId(ConfigureWidgetActivity item) {
        return item.appWidgetId;
    }
    }

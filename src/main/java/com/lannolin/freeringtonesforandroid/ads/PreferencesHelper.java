package com.lannolin.freeringtonesforandroid.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.preference.PreferenceManager;

import kotlin.q.c.g_2;

public final class PreferencesHelper {

  public static final PreferencesHelper instance = new PreferencesHelper();

  private PreferencesHelper() {

  }

  public final SharedPreferences.Editor editorFor(Context context, String prefname) {
    g_2.e(context, "context");
    g_2.e(prefname, "prefname");
    SharedPreferences.Editor editor = this.getPreferences2(context, prefname).edit();
    g_2.d(editor, "getPreferences(context, prefname).edit()");
    return editor;
  }

  public final String getPlayingWidgetRingtone(Context context) {
    String resId = null;

    if (context != null) {
      resId = PreferenceManager.getDefaultSharedPreferences(context).getString("prefPlayingWidgetRingtone", null);
    }
    return resId;
  }

  public final SharedPreferences getPreferences2(Context context, String prefname) {
    g_2.e(context, "context");
    g_2.e(prefname, "prefname");
    SharedPreferences preferences = context.getSharedPreferences(prefname, 0);
    g_2.d(preferences, "context.getSharedPreferences(prefname, MODE)");
    return preferences;
  }

  public final int getInt2(Context context, String key, int defaultValue, String prefname) {
    g_2.e(context, "context");
    g_2.e(key, "key");
    g_2.e(prefname, "prefname");
    return this.getPreferences2(context, prefname).getInt(key, defaultValue);
  }

  public final void setPlayingWidgetRingtone(String resId, Context context) {
    g_2.e(resId, "resId");
    if (context != null) {
      SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
      if (editor != null) {
        SharedPreferences.Editor edited = editor.putString("prefPlayingWidgetRingtone", resId);
        if (edited != null) {
          edited.apply();
        }
      }
    }
  }

  public final void setWidgetRingtone(Uri uri, Context context) {
    g_2.e(uri, "uri");
    if (context != null) {
      SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
      if (editor != null) {
        SharedPreferences.Editor edited = editor.putString("prefWidgetRingtone", uri.toString());
        if (edited != null) {
          edited.apply();
        }
      }
    }
  }

  public final void putInt2(Context context, String key, int value, String prefname) {
    g_2.e(context, "context");
    g_2.e(key, "key");
    g_2.e(prefname, "prefname");
    this.editorFor(context, prefname).putInt(key, value).commit();
  }
}

/*
 * Reads and writes app settings in SharedPreferences through one shared INSTANCE. getInt, putInt
 * and editorFor work on a private preference file chosen by name. The widget ringtone getter and
 * setters use the app's default preferences, so the two groups keep their keys in separate stores.
 * The widget setters skip writing when the context is null instead of failing.
 */
package com.lannolin.freeringtonesforandroid.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.preference.PreferenceManager;

import kotlin.jvm.internal.Intrinsics;

public final class PreferencesHelper {

  public static final PreferencesHelper INSTANCE = new PreferencesHelper();

  private PreferencesHelper() {

  }

  public final SharedPreferences.Editor editorFor(Context context, String prefname) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(prefname, "prefname");
    SharedPreferences.Editor editor = this.getPreferences(context, prefname).edit();
    Intrinsics.checkNotNullExpressionValue(editor, "getPreferences(context, prefname).edit()");
    return editor;
  }

  /**
   * Returns null when context is null or no value has been stored yet.
   */
  public final String getPlayingWidgetRingtone(Context context) {
    String resId = null;

    if (context != null) {
      resId = PreferenceManager.getDefaultSharedPreferences(context).getString("prefPlayingWidgetRingtone", null);
    }
    return resId;
  }

  public final SharedPreferences getPreferences(Context context, String prefname) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(prefname, "prefname");
    // MODE_PRIVATE keeps the file readable only by this app.
    SharedPreferences preferences = context.getSharedPreferences(prefname, Context.MODE_PRIVATE);
    Intrinsics.checkNotNullExpressionValue(preferences, "context.getSharedPreferences(prefname, MODE)");
    return preferences;
  }

  public final int getInt(Context context, String key, int defaultValue, String prefname) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(prefname, "prefname");
    return this.getPreferences(context, prefname).getInt(key, defaultValue);
  }

  public final void setPlayingWidgetRingtone(String resId, Context context) {
    // resId must be non-null; a null throws before the context check.
    Intrinsics.checkNotNullParameter(resId, "resId");
    if (context != null) {
      SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
      if (editor != null) {
        SharedPreferences.Editor edited = editor.putString("prefPlayingWidgetRingtone", resId);
        if (edited != null) {
          // apply writes to disk asynchronously and reports no result.
          edited.apply();
        }
      }
    }
  }

  public final void setWidgetRingtone(Uri uri, Context context) {
    Intrinsics.checkNotNullParameter(uri, "uri");
    if (context != null) {
      SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
      if (editor != null) {
        // The Uri is stored in its string form under prefWidgetRingtone, a key separate from the
        // playing ringtone.
        SharedPreferences.Editor edited = editor.putString("prefWidgetRingtone", uri.toString());
        if (edited != null) {
          edited.apply();
        }
      }
    }
  }

  public final void putInt(Context context, String key, int value, String prefname) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(prefname, "prefname");
    // commit writes synchronously, unlike the widget setters, and its success flag is discarded.
    this.editorFor(context, prefname).putInt(key, value).commit();
  }
}

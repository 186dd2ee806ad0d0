package com.gallafen.android.service;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.ad.flow.AdFactory;

import com.android.milliam.utils.DeviceUtils;

import unnamed.AppContext;
import unnamed.CachePaths;

/**
 * Sets up the own network's SDK at app start: its app context, user id and creative cache.
 */
public class PanguInitProvider extends ContentProvider {
    private static Context appContext;

    /**
     * Null until onCreate has run.
     */
    public static Context getAppContext() {
        return appContext;
    }

    /**
     * A ContentProvider's onCreate runs at process start before Application.onCreate, so the SDK
     * is set up without an init call.
     */
    @Override
    public boolean onCreate() {
        // Application context, so the static keeps no activity or provider alive.
        appContext = getContext().getApplicationContext();
        AppContext app = AdFactory.getAppContext();
        app.context = appContext;
        app.userId = DeviceUtils.getDeviceId(appContext);
        app.cacheStore = new CachePaths();
        return true;
    }

    /**
     * Serves no data: query, getType, insert, delete and update are all no-ops.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

/*
 * A provider that serves no data: every query and write method returns null or 0. Its only work is
 * in onCreate, which the system calls when the provider is created; there it initializes
 * AdManager, but only in the main process.
 */
package com.widget.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.android.milliam.utils.ProcessUtils;

import unnamed.AdManager;

public class AdcProvider extends ContentProvider {

    private void initAds(Context context) {
        AdManager.getInstance().init(context);
    }

    public AdcProvider() {
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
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
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        // In any other process, AdManager is not initialized.
        if (ProcessUtils.isMainProcess(context)) {
            initAds(context);
        }
        // Returns false whether or not initialization ran.
        return false;
    }
}

package com.misarel.hellolua;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import java.util.Locale;

/** The device's picture store for tests: every query reads as the one file the test saved last. */
public class Pictures extends ContentProvider {
    static String newest;
    static long taken;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        // As on Android 11 and later, a LIMIT in the sort order is refused.
        if (sort != null && sort.toLowerCase(Locale.US).contains("limit")) {
            throw new IllegalArgumentException("Invalid token limit");
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{
                MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_TAKEN});
        if (newest != null) {
            cursor.addRow(new Object[]{newest, taken});
        }
        return cursor;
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
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}

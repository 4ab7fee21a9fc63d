/*
 * Serves files from the app's assets through a content provider, turning the URI path minus its
 * leading slash into an asset name. onCreate caches the AssetManager that the open and query
 * methods share, so it must run before any of them. The two open methods return asset file
 * descriptors, and query reports name, size and a fixed JPEG type. delete, insert, update and
 * plain openFile do nothing and return 0 or null.
 */
package com.ixlerel.dev924712.app1100710;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.FileNotFoundException;
import java.io.IOException;

public class FileAssetProvider extends ContentProvider {
    /**
     * Set in onCreate; null until then.
     */
    private AssetManager assets;

    /**
     * Builds the FileNotFoundException message from a string resource, with the URI as the format
     * argument.
     */
    private static String buildOpenError(Uri uri) {
        return AndromoApplication.getInstance().getString(R.string.unable_to_open_file, uri);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        // Every URI reports image/jpeg, whatever the asset actually holds.
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public boolean onCreate() {
        assets = getContext().getAssets();
        return true;
    }

    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        // Example: path "/img/a.jpg" becomes asset name "img/a.jpg"; an empty path gives null and
        // so a FileNotFoundException.
        String asset = uri.getPath().isEmpty() ? null : uri.getPath().substring(1);
        if (asset == null) {
            throw new FileNotFoundException(buildOpenError(uri));
        } else {
            try {
                return assets.openFd(asset);
            } catch (IOException e) {
                // Any IOException from openFd, such as a missing asset, is rethrown as
                // FileNotFoundException, the only checked exception this method declares.
                throw new FileNotFoundException(buildOpenError(uri));
            }
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) {
        return null;
    }

    /**
     * Same lookup as openAssetFile; mimeTypeFilter and opts are ignored.
     */
    public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts) throws FileNotFoundException {
        String asset = uri.getPath().isEmpty() ? null : uri.getPath().substring(1);
        if (asset == null) {
            throw new FileNotFoundException(buildOpenError(uri));
        } else {
            try {
                return assets.openFd(asset);
            } catch (IOException e) {
                throw new FileNotFoundException(buildOpenError(uri));
            }
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Zero stands for "size unknown": it stays zero for an empty path or a failed open.
        long blobSize = 0;
        String asset = uri.getPath().isEmpty() ? null : uri.getPath().substring(1);
        if (asset != null) {
            AssetFileDescriptor fd = null;
            try {
                fd = assets.openFd(asset);
                if (fd != null) {
                    blobSize = fd.getLength();
                    try {
                        // The descriptor is opened only to read its length; a failed close is
                        // ignored because the size is already known.
                        fd.close();
                    } catch (IOException e) {}
                }
            } catch (IOException e) {
                blobSize = 0;
            }
        }

        // With size 0 the _size column is left out rather than reported as zero. Example: a
        // 2048-byte asset gives four columns with _size 2048, while a missing asset gives three.
        String columns[] = blobSize == 0 ?
                new String[] {"_display_name", "mime_type", MediaStore.MediaColumns.DATA} :
                new String[] {"_display_name", "_size", "mime_type", MediaStore.MediaColumns.DATA};

        MatrixCursor cursor = new MatrixCursor(columns);
        // Values follow the column order chosen above; the last path segment serves as both
        // display name and data value.
        cursor.addRow(blobSize == 0 ?
                new Object[] {uri.getLastPathSegment(), "image/jpeg", uri.getLastPathSegment()} :
                new Object[] {uri.getLastPathSegment(), Long.valueOf(blobSize), "image/jpeg", uri.getLastPathSegment()});

        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

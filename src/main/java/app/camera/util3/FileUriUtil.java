/*
 * Helpers for files and content URIs. ensureParentDirectory makes sure a file's parent directory
 * exists. queryColumnValue reads one column of the first row returned by a ContentResolver query
 * and turns failures into null.
 */
package app.camera.util3;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.camera.core.Logger;

import java.io.File;

public final class FileUriUtil {

    /**
     * Returns true only when the parent already exists as a directory or mkdirs creates it. A file
     * with no parent path, or whose parent is an existing non-directory, gives false.
     */
    public static boolean ensureParentDirectory(File file) {
        File parentFile = file.getParentFile();
        if (parentFile == null) {
            return false;
        }
        if (parentFile.exists()) {
            return parentFile.isDirectory();
        } else {
            // mkdirs also creates any missing ancestors, and returns false when creation fails.
            return parentFile.mkdirs();
        }
    }

    public static String queryColumnValue(ContentResolver resolver,
            Uri uri, String column) {
        Cursor cursor = null;
        try {
            // Only the requested column is projected, and no selection or sort order is given, so
            // the row read below is whichever one comes first.
            cursor = resolver.query(uri, new String[]{column}, null, null, null);
            if (cursor == null) {
                // Some providers return a null cursor instead of throwing; that case gives null
                // without logging.
                return null;
            }
            int columnIndex = cursor.getColumnIndexOrThrow(column);
            cursor.moveToFirst();
            return cursor.getString(columnIndex);
        } catch (RuntimeException e) {
            Logger.c("OutputUtil", String.format("Failed in getting absolute path for Uri %s with"
                    + " Exception %s", uri.toString(), e.toString()));
            return null;
        } finally {
            // The finally block closes the cursor on every path, including the catch path; the
            // null check covers a query that returned null or threw.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}

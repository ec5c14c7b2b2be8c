/*
 * Read-only configuration view: context, identifier, region Level, and keyed string lookups, one
 * of which takes a default value.
 */
package agconnect.options;

import android.content.Context;

public interface AGConnectOptions {
    Context getContext();

    String getIdentifier();

    Level getRegion();

    String getProperty(String key);

    String getString(String key, String defaultValue);
}

/*
 * Loads TZDB zone rules from a named asset into a TzdbZoneRulesProvider and registers it with
 * ZoneRulesProvider when the initializer runs initializeProviders.
 */
package app.timezone;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

/**
 * Registers the time-zone rules read from a TZDB file in the app's assets.
 */
final class AssetZoneRulesProvider extends ZoneRulesInitializer {
    private final Context context;
    private final String assetName;

    AssetZoneRulesProvider(Context context, String assetName) {
        this.context = context;
        this.assetName = assetName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initializeProviders() {
        InputStream stream = null;
        TzdbZoneRulesProvider provider;
        try {
            stream = context.getAssets().open(assetName);
            provider = new TzdbZoneRulesProvider(stream);
        } catch (IOException e) {
            // An IOException while opening the asset becomes an IllegalStateException that names
            // the asset, so the provider is never registered.
            throw new IllegalStateException(assetName + " missing from assets", e);
        } finally {
            // stream stays null if open failed, so close is attempted only on an opened stream;
            // close errors are swallowed so they don't mask the outcome above.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        // This is reached only when the provider was built, since any failure above has already
        // thrown, and the stream is closed by then.
        ZoneRulesProvider.registerProvider(provider);
    }

}

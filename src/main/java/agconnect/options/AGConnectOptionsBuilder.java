/*
 * Collects option settings and turns them into an AGConnectOptionsImpl. Region starts at
 * LEVEL_ZERO, and setInputStream returns the builder so it can be chained before build.
 */
package agconnect.options;

import android.content.Context;

import config.AGConnectOptionsImpl;
import discovery.ComponentEntry;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AGConnectOptionsBuilder {
    private final Map<String, String> customConfig = new HashMap();
    private InputStream inputStream;
    private String identifier;
    private Level region = Level.LEVEL_ZERO;
    private final List<ComponentEntry> interceptors = new ArrayList();

    public AGConnectOptions build(Context context) {
        // Each call creates a new options object from the current fields, passing the same map and
        // list objects every time; the last argument is always null.
        return new AGConnectOptionsImpl(context, this.identifier, this.region, this.inputStream, this.customConfig, this.interceptors, null);
    }

    public AGConnectOptionsBuilder setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
        return this;
    }
}

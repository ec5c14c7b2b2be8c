/*
 * Process-wide static map from string keys to processors that derive a string from options.
 * Registering an existing key replaces its processor, and getProcessors returns the live map
 * itself.
 */
package agconnect.options;

import java.util.HashMap;
import java.util.Map;

public final class ProcessorRegistry {
    private static final Map<String, Processor> processors = new HashMap();

    public interface Processor {
        String process(AGConnectOptions options);
    }

    public static Map<String, Processor> getProcessors() {
        return processors;
    }

    public static void register(String key, Processor processor) {
        processors.put(key, processor);
    }
}

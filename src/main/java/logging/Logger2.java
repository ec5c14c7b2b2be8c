/*
 * Writes Android log messages under one tag, each prefixed with the module tags given at
 * construction. The constructor builds that prefix and records, once, the lowest level the
 * platform reports as loggable for the tag. Debug output is gated on that level through
 * isLoggable, while warnings and errors are written unconditionally.
 */
package logging;

import android.util.Log;

import java.util.Locale;

import tags.LogTag;

public class Logger2 {
    private final String tag;
    private final String prefix;
    private final LogTag logTag;
    private final int minLevel;

    public Logger2(String tag, String... moduleTags) {
        // No module tags gives an empty prefix, while ("net", "db") gives "[net,db] ".
        if (moduleTags.length == 0) {
            this.prefix = "";
        } else {
            StringBuilder preambleBuilder = new StringBuilder();
            preambleBuilder.append('[');
            for (int i = 0, n = moduleTags.length; i < n; i++) {
                String moduleTag = moduleTags[i];
                if (preambleBuilder.length() > 1) {
                    preambleBuilder.append(",");
                }
                preambleBuilder.append(moduleTag);
            }
            preambleBuilder.append("] ");
            this.prefix = preambleBuilder.toString();
        }
        this.tag = tag;
        this.logTag = new LogTag(tag);

        // Offset of the lowest loggable level from VERBOSE
        int minLevel = 0;
        // Counts levels from VERBOSE up to the first loggable one: a tag loggable from INFO gives
        // 2, and a tag loggable at no level gives 6, so isLoggable rejects every level. The value
        // is fixed here and does not follow later changes to the tag's setting.
        for (int i = Log.VERBOSE; i <= Log.ASSERT; i++) {
            if (Log.isLoggable(this.tag, i)) {
                break;
            }
            minLevel += 1;
        }

        this.minLevel = minLevel;
    }

    public void debug(String message, Object... formatArgs) {
        if (isLoggable(Log.DEBUG)) {
            String formattedMessage = formatMessage(message, formatArgs);
            Log.d(tag, formattedMessage);
        }
    }

    public void warning(String message, Object... formatArgs) {
        String formattedMessage = formatMessage(message, formatArgs);
        Log.w(tag, formattedMessage);
    }

    public void error(String message, Object... formatArgs) {
        String formattedMessage = formatMessage(message, formatArgs);
        Log.e(tag, formattedMessage);
    }

    protected String formatMessage(String message, Object... formatArgs) {
        // With no arguments the message skips String.format, so a literal '%' survives. Otherwise
        // Locale.US keeps number formatting independent of the device locale.
        if (formatArgs == null || formatArgs.length <= 0) {
            return prefix.concat(message);
        } else {
            return prefix.concat(String.format(Locale.US, message, formatArgs));
        }
    }

    public boolean isLoggable(int what) {
        // The shift matches the offset stored in minLevel: with minLevel 2, DEBUG becomes 1 and is
        // rejected, while WARN becomes 3 and passes.
        int whatShifted = (what - Log.VERBOSE);
        return (whatShifted >= minLevel);
    }

}

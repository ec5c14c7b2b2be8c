package div.logging;

import com.yandex.div.internal.Assert;
import com.yandex.div.internal.Log;
import com.yandex.div.json.ParsingErrorLogger;

public final class ParsingErrorUtils {

  static {
    // Reads ParsingErrorLogger.LOG when this class is initialized.
    ParsingErrorLogger logger = ParsingErrorLogger.LOG;
  }

  // Template errors are handed on to the logger's logError.
  public static void reportError(ParsingErrorLogger logger, Exception e, String id) {
    // The id is never read; only the exception reaches the logger.
    logger.logError(e);
  }

  public static void logErrorToLog(Exception e) {
    // With Log disabled the error is dropped without a trace.
    if (Log.isEnabled()) {
      Log.e("ParsingErrorLogger", "An error occurred during parsing process", e);
    }
  }

  public static void assertError(Exception e) {
    // With asserts disabled the error is ignored; getMessage may return null.
    if (Assert.isEnabled()) {
      Assert.fail(e.getMessage(), e);
    }
  }
}

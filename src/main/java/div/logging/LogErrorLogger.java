/*
 * Handles parsing errors by writing them to the log when logging is enabled; template errors take
 * the same path, and their id is ignored.
 */
package div.logging;

import com.yandex.div.json.ParsingErrorLogger;

public final class LogErrorLogger implements ParsingErrorLogger {

  @Override
  public void logError(Exception e) {
    ParsingErrorUtils.logErrorToLog(e);
  }

  @Override
  public void logTemplateError(Exception e, String id) {
    ParsingErrorUtils.reportError(this, e, id);
  }
}

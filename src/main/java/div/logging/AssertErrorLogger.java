/*
 * Handles parsing errors by failing an assertion when assertions are enabled; template errors take
 * the same path, and their id is ignored.
 */
package div.logging;

import com.yandex.div.json.ParsingErrorLogger;

public final class AssertErrorLogger implements ParsingErrorLogger {

  @Override
  public void logError(Exception e) {
    ParsingErrorUtils.assertError(e);
  }

  @Override
  public void logTemplateError(Exception e, String id) {
    ParsingErrorUtils.reportError(this, e, id);
  }
}

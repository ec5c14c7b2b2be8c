package app.contentcapture.compat;

import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import androidx.compose.ui.contentcapture.o_2;

/**
 * Utility methods around platform ContentCapture APIs.
 */
public class ContentCaptureCompat {

  /** Wraps the ContentCaptureSession obtained from a View, if set. */
  public static o_2 wrapSession(View view) {
    if (Build.VERSION.SDK_INT >= 29) {
      ContentCaptureSession contentCaptureSession =
          ContentCaptureSessionApi.getContentCaptureSession(view);
      return (contentCaptureSession == null) ? null
          : ContentCaptureSessionWrapper.create(contentCaptureSession, view);
    }
    return null;
  }

  /**
   * Sets whether this view is important for content capture purposes. The platform interface was
   * added in API level 30, there is no backported implementation.
   */
  public static void setImportantForContentCapture(View view, int mode) {
    if (Build.VERSION.SDK_INT >= 30) {
      ContentCaptureViewApi.setImportantForContentCapture(view, mode);
    }
  }

  /**
   * Returns an object used to identify a view on the screen, or {@code null} below API level 26.
   *
   * <p>The Android platform method it's equivalent to {@link View#getAutofillId()}.
   */
  public static AutofillIdWrapper getAutofillIdCompat(View view) {
    if (Build.VERSION.SDK_INT >= 26) {
      return AutofillIdWrapper.wrap(AutofillIdApi.getAutofillId(view));
    }
    return null;
  }

  private static class ContentCaptureSessionApi {

    static ContentCaptureSession getContentCaptureSession(View view) {
      return view.getContentCaptureSession();
    }
  }

  private static class ContentCaptureViewApi {
    static void setImportantForContentCapture(View view, int mode) {
      view.setImportantForContentCapture(mode);
    }
  }

  static class AutofillIdApi {
    public static AutofillId getAutofillId(View view) {
      return view.getAutofillId();
    }
  }
}

/*
 * Adapts a platform ContentCaptureSession, tied to one host View, to the o_2 interface. On API
 * level 29 and above it forwards each call to the session, and below that it does nothing or
 * returns null. Every forwarded call goes through the nested ContentCaptureSessionCalls helpers.
 * The two methods that need the host's own id, d and flush, fetch it from
 * ContentCaptureCompat.getAutofillIdCompat on each call.
 */
package app.contentcapture.compat;

import android.os.Build;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import androidx.compose.ui.contentcapture.o_2;

import java.util.Objects;

/**
 * Wraps a platform ContentCaptureSession and calls its methods on API level 29 and above.
 */
public class ContentCaptureSessionWrapper implements o_2 {

  /**
   * Object containing the platform ContentCaptureSession.
   */
  private final Object session;

  /**
   * View associated with the session.
   */
  private final View view;

  private ContentCaptureSessionWrapper(ContentCaptureSession session, View view) {
    // The field is typed as Object, so each method casts it back to ContentCaptureSession before
    // use. The constructor's parameter type keeps anything else out.
    this.session = session;
    this.view = view;
  }

  /** Creates a wrapper for the given session and view. */
  public static ContentCaptureSessionWrapper create(ContentCaptureSession session, View view) {
    return new ContentCaptureSessionWrapper(session, view);
  }

  @Override
  public ViewStructureCompat a(AutofillId parentId, long virtualId) {
    if (Build.VERSION.SDK_INT >= 29) {
      // Asks the session for a child structure under parentId with the given virtual id and wraps
      // it in ViewStructureCompat. Below 29 callers get null and must handle a missing structure.
      return ViewStructureCompat.wrap(ContentCaptureSessionCalls.newVirtualViewStructure(
          ((ContentCaptureSession) session), parentId, virtualId));
    }
    return null;
  }

  @Override
  public void b(AutofillId virtual) {
    if (Build.VERSION.SDK_INT >= 29) {
      ContentCaptureSessionCalls.notifyViewDisappeared(((ContentCaptureSession) session), virtual);
    }
  }

  @Override
  public void c(ViewStructure structure) {
    if (Build.VERSION.SDK_INT >= 29) {
      ContentCaptureSessionCalls.notifyViewAppeared(((ContentCaptureSession) session), structure);
    }
  }

  @Override
  public void e(AutofillId virtual, CharSequence text) {
    if (Build.VERSION.SDK_INT >= 29) {
      ContentCaptureSessionCalls.notifyViewTextChanged(((ContentCaptureSession) session), virtual, text);
    }
  }

  @Override
  public AutofillId d(long virtualId) {
    if (Build.VERSION.SDK_INT >= 29) {
      // The host view's id is looked up again on every call rather than kept. requireNonNull turns
      // a null wrapper into a NullPointerException before the session is called.
      AutofillIdWrapper autofillId = ContentCaptureCompat.getAutofillIdCompat(view);
      Objects.requireNonNull(autofillId);
      // Combines the host's AutofillId with virtualId, so virtualId 5 yields the session's id for
      // child 5 of this host.
      return ContentCaptureSessionCalls.newAutofillId((ContentCaptureSession) session,
          autofillId.toAutofillId(), virtualId);
    }
    return null;
  }

  @Override
  public void flush() {
    if (Build.VERSION.SDK_INT >= 29) {
      AutofillIdWrapper autofillId = ContentCaptureCompat.getAutofillIdCompat(view);
      Objects.requireNonNull(autofillId);
      // Reports one disappearance against the host id. The virtual id is a single-element array
      // holding Long.MIN_VALUE.
      ContentCaptureSessionCalls.notifyViewsDisappeared((ContentCaptureSession) session,
          autofillId.toAutofillId(), new long[] {Long.MIN_VALUE});
    }
  }

  private static class ContentCaptureSessionCalls {

    static ViewStructure newVirtualViewStructure(ContentCaptureSession session,
        AutofillId parentId, long virtualId) {
      return session.newVirtualViewStructure(parentId, virtualId);
    }

    static void notifyViewDisappeared(ContentCaptureSession session, AutofillId id) {
      session.notifyViewDisappeared(id);
    }

    static void notifyViewAppeared(ContentCaptureSession session, ViewStructure structure) {
      session.notifyViewAppeared(structure);
    }

    public static void notifyViewTextChanged(ContentCaptureSession session,
        AutofillId id, CharSequence text) {
      session.notifyViewTextChanged(id, text);
    }

    static void notifyViewsDisappeared(ContentCaptureSession session,
        AutofillId viewId, long[] virtualIds) {
      session.notifyViewsDisappeared(viewId, virtualIds);
    }


    static AutofillId newAutofillId(ContentCaptureSession session, AutofillId hostId,
        long virtualId) {
      return session.newAutofillId(hostId, virtualId);
    }
  }
}

/*
 * Keeps a set of MediaCodecs in step with an optional platform LoudnessCodecController. Codecs may
 * be added before any controller exists; createController then registers them and drops those it
 * rejects. Loudness updates from the controller are routed to one listener, whose returned bundle
 * goes back to the platform. The default listener returns each bundle unchanged.
 */
package audio.codec;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Iterator;

public final class LoudnessCodecWrapper {
    private LoudnessCodecController controller;
    /**
     * Codecs the caller wants loudness control for. Once a controller exists, only codecs it
     * accepted stay here.
     */
    private final HashSet<MediaCodec> codecs = new HashSet<>();
    private final LoudnessListener listener;

    /**
     * Receives each loudness parameter bundle from the controller and returns the bundle handed
     * back to the platform.
     */
    public interface LoudnessListener {
        public static final LoudnessListener DEFAULT = LoudnessPassthrough::passThrough;

        Bundle onLoudnessUpdate(Bundle bundle);
    }

    public LoudnessCodecWrapper() {
        this(LoudnessListener.DEFAULT);
    }

    public LoudnessCodecWrapper(LoudnessListener loudnessListener) {
        this.listener = loudnessListener;
    }

    /**
     * Only a tracked codec is removed from the controller, so removing an unknown codec, or the
     * same codec twice, does nothing.
     */
    public void removeCodec(final MediaCodec mediaCodec) {
        if (this.codecs.remove(mediaCodec)) {
            LoudnessCodecController loudnessCodecController = this.controller;
            if (loudnessCodecController != null) {
                loudnessCodecController.removeMediaCodec(mediaCodec);
            }
        }
    }

    /**
     * With no controller, the codec is tracked now and registered later by createController. With
     * a controller, it is tracked only if addMediaCodec accepts it; the set's add result is passed
     * to m_2.u.
     */
    public void addCodec(final MediaCodec mediaCodec) {
        LoudnessCodecController loudnessCodecController = this.controller;
        if (loudnessCodecController == null || loudnessCodecController.addMediaCodec(mediaCodec)) {
            com.google.common.base.m_2.u(this.codecs.add(mediaCodec));
        }
    }

    /**
     * Drops every tracked codec and closes the controller if one was created.
     */
    public void release() {
        this.codecs.clear();
        LoudnessCodecController loudnessCodecController = this.controller;
        if (loudnessCodecController != null) {
            loudnessCodecController.close();
        }
    }

    /**
     * Closes any controller from an earlier session before creating one for sessionId, then
     * registers every tracked codec with the new controller.
     */
    public void createController(final int sessionId) {
        LoudnessCodecController loudnessCodecController = this.controller;
        if (loudnessCodecController != null) {
            loudnessCodecController.close();
            this.controller = null;
        }
        LoudnessCodecController newController = LoudnessCodecController.create(sessionId, com.google.common.util.concurrent.n_2.a(), new LoudnessCodecController.OnLoudnessCodecUpdateListener() {
            // The codec argument is not used; every update goes through the same listener.
            public Bundle onLoudnessCodecUpdate(MediaCodec mediaCodec, Bundle bundle) {
                return LoudnessCodecWrapper.this.listener.onLoudnessUpdate(bundle);
            }
        });
        this.controller = newController;
        // Codecs the new controller does not accept are no longer tracked.
        Iterator<MediaCodec> iterator = this.codecs.iterator();
        // Example: with {A, B} tracked and a new controller that accepts only A, the loop leaves
        // {A}. Removing through the iterator lets the set shrink during the walk without
        // ConcurrentModificationException.
        while (iterator.hasNext()) {
            if (!newController.addMediaCodec(iterator.next())) {
                iterator.remove();
            }
        }
    }
}

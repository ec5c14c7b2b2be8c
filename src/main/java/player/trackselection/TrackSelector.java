package player.trackselection;

import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.f2_2;
import androidx.media3.exoplayer.g2_2;
import androidx.media3.exoplayer.source.e0_2;
import androidx.media3.exoplayer.source.k1_2;

import com.google.common.base.m_2;

import e6.e_2;

import j5.d_2;
import j5.l0_2;
import j5.o0_2;

/**
 * Selects the tracks to be consumed by each of the available renderers.
 */
public abstract class TrackSelector {

    /**
     * A listener notified by a {@link TrackSelector}.
     */
    public interface InvalidationListener {

        /**
         * Called when something has changed that might invalidate previously returned selections.
         */
        void onTracksInvalidated();

        /**
         * Called with the {@link f2_2} passed to {@link TrackSelector#notifyError(f2_2)}.
         */
        void onTrackSelectionError(f2_2 error);
    }

    /**
     * Both fields are set by init and cleared by release. Between those two calls, invalidate and
     * notifyError reach the listener.
     */
    private InvalidationListener listener;
    private e_2 bandwidthMeter;

    /**
     * Attaches the listener and bandwidth meter. May only be called once before {@link #release()}.
     */
    public void init(InvalidationListener listener, e_2 bandwidthMeter) {
        // The check requires that no listener is attached. Since release clears it, init may be
        // called again after release.
        m_2.u(this.listener == null);
        this.listener = listener;
        this.bandwidthMeter = bandwidthMeter;
    }

    /**
     * Called by the player to set {@link d_2}.
     */
    public void setAudioAttributes(d_2 audioAttributes) {
    }
    /** Returns the current selection parameters. */
    public o0_2 getParameters() {
        return o0_2.J;
    }
    /** Returns the bandwidth meter for this selector. */
    protected final e_2 getBandwidthMeter() {
        // Before init or after release, the field passed to this check is null.
        return m_2.p(bandwidthMeter);
    }

    /** Sets the selection parameters. Does nothing by default. */
    public void setParameters(o0_2 parameters) {
    }

    /** Returns the {@link g2_2.a_2} of this selector, or null if there is none. */
    public g2_2.a_2 getRendererCapabilities() {
        return null;
    }

    public boolean supportsDynamicTracks() {
        return false;
    }
    /**
     * After this, invalidate and notifyError do nothing because the listener is null.
     */
    public void release() {
        listener = null;
        bandwidthMeter = null;
    }
    public abstract void setInfo(Object info);

    public abstract TrackSelectorResult selectTracks(
            g2_2[] rendererCapabilities,
            k1_2 trackGroups,
            e0_2.b_2 periodId,
            l0_2 timeline)
            throws ExoPlaybackException;

    /** Calls {@link InvalidationListener#onTracksInvalidated()}. */
    protected final void invalidate() {
        // The field is read once into a local so the null check and the call use the same
        // reference, even if release clears the field on another thread in between.
        InvalidationListener listener = this.listener;
        if (listener != null) {
            listener.onTracksInvalidated();
        }
    }

    /** Calls {@link InvalidationListener#onTrackSelectionError(f2_2)}. */
    protected final void notifyError(f2_2 error) {
        InvalidationListener listener = this.listener;
        if (listener != null) {
            listener.onTrackSelectionError(error);
        }
    }
}

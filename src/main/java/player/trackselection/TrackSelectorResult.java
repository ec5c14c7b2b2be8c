package player.trackselection;

import com.google.common.base.m_2;

import j5.p0_2;

import java.util.Objects;

import r5.s0_2;

/**
 * The result of a {@link TrackSelector} operation.
 */
public final class TrackSelectorResult {

    /**
     * The number of renderers.
     */
    public final int rendererCount;
    /**
     * The renderer configurations. A null entry indicates that the corresponding renderer is disabled.
     */
    public final s0_2[] rendererConfigurations;
    /**
     * The selection for each renderer.
     */
    public final s_2[] selections;
    /**
     * Contains the tracks and whether they are selected.
     */
    public final p0_2 tracks;
    /**
     * Selector-specific information about the selection, or null.
     */
    public final Object info;
    /**
     * @param rendererConfigurations The {@link #rendererConfigurations} entries.
     * @param selections             The {@link #selections} entries.
     * @param tracks                 The information about the selected tracks.
     * @param info                   Selector-specific information about the selection.
     */
    public TrackSelectorResult(
            s0_2[] rendererConfigurations,
            s_2[] selections,
            p0_2 tracks,
            Object info) {
        // The two arrays must have the same length, and rendererCount is then taken from either.
        m_2.d(rendererConfigurations.length == selections.length);
        this.rendererConfigurations = rendererConfigurations;
        // Only selections is cloned. The configurations array is shared with the caller, so later
        // changes to it show through here.
        this.selections = selections.clone();
        this.tracks = tracks;
        this.info = info;
        rendererCount = rendererConfigurations.length;
    }

    /**
     * Returns whether this result is equivalent to {@code other} for the renderer at the given index.
     * This means the renderer is configured and selected in the same way in both results.
     *
     * @param other The other {@link TrackSelectorResult}. May be null, in which case false is returned.
     * @param index The renderer index to check.
     * @return Whether this result is equivalent to {@code other} for the renderer at the given index.
     */
    public boolean isRendererEquivalent(
            TrackSelectorResult other, int index) {
        if (other == null) {
            return false;
        }
        // Objects.equals makes two null entries equal, so a renderer disabled in both results with
        // null selections counts as equivalent.
        return Objects.equals(rendererConfigurations[index], other.rendererConfigurations[index])
                && Objects.equals(selections[index], other.selections[index]);
    }

    /**
     * Returns whether the renderer is enabled.
     *
     * @param index The renderer index.
     * @return True if the renderer is enabled.
     */
    public boolean isRendererEnabled(int index) {
        // A null configuration is the only sign that a renderer is disabled.
        return rendererConfigurations[index] != null;
    }

    /**
     * Returns whether this result is equivalent to {@code other} for every renderer.
     * <p>
     * Note that this equality does not take {@link #tracks} into account.
     *
     * @param other The other {@link TrackSelectorResult}. May be null, in which case false is returned.
     * @return True if this result is equivalent to {@code other}.
     */
    public boolean isEquivalentTo(
            TrackSelectorResult other) {
        // The length test must come first because isRendererEquivalent indexes both arrays
        // directly. Configuration lengths need no test, since the constructor ties them to
        // selection lengths.
        if (other == null || other.selections.length != selections.length) {
            return false;
        }
        for (int i = 0; i < selections.length; i++) {
            if (!isRendererEquivalent(other, i)) {
                return false;
            }
        }
        return true;
    }
}

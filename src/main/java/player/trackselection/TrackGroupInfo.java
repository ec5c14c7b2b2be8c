package player.trackselection;

import j5.m0_2;
import j5.x_2;

/**
 * A selection of tracks from a single track group.
 */
public interface TrackGroupInfo {

    /**
     * Returns the number of tracks in the selection.
     */
    int length();

    /**
     * Returns the format of the track at a given index in the selection.
     *
     * @param index The index in the selection.
     */
    x_2 getFormat(int index);

    /**
     * Returns the index in the selection of the track at a given index in the group, or -1 if that
     * track is not part of the selection.
     *
     * @param index The index in the group.
     */
    int getIndexOfTrack(int index);

    /**
     * Unlike getIndexOfTrack, no -1 result is specified here. Whether the index refers to the
     * selection or to the group is left to the implementation.
     */
    int getTrackSupport(int index);

    /**
     * Returns the index in the selection of the track with a given format.
     */
    int indexOf(x_2 format);

    /**
     * Returns the {@link m0_2} to which this selection corresponds.
     */
    m0_2 getTrackGroup();
}

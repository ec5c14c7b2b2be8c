package player.trackselection;

import android.util.Pair;

import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.g2_2;
import androidx.media3.exoplayer.source.e0_2;
import androidx.media3.exoplayer.source.k1_2;

import j5.l0_2;
import j5.m0_2;
import j5.p0_2;

import java.util.Arrays;
import java.util.Objects;

import m5.v0_2;

import r5.r0;
import r5.s0_2;

/**
 * Base {@link TrackSelector} for selectors that map tracks to renderers.
 */
public abstract class MappedTrackSelector extends TrackSelector {

    /**
     * Provides mapped track information for each renderer.
     */
    public static final class MappedTrackInfo {

        /**
         * All six arrays are kept as passed, not copied. selectTracks hands the same
         * rendererTrackSupport array to selectRendererTracks, so any writes there show through
         * getTrackSupportFlags.
         */
        private final String[] rendererNames;
        private final int[] rendererTypes;
        private final k1_2[] trackGroupArrays;
        private final int[][][] trackSupport;

        private final int[] mixedMimeTypeSupport;
        private final int rendererCount;
        private final k1_2 unmappedTrackGroups;

        /**
         * @param rendererNames          The name of each renderer.
         * @param rendererTypes          The track type of each renderer.
         * @param rendererTracks         The track groups mapped to each renderer.
         * @param rendererMixedMimeTypes The mixed MIME type adaptation support of each renderer.
         * @param rendererTrackSupport   The support flags for each mapped track, indexed first by renderer
         *                               index, then by track group index and finally by track index.
         * @param unmappedTrackGroups    The track groups which are not mapped to a renderer.
         */
        MappedTrackInfo(
                String[] rendererNames,
                int[] rendererTypes,
                k1_2[] rendererTracks,
                int[] rendererMixedMimeTypes,
                int[][][] rendererTrackSupport,
                k1_2 unmappedTrackGroups) {
            this.rendererNames = rendererNames;
            this.rendererTypes = rendererTypes;
            this.trackGroupArrays = rendererTracks;
            this.mixedMimeTypeSupport = rendererMixedMimeTypes;
            this.trackSupport = rendererTrackSupport;
            this.unmappedTrackGroups = unmappedTrackGroups;
            // The renderer count comes from rendererTypes alone. The other per-renderer arrays
            // must have the same length, or the getters throw ArrayIndexOutOfBoundsException for
            // the higher indices.
            this.rendererCount = rendererTypes.length;
        }

        /**
         * Returns the number of renderers.
         */
        public int getRendererCount() {
            return rendererCount;
        }

        /**
         * Returns the track type for a given renderer.
         *
         * @param rendererIndex The renderer index.
         * @return The corresponding track type.
         */
        public int getRendererType(int rendererIndex) {
            // Indices are not checked here. An index outside 0 to getRendererCount() - 1 throws
            // ArrayIndexOutOfBoundsException.
            return rendererTypes[rendererIndex];
        }

        /**
         * Returns the track groups mapped to a given renderer.
         *
         * @param rendererIndex The renderer index.
         * @return The corresponding track groups.
         */
        public k1_2 getTrackGroups(int rendererIndex) {
            return trackGroupArrays[rendererIndex];
        }

        /**
         * Returns the support type of an individual track, derived from its support flags.
         *
         * @param rendererIndex The renderer index.
         * @param groupIndex    The group index.
         * @param trackIndex    The track index.
         * @return The support type of the track.
         */
        public int getTrackSupportType(int rendererIndex, int groupIndex, int trackIndex) {
            return r0.h(
                    getTrackSupportFlags(rendererIndex, groupIndex, trackIndex));
        }

        /**
         * Returns the support flags for the specified track.
         *
         * @param rendererIndex The renderer index.
         * @param groupIndex    The group index.
         * @param trackIndex    The track index.
         * @return The support flags for the specified track.
         */
        public int getTrackSupportFlags(int rendererIndex, int groupIndex, int trackIndex) {
            // The index order is renderer, then the group's position among that renderer's mapped
            // groups (not among all groups), then track.
            return trackSupport[rendererIndex][groupIndex][trackIndex];
        }

        /**
         * Returns the track groups which are not mapped to a renderer.
         */
        public k1_2 getUnmappedTrackGroups() {
            return unmappedTrackGroups;
        }

        /**
         * Returns the adaptive support of a renderer for the tracks of a group whose support type is 4
         * and, if {@code includeCapabilitiesExceededTracks} is set, also those whose support type is 3.
         *
         * @param rendererIndex                     The renderer index.
         * @param groupIndex                        The group index.
         * @param includeCapabilitiesExceededTracks Whether tracks of support type 3 are considered too.
         * @return The adaptive support for the considered tracks.
         */
        public int getAdaptiveSupport(int rendererIndex, int groupIndex,
                                      boolean includeCapabilitiesExceededTracks) {
            // The index array is sized for every track of the group. Only the first
            // trackIndexCount slots are filled, and the copy below drops the rest.
            int trackCount = trackGroupArrays[rendererIndex].b(
                    groupIndex).a;
            // Iterate over the tracks in the group, recording the indices of those to consider.
            int[] trackIndices = new int[trackCount];
            int trackIndexCount = 0;
            for (int i = 0; i < trackCount; i++) {
                int trackSupport = getTrackSupportType(rendererIndex, groupIndex, i);
                if (trackSupport == 4
                        || (includeCapabilitiesExceededTracks
                        && trackSupport == 3)) {
                    trackIndices[trackIndexCount++] = i;
                }
            }
            // If no track qualifies, the array is empty and getAdaptiveSupportForTracks returns
            // its starting value of 16.
            trackIndices = Arrays.copyOf(trackIndices, trackIndexCount);
            return getAdaptiveSupportForTracks(rendererIndex, groupIndex, trackIndices);
        }

        /**
         * Returns the lowest adaptive support of the given tracks of a group. If the tracks have
         * differing sample MIME types, the result is further limited by the renderer's mixed MIME type
         * adaptation support. Returns 16 if no tracks are given.
         *
         * @param rendererIndex The renderer index.
         * @param groupIndex    The group index.
         * @param trackIndices  The indices of the tracks in the group.
         * @return The adaptive support for the set of tracks.
         */
        public int getAdaptiveSupportForTracks(
                int rendererIndex, int groupIndex, int[] trackIndices) {
            int handledTrackCount = 0;
            // 16 is the ceiling and each track can only lower it. An empty trackIndices yields 16,
            // and a single track yields its own value.
            int adaptiveSupport = 16;
            boolean multipleMimeTypes = false;
            String firstSampleMimeType = null;
            for (int index : trackIndices) {
                String sampleMimeType = trackGroupArrays[rendererIndex].b(groupIndex)
                        .a(index).p;
                handledTrackCount++;
                // The first track's MIME type is the reference, and each later track is compared
                // with it. Objects.equals treats two null types as equal and treats null against a
                // set type as differing.
                if (handledTrackCount == 1) {
                    firstSampleMimeType = sampleMimeType;
                } else {
                    multipleMimeTypes |= !Objects.equals(firstSampleMimeType, sampleMimeType);
                }
                adaptiveSupport = Math.min(adaptiveSupport, r0.e(
                        trackSupport[rendererIndex][groupIndex][index]));
            }
            // The mixed MIME type limit applies only when at least two tracks differ. Example:
            // track values 16 and 8 with differing types and a renderer limit of 4 give 4; with
            // equal types they give 8.
            return multipleMimeTypes
                    ? Math.min(adaptiveSupport, mixedMimeTypeSupport[rendererIndex])
                    : adaptiveSupport;
        }

    }

    /**
     * Returns the index of the renderer with the highest support for the group, or the number of
     * renderers if none reports any support.
     */
    private static int findBestRenderer(g2_2[] rendererCapabilities,
                                        m0_2 group,
                                        int[] rendererTrackGroupCounts,
                                        boolean allowMappingMultipleAudioTracks)
            throws ExoPlaybackException {
        // Starting at level 0 with the index one past the last renderer means a group that no
        // renderer supports above 0 lands in the extra unmapped slot.
        int bestRendererSupportLevel = 0;
        int bestRendererIndex = rendererCapabilities.length;
        // Starting true means the tie rule below cannot pick a renderer until one has won on a
        // strictly higher level.
        boolean bestIsLocal = true;
        for (int rendererIndex = 0; rendererIndex < rendererCapabilities.length; rendererIndex++) {
            g2_2 rendererCapability = rendererCapabilities[rendererIndex];
            int rendererSupportLevel = 0;
            // The renderer's level is the highest over all tracks of the group, so one
            // well-supported track is enough.
            for (int trackIndex = 0; trackIndex < group.a; trackIndex++) {
                rendererSupportLevel =
                        Math.max(
                                rendererSupportLevel,
                                r0.h(
                                        rendererCapability.a(group.a(trackIndex))));
            }
            // A renderer counts as local when no group has been mapped to it yet in this
            // selection.
            boolean isLocal = rendererTrackGroupCounts[rendererIndex] == 0;
            // A strictly higher level always wins, so on equal levels the earliest renderer keeps
            // the group. Only when multiple mapping is allowed does a tie move the group from a
            // renderer that already holds groups to one holding none. Example: two renderers both
            // at level 4, the first already holding a group; the next allowed group goes to the
            // second.
            if (rendererSupportLevel > bestRendererSupportLevel
                    || (rendererSupportLevel == bestRendererSupportLevel
                    && allowMappingMultipleAudioTracks
                    && !bestIsLocal
                    && isLocal)) {
                bestIsLocal = isLocal;
                bestRendererSupportLevel = rendererSupportLevel;
                bestRendererIndex = rendererIndex;
            }
        }
        // This is rendererCapabilities.length when no renderer scored above 0, and selectTracks
        // treats that index as unmapped.
        return bestRendererIndex;
    }

    /**
     * Returns the support flags reported by {@code rendererCapabilities} for each track in
     * {@code trackGroup}.
     */
    private static int[] getTrackSupports(
            g2_2 rendererCapabilities, m0_2 trackGroup)
            throws ExoPlaybackException {
        // These are the raw flags from the renderer; MappedTrackInfo derives support types from
        // them later through r0.h.
        int[] trackSupport = new int[trackGroup.a];
        for (int i = 0; i < trackGroup.a; i++) {
            trackSupport[i] = rendererCapabilities.a(trackGroup.a(i));
        }
        return trackSupport;
    }

    /**
     * Returns array of {@link g2_2#z()} values for the given renderers.
     */
    private static int[] getRendererTypes(g2_2[] rendererCapabilities)
            throws ExoPlaybackException {
        int[] rendererTypes = new int[rendererCapabilities.length];
        for (int i = 0; i < rendererTypes.length; i++) {
            rendererTypes[i] = rendererCapabilities[i].z();
        }
        return rendererTypes;
    }

    @Override
    public final void setInfo(Object info) {
        // The cast throws ClassCastException for anything but a MappedTrackInfo. selectTracks
        // stores exactly this type as the result info.
        this.mappedTrackInfo = (MappedTrackInfo) info;
    }

    private MappedTrackInfo mappedTrackInfo;

    @Override
    public final TrackSelectorResult selectTracks(
            g2_2[] rendererCapabilities,
            k1_2 trackGroups,
            e0_2.b_2 periodId, l0_2 timeline)
            throws ExoPlaybackException {
        // Structures into which data will be written during the selection. The extra item at the end
        // of each array is to store data associated with track groups that cannot be associated with
        // a renderer.
        int[] rendererTrackGroupCounts = new int[rendererCapabilities.length + 1];
        // Each array has one row per renderer plus a last row for groups no renderer takes, so row
        // rendererCapabilities.length means unmapped.
        m0_2[][] rendererTrackGroups =
                new m0_2[rendererCapabilities.length + 1][];
        int[][][] rendererTrackSupport = new int[rendererCapabilities.length + 1][][];
        for (int i = 0; i < rendererTrackGroups.length; i++) {
            // Every row is sized for all groups, since one renderer may receive every group.
            // Unused slots stay null.
            rendererTrackGroups[i] = new m0_2[trackGroups.a];
            rendererTrackSupport[i] = new int[trackGroups.a][];
        }

        // Determine the extent to which each renderer supports mixed mimeType adaptation.
        int[] rendererMixedMimeTypeAdaptationSupports = getRendererTypes(rendererCapabilities);

        // Associate each track group to a preferred renderer.
        for (int groupIndex = 0; groupIndex < trackGroups.a; groupIndex++) {
            // Groups are visited in their original order, so within each renderer they keep that
            // relative order.
            m0_2 trackGroup = trackGroups.b(groupIndex);
            // Associate the group to a preferred renderer.
            int rendererIndex =
                    findBestRenderer(
                            rendererCapabilities,
                            trackGroup,
                            rendererTrackGroupCounts,
                            /* allowMappingMultipleAudioTracks= */ trackGroup.c == 5);
            // Determine the extent to which the selected renderer supports the tracks in the group.
            int[] trackSupport;
            if (rendererIndex == rendererCapabilities.length) {
                // No renderer takes the group, so every track keeps zero support.
                trackSupport = new int[trackGroup.a];
            } else {
                trackSupport = getTrackSupports(rendererCapabilities[rendererIndex], trackGroup);
            }
            // Stores the track group information.
            int trackGroupIndex = rendererTrackGroupCounts[rendererIndex];
            // The renderer's current count is its next free slot. The count is bumped only after
            // both arrays are written.
            rendererTrackGroups[rendererIndex][trackGroupIndex] = trackGroup;
            rendererTrackSupport[rendererIndex][trackGroupIndex] = trackSupport;
            rendererTrackGroupCounts[rendererIndex]++;
        }

        k1_2[] rendererTrackGroupsArray =
                new k1_2[rendererCapabilities.length];
        String[] rendererNames = new String[rendererCapabilities.length];
        int[] rendererTypes = new int[rendererCapabilities.length];
        for (int i = 0; i < rendererCapabilities.length; i++) {
            int rendererTrackGroupCount = rendererTrackGroupCounts[i];
            // Only the first rendererTrackGroupCount slots of each row hold groups; the rest are
            // null.
            rendererTrackGroupsArray[i] =
                    new k1_2(
                            v0_2.W0(rendererTrackGroups[i], rendererTrackGroupCount));
            // The row is replaced inside the same outer array that MappedTrackInfo and
            // selectRendererTracks receive, so this must happen before either is built.
            rendererTrackSupport[i] =
                    v0_2.W0(rendererTrackSupport[i], rendererTrackGroupCount);
            rendererNames[i] = rendererCapabilities[i].getName();
            rendererTypes[i] = rendererCapabilities[i].c();
        }
        // The last counter belongs to the unmapped row.
        int unmappedTrackGroupCount = rendererTrackGroupCounts[rendererCapabilities.length];
        k1_2 unmappedTrackGroups =
                new k1_2(
                        v0_2.W0(
                                rendererTrackGroups[rendererCapabilities.length], unmappedTrackGroupCount));
        MappedTrackInfo mappedTrackInfo =
                new MappedTrackInfo(
                        rendererNames,
                        rendererTypes,
                        rendererTrackGroupsArray,
                        rendererMixedMimeTypeAdaptationSupports,
                        rendererTrackSupport,
                        unmappedTrackGroups);

        // selectRendererTracks gets the very arrays that mappedTrackInfo holds.
        Pair<s0_2[], s_2[]> result =
                selectRendererTracks(
                        mappedTrackInfo, rendererTrackSupport, rendererMixedMimeTypeAdaptationSupports, periodId, timeline);
        p0_2 tracks = TrackSelectionUtil.buildTracksFromGroups(mappedTrackInfo, result.second);
        // The mapping is returned as the result info, which is the type setInfo casts back to.
        return new TrackSelectorResult(result.first, result.second, tracks, mappedTrackInfo);
    }

    /**
     * Given mapped track information, returns a track selection and configuration for each renderer.
     *
     * @param mappedTrackInfo                        Mapped track information.
     * @param rendererFormatSupports                 The support flags of every mapped track, indexed by
     *                                               renderer, track group and track.
     * @param rendererMixedMimeTypeAdaptationSupport The mixed MIME type adaptation support of each
     *                                               renderer.
     * @param periodId                               The period for which tracks are selected.
     * @param timeline                               The timeline containing the period.
     * @return A pair of the renderer configurations and the selections for each renderer.
     * @throws ExoPlaybackException If an error occurs while selecting the tracks.
     */
    protected abstract Pair<s0_2[], s_2[]>
    selectRendererTracks(
                            MappedTrackInfo mappedTrackInfo,
                            int[][][] rendererFormatSupports,
                            int[] rendererMixedMimeTypeAdaptationSupport,
                            e0_2.b_2 periodId,
                            l0_2 timeline)
            throws ExoPlaybackException;

}

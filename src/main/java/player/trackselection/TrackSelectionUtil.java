package player.trackselection;

import android.graphics.Point;

import androidx.media3.exoplayer.source.k1_2;

import com.google.common.collect.ImmutableList;

import j5.m0_2;
import j5.p0_2;

import java.util.Arrays;
import java.util.List;

import m5.v0_2;

/**
 * {@link TrackSelector} related utility methods.
 */
public final class TrackSelectionUtil {

    /**
     * Builds a {@link p0_2} from an array of {@link TrackGroupInfo}s.
     *
     * @param mappedTrackInfo {@link MappedTrackSelector.MappedTrackInfo} with support information for all
     *                        renderers.
     * @param trackGroupInfos An array of {@link TrackGroupInfo}s to be included in the tracks info.
     *                        Null entries are treated as empty.
     * @return The built {@link p0_2}.
     */
    public static p0_2 buildTracksFromGroups(
            MappedTrackSelector.MappedTrackInfo mappedTrackInfo, TrackGroupInfo[] trackGroupInfos) {
        // Java cannot create generic arrays, so a raw List array is used. Null entries become
        // empty lists so that buildTracks needs no null checks.
        List<TrackGroupInfo>[] infos = new List[trackGroupInfos.length];
        for (int i = 0; i < trackGroupInfos.length; i++) {
            TrackGroupInfo info = trackGroupInfos[i];
            infos[i] = info != null ? ImmutableList.of(info) : ImmutableList.of();
        }
        return buildTracks(mappedTrackInfo, infos);
    }

    /**
     * Builds a {@link p0_2} from an array of lists of {@link TrackGroupInfo}s.
     *
     * @param mappedTrackInfo {@link MappedTrackSelector.MappedTrackInfo} with support information for all
     *                        renderers.
     * @param trackGroupInfos An array of lists of {@link TrackGroupInfo}s to be included in the tracks
     *                        info.
     * @return The built {@link p0_2}.
     */
    public static p0_2 buildTracks(
            MappedTrackSelector.MappedTrackInfo mappedTrackInfo, List<? extends TrackGroupInfo>[] trackGroupInfos) {
        ImmutableList.Builder<p0_2.a_2> trackGroups = new ImmutableList.Builder<>();
        // Mapped groups are listed renderer by renderer, and all unmapped groups follow them.
        for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
            k1_2 trackGroupArray = mappedTrackInfo.getTrackGroups(rendererIndex);
            for (int groupIndex = 0; groupIndex < trackGroupArray.a; groupIndex++) {
                m0_2 trackGroup = trackGroupArray.b(groupIndex);
                // Only type 4 tracks are considered. If none qualify, the adaptive support is 16,
                // so the group is still marked adaptive.
                boolean trackGroupIsAdaptive = mappedTrackInfo.getAdaptiveSupport(rendererIndex, groupIndex, false)
                        != 0;

                int[] trackTrackSupport = new int[trackGroup.a];
                boolean[] trackSelected = new boolean[trackGroup.a];
                for (int trackIndex = 0; trackIndex < trackGroup.a; trackIndex++) {
                    trackTrackSupport[trackIndex] = mappedTrackInfo.getTrackSupportType(rendererIndex, groupIndex, trackIndex);

                    // A track is selected if any selection of this renderer for an equal group
                    // contains it. Only this renderer's list is scanned.
                    List<? extends TrackGroupInfo> trackGroupIndex = trackGroupInfos[rendererIndex];
                    for (int j = 0; j < trackGroupIndex.size(); j++) {
                        TrackGroupInfo trackGroupInfo = trackGroupIndex.get(j);
                        if (trackGroupInfo.getTrackGroup().equals(trackGroup)
                                && trackGroupInfo.getIndexOfTrack(trackIndex) != -1) {
                            trackSelected[trackIndex] = true;
                            break;
                        }
                    }
                }
                trackGroups.add(
                        new p0_2.a_2(
                                trackGroup, trackGroupIsAdaptive, trackTrackSupport, trackSelected));
            }
        }
        k1_2 unmappedTrackGroups = mappedTrackInfo.getUnmappedTrackGroups();
        // Unmapped groups always report support 0 for every track, are never adaptive and are
        // never selected.
        for (int groupIndex = 0; groupIndex < unmappedTrackGroups.a; groupIndex++) {
            m0_2 trackGroup = unmappedTrackGroups.b(groupIndex);
            int[] trackSupport = new int[trackGroup.a];
            Arrays.fill(trackSupport, 0);
            boolean[] trackSelected = new boolean[trackGroup.a];
            trackGroups.add(new p0_2.a_2(trackGroup, false, trackSupport, trackSelected));
        }
        return new p0_2(trackGroups.build());
    }

    /**
     * Returns the largest size with the video's aspect ratio that fits into the display.
     *
     * @param isPortrait    Whether the display size may be rotated to match the orientation of the video.
     * @param displayWidth  The width of the displayed area.
     * @param displayHeight The height of the displayed area.
     * @param videoWidth    The width of the video.
     * @param videoHeight   The height of the video.
     * @return A {@link Point} holding the fitted width and height.
     */
    public static Point getMaxFittingSize(
            boolean isPortrait, int displayWidth, int displayHeight, int videoWidth, int videoHeight) {
        // The display is swapped only when rotation is allowed and the video and display
        // orientations differ. Example: a 1920x1080 video on a 1080x1920 display is fitted to
        // 1920x1080.
        if (isPortrait && (videoWidth > videoHeight) != (displayWidth > displayHeight)) {
            // Rotate the display size to match the orientation of the video.
            int temp = displayWidth;
            displayWidth = displayHeight;
            displayHeight = temp;
        }
        // Aspect ratios are compared by cross multiplying, with no division. The int products
        // overflow past 2147483647. Example: a 1920x1080 video in a 1000x1000 display gives
        // 1920000 >= 1080000, so the width is 1000 and the height comes from 1080000 / 1920 =
        // 562.5 through v0_2.j.
        if (videoWidth * displayHeight >= videoHeight * displayWidth) {
            // Horizontal fitting.
            return new Point(displayWidth, v0_2.j(videoHeight * displayWidth, videoWidth));
        } else {
            // Vertical fitting.
            return new Point(v0_2.j(videoWidth * displayHeight, videoHeight), displayHeight);
        }
    }

}

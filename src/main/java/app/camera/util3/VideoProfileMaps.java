/*
 * Static lookup tables keyed by integer ids and by DynamicRange, filled once in the static
 * initializer and read by the query methods. isSupported combines two of them. A profile passes
 * only if its bit depth is in the set that compatibleQualities holds for the range's a() value,
 * and its HDR format is in the set that upgradeQualities holds for the range's b() value.
 * getProfileValue maps a MIME type and DynamicRange to an integer, or -1 when the pair is unknown.
 * The two mapTo methods look up single ids.
 */
package app.camera.util3;

import androidx.camera.core.DynamicRange;
import androidx.core.util.Preconditions;

import cameraimpl.VideoProfileSet.VideoProfile;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class VideoProfileMaps {
    /**
     * Keyed by DynamicRange.a() values in getCompatibleQualities and isCompatibleQuality; each set
     * lists the bit-depth ids accepted for that key.
     */
    public static final Map<Integer, Set<Integer>> compatibleQualities = new HashMap<>();
    /**
     * Keyed by DynamicRange.b() values; each set lists the HDR-format ids that isSupported accepts
     * for that key.
     */
    public static final Map<Integer, Set<Integer>> upgradeQualities = new HashMap<>();
    /**
     * Read only by mapToAspectQuality. Each key maps to itself, so that method returns its
     * argument for 8 and 10.
     */
    public static final Map<Integer, Integer> qualityToAspect = new HashMap<>();
    /**
     * Read by mapToFallbackQuality. Following it repeatedly from 0 gives 0, 1, 3, 5 and stops
     * there, because 5 has no entry; from 2 it gives 2, 4, 6.
     */
    public static final Map<Integer, Integer> qualityToFallback = new HashMap<>();
    /**
     * Private, so it is reached only through getProfileValue. The outer key is a MIME type string
     * and the inner key a DynamicRange.
     */
    private static final Map<String, Map<DynamicRange, Integer>> mimeTypeProfiles = new HashMap<>();

    static {
        compatibleQualities.put(8, new HashSet<>(Collections.singletonList(8)));
        compatibleQualities.put(10, new HashSet<>(Collections.singletonList(10)));
        // Key 0 accepts both 8 and 10, while keys 8 and 10 accept only themselves. A bit depth of
        // 8 therefore passes for a() values 0 and 8 but not 10.
        compatibleQualities.put(0, new HashSet<>(Arrays.asList(8, 10)));

        // Key 0 holds 0 through 4 and key 2 holds 1 through 4; keys 1 and 3 to 6 hold one id each.
        // A b() value with no entry here fails isSupported for every profile.
        upgradeQualities.put(0, new HashSet<>(Arrays.asList(0, 1, 2, 3, 4)));
        upgradeQualities.put(1, new HashSet<>(Collections.singletonList(0)));
        upgradeQualities.put(2, new HashSet<>(Arrays.asList(1, 2, 3, 4)));
        upgradeQualities.put(3, new HashSet<>(Collections.singletonList(1)));
        upgradeQualities.put(4, new HashSet<>(Collections.singletonList(2)));
        upgradeQualities.put(5, new HashSet<>(Collections.singletonList(3)));
        upgradeQualities.put(6, new HashSet<>(Collections.singletonList(4)));

        qualityToAspect.put(8, 8);
        qualityToAspect.put(10, 10);

        qualityToFallback.put(0, 1);
        qualityToFallback.put(1, 3);
        qualityToFallback.put(2, 4);
        qualityToFallback.put(3, 5);
        qualityToFallback.put(4, 6);

        // The hevc and av1 tables carry the same four DynamicRange-to-value pairs. vp9 differs in
        // the values for f and h, and dolby-vision covers only i and j.
        Map<DynamicRange, Integer> hevcProfiles = new HashMap<>();
        hevcProfiles.put(DynamicRange.d, 1);
        hevcProfiles.put(DynamicRange.f, 2);
        hevcProfiles.put(DynamicRange.g, 4096);
        hevcProfiles.put(DynamicRange.h, 8192);

        Map<DynamicRange, Integer> av1Profiles = new HashMap<>();
        av1Profiles.put(DynamicRange.d, 1);
        av1Profiles.put(DynamicRange.f, 2);
        av1Profiles.put(DynamicRange.g, 4096);
        av1Profiles.put(DynamicRange.h, 8192);

        Map<DynamicRange, Integer> vp9Profiles = new HashMap<>();
        vp9Profiles.put(DynamicRange.d, 1);
        vp9Profiles.put(DynamicRange.f, 4);
        vp9Profiles.put(DynamicRange.g, 4096);
        vp9Profiles.put(DynamicRange.h, 16384);

        Map<DynamicRange, Integer> dolbyVisionProfiles = new HashMap<>();
        dolbyVisionProfiles.put(DynamicRange.i, 256);
        dolbyVisionProfiles.put(DynamicRange.j, 512);

        mimeTypeProfiles.put("video/hevc", hevcProfiles);
        mimeTypeProfiles.put("video/av01", av1Profiles);
        mimeTypeProfiles.put("video/x-vnd.on2.vp9", vp9Profiles);
        mimeTypeProfiles.put("video/dolby-vision", dolbyVisionProfiles);
    }

    /**
     * Two-level lookup: an unknown MIME type and a known type without that range both give -1. For
     * example, "video/dolby-vision" with DynamicRange.d gives -1 because that table lacks d, while
     * "video/x-vnd.on2.vp9" with DynamicRange.f gives 4.
     */
    public static int getProfileValue(String mimeType, DynamicRange videoQuality) {
        Map<DynamicRange, Integer> profileMap = mimeTypeProfiles.get(mimeType);
        if (profileMap != null) {
            Integer profile = profileMap.get(videoQuality);
            if (profile != null) {
                return profile;
            }
        }
        return -1;
    }

    /**
     * For a known key this returns the table's own HashSet, not a copy, so changes to it show in
     * every later lookup. An unmatched a() value gives an immutable empty set.
     */
    public static Set<Integer> getCompatibleQualities(DynamicRange videoQuality) {
        Set<Integer> br = compatibleQualities.get(videoQuality.a());
        return br != null ? br : Collections.emptySet();
    }

    /**
     * Same lookup against upgradeQualities, keyed by b(); for example, a b() of 4 yields {2}.
     */
    public static Set<Integer> getUpgradeQualities(DynamicRange videoQuality) {
        Set<Integer> br = upgradeQualities.get(videoQuality.b());
        return br != null ? br : Collections.emptySet();
    }

    private static boolean isCompatibleQuality(int qualityId, DynamicRange videoQuality) {
        Set<Integer> compatibleQualities = VideoProfileMaps.compatibleQualities.get(videoQuality.a());
        return compatibleQualities != null && compatibleQualities.contains(qualityId);
    }

    private static boolean isUpgradeQuality(int qualityId, DynamicRange videoQuality) {
        Set<Integer> upgradeQualities = VideoProfileMaps.upgradeQualities.get(videoQuality.b());
        return upgradeQualities != null && upgradeQualities.contains(qualityId);
    }

    /**
     * Both checks must hold, and the second is skipped when the first fails. Example: bit depth 10
     * with HDR format 2 passes for a range whose a() and b() are both 0, since 10 is in {8, 10}
     * and 2 is in {0, 1, 2, 3, 4}.
     */
    public static boolean isSupported(
            VideoProfile videoProfile,
            DynamicRange dynamicRange
    ) {
        return VideoProfileMaps.isCompatibleQuality(videoProfile.getBitDepth(), dynamicRange)
                && VideoProfileMaps.isUpgradeQuality(videoProfile.getHdrFormat(), dynamicRange);
    }

    public static int mapToAspectQuality(int qualityId) {
        Map<Integer, Integer> map = VideoProfileMaps.qualityToAspect;
        // If the id has no entry, map.get returns null and requireNonNull below throws. Only 8 and
        // 10 can return normally.
        Preconditions.a(map.containsKey(qualityId));
        Integer aspectId = map.get(qualityId);
        Objects.requireNonNull(aspectId);
        return aspectId;
    }

    public static int mapToFallbackQuality(int qualityId) {
        Map<Integer, Integer> map = VideoProfileMaps.qualityToFallback;
        // Only ids 0 through 4 have entries, so only they can return normally; for example, 2
        // returns 4.
        Preconditions.a(map.containsKey(qualityId));
        Integer fallbackId = map.get(qualityId);
        Objects.requireNonNull(fallbackId);
        return fallbackId;
    }
}

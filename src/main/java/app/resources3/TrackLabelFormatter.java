/*
 * Turns the fields of an x_2 into a display label built from Android string resources. getLabel
 * sorts its argument into class 2, class 1 or neither with inferTrackType, then runs the builders
 * for that class. joinNonEmpty merges their output: it drops empty pieces and folds the rest
 * together through the joinedItemsLabel format. Each builder answers missing data with an empty
 * string, never null, which joinNonEmpty relies on.
 */
package app.resources3;

import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

import j5.e0_2;
import j5.x_2;
import m5.v0_2;

public class TrackLabelFormatter implements TrackLabelProvider {
    private final Resources resources;

    public TrackLabelFormatter(Resources resources) {
        this.resources = com.google.common.base.m_2.p(resources);
    }

    private String buildLevelString(x_2 format) {
        int height = format.H;
        // A value of 0 or below, -1 included, yields no part. Values 3 to 5 and anything above 8
        // fall through to surroundLabel; for example, H = 4 gives surroundLabel.
        if (height == -1 || height < 1) {
            return "";
        } else if (height == 1) {
            return resources.getString(StringResIds.monoLabel);
        } else if (height == 2) {
            return resources.getString(StringResIds.stereoLabel);
        } else if (height == 6 || height == 7) {
            return resources.getString(StringResIds.surround51Label);
        } else if (height == 8) {
            return resources.getString(StringResIds.surround71Label);
        } else {
            return resources.getString(StringResIds.surroundLabel);
        }
    }

    private String buildBitrateString(x_2 format) {
        int bitrate = format.j;
        // Divides by 1,000,000 as a float, so 2,500,000 reaches the format as 2.5; -1 gives no
        // part.
        return bitrate == -1 ? "" : resources.getString(StringResIds.bitrateLabel, bitrate / 1000000f);
    }

    private String buildTitleString(x_2 format) {
        return TextUtils.isEmpty(format.b) ? "" : format.b;
    }

    private String buildMainLabel(x_2 format) {
        String mainLabel = joinNonEmpty(buildLanguageString(format), buildRoleFlagsString(format));
        // The title is used only when both the language part and the role part are empty.
        return TextUtils.isEmpty(mainLabel) ? buildTitleString(format) : mainLabel;
    }

    private String buildLanguageString(x_2 format) {
        String language = format.d;
        // The tag und is treated the same as having no language.
        if (TextUtils.isEmpty(language) || "und".equals(language)) {
            return "";
        }

        Locale languageLocale = Locale.forLanguageTag(language);
        Locale displayLocale = v0_2.W();
        String languageName = languageLocale.getDisplayName(displayLocale);
        if (TextUtils.isEmpty(languageName)) {
            return "";
        }
        try {
            // Uppercases the first code point rather than the first char, so a surrogate pair is
            // never split; for example, français becomes Français.
            int firstCodePointLen = languageName.offsetByCodePoints(0, 1);
            String initialChar = languageName.substring(0, firstCodePointLen);
            languageName = initialChar.toUpperCase(displayLocale) + languageName.substring(firstCodePointLen);
        } catch (IndexOutOfBoundsException e) {
            // Do nothing.
        }
        return languageName;
    }

    private String buildResolutionString(x_2 format) {
        int width = format.w;
        int height = format.x;
        return width == -1 || height == -1 ? "" : resources.getString(StringResIds.resolutionLabel, width, height);
    }

    private String buildRoleFlagsString(x_2 format) {
        String roles = "";
        // Flags are tested in the fixed order 2, 4, 8, then 0x440, so f = 6 gives roleFlag2Label
        // joined with roleFlag4Label. Either bit of 0x440 adds that label once.
        if ((format.f & 2) != 0) {
            roles = resources.getString(StringResIds.roleFlag2Label);
        }
        if ((format.f & 4) != 0) {
            roles = joinNonEmpty(roles, resources.getString(StringResIds.roleFlag4Label));
        }
        if ((format.f & 8) != 0) {
            roles = joinNonEmpty(roles, resources.getString(StringResIds.roleFlag8Label));
        }
        if ((format.f & 0x440) != 0) {
            roles = joinNonEmpty(roles, resources.getString(StringResIds.roleFlag440Label));
        }
        return roles;
    }

    private static int inferTrackType(x_2 format) {
        int trackType = e0_2.i(format.p);
        if (trackType != -1) {
            return trackType;
        }
        if (e0_2.l(format.k) != null) {
            return 2;
        }
        if (e0_2.b(format.k) != null) {
            return 1;
        }

        // Reached only when the p and k checks give nothing. At that point a known width or height
        // means class 2 even if H is set; for example, w = 1280 with H = 2 returns 2.
        if (format.w != -1 || format.x != -1) {
            return 2;
        }

        if (format.H != -1 || format.I != -1) {
            return 1;
        }

        return -1;
    }

    private String joinNonEmpty(String... parts) {
        String joined = "";
        for (String part : parts) {
            // Each part must be non-null, since isEmpty is called on it.
            if (!part.isEmpty()) {
                if (TextUtils.isEmpty(joined)) {
                    joined = part;
                } else {
                    // Three parts a, b, c come out as format(format(a, b), c), so the join is
                    // applied left to right.
                    joined = resources.getString(StringResIds.joinedItemsLabel, joined, part);
                }
            }
        }
        return joined;
    }

    @Override
    public String getLabel(x_2 format) {
        String label;
        int trackType = inferTrackType(format);
        // Class 2 labels leave out language and title; class 1 labels and unclassified labels keep
        // them through buildMainLabel.
        if (trackType == 2) {
            label = joinNonEmpty(
                    buildRoleFlagsString(format), buildResolutionString(format), buildBitrateString(format));
        } else if (trackType == 1) {
            label =
                    joinNonEmpty(
                            buildMainLabel(format), buildLevelString(format), buildBitrateString(format));
        } else {
            label = buildMainLabel(format);
        }
        if (label.isEmpty()) {
            // The fallback uses format.d as given, so d = und, which buildLanguageString drops,
            // still shows here when every chosen part is empty.
            label = format.d == null || format.d.trim().isEmpty()
                    ? resources.getString(StringResIds.unknownLabel)
                    : resources.getString(StringResIds.languageFallbackLabel, format.d);
        }
        return label;
    }
}

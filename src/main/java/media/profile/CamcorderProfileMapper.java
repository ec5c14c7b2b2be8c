/*
 * Converts an Android CamcorderProfile into a VideoProfileSet carrying its duration, file format,
 * one audio stream and one video stream. Codec ids go through CodecMapper to get names and
 * encoders, which are stored alongside the raw values.
 */
package media.profile;

import android.media.CamcorderProfile;

import encoder.CodecMapper;
import encoder.VideoProfileSet;

import java.util.ArrayList;
import java.util.List;

class CamcorderProfileMapper {


    /**
     * A null profile throws NullPointerException at profile.duration, before either stream list is
     * built.
     */
    public static VideoProfileSet toMediaProfile(CamcorderProfile profile) {
        return VideoProfileSet.Builder.create(
                profile.duration,
                profile.fileFormat,
                buildAudioStreams(profile),
                buildVideoStreams(profile)
        );
    }

    private static List<VideoProfileSet.AudioProfile> buildAudioStreams(CamcorderProfile profile) {
        List<VideoProfileSet.AudioProfile> audioProfiles = new ArrayList<>();
        // audioCodec is used three times: as the raw value, as a name and as an encoder.
        audioProfiles.add(VideoProfileSet.AudioProfile.create(
                profile.audioCodec,
                CodecMapper.toAudioCodecName(profile.audioCodec),
                profile.audioBitRate,
                profile.audioSampleRate,
                profile.audioChannels,
                CodecMapper.toAudioEncoder(profile.audioCodec)
        ));
        return audioProfiles;
    }

    private static List<VideoProfileSet.VideoProfile> buildVideoStreams(CamcorderProfile profile) {
        List<VideoProfileSet.VideoProfile> videoProfiles = new ArrayList<>();
        // The last four arguments, -1, 8, 0 and 0, are fixed for every profile and are not read
        // from CamcorderProfile.
        videoProfiles.add(VideoProfileSet.VideoProfile.create(
                profile.videoCodec,
                CodecMapper.toVideoCodecName(profile.videoCodec),
                profile.videoBitRate,
                profile.videoFrameRate,
                profile.videoFrameWidth,
                profile.videoFrameHeight,
                -1,
                8,
                0,
                0
        ));

        return videoProfiles;
    }


}

package com.zalmefen.videoPlayerImpl.android;

import ds0.a_2;
import videoplayer.presentation.VideoPlayerController;

/**
 * Field injector for VideoPlayerFragment that writes errorHandler directly, so that field must
 * stay visible to this package.
 */
public final class VideoPlayerFragmentInjector implements a_2<VideoPlayerFragment> {
    /**
     * A null instance throws NullPointerException. A null errorHandler is stored as given.
     */
    public static void injectMembers(VideoPlayerFragment instance, VideoPlayerController errorHandler) {
        instance.errorHandler = errorHandler;
    }
}

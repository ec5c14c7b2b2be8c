/*
 * Sets VideoPlayerFragment.videoPlayerController: the instance method pulls one controller from
 * the provider kept since construction and hands it to the static overload, which makes the only
 * field write.
 */
package com.zalmefen.videoPlayerImpl.android;

import dagger.MembersInjector;
import dagger.internal.Provider;
import videoplayer.presentation.VideoPlayerController;

public final class VideoPlayerFragmentInjector implements MembersInjector<VideoPlayerFragment> {
    private final Provider<VideoPlayerController> errorHandlerProvider;

    public VideoPlayerFragmentInjector(Provider<VideoPlayerController> errorHandlerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public void injectMembers(VideoPlayerFragment instance) {
        // Calls the provider's get() once per injectMembers call; whether fragments share a
        // controller depends on that provider.
        injectMembers(instance, errorHandlerProvider.get());
    }

    public static void injectMembers(VideoPlayerFragment instance, VideoPlayerController errorHandler) {
        instance.videoPlayerController = errorHandler;
    }
}

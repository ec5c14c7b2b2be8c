/*
 * get() resolves a repository and passes it to the module's provideController through
 * providePresenter, returning the videoplayer.presentation type whose simple name this class
 * shares.
 */
package app.videoplayer;

import videoplayer.data.VideoPlayerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a videoplayer.presentation.VideoPlayerPresenterFactory from the module and a repository, and caches nothing itself.
 */
public final class VideoPlayerPresenterFactory implements Factory<videoplayer.presentation.VideoPlayerPresenterFactory> {
    private final VideoPlayerModule module;
    /**
     * Source of the repository; in DaggerVideoPlayerComponent it is the memoized provider the
     * service factory also uses.
     */
    private final Provider<VideoPlayerRepository> repositoryProvider;

    private VideoPlayerPresenterFactory(VideoPlayerModule module, Provider<VideoPlayerRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static VideoPlayerPresenterFactory create(VideoPlayerModule module, Provider<VideoPlayerRepository> repositoryProvider) {
        return new VideoPlayerPresenterFactory(module, repositoryProvider);
    }

    public static videoplayer.presentation.VideoPlayerPresenterFactory providePresenter(VideoPlayerModule module, VideoPlayerRepository repository) {
        // Uses the module's provideController; a null result throws NullPointerException instead
        // of being returned.
        return Preconditions.checkNotNullFromProvides(module.provideController(repository));
    }

    @Override
    public videoplayer.presentation.VideoPlayerPresenterFactory get() {
        // The return type is fully qualified because this class's own name hides the presentation
        // type's simple name.
        return providePresenter(module, repositoryProvider.get());
    }
}

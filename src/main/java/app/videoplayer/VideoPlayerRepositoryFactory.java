/*
 * Supplies VideoPlayerRepository by calling the module's provideReducer, which takes no arguments;
 * only the module is held.
 */
package app.videoplayer;

import videoplayer.data.VideoPlayerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoPlayerRepositoryFactory implements Factory<VideoPlayerRepository> {
    private final VideoPlayerModule module;

    private VideoPlayerRepositoryFactory(VideoPlayerModule module) {
        this.module = module;
    }

    public static VideoPlayerRepositoryFactory create(VideoPlayerModule module) {
        return new VideoPlayerRepositoryFactory(module);
    }

    public static VideoPlayerRepository provideRepository(VideoPlayerModule module) {
        // A null repository from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideReducer());
    }

    @Override
    public VideoPlayerRepository get() {
        // Calls the module on every get(); sharing comes from the DoubleCheck wrapper in the
        // component.
        return provideRepository(module);
    }
}

/*
 * Creates the VideoPlayerController that the video player fragment is injected with. get()
 * resolves controller dependencies, a dispatcher, the repository and an event handler, and
 * provideService passes them in that order to the module's providePresenter. The static method
 * accepts values a caller has already resolved. The instance holds only the module and four
 * providers.
 */
package app.videoplayer;

import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import analytics.core.EventHandler;
import videoplayer.data.VideoPlayerRepository;
import videoplayer.presentation.VideoPlayerController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VideoPlayerServiceFactory implements Factory<VideoPlayerController> {
    private final VideoPlayerModule module;
    /**
     * Supplies the BaseControllerDependencies passed first to providePresenter.
     */
    private final Provider<BaseControllerDependencies> controllerProvider;
    private final Provider<CachedThreadPoolDispatcher> osProvider;
    private final Provider<VideoPlayerRepository> repositoryProvider;
    /**
     * Supplies the EventHandler passed last to providePresenter.
     */
    private final Provider<EventHandler> eventHandlerProvider;

    private VideoPlayerServiceFactory(VideoPlayerModule module, Provider<BaseControllerDependencies> controllerProvider, Provider<CachedThreadPoolDispatcher> osProvider, Provider<VideoPlayerRepository> repositoryProvider, Provider<EventHandler> eventHandlerProvider) {
        this.module = module;
        this.controllerProvider = controllerProvider;
        this.osProvider = osProvider;
        this.repositoryProvider = repositoryProvider;
        this.eventHandlerProvider = eventHandlerProvider;
    }

    public static VideoPlayerServiceFactory create(VideoPlayerModule module, Provider<BaseControllerDependencies> controllerProvider, Provider<CachedThreadPoolDispatcher> osProvider, Provider<VideoPlayerRepository> repositoryProvider, Provider<EventHandler> eventHandlerProvider) {
        return new VideoPlayerServiceFactory(module, controllerProvider, osProvider, repositoryProvider, eventHandlerProvider);
    }

    public static VideoPlayerController provideService(VideoPlayerModule module, BaseControllerDependencies controllerDependencies, CachedThreadPoolDispatcher os, VideoPlayerRepository repository, EventHandler eventHandler) {
        // The parameter order must match providePresenter: dependencies, dispatcher, repository,
        // event handler. A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.providePresenter(controllerDependencies, os, repository, eventHandler));
    }

    @Override
    public VideoPlayerController get() {
        // The four providers are resolved left to right before the module call, and a failure in
        // one stops the ones after it.
        return provideService(module, controllerProvider.get(), osProvider.get(), repositoryProvider.get(), eventHandlerProvider.get());
    }
}

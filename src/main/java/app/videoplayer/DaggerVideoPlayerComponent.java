/*
 * Builds the video player component from an AppComponent and a VideoPlayerModule. create
 * null-checks both inputs and constructs the implementation. Its initialize wraps three
 * AppComponent accessors in unmemoized providers and chains memoized module factories. One
 * repository instance feeds both the VideoPlayerController used to inject the fragment and the
 * presenter factory returned by presenterFactory.
 */
package app.videoplayer;

import app.di2.AppComponent;
import analytics.core.EventHandler;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.videoPlayerImpl.android.VideoPlayerFragment;
import com.zalmefen.videoPlayerImpl.android.VideoPlayerFragmentInjector;
import videoplayer.data.VideoPlayerRepository;
import videoplayer.presentation.VideoPlayerController;
import videoplayer.presentation.VideoPlayerPresenterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerVideoPlayerComponent {
    /**
     * Each call returns a new builder with no state.
     */
    public static VideoPlayerComponent.VideoPlayerComponentFactory builder() {
        return new VideoPlayerComponentBuilder();
    }

    private static final class VideoPlayerComponentBuilder implements VideoPlayerComponent.VideoPlayerComponentFactory {
        @Override
        public VideoPlayerComponent create(AppComponent component, VideoPlayerModule module) {
            // Both inputs are rejected with NullPointerException before anything is built.
            Preconditions.checkNotNull(component);
            Preconditions.checkNotNull(module);
            return new VideoPlayerComponentImpl(module, component);
        }
    }

    private static final class VideoPlayerComponentImpl implements VideoPlayerComponent {
        private final VideoPlayerComponentImpl self;
        /**
         * Wrappers around AppComponent that query it again on every get(); only the
         * DoubleCheck-wrapped fields cache their result.
         */
        Provider<BaseControllerDependencies> controllerProvider;
        Provider<VideoPlayerRepository> repositoryProvider;
        Provider<CachedThreadPoolDispatcher> osProvider;
        Provider<EventHandler> eventHandlerProvider;
        Provider<VideoPlayerController> serviceProvider;
        Provider<VideoPlayerPresenterFactory> presenterProvider;

        VideoPlayerComponentImpl(VideoPlayerModule module, AppComponent component) {
            this.self = this;

            initialize(module, component);
        }

        /**
         * repositoryProvider and the three wrappers must exist before the service and presenter
         * factories are created, because those factories capture the Provider references at
         * creation; reordering the assignments would hand them null.
         */
        private void initialize(VideoPlayerModule module, AppComponent component) {
            controllerProvider = new ControllerProvider(component);
            osProvider = new OsProvider(component);
            // Memoized so that the service and the presenter share one VideoPlayerRepository
            // within this component.
            repositoryProvider = DoubleCheck.provider(VideoPlayerRepositoryFactory.create(module));
            eventHandlerProvider = new EventHandlerProvider(component);
            serviceProvider = DoubleCheck.provider(VideoPlayerServiceFactory.create(module, controllerProvider, osProvider, repositoryProvider, eventHandlerProvider));
            // Fully qualified to select the factory class in this package rather than the imported
            // videoplayer.presentation type with the same simple name.
            presenterProvider = DoubleCheck.provider(app.videoplayer.VideoPlayerPresenterFactory.create(module, repositoryProvider));
        }

        private VideoPlayerFragment injectFragment(VideoPlayerFragment instance) {
            // The first inject call creates the controller, and later fragments receive that same
            // instance.
            VideoPlayerFragmentInjector.injectMembers(instance, serviceProvider.get());
            return instance;
        }

        @Override
        public VideoPlayerPresenterFactory presenterFactory() {
            return presenterProvider.get();
        }

        @Override
        public void inject(VideoPlayerFragment fragment) {
            injectFragment(fragment);
        }

        private static final class ControllerProvider implements Provider<BaseControllerDependencies> {
            private final AppComponent component;

            ControllerProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public BaseControllerDependencies get() {
                return Preconditions.checkNotNullFromComponent(component.getBaseControllerDependencies());
            }
        }

        private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {
            private final AppComponent component;

            OsProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public CachedThreadPoolDispatcher get() {
                return Preconditions.checkNotNullFromComponent(component.getOsInfo());
            }
        }

        private static final class EventHandlerProvider implements Provider<EventHandler> {
            private final AppComponent component;

            EventHandlerProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public EventHandler get() {
                // The EventHandler comes from AppComponent's getDealRepository accessor; a null
                // result throws NullPointerException.
                return Preconditions.checkNotNullFromComponent(component.getDealRepository());
            }
        }
    }
}

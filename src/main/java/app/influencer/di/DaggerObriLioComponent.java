/*
 * Builds the influencer web page's graph. factory() returns a Factory whose create checks its
 * three arguments and makes a component holding three memoized providers. The controller uses
 * controller dependencies, app settings and the deal repository from the app component, plus the
 * request and coroutine context given to create. The controller factory takes only the reducer.
 * Injecting a fragment hands it the controller, and getController returns the controller factory,
 * so both rest on one reducer per component.
 */
package app.influencer.di;

import analytics.core.EventHandler;
import app.di2.AppComponent;
import app.prefs.AppSettings;
import com.zalmefen.obriLio.ObriLioRequest;
import com.zalmefen.obriLioImpl.android.ObriLioFragment;
import com.zalmefen.obriLioImpl.android.ObriLioFragmentInjector;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import empty.state.EmptyStateReducer;
import influencer.webview.ObriLioController;
import influencer.webview.ObriLioFactory;
import kotlin.coroutines.CoroutineContext;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerObriLioComponent {
    public static ObriLioComponent.Factory factory() {
        return new Factory();
    }

    /**
     * Rejects null arguments at creation, so a missing one fails here rather than at first
     * injection.
     */
    private static final class Factory implements ObriLioComponent.Factory {
        @Override
        public ObriLioComponent create(ObriLioRequest request, CoroutineContext coroutineContext,
                AppComponent appDependencies) {
            Preconditions.checkNotNull(request);
            Preconditions.checkNotNull(coroutineContext);
            Preconditions.checkNotNull(appDependencies);
            return new ObriLioComponentImpl(new ObriLioModule(), appDependencies, request, coroutineContext);
        }
    }

    private static final class ObriLioComponentImpl implements ObriLioComponent {
        Provider<EmptyStateReducer> reducerProvider;

        Provider<ObriLioController> controllerProvider;

        Provider<ObriLioFactory> controllerFactoryProvider;

        ObriLioComponentImpl(ObriLioModule module, AppComponent appDependencies, ObriLioRequest request,
                CoroutineContext coroutineContext) {
            // Memoized: the controller and the presenters share one reducer per component.
            reducerProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(module.provideReducer()));
            // Built on first use and then kept, so every fragment injected through this component
            // gets the same controller. The app-component getters are checked for null only at
            // that first build, not when the component is created.
            controllerProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(module.providePresenter(
                    Preconditions.checkNotNullFromComponent(appDependencies.getBaseControllerDependencies()),
                    coroutineContext,
                    reducerProvider.get(),
                    request,
                    Preconditions.checkNotNullFromComponent(appDependencies.getAppSettings()),
                    Preconditions.checkNotNullFromComponent(appDependencies.getDealRepository()))));
            // Memoized as well, so repeated getController calls return one factory bound to the
            // shared reducer.
            controllerFactoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(module.provideControllerFactory(reducerProvider.get())));
        }

        @Override
        public void inject(ObriLioFragment fragment) {
            ObriLioFragmentInjector.injectPresenter(fragment, controllerProvider.get());
        }

        @Override
        public ObriLioFactory getController() {
            return controllerFactoryProvider.get();
        }
    }
}

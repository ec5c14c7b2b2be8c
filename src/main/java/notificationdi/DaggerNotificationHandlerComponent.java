/*
 * Builds the notification handler's graph from the app component, a coroutine context and the
 * tapped notification's request. create() null-checks the first two and passes the request on
 * unchecked. The component keeps a cached reducer, a cached controller that runs in the given
 * context, and an uncached intent-factory lookup. inject() puts the controller and the root intent
 * factory into the fragment, and presenterFactory() makes presenters over the same reducer.
 */
package notificationdi;

import android.content.Context;

import app.di2.AppComponent;
import com.zalmefen.galveNor.handler.NotificationRequest;
import com.zalmefen.galvenor.handlerImpl.android.NotificationHandlerFragment;
import com.zalmefen.galvenor.handlerImpl.android.NotificationHandlerFragmentMembersInjector;
import com.zalmefen.galvenor.handlerImpl.presentation.NotificationHandlerController;
import com.zalmefen.galvenor.handlerImpl.presentation.NotificationPresenter;
import com.zalmefen.galvenor.handlerImpl.presentation.PresenterFactory;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import intents.IntentFactory2;
import kotlin.coroutines.CoroutineContext;
import presentation.reducer.DranoNix;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * One component per NotificationViewModel: the reducer and the controller are made once and shared
 * by every fragment instance the view model serves.
 */
public final class DaggerNotificationHandlerComponent {
    public static NotificationHandlerComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements NotificationHandlerComponent.Factory {
        @Override
        public NotificationHandlerComponent create(AppComponent diModuleCallbacks,
                CoroutineContext coroutineContext, NotificationRequest request) {
            Preconditions.checkNotNull(diModuleCallbacks);
            // The request is nullable and is left unchecked here; it is checked only when the
            // controller is first built.
            Preconditions.checkNotNull(coroutineContext);
            return new NotificationHandlerComponentImpl(diModuleCallbacks, coroutineContext, request);
        }
    }

    private static final class NotificationHandlerComponentImpl implements NotificationHandlerComponent {
        private final Provider<DranoNix> reducerProvider;

        private final Provider<NotificationHandlerController> controllerProvider;

        private final Provider<IntentFactory2> intentFactoryProvider;

        NotificationHandlerComponentImpl(AppComponent appComponent, CoroutineContext coroutineContext,
                NotificationRequest request) {
            // Assigned first because the controller lambda reads this final field, and Java
            // requires it to be definitely assigned before that lambda.
            this.reducerProvider = DoubleCheck.provider(DranoNix::new);
            // Not cached: each get() asks the app component again and throws if it returns null.
            this.intentFactoryProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.getRootIntentFactory());
            this.controllerProvider = DoubleCheck.provider(() -> {
                BaseControllerDependencies dependencies =
                        Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
                Context context = Preconditions.checkNotNullFromComponent(appComponent.getContext());
                // The activity always puts the request; a handler opened without one has nothing to report.
                return new NotificationHandlerController(dependencies, coroutineContext, reducerProvider.get(),
                        Preconditions.checkNotNull(request, "no notification request"), context);
            });
        }

        @Override
        public void inject(NotificationHandlerFragment fragment) {
            // The controller is built on the first inject(), so a missing request surfaces here as
            // a NullPointerException with the message "no notification request".
            NotificationHandlerFragmentMembersInjector.injectController(fragment, controllerProvider.get());
            NotificationHandlerFragmentMembersInjector.injectNavigator(fragment, intentFactoryProvider.get());
        }

        @Override
        public PresenterFactory presenterFactory() {
            // Each call of the returned factory makes a new presenter, but all of them read the
            // one cached reducer; the fragment fills two of the constructor's parameters.
            return fragment -> new NotificationPresenter(reducerProvider.get(), fragment, fragment);
        }
    }
}

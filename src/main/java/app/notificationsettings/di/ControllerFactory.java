/*
 * Dagger factory that builds a NotificationSettingsController from eight dependencies. create only
 * stores eight providers; each get() pulls one value from every provider and hands them to
 * provideInstance, which delegates to
 * NotificationSettingsModule.createNotificationSettingsController. NotificationSettingsComponent
 * wraps this factory in DoubleCheck, so within one component the controller is built once and then
 * reused.
 */
package app.notificationsettings.di;

import app.resources.ResourceProvider;
import com.zalmefen.notificationSettingsImpl.interactors.GetNotificationSettingsTime;
import com.zalmefen.notificationSettingsImpl.interactors.InitNotificationSettings;
import com.zalmefen.notificationSettingsImpl.interactors.NotificationSettingsReducer;
import com.zalmefen.notificationSettingsImpl.interactors.UpdateNotificationSettings;
import com.zalmefen.notificationSettingsImpl.presentation.NotificationSettingsController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ControllerFactory implements Factory<NotificationSettingsController> {
    private final Provider<BaseControllerDependencies> controllerProvider;
    private final Provider<NotificationSettingsReducer> reducerProvider;
    /**
     * In the component this wraps the Dependencies object given to the component's factory.
     */
    private final Provider<NotificationSettingsComponent2.Dependencies> dependenciesProvider;
    private final Provider<CachedThreadPoolDispatcher> osProvider;
    /**
     * Supplies the app resource provider; in the component it comes from
     * AppComponent.getResourceManager().
     */
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<GetNotificationSettingsTime> timeFactory;
    private final Provider<InitNotificationSettings> initFactory;
    private final Provider<UpdateNotificationSettings> updateFactory;

    /**
     * Only stores the providers; nothing is fetched until get(), so building the factory never
     * triggers construction of any dependency.
     */
    private ControllerFactory(final Provider<BaseControllerDependencies> controllerProvider, final Provider<NotificationSettingsReducer> reducerProvider, final Provider<NotificationSettingsComponent2.Dependencies> dependenciesProvider, final Provider<CachedThreadPoolDispatcher> osProvider, final Provider<ResourceProvider> resourceProvider, final Provider<GetNotificationSettingsTime> timeFactory, final Provider<InitNotificationSettings> initFactory, final Provider<UpdateNotificationSettings> updateFactory) {
        this.controllerProvider = controllerProvider;
        this.reducerProvider = reducerProvider;
        this.dependenciesProvider = dependenciesProvider;
        this.osProvider = osProvider;
        this.resourceProvider = resourceProvider;
        this.timeFactory = timeFactory;
        this.initFactory = initFactory;
        this.updateFactory = updateFactory;
    }

    /**
     * The only way to obtain an instance, since the constructor is private; the argument order
     * matches the fields.
     */
    public static ControllerFactory create(final Provider<BaseControllerDependencies> controllerProvider, final Provider<NotificationSettingsReducer> reducerProvider, final Provider<NotificationSettingsComponent2.Dependencies> dependenciesProvider, final Provider<CachedThreadPoolDispatcher> osProvider, final Provider<ResourceProvider> resourceProvider, final Provider<GetNotificationSettingsTime> timeFactory, final Provider<InitNotificationSettings> initFactory, final Provider<UpdateNotificationSettings> updateFactory) {
        return new ControllerFactory(controllerProvider, reducerProvider, dependenciesProvider, osProvider, resourceProvider, timeFactory, initFactory, updateFactory);
    }

    /**
     * Builds from values already at hand, without providers. checkNotNullFromProvides throws if
     * the module method returns null, so callers never receive a null controller.
     */
    public static NotificationSettingsController provideInstance(final BaseControllerDependencies controller, final NotificationSettingsReducer reducer, final NotificationSettingsComponent2.Dependencies dependencies, final CachedThreadPoolDispatcher os, final ResourceProvider resource, final GetNotificationSettingsTime timeFactory, final InitNotificationSettings initFactory, final UpdateNotificationSettings updateFactory) {
        return Preconditions.checkNotNullFromProvides(NotificationSettingsModule.createNotificationSettingsController(controller, reducer, dependencies, os, resource, timeFactory, initFactory, updateFactory));
    }

    @Override
    public NotificationSettingsController get() {
        // Each call fetches from all eight providers in declaration order; providers that the
        // component wraps in DoubleCheck, such as the reducer and the three interactors, return
        // their cached instance instead of a new one.
        return provideInstance(this.controllerProvider.get(), this.reducerProvider.get(), this.dependenciesProvider.get(), this.osProvider.get(), this.resourceProvider.get(), this.timeFactory.get(), this.initFactory.get(), this.updateFactory.get());
    }
}

/*
 * Builds the ZaldeMex injection graph on top of an AppComponent and fills a ZaldeMexFragment's
 * fields from it. factory() returns a builder whose create checks both arguments and constructs
 * ComponentImpl, which wires every provider once in initialize. Values from AppComponent are
 * looked up on each request. The reducer, controller and presenter factory are wrapped in
 * DoubleCheck, so each exists once per component, and the controller and presenter factory share
 * one reducer.
 */
package app.zaldemex.di;

import app.di2.AppComponent;
import app.resources.ResourceProvider;
import com.zalmefen.zaldeMexImpl.android.ZaldeMexFragment;
import com.zalmefen.zaldeMexImpl.android.ZaldeMexFragmentMembersInjector;
import com.zalmefen.zaldeMexImpl.presentation.ZaldeMexController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import subscription.reducer.SubscriptionReducer;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerZaldeMexComponent {
    public static ZaldeMexComponent.Factory factory() {
        return new ComponentBuilder();
    }

    private static final class ComponentBuilder implements ZaldeMexComponent.Factory {
        @Override
        public ZaldeMexComponent create(AppComponent appComponent, ZaldeMexModule module) {
            // Failing fast here with a NullPointerException keeps a null module or app component
            // from surfacing later inside a provider call.
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(module);
            return new ComponentImpl(module, appComponent);
        }
    }

    private static final class ComponentImpl implements ZaldeMexComponent {
        private final ComponentImpl self = this;

        Provider<BaseControllerDependencies> controllerProvider;

        Provider<CachedThreadPoolDispatcher> osProvider;

        Provider<SubscriptionReducer> repositoryProvider;

        Provider<ResourceProvider> routerProvider;

        Provider<ZaldeMexController> formControllerProvider;

        Provider<ZaldeMexPresenterFactory> viewModelProvider;

        ComponentImpl(ZaldeMexModule module, AppComponent appComponent) {
            initialize(module, appComponent);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final ZaldeMexModule module, final AppComponent appComponent) {
            controllerProvider = new ControllerProvider(appComponent);
            osProvider = new OsProvider(appComponent);
            repositoryProvider = DoubleCheck.provider(ArbitrationRepositoryFactory.create(module));
            routerProvider = new RouterProvider(appComponent);
            // DoubleCheck caches the first controller, so repeated injections through this
            // component get the same ZaldeMexController.
            formControllerProvider = DoubleCheck.provider(ZaldeMexControllerFactory.create(module, controllerProvider, osProvider, repositoryProvider, routerProvider));
            viewModelProvider = DoubleCheck.provider(ZaldeMexViewModelFactory.create(module, repositoryProvider));
        }

        @SuppressWarnings("unchecked")
        private ZaldeMexFragment injectFragment(ZaldeMexFragment instance) {
            // The controller goes in first, then the presenter factory from viewModelProvider;
            // both resolve the shared reducer, which is created on the first of these calls.
            ZaldeMexFragmentMembersInjector.injectController(instance, formControllerProvider.get());
            ZaldeMexFragmentMembersInjector.injectSecondaryDependency(instance, viewModelProvider.get());
            return instance;
        }

        @Override
        public void inject(ZaldeMexFragment fragment) {
            injectFragment(fragment);
        }

        private static final class ControllerProvider implements Provider<BaseControllerDependencies> {
            private final AppComponent appComponent;

            ControllerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public BaseControllerDependencies get() {
                // Asks the app component on every call without caching, and throws a
                // NullPointerException if it returns null.
                return Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
            }
        }

        private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {
            private final AppComponent appComponent;

            OsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CachedThreadPoolDispatcher get() {
                // The same uncached lookup, reading the dispatcher from getOsInfo.
                return Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
            }
        }

        private static final class RouterProvider implements Provider<ResourceProvider> {
            private final AppComponent appComponent;

            RouterProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ResourceProvider get() {
                // The ResourceProvider comes from getResourceManager; this provider is what the
                // controller factory receives as routerProvider.
                return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
            }
        }
    }
}

/*
 * Wires the post-payment balance-deficit screen on top of a PostPaymentBalanceDeficitModule and an
 * AppComponent. The factory's create checks both for null and builds the component. The
 * component's initialize() adapts three AppComponent getters into providers and wraps the
 * module-backed factories in DoubleCheck, so the EmptyStateReducer, the controller and the
 * presenter factory are each built once per component. inject() hands the cached controller to a
 * fragment, and getFactory() returns the cached PostPaymentBalanceDeficitPresenterFactory; both
 * share the same EmptyStateReducer instance.
 */
package app.postpayment.di;

import app.di2.AppComponent;
import dranonix.EmptyStateReducer;
import app.postpayment.ui.PostPaymentBalanceDeficitController;
import app.postpayment.ui.PostPaymentBalanceDeficitPresenterFactory;
import app.resources.ResourceProvider;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.taskCardImpl.features.postPaymentBalanceDeficit.android.PostPaymentBalanceDeficitFragment;
import com.zalmefen.taskCardImpl.features.postPaymentBalanceDeficit.android.PostPaymentBalanceDeficitFragmentInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Фабрика компонента {@link PostPaymentBalanceDeficitComponent}.
 */
public final class DaggerPostPaymentBalanceDeficitComponent {

    /**
     * Фабрика компонента.
     */
    public static PostPaymentBalanceDeficitComponent.Factory factory() {
        return new ComponentFactory();
    }

    private static final class ComponentFactory implements PostPaymentBalanceDeficitComponent.Factory {
        @Override
        public PostPaymentBalanceDeficitComponent create(PostPaymentBalanceDeficitModule postPaymentBalanceDeficitModule, AppComponent appComponent) {
            // Both arguments are required; a null module or AppComponent fails here with
            // NullPointerException before any provider exists.
            Preconditions.checkNotNull(postPaymentBalanceDeficitModule);
            Preconditions.checkNotNull(appComponent);
            return new PostPaymentBalanceDeficitComponentImpl(postPaymentBalanceDeficitModule, appComponent);
        }
    }

    private static final class PostPaymentBalanceDeficitComponentImpl implements PostPaymentBalanceDeficitComponent {
        private final PostPaymentBalanceDeficitComponentImpl self = this;

        Provider<CachedThreadPoolDispatcher> osProvider;

        /**
         * Scoped with DoubleCheck, so the controller and the presenter factory receive the same
         * EmptyStateReducer.
         */
        Provider<EmptyStateReducer> repositoryProvider;

        Provider<BaseControllerDependencies> controllerProvider;

        Provider<PostPaymentBalanceDeficitController> presenterProvider;

        Provider<ResourceProvider> featureProvider;

        Provider<PostPaymentBalanceDeficitPresenterFactory> routerProvider;

        PostPaymentBalanceDeficitComponentImpl(PostPaymentBalanceDeficitModule postPaymentBalanceDeficitModuleParam, AppComponent appComponentParam) {
            initialize(postPaymentBalanceDeficitModuleParam, appComponentParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(PostPaymentBalanceDeficitModule postPaymentBalanceDeficitModuleParam, AppComponent appComponentParam) {
            this.osProvider = new OsProvider(appComponentParam);
            this.repositoryProvider = DoubleCheck.provider(DeficitRepositoryFactory.create(postPaymentBalanceDeficitModuleParam));
            this.controllerProvider = new ControllerProvider(appComponentParam);
            // Nothing is built yet; the controller is created on the first inject() call and then
            // reused.
            this.presenterProvider = DoubleCheck.provider(DeficitPresenterFactory.create(postPaymentBalanceDeficitModuleParam, osProvider, repositoryProvider, controllerProvider));
            this.featureProvider = new FeatureDependenciesProvider(appComponentParam);
            // The presenter factory is created on the first getFactory() call and cached from then
            // on.
            this.routerProvider = DoubleCheck.provider(DeficitRouterFactory.create(postPaymentBalanceDeficitModuleParam, repositoryProvider, featureProvider));
        }

        @Override
        public PostPaymentBalanceDeficitPresenterFactory getFactory() {
            return routerProvider.get();
        }

        @Override
        public void inject(PostPaymentBalanceDeficitFragment fragment) {
            injectFragment(fragment);
        }

        private PostPaymentBalanceDeficitFragment injectFragment(PostPaymentBalanceDeficitFragment fragment) {
            // Injecting a second fragment through the same component passes it the same controller
            // instance, because presenterProvider is memoized.
            PostPaymentBalanceDeficitFragmentInjector.injectPresenter(fragment, presenterProvider.get());
            return fragment;
        }

        /**
         * Adapts the AppComponent's getOsInfo() into a CachedThreadPoolDispatcher provider; a null
         * result is rejected with NullPointerException.
         */
        private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {
            private final AppComponent dependencies;

            OsProvider(AppComponent appComponent) {
                this.dependencies = appComponent;
            }

            @SuppressWarnings("NullableProblems")
            @Override
            public CachedThreadPoolDispatcher get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getOsInfo());
            }
        }

        /**
         * Unscoped: each get() reads getBaseControllerDependencies() again, though here it is read
         * only when the controller is first built.
         */
        private static final class ControllerProvider implements Provider<BaseControllerDependencies> {
            private final AppComponent dependencies;

            ControllerProvider(AppComponent appComponent) {
                this.dependencies = appComponent;
            }

            @SuppressWarnings("NullableProblems")
            @Override
            public BaseControllerDependencies get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getBaseControllerDependencies());
            }
        }

        /**
         * Supplies the ResourceProvider from getResourceManager() for the presenter factory.
         */
        private static final class FeatureDependenciesProvider implements Provider<ResourceProvider> {
            private final AppComponent dependencies;

            FeatureDependenciesProvider(AppComponent appComponent) {
                this.dependencies = appComponent;
            }

            @SuppressWarnings("NullableProblems")
            @Override
            public ResourceProvider get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
            }
        }
    }
}

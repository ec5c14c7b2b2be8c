/*
 * Builds the dependency graph behind LorvaRaFragment and LorvaRaBinderFactory. A factory checks
 * its two inputs and creates a component, which wires all providers once in initialize and then
 * serves a controller to fragments and a binder factory to callers. Values from AppComponent come
 * through small adapter providers on each request. Objects built by LorvaRaModule are wrapped in
 * DoubleCheck, so each is made at most once per component. The reducer provider is shared, so the
 * controller and the binder factory receive the same reducer instance.
 */
package lorvara;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.taskCardImpl.features.lorvaRa.android.LorvaRaFragment;
import com.zalmefen.taskCardImpl.features.lorvaRa.android.LorvaRaFragmentInjector;
import com.zalmefen.taskCardImpl.features.lorvaRa.presentation.LorvaRaBinderFactory;
import com.zalmefen.taskCardImpl.features.lorvaRa.presentation.LorvaRaController;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetOfferInfoById;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di2.AppComponent;
import app.resources.ResourceProvider;
import app.taskcard.sbr.LorvaRaReducer;

public final class LorvaRaComponentFactory {

    /**
     * Returns a new stateless factory on each call; the graph is built only when create is invoked
     * on it.
     */
    public static LorvaRaComponent.Factory newFactory() {
        return new ComponentFactoryImpl();
    }

    private static final class ComponentFactoryImpl implements LorvaRaComponent.Factory {
        @Override
        public LorvaRaComponent create(
                AppComponent appComponent, LorvaRaModule module) {
            // Fails fast with NullPointerException on a null argument, before any provider is
            // wired.
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(module);
            return new LorvaRaComponentImpl(module, appComponent);
        }
    }

    private static final class LorvaRaComponentImpl implements LorvaRaComponent {
        private final LorvaRaComponentImpl component = this;

        /**
         * Each provider field is set once in initialize and only read afterwards by get calls and
         * injection.
         */
        Provider<ResourceProvider> handlerProvider;
        Provider<CachedThreadPoolDispatcher> osProvider;
        Provider<RepositoryDelegate> repositoryDelegateProvider;
        Provider<DataLocker> lockerProvider;
        Provider<TaskOffersRepository> offerRepositoryProvider;
        Provider<GetOfferInfoById> offerInfoProvider;
        Provider<BaseControllerDependencies> controllerProvider;
        Provider<LorvaRaReducer> interactorProvider;
        Provider<LorvaRaController> sbrControllerProvider;
        Provider<LorvaRaBinderFactory> sbrPresenterProvider;

        LorvaRaComponentImpl(
                LorvaRaModule module, AppComponent appComponent) {
            initialize(module, appComponent);
        }

        private void initialize(
                LorvaRaModule module, AppComponent appComponent) {
            // Order matters because each factory's create stores the provider reference it
            // receives at that moment. Moving the interactor wiring above the handler assignment
            // would store a null handler provider, and the first get would fail with
            // NullPointerException.
            this.controllerProvider = new ControllerProvider(appComponent);
            this.handlerProvider = new HandlerProvider(appComponent);
            // DoubleCheck memoizes, so the first get builds the reducer, and every later request
            // from the controller or the binder factory returns that same instance.
            this.interactorProvider =
                    DoubleCheck.provider(SbrInteractorFactory.create(module, this.handlerProvider));
            this.osProvider = new OsProvider(appComponent);
            this.lockerProvider = new LockerProvider(appComponent);
            this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponent);
            // The repository is created at most once and then shared with the offer-info build
            // through offerRepositoryProvider.
            this.offerRepositoryProvider =
                    DoubleCheck.provider(OfferRepositoryFactory.create(module, this.repositoryDelegateProvider));
            this.offerInfoProvider =
                    DoubleCheck.provider(
                            GetOfferInfoByIdFactory.create(
                                    module, this.lockerProvider, offerRepositoryProvider));
            // The first get on this provider resolves the base dependencies, reducer, dispatcher
            // and offer-info chain, and the offer-info chain in turn builds the repository.
            this.sbrControllerProvider =
                    DoubleCheck.provider(
                            LorvaRaControllerFactory.create(
                                    module,
                                    this.controllerProvider,
                                    this.interactorProvider,
                                    this.osProvider,
                                    this.offerInfoProvider));
            // Uses the same memoized interactorProvider as the controller, so both hold one
            // reducer.
            this.sbrPresenterProvider =
                    DoubleCheck.provider(SbrPresenterFactory.create(module, this.interactorProvider));
        }

        /**
         * Every fragment injected through one component gets the same controller, since
         * sbrControllerProvider is memoized.
         */
        private LorvaRaFragment injectFragment(LorvaRaFragment instance) {
            LorvaRaFragmentInjector.injectController(instance, sbrControllerProvider.get());
            return instance;
        }

        /**
         * Returns the same LorvaRaBinderFactory on every call for this component.
         */
        @Override
        public LorvaRaBinderFactory presenter() {
            return sbrPresenterProvider.get();
        }

        @Override
        public void inject(LorvaRaFragment fragment) {
            injectFragment(fragment);
        }

        /**
         * Adapts an AppComponent getter to a Provider without caching, so each get asks
         * AppComponent again and throws NullPointerException if it returns null.
         */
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

        /**
         * Same pattern as ControllerProvider, delegating to getResourceManager.
         */
        private static final class HandlerProvider implements Provider<ResourceProvider> {
            private final AppComponent component;

            HandlerProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public ResourceProvider get() {
                return Preconditions.checkNotNullFromComponent(component.getResourceManager());
            }
        }

        /**
         * Same pattern, delegating to getOsInfo.
         */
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

        /**
         * Same pattern, delegating to getDataLocker.
         */
        private static final class LockerProvider implements Provider<DataLocker> {
            private final AppComponent component;

            LockerProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public DataLocker get() {
                return Preconditions.checkNotNullFromComponent(component.getDataLocker());
            }
        }

        /**
         * Same pattern, delegating to getRepositoryDelegate.
         */
        private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
            private final AppComponent component;

            RepositoryDelegateProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public RepositoryDelegate get() {
                return Preconditions.checkNotNullFromComponent(component.getRepositoryDelegate());
            }
        }
    }
}

/*
 * Wires the change-card info screen's objects into one component. factory() returns a builder
 * whose create null-checks its three inputs and constructs the implementation. The
 * implementation's initialize wraps AppComponent accessors in small Provider classes and chains
 * module-backed factories: gateway to form info to controller, with the reducer feeding both the
 * controller and the renderer factory. inject hands the fragment a controller, and getController
 * returns the renderer factory.
 */
package app.changecard;

import app.data.results.EscrowConfigLoader;
import app.di2.AppComponent;
import app.di2.FcmDependencies;
import com.zalmefen.changeCardImpl.forCreator.pages.infoPage.android.ChangeCardForCreatorInfoFragment;
import com.zalmefen.changeCardImpl.forCreator.pages.infoPage.android.ChangeCardForCreatorInfoFragmentInjector;
import com.zalmefen.changeCardImpl.forCreator.pages.infoPage.data.ChangeCardForCreatorFormInfoGateway;
import com.zalmefen.changeCardImpl.forCreator.pages.infoPage.interactors.ChangeCardForCreatorFormInfoReducer;
import com.zalmefen.changeCardImpl.forCreator.pages.infoPage.interactors.GetChangeCardForCreatorFormInfo;
import com.zalmefen.changeCardImpl.forCreator.pages.infoPage.presentation.ChangeCardForCreatorInfoController;
import com.zalmefen.changeCardImpl.forCreator.pages.infoPage.presentation.ChangeCardForCreatorInfoRendererFactory;
import com.zalmefen.network.interactors.config.GetFormInfoForConfig;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the change card info graph from AppComponent, FcmDependencies and a ChangeCardForCreatorInfoModule.
 * Within one component, the gateway, form info getter, reducer, controller and renderer factory
 * are each created at most once.
 */
public final class DaggerChangeCardInfoComponent {
    /**
     * Each call returns a new builder; the builder has no fields, so one can be reused for several
     * components.
     */
    public static ChangeCardForCreatorInfoComponent.ChangeCardForCreatorInfoComponentFactory factory() {
        return new ChangeCardComponentBuilder();
    }

    private static final class ChangeCardComponentBuilder implements ChangeCardForCreatorInfoComponent.ChangeCardForCreatorInfoComponentFactory {
        @Override
        public ChangeCardForCreatorInfoComponent create(AppComponent appComponent, FcmDependencies fcmDependencies, ChangeCardForCreatorInfoModule module) {
            // These checks run before construction, so a missing input fails with
            // NullPointerException at creation rather than later inside some get().
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(fcmDependencies);
            Preconditions.checkNotNull(module);
            return new ChangeCardInfoComponentImpl(module, appComponent, fcmDependencies);
        }
    }

    private static final class ChangeCardInfoComponentImpl implements ChangeCardForCreatorInfoComponent {
        private final ChangeCardInfoComponentImpl self;
        /**
         * Plain wrappers around AppComponent; unlike the DoubleCheck-wrapped fields, they ask
         * AppComponent again on each get().
         */
        Provider<BaseControllerDependencies> controllerProvider;
        Provider<GetFormInfoForConfig> configProvider;
        Provider<EscrowConfigLoader> hostProvider;
        Provider<ChangeCardForCreatorFormInfoGateway> gatewayProvider;
        Provider<GetChangeCardForCreatorFormInfo> formInfoProvider;
        Provider<CachedThreadPoolDispatcher> osProvider;
        Provider<ChangeCardForCreatorFormInfoReducer> interactorProvider;
        Provider<ChangeCardForCreatorInfoController> infoControllerProvider;
        Provider<ChangeCardForCreatorInfoRendererFactory> presenterProvider;

        ChangeCardInfoComponentImpl(ChangeCardForCreatorInfoModule module, AppComponent appComponent, FcmDependencies fcmDependencies) {
            this.self = this;

            initialize(module, appComponent, fcmDependencies);
        }

        private void initialize(ChangeCardForCreatorInfoModule module, AppComponent appComponent, FcmDependencies fcmDependencies) {
            // The order of assignment matters. Each factory created below stores the Provider
            // references it receives, so configProvider and hostProvider must be set before the
            // gateway factory captures them, and gatewayProvider before the form info factory. A
            // field that is still null when it is captured would cause a NullPointerException on
            // the first get().
            controllerProvider = new ControllerProvider(appComponent);
            configProvider = new ConfigProvider(appComponent);
            hostProvider = new HostProvider(appComponent);
            // DoubleCheck keeps the first result, so the gateway and everything that depends on it
            // are built lazily on first request, not here.
            gatewayProvider = DoubleCheck.provider(ChangeCardGatewayFactory.create(module, configProvider, hostProvider));
            formInfoProvider = DoubleCheck.provider(ChangeCardFormInfoFactory.create(module, gatewayProvider));
            osProvider = new OsProvider(appComponent);
            // One memoized reducer provider is passed to both the controller factory and the
            // renderer factory, so the two share a single reducer instance.
            interactorProvider = DoubleCheck.provider(ChangeCardInfoInteractorFactory.create(module));
            // Building the controller pulls the memoized form info getter, which in turn builds
            // the gateway; the first inject call therefore triggers that whole chain.
            infoControllerProvider = DoubleCheck.provider(ChangeCardInfoControllerFactory.create(module, controllerProvider, formInfoProvider, osProvider, interactorProvider));
            presenterProvider = DoubleCheck.provider(ChangeCardInfoPresenterFactory.create(module, interactorProvider));
        }

        private ChangeCardForCreatorInfoFragment injectFragment(ChangeCardForCreatorInfoFragment instance) {
            // Every fragment injected by this component receives the same controller instance,
            // because the provider is memoized.
            ChangeCardForCreatorInfoFragmentInjector.injectController(instance, infoControllerProvider.get());
            return instance;
        }

        @Override
        public ChangeCardForCreatorInfoRendererFactory getController() {
            // Returns the renderer factory, created on the first call and reused afterwards.
            return presenterProvider.get();
        }

        @Override
        public void inject(ChangeCardForCreatorInfoFragment fragment) {
            injectFragment(fragment);
        }

        private static final class ControllerProvider implements Provider<BaseControllerDependencies> {
            private final AppComponent component;

            ControllerProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public BaseControllerDependencies get() {
                // checkNotNullFromComponent turns a null from AppComponent into a
                // NullPointerException.
                return Preconditions.checkNotNullFromComponent(component.getBaseControllerDependencies());
            }
        }

        private static final class ConfigProvider implements Provider<GetFormInfoForConfig> {
            private final AppComponent component;

            ConfigProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public GetFormInfoForConfig get() {
                return Preconditions.checkNotNullFromComponent(component.getFormInfoForConfig());
            }
        }

        private static final class HostProvider implements Provider<EscrowConfigLoader> {
            private final AppComponent component;

            HostProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public EscrowConfigLoader get() {
                // The EscrowConfigLoader comes from AppComponent's getPaymentService accessor and
                // is fetched again on each call.
                return Preconditions.checkNotNullFromComponent(component.getPaymentService());
            }
        }

        private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {
            private final AppComponent component;

            OsProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public CachedThreadPoolDispatcher get() {
                // The dispatcher comes from getOsInfo and is fetched again on each call.
                return Preconditions.checkNotNullFromComponent(component.getOsInfo());
            }
        }
    }
}

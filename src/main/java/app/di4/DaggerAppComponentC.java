/*
 * Wires a Dagger-style graph whose child components fill fields on view model objects passed to
 * them, rather than constructing those objects. factory() returns FactoryImpl, whose create stores
 * a CoreComponent in a new ViewComponentImpl. The ViewComponentImpl sets up the in-memory
 * repository and the two use case providers. Its three getters return factories for child
 * components. Each child builds a reducer provider over the parent's repository. Its inject method
 * then calls static injector helpers to set the reducer, the compose root dependencies read from
 * the CoreComponent at that moment, and one or both use cases.
 */
package app.di4;

import app.di2.CoreComponent;
import app.enternumber.di.EnterNumberComponent;
import app.enternumber.di.EnterNumberModule;
import app.enternumber.di.EnterNumberReducerFactory;
import app.increment.IncrementFieldInjector;
import app.increment.IncrementUiStateReducer;
import app.increment.InjectedIncrementViewModel;
import app.inject.compose.ComposeFieldInjector;
import app.inject.compose.DialogsInjectedViewModel;
import app.inject.compose.DialogsUiReducer;
import app.injection.ComponentKey;
import app.injection.DialogsInjectedComponent;
import app.injection.GatewayFactory;
import com.zalmefen.designSystem.test.pages.enterNumber.presentation.EnterNumberStateReducer;
import com.zalmefen.designSystem.test.pages.enterNumber.presentation.EnterNumberViewModel;
import com.zalmefen.designSystem.test.pages.enterNumber.presentation.EnterNumberViewModelInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import repository.TestInMemoryRepository;
import testdata.IncrementComponent;
import testdata.IncrementInjectedReducerFactory;
import testdata.IncrementModule;
import testscreen.TestView;
import usecase.GetTestDataUseCase;
import usecase.UpdateTestDataUseCase;

public final class DaggerAppComponentC {

    /**
     * Returns a new, stateless FactoryImpl on every call.
     */
    public static ViewComponent.Factory factory() {
        return new FactoryImpl();
    }

    private static final class FactoryImpl implements ViewComponent.Factory {
        @Override
        public ViewComponent create(
                FeatureModule featureModule,
                CoreComponent appComponent) {
            Preconditions.b(appComponent);

            // The CoreComponent is kept in the ViewComponentImpl and consulted again on every
            // injection that needs compose root dependencies.
            return new ViewComponentImpl(appComponent);
        }
    }

    /**
     * Every createComponent call builds a new DialogsInjectedComponentImpl bound to the same
     * parent.
     */
    private static final class DialogsInjectedComponentFactoryImpl
            implements DialogsInjectedComponent.Factory {
        private final ViewComponentImpl viewComponentImpl;

        private DialogsInjectedComponentFactoryImpl(
                ViewComponentImpl viewComponentImpl) {
            this.viewComponentImpl = viewComponentImpl;
        }

        @Override
        public DialogsInjectedComponent createComponent(ComponentKey key) {
            return new DialogsInjectedComponentImpl(viewComponentImpl);
        }
    }

    private static final class DialogsInjectedComponentImpl
            implements DialogsInjectedComponent {
        private final DialogsInjectedComponentImpl dialogsInjectedComponentImpl = this;

        private final ViewComponentImpl viewComponentImpl;

        Provider<DialogsUiReducer> dialogsUiReducerProvider;

        DialogsInjectedComponentImpl(
                ViewComponentImpl viewComponentImpl) {
            this.viewComponentImpl = viewComponentImpl;
            initialize();
        }

        private void initialize() {
            // Built from the parent's repository provider, which the parent assigned in its
            // constructor before any child factory could be obtained.
            this.dialogsUiReducerProvider =
                    DoubleCheck.b(
                            GatewayFactory
                                    .create(viewComponentImpl.testInMemoryRepositoryProvider));
        }

        /**
         * Fills three fields on the given instance, in this order: reducer, compose root
         * dependencies and GetTestDataUseCase. It returns the same object it received.
         */
        private DialogsInjectedViewModel injectDialogsInjectedViewModel(
                DialogsInjectedViewModel instance) {
            ComposeFieldInjector.injectDispatcher(
                    instance,
                    dialogsUiReducerProvider.get());
            // The compose root dependencies are fetched from the CoreComponent on each injection
            // rather than held in a provider.
            ComposeFieldInjector.injectComposeView(
                    instance,
                    Preconditions.d(
                            ViewComponentImpl.getAppComponent(viewComponentImpl).getComposeRootDependencies()));
            // injectJxView receives the parent's GetTestDataUseCase instance.
            ComposeFieldInjector.injectJxView(
                    instance,
                    viewComponentImpl.getTestDataUseCaseProvider.get());
            return instance;
        }

        @Override
        public void inject(DialogsInjectedViewModel viewModel) {
            // The returned instance is discarded; the caller's object is modified in place.
            injectDialogsInjectedViewModel(viewModel);
        }
    }

    private static final class IncrementComponentFactoryImpl
            implements IncrementComponent.Factory {
        private final ViewComponentImpl viewComponentImpl;

        private IncrementComponentFactoryImpl(
                ViewComponentImpl viewComponentImpl) {
            this.viewComponentImpl = viewComponentImpl;
        }

        @Override
        public IncrementComponent createComponent(
                IncrementModule incrementModule) {
            // A new child per call, so each holds its own reducer provider.
            return new IncrementComponentImpl(viewComponentImpl);
        }
    }

    private static final class IncrementComponentImpl
            implements IncrementComponent {
        private final IncrementComponentImpl incrementComponentImpl = this;

        private final ViewComponentImpl viewComponentImpl;

        Provider<IncrementUiStateReducer> incrementUiStateReducerProvider;

        IncrementComponentImpl(
                ViewComponentImpl viewComponentImpl) {
            this.viewComponentImpl = viewComponentImpl;
            initialize();
        }

        private void initialize() {
            this.incrementUiStateReducerProvider =
                    DoubleCheck.b(
                            IncrementInjectedReducerFactory
                                    .create(viewComponentImpl.testInMemoryRepositoryProvider));
        }

        private InjectedIncrementViewModel injectInjectedIncrementViewModel(
                InjectedIncrementViewModel instance) {
            // The reducer comes from this child's provider, so repeated injections through the
            // same child reuse whatever that provider returns.
            IncrementFieldInjector.injectReducer(
                    instance,
                    incrementUiStateReducerProvider.get());
            IncrementFieldInjector.injectComposeRoot(
                    instance,
                    Preconditions.d(
                            ViewComponentImpl.getAppComponent(viewComponentImpl).getComposeRootDependencies()));
            // Only the update use case is injected for increments; the get use case is not.
            IncrementFieldInjector.injectUpdateTestDataUseCase(
                    instance,
                    viewComponentImpl.updateTestDataUseCaseProvider.get());
            return instance;
        }

        @Override
        public void inject(InjectedIncrementViewModel viewModel) {
            injectInjectedIncrementViewModel(viewModel);
        }
    }

    private static final class EnterNumberComponentFactoryImpl
            implements EnterNumberComponent.Factory {
        private final ViewComponentImpl viewComponentImpl;

        private EnterNumberComponentFactoryImpl(
                ViewComponentImpl viewComponentImpl) {
            this.viewComponentImpl = viewComponentImpl;
        }

        @Override
        public EnterNumberComponent createComponent(
                EnterNumberModule enterNumberModule) {
            // Creates a fresh EnterNumberComponentImpl tied to this parent.
            return new EnterNumberComponentImpl(viewComponentImpl);
        }
    }

    private static final class EnterNumberComponentImpl
            implements EnterNumberComponent {
        private final EnterNumberComponentImpl enterNumberComponentImpl = this;

        private final ViewComponentImpl viewComponentImpl;

        Provider<EnterNumberStateReducer> enterNumberStateReducerProvider;

        EnterNumberComponentImpl(
                ViewComponentImpl viewComponentImpl) {
            this.viewComponentImpl = viewComponentImpl;
            initialize();
        }

        private void initialize() {
            this.enterNumberStateReducerProvider =
                    DoubleCheck.b(
                            EnterNumberReducerFactory
                                    .create(viewComponentImpl.testInMemoryRepositoryProvider));
        }

        /**
         * Sets four fields in the order shown: reducer, compose root dependencies,
         * UpdateTestDataUseCase, then GetTestDataUseCase. Both use cases come from the same parent
         * and share its repository.
         */
        private EnterNumberViewModel injectEnterNumberViewModel(
                EnterNumberViewModel instance) {
            EnterNumberViewModelInjector.injectSecondDependency(
                    instance,
                    enterNumberStateReducerProvider.get());
            EnterNumberViewModelInjector.injectComposeDependency(
                    instance,
                    Preconditions.d(
                            ViewComponentImpl.getAppComponent(viewComponentImpl).getComposeRootDependencies()));
            EnterNumberViewModelInjector.injectThirdDependency(
                    instance,
                    viewComponentImpl.updateTestDataUseCaseProvider.get());
            EnterNumberViewModelInjector.injectFirstDependency(
                    instance,
                    viewComponentImpl.getTestDataUseCaseProvider.get());
            return instance;
        }

        @Override
        public void inject(EnterNumberViewModel viewModel) {
            injectEnterNumberViewModel(viewModel);
        }
    }

    /**
     * Parent component that owns the shared repository and use case providers for all children
     * created through its getters.
     */
    private static final class ViewComponentImpl implements ViewComponent {
        private final ViewComponentImpl viewComponentImpl = this;

        private final CoreComponent appComponent;

        /**
         * Package-private so the nested child components can read these providers directly.
         */
        Provider<TestInMemoryRepository> testInMemoryRepositoryProvider;

        Provider<UpdateTestDataUseCase> updateTestDataUseCaseProvider;

        Provider<GetTestDataUseCase> getTestDataUseCaseProvider;

        ViewComponentImpl(
                CoreComponent appComponent) {
            this.appComponent = appComponent;

            initialize(appComponent);
        }

        private void initialize(
                CoreComponent appComponent) {
            this.updateTestDataUseCaseProvider =
                    DoubleCheck.b(
                            InteractorFactory
                                    .create(this.testInMemoryRepositoryProvider =
                                            DoubleCheck.b(
                                                    ServiceFactory
                                                            .create())));
            this.getTestDataUseCaseProvider =
                    DoubleCheck.b(
                            HandlerFactory
                                    .create(testInMemoryRepositoryProvider));
        }

        /**
         * Each getter returns a new factory that passes this parent on to the child components it
         * creates.
         */
        @Override
        public DialogsInjectedComponent.Factory getRepositoryComponent() {
            return new DialogsInjectedComponentFactoryImpl(viewComponentImpl);
        }

        @Override
        public EnterNumberComponent.Factory getViewModelComponent() {
            return new EnterNumberComponentFactoryImpl(viewComponentImpl);
        }

        @Override
        public IncrementComponent.Factory getNavigationComponent() {
            return new IncrementComponentFactoryImpl(viewComponentImpl);
        }

        @Override
        public void inject(TestView view) {

        }

        /**
         * Static accessor the child components use to reach the stored CoreComponent during
         * injection.
         */
        static CoreComponent getAppComponent(ViewComponentImpl viewComponentImpl) {
            return viewComponentImpl.appComponent;
        }
    }
}

/*
 * Builds a dependency graph by hand for Dagger-style components. factory() returns FactoryImpl,
 * whose create checks the RepositoryDependencies argument and builds an AppComponentImpl. That
 * parent sets up its providers once in initialize, wrapping most in DoubleCheck so each yields one
 * shared instance per parent. Its three getters return factories for child components (dialogs,
 * enter-number, test data). Each child keeps the parent and, while it is being built, takes the
 * parent's in-memory repository, use case and compose root providers to wire its own reducer and
 * view model. The parent is fully initialized before any child can exist, because the getters are
 * only reachable after the constructor returns.
 */
package app.di4;

import app.di2.RepositoryDependencies;
import app.enternumber.di.EnterNumber2Component;
import app.enternumber.di.EnterNumber2Module;
import app.enternumber.di.EnterNumber2ReducerFactory;
import app.enternumber.di.EnterNumber2ViewModelFactory;
import app.increment.IncrementUiStateReducer;
import app.increment.IncrementViewModel;
import app.inject.compose.DialogsUiReducer;
import app.inject.compose.DialogsViewModel;
import app.injection.DialogsComponent;
import app.injection.DialogsReducerFactory;
import app.injection.PresenterFactory;
import app.injection.PresenterModule;
import com.zalmefen.designSystem.test.pages.enterNumber.presentation.EnterNumber2ViewModel;
import com.zalmefen.designSystem.test.pages.enterNumber.presentation.EnterNumberStateReducer;
import com.zalmefen.presentation.compose.ComposeRootDependencies;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import repository.TestInMemoryRepository;
import testdata.IncrementReducerFactory;
import testdata.IncrementViewModelFactory;
import testdata.TestDataComponent;
import testdata.TestDataModule;
import presentation.TestUiStateReducer;
import viewmodel.TestViewModel;
import usecase.GetTestDataUseCase;
import usecase.UpdateTestDataUseCase;

public final class DaggerAppComponentA {

    /**
     * Returns a new FactoryImpl on each call; the factory keeps no state, so separate calls behave
     * the same.
     */
    public static AppComponent.Factory factory() {
        return new FactoryImpl();
    }

    private static final class AppComponentImpl implements app.di4.AppComponent {
        /**
         * Self-reference handed to every child factory, so all children built from this parent
         * share its cached providers.
         */
        private final AppComponentImpl appComponentImpl = this;

        /**
         * Package-private so the nested child components can read it directly; it is assigned once
         * in initialize.
         */
        Provider<ComposeRootDependencies> composeRootDependenciesProvider;

        /**
         * Despite its name, this supplies the TestUiStateReducer built by RepositoryFactory,
         * cached once per parent.
         */
        Provider<TestUiStateReducer> repositoryProvider;

        Provider<TestViewModel> testViewModelProvider;

        /**
         * Holds one in-memory repository per parent, shared by both use cases and by the reducer
         * of every child created from this parent.
         */
        Provider<TestInMemoryRepository> testInMemoryRepositoryProvider;

        Provider<UpdateTestDataUseCase> updateTestDataUseCaseProvider;

        Provider<GetTestDataUseCase> getTestDataUseCaseProvider;

        AppComponentImpl(
                RepositoryDependencies appComponent) {
            initialize(appComponent);
        }

        private void initialize(
                RepositoryDependencies appComponent) {
            // ViewModelFactory2.create stores the provider objects it is given. These two fields
            // must therefore be assigned before it runs; assigning them later would leave the
            // factory holding null.
            this.repositoryProvider =
                    DoubleCheck.provider(
                            RepositoryFactory
                                    .create());
            // Not wrapped, so every get asks the RepositoryDependencies again.
            this.composeRootDependenciesProvider =
                    new ComposeRootDependenciesProvider(appComponent);
            this.testViewModelProvider =
                    DoubleCheck.provider(
                            ViewModelFactory2
                                    .create(
                                            repositoryProvider,
                                            composeRootDependenciesProvider));
            // It must be assigned before the two use case providers below, because
            // InteractorFactory and HandlerFactory keep the provider reference they receive.
            this.testInMemoryRepositoryProvider =
                    DoubleCheck.provider(
                            ServiceFactory
                                    .create());
            // Both use cases get the same DoubleCheck-wrapped repository provider, so they read
            // and write one repository instance.
            this.updateTestDataUseCaseProvider =
                    DoubleCheck.provider(
                            InteractorFactory
                                    .create(testInMemoryRepositoryProvider));
            this.getTestDataUseCaseProvider =
                    DoubleCheck.provider(
                            HandlerFactory
                                    .create(testInMemoryRepositoryProvider));
        }

        /**
         * Each call creates a new factory, but every DialogsComponent it builds uses this parent's
         * singletons.
         */
        @Override
        public DialogsComponent.Factory getRepositoryComponent() {
            return new DialogsComponentFactoryImpl(appComponentImpl);
        }

        @Override
        public EnterNumber2Component.Factory getViewModelComponent() {
            return new EnterNumber2ComponentFactoryImpl(appComponentImpl);
        }

        /**
         * Despite the method name, the factory builds TestDataComponentImpl, which serves the
         * IncrementViewModel.
         */
        @Override
        public TestDataComponent.Factory getNavigationComponent() {
            return new TestDataComponentFactoryImpl(appComponentImpl);
        }

        /**
         * Looks up the compose root dependencies afresh on every get instead of keeping the first
         * result.
         */
        private static final class ComposeRootDependenciesProvider
                implements Provider<ComposeRootDependencies> {
            private final RepositoryDependencies appComponent;

            ComposeRootDependenciesProvider(RepositoryDependencies appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ComposeRootDependencies get() {
                // checkNotNullFromComponent throws NullPointerException if getComposeRouter
                // returns null, so a missing dependency fails when it is requested.
                return Preconditions.checkNotNullFromComponent(appComponent.getComposeRouter());
            }
        }
    }

    private static final class FactoryImpl implements AppComponent.Factory {
        @Override
        public app.di4.AppComponent create(
                FeatureModule featureModule,
                RepositoryDependencies appComponent) {
            // Rejects a null RepositoryDependencies with NullPointerException at creation time.
            // Without this check, the failure would come only on the first compose root lookup.
            Preconditions.checkNotNull(appComponent);

            return new AppComponentImpl(appComponent);
        }
    }

    /**
     * Each createComponent call builds a new DialogsComponentImpl, so its reducer and view model
     * are cached per child, not across children.
     */
    private static final class DialogsComponentFactoryImpl
            implements DialogsComponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private DialogsComponentFactoryImpl(
                AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public DialogsComponent createComponent(
                PresenterModule presenterModule) {
            return new DialogsComponentImpl(appComponentImpl);
        }
    }

    private static final class DialogsComponentImpl
            implements DialogsComponent {
        private final DialogsComponentImpl dialogsComponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        Provider<DialogsUiReducer> dialogsUiReducerProvider;

        Provider<DialogsViewModel> dialogsViewModelProvider;

        DialogsComponentImpl(
                AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            initialize();
        }

        private void initialize() {
            // The reducer is built from the parent's shared repository, so every dialogs child
            // sees the same data.
            this.dialogsUiReducerProvider =
                    DoubleCheck.provider(
                            DialogsReducerFactory
                                    .create(appComponentImpl.testInMemoryRepositoryProvider));
            // Combines this child's cached reducer, the parent's compose root provider (looked up
            // on each get) and the parent's GetTestDataUseCase. The reducer provider must already
            // be assigned when this runs.
            this.dialogsViewModelProvider =
                    DoubleCheck.provider(
                            PresenterFactory
                                    .create(
                                            dialogsUiReducerProvider,
                                            appComponentImpl.composeRootDependenciesProvider,
                                            appComponentImpl.getTestDataUseCaseProvider));
        }

        @Override
        public DialogsViewModel getViewModel() {
            // The first call builds the view model; later calls on the same child return that same
            // instance.
            return dialogsViewModelProvider.get();
        }
    }

    private static final class TestDataComponentFactoryImpl
            implements TestDataComponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private TestDataComponentFactoryImpl(
                AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public TestDataComponent create(TestDataModule testDataModule) {
            // A new child on every call; two TestDataComponents never share an IncrementViewModel.
            return new TestDataComponentImpl(appComponentImpl);
        }
    }

    private static final class TestDataComponentImpl
            implements TestDataComponent {
        private final TestDataComponentImpl testDataComponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        Provider<IncrementUiStateReducer> incrementUiStateReducerProvider;

        Provider<IncrementViewModel> incrementViewModelProvider;

        TestDataComponentImpl(
                AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            initialize();
        }

        private void initialize() {
            // The increment reducer also wraps the parent's shared repository, so increments are
            // visible to other screens built from the same parent.
            this.incrementUiStateReducerProvider =
                    DoubleCheck.provider(
                            IncrementReducerFactory
                                    .create(appComponentImpl.testInMemoryRepositoryProvider));
            // This view model gets the UpdateTestDataUseCase, while the dialogs view model gets
            // GetTestDataUseCase.
            this.incrementViewModelProvider =
                    DoubleCheck.provider(
                            IncrementViewModelFactory
                                    .create(
                                            incrementUiStateReducerProvider,
                                            appComponentImpl.composeRootDependenciesProvider,
                                            appComponentImpl.updateTestDataUseCaseProvider));
        }

        @Override
        public IncrementViewModel viewModel() {
            return incrementViewModelProvider.get();
        }
    }

    private static final class EnterNumber2ComponentFactoryImpl
            implements EnterNumber2Component.Factory {
        private final AppComponentImpl appComponentImpl;

        private EnterNumber2ComponentFactoryImpl(
                AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public EnterNumber2Component createComponent(
                EnterNumber2Module enterNumber2Module) {
            // Builds a fresh EnterNumber2ComponentImpl each time, bound to the same parent.
            return new EnterNumber2ComponentImpl(appComponentImpl);
        }
    }

    private static final class EnterNumber2ComponentImpl
            implements EnterNumber2Component {
        private final EnterNumber2ComponentImpl enterNumber2ComponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        Provider<EnterNumberStateReducer> enterNumberStateReducerProvider;

        Provider<EnterNumber2ViewModel> enterNumber2ViewModelProvider;

        EnterNumber2ComponentImpl(
                AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            initialize();
        }

        private void initialize() {
            this.enterNumberStateReducerProvider =
                    DoubleCheck.provider(
                            EnterNumber2ReducerFactory
                                    .create(appComponentImpl.testInMemoryRepositoryProvider));
            // The only child here that receives both use cases, reading and updating the same
            // shared repository.
            this.enterNumber2ViewModelProvider =
                    DoubleCheck.provider(
                            EnterNumber2ViewModelFactory
                                    .create(
                                            enterNumberStateReducerProvider,
                                            appComponentImpl.composeRootDependenciesProvider,
                                            appComponentImpl.updateTestDataUseCaseProvider,
                                            appComponentImpl.getTestDataUseCaseProvider));
        }

        @Override
        public EnterNumber2ViewModel getViewModel() {
            // Returns the view model cached in this child, creating it on first use.
            return enterNumber2ViewModelProvider.get();
        }
    }
}

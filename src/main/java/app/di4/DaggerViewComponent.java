/*
 * Builds the demo's view graph by hand in the shape of a generated component. factory().create
 * checks both inputs and makes a ViewComponentImpl that holds four providers. The three providers
 * wrapped in DoubleCheck make their object once per ViewComponentImpl. The ComposeRootDependencies
 * provider forwards to RepositoryDependencies on every get. Each subcomponent keeps only a
 * reference to its parent and reads the parent's providers during inject, and the page reducers
 * are built anew on each inject. FeatureModule and the subcomponent modules are used through their
 * INSTANCE objects, so the module arguments are only null-checked.
 */
package app.di4;

import app.di2.RepositoryDependencies;
import app.enternumber.di.EnterNumberComponent;
import app.enternumber.di.EnterNumberModule;
import app.increment.IncrementUiStateReducer;
import app.increment.InjectedIncrementViewModel;
import app.inject.compose.DialogsInjectedViewModel;
import app.inject.compose.DialogsUiReducer;
import com.zalmefen.designSystem.test.pages.enterNumber.presentation.EnterNumberViewModel;
import com.zalmefen.designSystem.test.pages.enterNumber.presentation.EnterNumberViewModelInjector;
import com.zalmefen.presentation.compose.ComposeRootDependencies;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import repository.TestInMemoryRepository;
import repository.ViewRepositoryComponent;
import testdata.IncrementComponent;
import testdata.IncrementModule;
import usecase.GetTestDataUseCase;
import usecase.UpdateTestDataUseCase;
import viewmodel.TestViewModel;

/**
 * The architecture demo's view graph. The repository and both use cases are cached per
 * component, so every page's subcomponent made from one ViewComponent sees the same number.
 */
public final class DaggerViewComponent {

    /**
     * Each call returns a new, stateless factory; any state lives in the component that create
     * makes.
     */
    public static ViewComponent.Factory factory() {
        return new FactoryImpl();
    }

    private static final class FactoryImpl implements ViewComponent.Factory {
        @Override
        public ViewComponent create(FeatureModule featureModule, RepositoryDependencies dependencies) {
            // Either argument being null throws here. featureModule is not passed on, because the
            // provide calls go to FeatureModule.INSTANCE.
            Preconditions.checkNotNull(featureModule);
            Preconditions.checkNotNull(dependencies);
            return new ViewComponentImpl(dependencies);
        }
    }

    private static final class ViewComponentImpl implements ViewComponent {
        /**
         * The subcomponent factories receive this reference so their injections read the same
         * scoped providers as the parent.
         */
        private final ViewComponentImpl viewComponentImpl = this;

        /**
         * Not wrapped in DoubleCheck, so each get asks dependencies.getComposeRouter() again.
         */
        Provider<ComposeRootDependencies> composeRootDependenciesProvider;

        Provider<TestInMemoryRepository> testInMemoryRepositoryProvider;

        Provider<GetTestDataUseCase> getTestDataUseCaseProvider;

        Provider<UpdateTestDataUseCase> updateTestDataUseCaseProvider;

        ViewComponentImpl(RepositoryDependencies dependencies) {
            initialize(dependencies);
        }

        /**
         * The repository comes before both use cases made over it.
         */
        private void initialize(RepositoryDependencies dependencies) {
            this.composeRootDependenciesProvider = new ComposeRootDependenciesProvider(dependencies);
            this.testInMemoryRepositoryProvider =
                    DoubleCheck.provider(() -> FeatureModule.INSTANCE.provideInMemoryRepository());
            // The lambdas read testInMemoryRepositoryProvider only when first called. DoubleCheck
            // runs each lambda at most once, so both use cases wrap the same repository instance.
            this.getTestDataUseCaseProvider =
                    DoubleCheck.provider(() -> FeatureModule.INSTANCE.provideDataSource(testInMemoryRepositoryProvider.get()));
            this.updateTestDataUseCaseProvider =
                    DoubleCheck.provider(() -> FeatureModule.INSTANCE.provideLocalDataSource(testInMemoryRepositoryProvider.get()));
        }

        /**
         * A new factory per call, but every factory from this component points at the same
         * ViewComponentImpl. Subcomponents made through any of them therefore share one repository
         * and one pair of use cases.
         */
        @Override
        public ViewRepositoryComponent.Factory getRepositoryComponent() {
            return new ViewRepositoryComponentFactoryImpl(viewComponentImpl);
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
        public void inject(TestViewModel viewModel) {
            // TestViewModel has no injected members.
            Preconditions.checkNotNull(viewModel);
        }

        /**
         * Reads RepositoryDependencies lazily, so nothing is asked of it until the first injection
         * that needs ComposeRootDependencies.
         */
        private static final class ComposeRootDependenciesProvider
                implements Provider<ComposeRootDependencies> {
            private final RepositoryDependencies dependencies;

            ComposeRootDependenciesProvider(RepositoryDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ComposeRootDependencies get() {
                // A null from getComposeRouter throws at the injection that asked for it, instead
                // of leaving a null field in the view model.
                return Preconditions.checkNotNullFromComponent(dependencies.getComposeRouter());
            }
        }
    }

    private static final class ViewRepositoryComponentFactoryImpl implements ViewRepositoryComponent.Factory {
        private final ViewComponentImpl viewComponentImpl;

        private ViewRepositoryComponentFactoryImpl(ViewComponentImpl viewComponentImpl) {
            this.viewComponentImpl = viewComponentImpl;
        }

        @Override
        public ViewRepositoryComponent create() {
            return new ViewRepositoryComponentImpl(viewComponentImpl);
        }
    }

    private static final class ViewRepositoryComponentImpl implements ViewRepositoryComponent {
        private final ViewComponentImpl viewComponentImpl;

        ViewRepositoryComponentImpl(ViewComponentImpl viewComponentImpl) {
            this.viewComponentImpl = viewComponentImpl;
        }

        @Override
        public void inject(DialogsInjectedViewModel viewModel) {
            // A new DialogsUiReducer per inject call, built over the shared repository. The use
            // case set two lines below is the shared cached one.
            viewModel.reducer = new DialogsUiReducer(viewComponentImpl.testInMemoryRepositoryProvider.get());
            viewModel.baseDependencies = viewComponentImpl.composeRootDependenciesProvider.get();
            viewModel.testData = viewComponentImpl.getTestDataUseCaseProvider.get();
        }
    }

    private static final class EnterNumberComponentFactoryImpl implements EnterNumberComponent.Factory {
        private final ViewComponentImpl viewComponentImpl;

        private EnterNumberComponentFactoryImpl(ViewComponentImpl viewComponentImpl) {
            this.viewComponentImpl = viewComponentImpl;
        }

        @Override
        public EnterNumberComponent createComponent(EnterNumberModule module) {
            // module must be non-null but is not kept; the reducer comes from
            // EnterNumberModule.INSTANCE during inject.
            Preconditions.checkNotNull(module);
            return new EnterNumberComponentImpl(viewComponentImpl);
        }
    }

    private static final class EnterNumberComponentImpl implements EnterNumberComponent {
        private final ViewComponentImpl viewComponentImpl;

        EnterNumberComponentImpl(ViewComponentImpl viewComponentImpl) {
            this.viewComponentImpl = viewComponentImpl;
        }

        @Override
        public void inject(EnterNumberViewModel enterNumberViewModel) {
            EnterNumberViewModelInjector.injectComposeDependency(
                    enterNumberViewModel, viewComponentImpl.composeRootDependenciesProvider.get());
            EnterNumberViewModelInjector.injectFirstDependency(
                    enterNumberViewModel, viewComponentImpl.getTestDataUseCaseProvider.get());
            // Builds a fresh reducer on every inject, over the same cached repository that the
            // first and third injected use cases wrap.
            EnterNumberViewModelInjector.injectSecondDependency(enterNumberViewModel, EnterNumberModule.INSTANCE
                    .provideUiStateReducer(viewComponentImpl.testInMemoryRepositoryProvider.get()));
            EnterNumberViewModelInjector.injectThirdDependency(
                    enterNumberViewModel, viewComponentImpl.updateTestDataUseCaseProvider.get());
        }
    }

    private static final class IncrementComponentFactoryImpl implements IncrementComponent.Factory {
        private final ViewComponentImpl viewComponentImpl;

        private IncrementComponentFactoryImpl(ViewComponentImpl viewComponentImpl) {
            this.viewComponentImpl = viewComponentImpl;
        }

        @Override
        public IncrementComponent create(IncrementModule module) {
            // module is checked but not kept; IncrementModule.INSTANCE supplies the reducer.
            Preconditions.checkNotNull(module);
            return new IncrementComponentImpl(viewComponentImpl);
        }
    }

    private static final class IncrementComponentImpl implements IncrementComponent {
        private final ViewComponentImpl viewComponentImpl;

        IncrementComponentImpl(ViewComponentImpl viewComponentImpl) {
            this.viewComponentImpl = viewComponentImpl;
        }

        @Override
        public void inject(InjectedIncrementViewModel viewModel) {
            // The reducer is new per inject, while the repository under it and both use cases
            // assigned after it are the component's cached instances. An increment through one
            // view model is therefore visible to the others made from this component.
            IncrementUiStateReducer reducer = IncrementModule.INSTANCE
                    .provideReducer(viewComponentImpl.testInMemoryRepositoryProvider.get());
            viewModel.reducer = reducer;
            viewModel.baseDependencies = viewComponentImpl.composeRootDependenciesProvider.get();
            viewModel.getTestData = viewComponentImpl.getTestDataUseCaseProvider.get();
            viewModel.updateTestData = viewComponentImpl.updateTestDataUseCaseProvider.get();
        }
    }
}

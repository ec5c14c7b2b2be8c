/*
 * Builds the feedback edit screen's object graph from a FeedbackEditModule and an AppComponent.
 * The factory checks both inputs and then creates the component. The component sets up every
 * provider once in initialize, in dependency order. Adapter providers fetch values from
 * AppComponent again on each request. The repository, reducer, init and update interactors,
 * controller and presenter factory are wrapped in DoubleCheck, so each is built lazily and at most
 * once per component. Because the reducer is memoized, the controller injected into the fragment
 * and the presenter factory from getController share one reducer.
 */
package lanleDex;

import app.di2.AppComponent;
import app.resources.ResourceProvider;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.android.FeedbackEditFragment;
import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.android.FeedbackEditFragmentInjector;
import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.interactors.FeedbackEditReducer;
import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.interactors.InitFeedbackEdit;
import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.interactors.UpdateFeedbackEdit;
import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.presentation.FeedbackEditController;
import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.presentation.FeedbackEditPresenterFactory;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import feedbackeditdata.FeedbackEditRepository;

/**
 * Dagger component implementation for the feedback edit screen.
 */
public final class FeedbackEditComponents {

    /**
     * Callers get a factory here and pass the module and app dependencies to create; nothing is
     * built before create runs.
     */
    public static FeedbackEditComponent.FeedbackEditComponentFactory builder() {
        return new FeedbackEditComponentBuilderImpl();
    }


    private static final class FeedbackEditComponentBuilderImpl implements FeedbackEditComponent.FeedbackEditComponentFactory {

        @Override
        public FeedbackEditComponent create(final FeedbackEditModule feedbackEditModule,
                                            final AppComponent deps) {
            // A null module or parent throws a NullPointerException here, before any provider
            // exists, instead of failing later on the first get.
            Preconditions.checkNotNull(feedbackEditModule);
            Preconditions.checkNotNull(deps);
            return new FeedbackEditComponentImpl(feedbackEditModule, deps);
        }
    }

    private static final class FeedbackEditComponentImpl implements FeedbackEditComponent {
        Provider<DataLocker> dataLockerProvider;
        Provider<RepositoryDelegate> repositoryDelegateProvider;
        Provider<FeedbackEditRepository> repositoryProvider;
        Provider<FeedbackEditReducer> reducerProvider;
        Provider<CachedThreadPoolDispatcher> osProvider;
        Provider<BaseControllerDependencies> controllerProvider;
        Provider<InitFeedbackEdit> initFeedbackEditProvider;
        Provider<UpdateFeedbackEdit> updateFeedbackEditProvider;
        /**
         * Supplies FeedbackEditController; the 2 suffix only separates it from controllerProvider,
         * which supplies BaseControllerDependencies.
         */
        Provider<FeedbackEditController> controllerProvider2;
        Provider<ResourceProvider> depsProvider;
        Provider<FeedbackEditPresenterFactory> presenterProvider;
        private final FeedbackEditComponentImpl self = this;

        FeedbackEditComponentImpl(final FeedbackEditModule feedbackEditModuleParam,
                                  final AppComponent deps) {
            initialize(feedbackEditModuleParam, deps);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final FeedbackEditModule feedbackEditModuleParam,
                                final AppComponent deps) {
            this.dataLockerProvider = new DataLockerProvider(deps);
            this.repositoryDelegateProvider = new RepositoryDelegateProvider(deps);
            // Order matters: repositoryProvider must be assigned before the reducer, init and
            // update factories capture it, or they would capture null. DoubleCheck creates the
            // repository on the first get and returns that object on every later get.
            this.repositoryProvider = DoubleCheck.provider(FeedbackEditRepositoryFactory.create(feedbackEditModuleParam, repositoryDelegateProvider));
            // The reducer provider is read by both controllerProvider2 and presenterProvider, so
            // the controller and the presenter factory see one reducer instance.
            this.reducerProvider = DoubleCheck.provider(FeedbackEditReducerFactory.create(feedbackEditModuleParam, dataLockerProvider, repositoryProvider));
            this.osProvider = new OsProvider(deps);
            this.controllerProvider = new ControllerProvider(deps);
            this.initFeedbackEditProvider = DoubleCheck.provider(InitFeedbackEditFactory.create(feedbackEditModuleParam, dataLockerProvider, repositoryProvider));
            this.updateFeedbackEditProvider = DoubleCheck.provider(UpdateFeedbackEditFactory.create(feedbackEditModuleParam, dataLockerProvider, repositoryProvider));
            // Assigned only after all five of its input providers; no object is constructed until
            // the first get.
            this.controllerProvider2 = DoubleCheck.provider(FeedbackEditControllerFactory.create(feedbackEditModuleParam, reducerProvider, osProvider, controllerProvider, initFeedbackEditProvider, updateFeedbackEditProvider));
            this.depsProvider = new FeedbackEditDepsProvider(deps);
            this.presenterProvider = DoubleCheck.provider(FeedbackEditPresenterFactoryFactory.create(feedbackEditModuleParam, reducerProvider, depsProvider));
        }

        private FeedbackEditFragment injectFragment(final FeedbackEditFragment fragment) {
            // The first injection triggers the whole controller chain; any later fragment injected
            // through this component receives the same controller.
            FeedbackEditFragmentInjector.injectController(fragment, controllerProvider2.get());
            return fragment;
        }

        @Override
        public FeedbackEditPresenterFactory getController() {
            // Returns the memoized presenter factory, not the controller; repeated calls give the
            // same object.
            return presenterProvider.get();
        }

        @Override
        public void inject(final FeedbackEditFragment fragment) {
            injectFragment(fragment);
        }

        private static final class DataLockerProvider implements Provider<DataLocker> {
            private final AppComponent dependencies;

            DataLockerProvider(final AppComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public DataLocker get() {
                // A null from AppComponent throws a NullPointerException at the first request that
                // needs it; the other adapters below behave the same way.
                return Preconditions.checkNotNullFromComponent(dependencies.getDataLocker());
            }
        }

        private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
            private final AppComponent dependencies;

            RepositoryDelegateProvider(AppComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public RepositoryDelegate get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getRepositoryDelegate());
            }
        }

        private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {
            private final AppComponent dependencies;

            OsProvider(AppComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CachedThreadPoolDispatcher get() {
                // getOsInfo supplies the CachedThreadPoolDispatcher that is passed to the
                // controller factory.
                return Preconditions.checkNotNullFromComponent(dependencies.getOsInfo());
            }
        }

        private static final class ControllerProvider implements Provider<BaseControllerDependencies> {
            private final AppComponent dependencies;

            ControllerProvider(AppComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public BaseControllerDependencies get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getBaseControllerDependencies());
            }
        }

        private static final class FeedbackEditDepsProvider implements Provider<ResourceProvider> {
            private final AppComponent dependencies;

            FeedbackEditDepsProvider(AppComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ResourceProvider get() {
                // getResourceManager supplies the ResourceProvider, which only the presenter
                // factory consumes.
                return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
            }
        }
    }
}

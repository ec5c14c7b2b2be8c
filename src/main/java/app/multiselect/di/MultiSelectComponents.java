/*
 * Assembles the multi-select screen's object graph for one MultiSelectModule and one AppComponent.
 * factory() returns a builder whose create checks both arguments for null and constructs the
 * component, which assigns every provider once in initialize. App-level services come through four
 * bridge providers over AppComponent, while screen-level objects are built by the module factories
 * and memoized per component instance. Fragments receive their controller through inject, and
 * getController hands out the presenter factory; both are built from the same memoized reducer.
 */
package app.multiselect.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.editTaskImpl.pages.multiSelect.android.MultiSelectFragment;
import com.zalmefen.editTaskImpl.pages.multiSelect.android.MultiSelectFragmentInjector;
import com.zalmefen.editTaskImpl.pages.multiSelect.interactors.GetMultiSelect;
import com.zalmefen.editTaskImpl.pages.multiSelect.interactors.InitMultiSelect;
import com.zalmefen.editTaskImpl.pages.multiSelect.interactors.MultiSelectReducer;
import com.zalmefen.editTaskImpl.pages.multiSelect.interactors.UpdateMultiSelect;
import com.zalmefen.editTaskImpl.pages.multiSelect.presentation.MultiSelectController;
import com.zalmefen.editTaskImpl.pages.multiSelect.presentation.MultiSelectPresenterFactory;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import repository.MultiSelectRepository;
import app.di2.AppComponent;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;

public final class MultiSelectComponents {

    /**
     * Each call returns a new factory object; it holds no state, so components built from
     * different calls are independent.
     */
    public static MultiSelectComponent.MultiSelectComponentFactory factory() {
        return new MultiSelectComponentFactoryImpl();
    }

    private static final class MultiSelectComponentFactoryImpl implements MultiSelectComponent.MultiSelectComponentFactory {
        @Override
        public MultiSelectComponent create(MultiSelectModule module, AppComponent component) {
            // Null checks run before construction, so a missing module or AppComponent fails at
            // create rather than later inside some provider's get().
            Preconditions.checkNotNull(module);
            Preconditions.checkNotNull(component);
            return new MultiSelectComponentImpl(module, component);
        }
    }

    /**
     * Each component instance caches its own results, so building a second component calls the
     * module again rather than reusing the first component's objects.
     */
    private static final class MultiSelectComponentImpl implements MultiSelectComponent {
        private final MultiSelectComponentImpl component = this;
        Provider<CachedThreadPoolDispatcher> dispatcher;
        Provider<BaseControllerDependencies> controllerDependencies;
        Provider<DataLocker> dataLocker;
        Provider<RepositoryDelegate> repositoryDelegate;
        Provider<MultiSelectRepository> multiSelectRepository;
        Provider<MultiSelectReducer> multiSelectReducer;
        Provider<GetMultiSelect> getMultiSelect;
        Provider<InitMultiSelect> initMultiSelect;
        Provider<UpdateMultiSelect> updateMultiSelect;
        Provider<MultiSelectController> multiSelectController;
        Provider<MultiSelectPresenterFactory> presenterFactory;

        MultiSelectComponentImpl(MultiSelectModule module, AppComponent component) {
            initialize(module, component);
        }

        private void initialize(MultiSelectModule module, AppComponent component) {
            // These four bridge to AppComponent and are not wrapped by DoubleCheck.provider. Each
            // get() asks AppComponent again.
            this.dispatcher = new OsProvider(component);
            this.controllerDependencies = new ScreenControllerProvider(component);
            this.dataLocker = new DataLockerProvider(component);
            this.repositoryDelegate = new RepositoryDelegateProvider(component);
            // The repository, reducer, interactors, controller and presenter factory are all
            // wrapped by DoubleCheck.provider, unlike the four app-level bridges above.
            this.multiSelectRepository = DoubleCheck.provider(MultiSelectRepositoryFactory.create(module, repositoryDelegate));
            // Because multiSelectRepository is memoized, the reducer and the three interactors all
            // receive the same repository instance from this component.
            this.multiSelectReducer = DoubleCheck.provider(MultiSelectReducerFactory.create(module, dataLocker, multiSelectRepository));
            this.getMultiSelect = DoubleCheck.provider(GetMultiSelectFactory.create(module, dataLocker, multiSelectRepository));
            this.initMultiSelect = DoubleCheck.provider(InitMultiSelectFactory.create(module, dataLocker, multiSelectRepository));
            this.updateMultiSelect = DoubleCheck.provider(UpdateMultiSelectFactory.create(module, dataLocker, multiSelectRepository));
            // The controller resolves its reducer and interactors through the memoized providers,
            // so it gets the same reducer instance that presenterFactory uses; dispatcher and
            // controllerDependencies are asked of AppComponent only when the controller is first
            // built.
            this.multiSelectController = DoubleCheck.provider(MultiSelectControllerFactory.create(module, dispatcher, controllerDependencies, multiSelectReducer, getMultiSelect, initMultiSelect, updateMultiSelect));
            this.presenterFactory = DoubleCheck.provider(MultiSelectPresenterFactoryFactory.create(module, multiSelectReducer));
        }

        @Override
        public void inject(MultiSelectFragment fragment) {
            injectFragment(fragment);
        }

        @Override
        public MultiSelectPresenterFactory getController() {
            // Returns the memoized presenter factory; the first call builds it, which also builds
            // the shared reducer if the controller has not done so yet.
            return presenterFactory.get();
        }

        private MultiSelectFragment injectFragment(MultiSelectFragment multiSelectFragment) {
            // Only the controller is injected; the first injection builds it, and any later
            // fragment injected by this component receives the same controller instance.
            MultiSelectFragmentInjector.injectController(multiSelectFragment, multiSelectController.get());
            return multiSelectFragment;
        }

        /**
         * Like the three bridges below, it keeps only the AppComponent and forwards each get() to
         * it, rejecting a null result with NullPointerException.
         */
        private static final class ScreenControllerProvider implements Provider<BaseControllerDependencies> {
            private final AppComponent appComponent;

            ScreenControllerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public BaseControllerDependencies get() {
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
                // The dispatcher binding is read from AppComponent.getOsInfo.
                return Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
            }
        }

        private static final class DataLockerProvider implements Provider<DataLocker> {
            private final AppComponent appComponent;

            DataLockerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DataLocker get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getDataLocker());
            }
        }

        private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
            private final AppComponent appComponent;

            RepositoryDelegateProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public RepositoryDelegate get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getRepositoryDelegate());
            }
        }
    }
}

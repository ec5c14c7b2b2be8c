/*
 * Builds an injector that fills a BriraTroViewModel from a BriraTroModule and an AppComponent. The
 * builder rejects null inputs and constructs ComponentImpl, whose constructor wires the provider
 * chain once. Each inject call then sets the presenter from the cached reducer provider and the
 * composer straight from the AppComponent.
 */
package app.briraTro;

import app.certificates.injectors.BriraTroReducer;
import app.certificates.injectors.BriraTroViewModel;
import app.certificates.injectors.BriraTroViewModel_MembersInjector;
import app.di2.AppComponent;
import app.resources.ResourceProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Entry point for the BriraTro injector. create() returns a builder that needs both the module
 * and the AppComponent.
 */
public final class ComponentFactory {
    public static ViewModelInjector.Factory create() {
        return new ComponentImpl.BuilderImpl();
    }

    private static final class ComponentImpl implements ViewModelInjector {
        /**
         * Not cached itself: each get goes back to the AppComponent, though behind DoubleCheck the
         * reducer path calls it only once.
         */
        Provider<ResourceProvider> serviceProvider;

        Provider<BriraTroReducer> provideResultProvider;

        private final ComponentImpl self = this;

        /**
         * Kept after initialize because the composer router is read from it on every inject call.
         */
        private final AppComponent dependencies;

        ComponentImpl(BriraTroModule viewModelModule, AppComponent dependencies) {
            this.dependencies = dependencies;
            initialize(viewModelModule, dependencies);
        }

        private void initialize(final BriraTroModule viewModelModule,  final AppComponent dependencies) {
            // serviceProvider is assigned inside the argument, so the field and ResultFactory
            // share one instance. DoubleCheck keeps a single BriraTroReducer per component,
            // reused by every inject call.
            this.provideResultProvider = DoubleCheck.provider(ResultFactory.create(viewModelModule, this.serviceProvider = new ServiceProviderImpl(dependencies)));
        }

        private static final class ServiceProviderImpl implements Provider<ResourceProvider> {
            private final AppComponent dependencies;

            ServiceProviderImpl(AppComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ResourceProvider get() {
                // A null resource manager fails here with NullPointerException before it can reach
                // the module.
                return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
            }
        }

        @Override
        public void inject(BriraTroViewModel viewModel) {
            injectBriraTroViewModel(viewModel);
        }

        private BriraTroViewModel injectBriraTroViewModel(BriraTroViewModel instance) {
            // The first inject on a component builds the reducer, so an error in createViewModel
            // surfaces on that call.
            BriraTroViewModel_MembersInjector.injectPresenter(instance, provideResultProvider.get());
            // Unlike the presenter, the composer router is fetched anew on each inject, and a null
            // one throws NullPointerException.
            BriraTroViewModel_MembersInjector.injectComposer(instance, Preconditions.checkNotNullFromComponent(dependencies.getComposeRouter()));
            return instance;
        }

        private static final class BuilderImpl implements ViewModelInjector.Factory {
            @Override
            public ViewModelInjector create(BriraTroModule viewModelModule,
                AppComponent dependencies) {
                // Both checks run before ComponentImpl exists, so a null argument throws here
                // rather than later inside a provider.
                Preconditions.checkNotNull(viewModelModule);
                Preconditions.checkNotNull(dependencies);
                return new ComponentImpl(viewModelModule, dependencies);
            }
        }
    }
}

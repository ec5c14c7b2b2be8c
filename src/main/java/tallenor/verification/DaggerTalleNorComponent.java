/*
 * Builds the TalleNor verification component, which fills in a TalleNorVerificationViewModel's
 * dependencies. create returns a factory, and that factory's create checks the module and
 * AppComponent and then builds the component, which sets up a cached reducer provider while it is
 * constructed. bind then writes three values into the view model: the compose router and the
 * resource manager from AppComponent, and the reducer made by the module. The reducer provider is
 * wrapped only once per component, so every view model bound through the same component receives
 * the same reducer.
 */
package tallenor.verification;

import com.zalmefen.verificationImpl.pages.ixtaRo.features.edit.presentation.TalleNorVerificationStateReducer;
import com.zalmefen.verificationImpl.pages.ixtaRo.features.edit.presentation.TalleNorVerificationViewModel;
import com.zalmefen.verificationImpl.pages.ixtaRo.features.edit.presentation.TalleNorVerificationViewModelMembersInjector;

import app.di2.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerTalleNorComponent {
    public static TalleNorVerificationComponent.Factory create() {
        return new Factory();
    }

    private static final class Factory implements TalleNorVerificationComponent.Factory {
        @Override
        public TalleNorVerificationComponent create(TalleNorVerificationModule module,
                AppComponent dependencies) {
            // Both arguments are required. A null one fails here and does not surface later inside
            // bind.
            Preconditions.checkNotNull(module);
            Preconditions.checkNotNull(dependencies);
            return new TalleNorVerificationComponentImpl(module, dependencies);
        }
    }

    private static final class TalleNorVerificationComponentImpl implements TalleNorVerificationComponent {
        private final TalleNorVerificationComponentImpl talleNorVerificationComponentImpl = this;

        private final AppComponent appComponent;

        Provider<TalleNorVerificationStateReducer> talleNorPresenterProvider;

        TalleNorVerificationComponentImpl(TalleNorVerificationModule module,
                AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
            initialize(module, appComponentParam);
        }

        private void initialize(final TalleNorVerificationModule module,
                final AppComponent appComponentParam) {
            // DoubleCheck creates the module's presentation component on the first bind and reuses
            // it for all later binds on this component instance.
            this.talleNorPresenterProvider = DoubleCheck.provider(TalleNorPresenterFactory.create(module));
        }

        private TalleNorVerificationViewModel injectTalleNorVerificationViewModel(
                TalleNorVerificationViewModel instance) {
            // The router and the resource manager are read from AppComponent on every bind, and
            // checkNotNullFromComponent throws if either getter returns null.
            TalleNorVerificationViewModelMembersInjector.injectComposeDelegate(instance, Preconditions.checkNotNullFromComponent(appComponent.getComposeRouter()));
            TalleNorVerificationViewModelMembersInjector.injectIxtaRoDependency(instance, talleNorPresenterProvider.get());
            TalleNorVerificationViewModelMembersInjector.injectSupportDependency(instance, Preconditions.checkNotNullFromComponent(appComponent.getResourceManager()));
            return instance;
        }

        @Override
        public void bind(TalleNorVerificationViewModel instance) {
            injectTalleNorVerificationViewModel(instance);
        }
    }
}

/*
 * Builds the injector that fills a MainButtonViewModel's fields. create returns a builder whose
 * build wraps the given AppComponent in MellaRioInjector2. That injector sets up a cached reducer
 * provider once, in its constructor, and each inject hands the reducer and the AppComponent's
 * compose router to FragmentMembersInjector.
 */
package app.injection2;

import app.di2.AppComponent;
import app.fragment.injection.FragmentMembersInjector;
import app.fragment.injection.MainButtonStateReducer;
import app.fragment.injection.MainButtonViewModel;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ComponentFactory {

    public static MellaRioInjector.MellaRioInjectorFactory create() {
        return new ComponentFactory.ComponentBuilder();
    }

    private static final class ComponentBuilder implements MellaRioInjector.MellaRioInjectorFactory {

        @Override
        public MellaRioInjector build(MellaRioModule module, AppComponent appComponent) {
            // A null AppComponent fails here with a NullPointerException instead of at the first
            // inject.
            Preconditions.checkNotNull(appComponent);
            return new MellaRioInjector2(appComponent);
        }
    }

    private static final class MellaRioInjector2 implements MellaRioInjector {

        private final AppComponent module;
        private final MellaRioInjector2 self = this;
        Provider<MainButtonStateReducer> instanceProvider;

        MellaRioInjector2(AppComponent module1) {
            module = module1;
            initialize(module);
        }

        private void initialize(AppComponent module1) {
            // DoubleCheck builds the reducer from ProvidedInstanceFactory on the first get and
            // returns that object afterwards, so all view models filled by one injector share one
            // reducer.
            instanceProvider = DoubleCheck.provider(ProvidedInstanceFactory.create());
        }

        @Override
        public void inject(MainButtonViewModel funDetailsFragment) {
            injectMembers(funDetailsFragment);
        }

        private MainButtonViewModel injectMembers(MainButtonViewModel instance) {
            FragmentMembersInjector.injectDependency(instance, instanceProvider.get());
            // The router is read from the AppComponent on every call, and a null result throws
            // instead of being set.
            FragmentMembersInjector.injectComposeDependency(instance, Preconditions.checkNotNullFromComponent(module.getComposeRouter()));
            return instance;
        }
    }
}

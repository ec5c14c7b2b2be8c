/*
 * Shares its simple name with the presenter-factory type it produces. That type therefore cannot
 * be imported and is written with its full package name in every signature. The reducer provider
 * is the only input besides the module instance fixed at creation.
 */
package app.di.recoverpassword;

import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.interactors.RecoverPasswordReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the RecoverPasswordPresenterFactory by passing a reducer to the module's providePresenterFactory.
 * Each get() requests the reducer again.
 */
public final class RecoverPasswordPresenterFactory implements Factory<com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.presentation.RecoverPasswordPresenterFactory> {
    /**
     * Fixed module instance on which providePresenterFactory is called for every get().
     */
    private final RecoverPasswordModule module;
    private final Provider<RecoverPasswordReducer> reducerProvider;

    private RecoverPasswordPresenterFactory(
            RecoverPasswordModule module,
            Provider<RecoverPasswordReducer> reducerProvider
    ) {
        this.module = module;
        this.reducerProvider = reducerProvider;
    }

    @Override
    public com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.presentation.RecoverPasswordPresenterFactory get() {
        return providePresenter(
                module,
                reducerProvider.get());
    }

    public static RecoverPasswordPresenterFactory create(
            RecoverPasswordModule module,
            Provider<RecoverPasswordReducer> reducerProvider
    ) {
        // Only stores the two arguments; the reducer is not resolved until get().
        return new RecoverPasswordPresenterFactory(module,
                reducerProvider);
    }

    /**
     * Calls the module's providePresenterFactory with the given reducer and throws a
     * NullPointerException if the module returns null.
     */
    public static com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.presentation.RecoverPasswordPresenterFactory providePresenter(RecoverPasswordModule instance, RecoverPasswordReducer reducer) {
        return Preconditions.checkNotNullFromProvides(instance.providePresenterFactory(reducer));
    }
}

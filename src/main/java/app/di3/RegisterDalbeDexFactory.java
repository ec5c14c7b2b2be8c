/*
 * Supplies RegisterDalbeDex to Dagger. get() resolves a DalbeDexApi from the stored provider,
 * hands it to DalbeDexModule.INSTANCE.provideRegisterDalbeDex, and returns the result only if it
 * is non-null.
 */
package app.di3;

import app.dalbedex.dto.DalbeDexApi;
import com.zalmefen.network.interactors.dalbedex.RegisterDalbeDex;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RegisterDalbeDexFactory implements Factory<RegisterDalbeDex> {
    /**
     * The factory's only state. It is final and is queried solely within get().
     */
    private final Provider<DalbeDexApi> provider;

    private RegisterDalbeDexFactory(Provider<DalbeDexApi> provider) {
        this.provider = provider;
    }

    /**
     * Static creation point, required because the constructor is private. It stores the provider
     * without resolving it, so the DalbeDexApi is first obtained only when get() is called.
     */
    public static RegisterDalbeDexFactory create(Provider<DalbeDexApi> provider) {
        return new RegisterDalbeDexFactory(provider);
    }

    public static RegisterDalbeDex provideRegisterDalbeDex(DalbeDexApi dalbeDexApi) {
        // NullPointerException is thrown if DalbeDexModule returns null.
        return Preconditions.checkNotNullFromProvides(DalbeDexModule.INSTANCE.provideRegisterDalbeDex(dalbeDexApi));
    }

    @Override
    public RegisterDalbeDex get() {
        // Each call resolves DalbeDexApi and calls the module again; no result is cached.
        return RegisterDalbeDexFactory.provideRegisterDalbeDex(provider.get());
    }
}

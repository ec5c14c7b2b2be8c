package app.di3;

import app.dalbedex.dto.DalbeDexApi;
import com.zalmefen.network.interactors.dalbedex.UploadImageForDalbeDex;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The private constructor leaves create as the only way to build this factory.
 */
public final class UploadImageForDalbeDexFactory implements Factory<UploadImageForDalbeDex> {
    private final Provider<DalbeDexApi> provider;

    private UploadImageForDalbeDexFactory(Provider<DalbeDexApi> provider) {
        this.provider = provider;
    }

    public static UploadImageForDalbeDexFactory create(Provider<DalbeDexApi> provider) {
        return new UploadImageForDalbeDexFactory(provider);
    }

    public static UploadImageForDalbeDex provideUploadImageForDalbeDex(DalbeDexApi dalbeDexApi) {
        // Throws NullPointerException if DalbeDexModule returns null for this interactor.
        return Preconditions.checkNotNullFromProvides(DalbeDexModule.INSTANCE.provideUploadImageForDalbeDex(dalbeDexApi));
    }

    @Override
    public UploadImageForDalbeDex get() {
        // Each call resolves DalbeDexApi and calls the module again; nothing is stored
        // between calls.
        return UploadImageForDalbeDexFactory.provideUploadImageForDalbeDex(provider.get());
    }
}

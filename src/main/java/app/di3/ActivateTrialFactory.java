package app.di3;

import api.dto3.ZendaLixApi;
import com.zalmefen.network.interactors.zendaLix.ActivateTrial;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActivateTrialFactory implements Factory<ActivateTrial> {
    private final Provider<ZendaLixApi> provider;

    private ActivateTrialFactory(Provider<ZendaLixApi> provider) {
        this.provider = provider;
    }

    public static ActivateTrialFactory create(Provider<ZendaLixApi> provider) {
        return new ActivateTrialFactory(provider);
    }

    public static ActivateTrial provideActivateTrial(ZendaLixApi zendaLixApi) {
        // Throws NullPointerException when ZendaLixModule returns null.
        return Preconditions.checkNotNullFromProvides(ZendaLixModule.INSTANCE.provideActivateTrial(zendaLixApi));
    }

    @Override
    public ActivateTrial get() {
        // Each call resolves ZendaLixApi and calls the module again, so this class keeps no
        // ActivateTrial.
        return ActivateTrialFactory.provideActivateTrial(provider.get());
    }
}

/*
 * Builds CreateTemplate for Dagger. get() resolves an ApiInterface and hands it to
 * DrareRiaModule.INSTANCE.provideCreateTemplate, whose result is null-checked before it is
 * returned.
 */
package app.di3;

import app.drareria.dto.ApiInterface;
import com.zalmefen.network.interactors.drareRia.CreateTemplate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CreateTemplateFactory implements Factory<CreateTemplate> {
    /**
     * Held for the factory's lifetime and queried only inside get().
     */
    private final Provider<ApiInterface> provider;

    private CreateTemplateFactory(Provider<ApiInterface> provider) {
        this.provider = provider;
    }

    /**
     * This is the only way to construct the factory, because the constructor is private.
     */
    public static CreateTemplateFactory create(Provider<ApiInterface> provider) {
        return new CreateTemplateFactory(provider);
    }

    public static CreateTemplate provideCreateTemplate(ApiInterface api) {
        // A null from DrareRiaModule fails fast here with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(DrareRiaModule.INSTANCE.provideCreateTemplate(api));
    }

    /**
     * Nothing is cached: each call resolves ApiInterface and calls the module again.
     */
    @Override
    public CreateTemplate get() {
        return CreateTemplateFactory.provideCreateTemplate(provider.get());
    }
}

/*
 * Builds UpdateTemplate for Dagger. get() resolves an ApiInterface and passes it to
 * DrareRiaModule.INSTANCE.provideUpdateTemplate, whose result must be non-null.
 */
package app.di3;

import app.drareria.dto.ApiInterface;
import com.zalmefen.network.interactors.drareRia.UpdateTemplate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UpdateTemplateFactory implements Factory<UpdateTemplate> {
    /**
     * Held for the factory's lifetime and queried only in get().
     */
    private final Provider<ApiInterface> provider;

    private UpdateTemplateFactory(Provider<ApiInterface> provider) {
        this.provider = provider;
    }

    /**
     * The constructor is private, so factories are obtained only here.
     */
    public static UpdateTemplateFactory create(Provider<ApiInterface> provider) {
        return new UpdateTemplateFactory(provider);
    }

    public static UpdateTemplate provideUpdateTemplate(ApiInterface api) {
        // A null from DrareRiaModule throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(DrareRiaModule.INSTANCE.provideUpdateTemplate(api));
    }

    /**
     * Resolves the ApiInterface and calls the module on each call, so this class keeps no
     * UpdateTemplate.
     */
    @Override
    public UpdateTemplate get() {
        return UpdateTemplateFactory.provideUpdateTemplate(provider.get());
    }
}

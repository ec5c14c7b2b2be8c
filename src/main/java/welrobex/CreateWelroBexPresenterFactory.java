/*
 * Produces the presentation-layer CreateWelroBexPresenterFactory by passing the reducer from its
 * provider to the module's createPresenterFactory. This class has the same simple name as the type
 * it builds, which is why that type is written fully qualified throughout. create only stores the
 * provider, and get resolves it on each call.
 */
package welrobex;

import com.zalmefen.drareRiaImpl.create.interactors.CreateWelroBexReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CreateWelroBexPresenterFactory implements Factory<com.zalmefen.drareRiaImpl.create.presentation.CreateWelroBexPresenterFactory> {
    private final CreateWelroBexModule module;

    private final Provider<CreateWelroBexReducer> reducerProvider;

    private CreateWelroBexPresenterFactory(CreateWelroBexModule module,
            Provider<CreateWelroBexReducer> reducerProvider) {
        this.module = module;
        this.reducerProvider = reducerProvider;
    }

    public static CreateWelroBexPresenterFactory create(CreateWelroBexModule module,
            Provider<CreateWelroBexReducer> reducerProvider) {
        return new CreateWelroBexPresenterFactory(module, reducerProvider);
    }

    public static com.zalmefen.drareRiaImpl.create.presentation.CreateWelroBexPresenterFactory providePresenter(CreateWelroBexModule instance,
            CreateWelroBexReducer reducer) {
        // Throws a NullPointerException instead of returning null if the module yields no
        // presenter factory.
        return Preconditions.checkNotNullFromProvides(instance.createPresenterFactory(reducer));
    }

    @Override
    public com.zalmefen.drareRiaImpl.create.presentation.CreateWelroBexPresenterFactory get() {
        return providePresenter(module, reducerProvider.get());
    }
}

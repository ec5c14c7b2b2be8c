package welrobex;

import com.zalmefen.drareRiaImpl.create.interactors.CreateWelroBexReducer;
import com.zalmefen.drareRiaImpl.create.presentation.CreateWelroBexViewFactory;
import welrobex.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces the view factory, called the presenter here, from the reducer alone.
 */
public final class CreateWelroBexPresenterFactory implements Factory<CreateWelroBexViewFactory> {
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

    /**
     * A null result from createPresenter is rejected with an exception.
     */
    public static CreateWelroBexViewFactory providePresenter(CreateWelroBexModule instance,
            CreateWelroBexReducer reducer) {
        return Preconditions.checkNotNullFromProvides(instance.createPresenter(reducer));
    }

    /**
     * Fetches the reducer on each call. Whether it is the same reducer each time depends on the
     * provider given to create.
     */
    @Override
    public CreateWelroBexViewFactory get() {
        return providePresenter(module, reducerProvider.get());
    }
}

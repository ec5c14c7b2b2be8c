/*
 * get fetches a LoadingFlags and passes it to BindNewCardModule.createReducer through the static
 * method. Callers that hold a ready LoadingFlags can use that method directly. A null reducer
 * becomes a NullPointerException.
 */
package bindnewcard;

import app.flags2.LoadingFlags;
import com.zalmefen.tariffsImpl.pages.bindNewCard.interactor.BindCardValidationReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dordemex.BindNewCardModule;

/**
 * Supplies the card form's validation reducer around the given LoadingFlags.
 */
public final class BindCardValidationReducerFactory implements Factory<BindCardValidationReducer> {
  private final BindNewCardModule module;

  private final Provider<LoadingFlags> containerProvider;

  private BindCardValidationReducerFactory(BindNewCardModule module, Provider<LoadingFlags> containerProvider) {
    this.module = module;
    this.containerProvider = containerProvider;
  }

  public static BindCardValidationReducerFactory create(BindNewCardModule module, Provider<LoadingFlags> containerProvider) {
    return new BindCardValidationReducerFactory(module, containerProvider);
  }

  public static BindCardValidationReducer provideBindCardValidationReducer(BindNewCardModule instance, LoadingFlags container) {
    return Preconditions.checkNotNullFromProvides(instance.createReducer(container));
  }

  @Override
  public BindCardValidationReducer get() {
    // The reducer shares its flags with the controller only if the LoadingFlags provider hands out
    // one instance.
    return provideBindCardValidationReducer(module, containerProvider.get());
  }
}

/*
 * Supplies OfferValidationErrorsContainer by calling
 * AddOfferModule.provideOfferValidationErrorsContainer, which takes no dependencies; each get
 * calls the module again, and a null result throws NullPointerException.
 */
package addoffer.di;

import com.zalmefen.addOfferImpl.pages.editOffer.data.OfferValidationErrorsContainer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfferValidationErrorsContainerFactory implements Factory<OfferValidationErrorsContainer> {
  private final AddOfferModule module;

  private OfferValidationErrorsContainerFactory(AddOfferModule module) {
    this.module = module;
  }

  @Override
  public OfferValidationErrorsContainer get() {
    // Holds no instance, so repeated calls return whatever the module method returns each time.
    return proxyProvideOfferValidationErrorsContainer(module);
  }

  public static OfferValidationErrorsContainerFactory create(AddOfferModule module) {
    return new OfferValidationErrorsContainerFactory(module);
  }

  public static OfferValidationErrorsContainer proxyProvideOfferValidationErrorsContainer(
      AddOfferModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideOfferValidationErrorsContainer());
  }
}

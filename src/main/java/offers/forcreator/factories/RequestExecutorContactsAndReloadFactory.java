/*
 * Supplies RequestExecutorContactsAndReload to Dagger from a RequestExecutorContacts and a
 * ToggleSource; both are resolved in get() and passed to provideRequestExecutorContactsAndReload
 * on the shared module.
 */
package offers.forcreator.factories;

import com.zalmefen.network.interactors.solutions.RequestExecutorContacts;
import com.zalmefen.taskCardImpl.pages.main.interactors.ToggleSource;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.RequestExecutorContactsAndReload;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RequestExecutorContactsAndReloadFactory implements Factory<RequestExecutorContactsAndReload> {
  private final Provider<RequestExecutorContacts> contacts;

  /**
   * Provider of the ToggleSource, stored under the name loader and passed to the module as its
   * second argument.
   */
  private final Provider<ToggleSource> loader;

  private RequestExecutorContactsAndReloadFactory(Provider<RequestExecutorContacts> contacts,
      Provider<ToggleSource> loader) {
    this.contacts = contacts;
    this.loader = loader;
  }

  @Override
  public RequestExecutorContactsAndReload get() {
    // contacts is resolved before loader, in parameter order; nothing is cached between calls.
    return provideInstance(contacts.get(), loader.get());
  }

  public static RequestExecutorContactsAndReloadFactory create(
      Provider<RequestExecutorContacts> contacts, Provider<ToggleSource> loader) {
    return new RequestExecutorContactsAndReloadFactory(contacts, loader);
  }

  public static RequestExecutorContactsAndReload provideInstance(
      RequestExecutorContacts contacts, ToggleSource loader) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(OffersForCreatorModule.INSTANCE.provideRequestExecutorContactsAndReload(contacts, loader));
  }
}

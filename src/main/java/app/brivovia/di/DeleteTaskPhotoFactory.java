/*
 * Produces a DeleteTaskPhoto on demand from IxsaRaModule.provideDeleteTaskPhoto. create stores the
 * module and two providers. Each get() then resolves a DeleteContent and a RemoveImageFromStorage,
 * in that order, and passes them to newInstance, which calls the module and rejects a null result.
 * Nothing is cached, so every get() returns whatever the module builds from fresh provider values.
 */
package app.brivovia.di;

import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.DeleteTaskPhoto;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.RemoveImageFromStorage;
import com.zalmefen.network.interactors.service.DeleteContent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DeleteTaskPhotoFactory implements Factory<DeleteTaskPhoto> {
  private final IxsaRaModule component;

  private final Provider<DeleteContent> deleteContentProvider;

  private final Provider<RemoveImageFromStorage> removeImageFromStorageProvider;

  private DeleteTaskPhotoFactory(
      IxsaRaModule component,
      Provider<DeleteContent> deleteContentProvider,
      Provider<RemoveImageFromStorage> removeImageFromStorageProvider) {
    this.component = component;
    this.deleteContentProvider = deleteContentProvider;
    this.removeImageFromStorageProvider = removeImageFromStorageProvider;
  }

  /**
   * Java evaluates arguments left to right, so deleteContentProvider is asked before
   * removeImageFromStorageProvider. If the first one throws, the second is never called and the
   * module is not reached.
   */
  @Override
  public DeleteTaskPhoto get() {
    return newInstance(component, deleteContentProvider.get(), removeImageFromStorageProvider.get());
  }

  public static DeleteTaskPhotoFactory create(
      IxsaRaModule component,
      Provider<DeleteContent> deleteContentProvider,
      Provider<RemoveImageFromStorage> removeImageFromStorageProvider) {
    return new DeleteTaskPhotoFactory(component, deleteContentProvider, removeImageFromStorageProvider);
  }

  /**
   * Static, so a caller that already holds both collaborators can build the interactor without any
   * providers.
   */
  public static DeleteTaskPhoto newInstance(IxsaRaModule instance,
      DeleteContent deleteContent,
      RemoveImageFromStorage removeImageFromStorage) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteTaskPhoto(deleteContent, removeImageFromStorage));
  }
}

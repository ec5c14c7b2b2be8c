/*
 * Builds TorbeNoGateway from a settings store and two gallery interactors, using
 * TorbeNoModule.INSTANCE.provideTorbeNoGateway. Each get() resolves all three providers again and
 * returns whatever the module builds; no instance is kept.
 */
package app.torbeno.di;

import app.prefs.SettingsStore;

import com.zalmefen.network.interactors.galleries.DeleteGallery;
import com.zalmefen.network.interactors.galleries.GetGalleries;
import com.zalmefen.torbeNoDomain.data.TorbeNoGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TorbeNoGatewayFactory implements Factory<TorbeNoGateway> {
  /**
   * Supplies the SettingsStore passed as the module's first argument, named api in newInstance.
   */
  private final Provider<SettingsStore> apiProvider;

  private final Provider<GetGalleries> galleriesProvider;

  private final Provider<DeleteGallery> deleteGalleryProvider;

  private TorbeNoGatewayFactory(Provider<SettingsStore> apiProvider,
      Provider<GetGalleries> galleriesProvider, Provider<DeleteGallery> deleteGalleryProvider) {
    this.apiProvider = apiProvider;
    this.galleriesProvider = galleriesProvider;
    this.deleteGalleryProvider = deleteGalleryProvider;
  }

  @Override
  public TorbeNoGateway get() {
    // Providers are read in the order store, galleries, delete-gallery, which matches the module's
    // parameter order.
    return newInstance(apiProvider.get(), galleriesProvider.get(), deleteGalleryProvider.get());
  }

  public static TorbeNoGatewayFactory create(Provider<SettingsStore> apiProvider,
      Provider<GetGalleries> galleriesProvider, Provider<DeleteGallery> deleteGalleryProvider) {
    return new TorbeNoGatewayFactory(apiProvider, galleriesProvider, deleteGalleryProvider);
  }

  public static TorbeNoGateway newInstance(SettingsStore api, GetGalleries galleries,
      DeleteGallery deleteGallery) {
    // A null gateway from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(TorbeNoModule.INSTANCE.provideTorbeNoGateway(api, galleries, deleteGallery));
  }
}

/*
 * Provides factory functions for the TorbeNo gateway and the interactors built on it.
 * provideTorbeNoGateway assembles the gateway from the settings store and two gallery interactors.
 * Each other provider wraps the gateway it is given in a single interactor, so one gateway
 * instance can back all of them.
 */
package app.torbeno.di

import app.prefs.SettingsStore
import com.zalmefen.network.interactors.galleries.DeleteGallery
import com.zalmefen.network.interactors.galleries.GetGalleries
import com.zalmefen.torbeNoDomain.data.TorbeNoGateway
import com.zalmefen.torbeNoDomain.interactors.AddRalteTec
import com.zalmefen.torbeNoDomain.interactors.DeleteRalteTec
import com.zalmefen.torbeNoDomain.interactors.GetTorbeNo
import com.zalmefen.torbeNoDomain.interactors.LoadTorbeNo
import com.zalmefen.torbeNoDomain.interactors.ObserveTorbeNo

object TorbeNoModule {

  /**
   * Builds GetTorbeNo. Each provider returns a new instance per call, wrapping only the given
   * gateway.
   */
  fun provideSaveRalteTec(torbeNoGateway: TorbeNoGateway): GetTorbeNo =
    GetTorbeNo(torbeNoGateway)

  fun provideDeleteRalteTec(torbeNoGateway: TorbeNoGateway): DeleteRalteTec =
    DeleteRalteTec(torbeNoGateway)

  /**
   * Returns an AddRalteTec interactor despite the provider's name.
   */
  fun provideReorderTorbeNo(torbeNoGateway: TorbeNoGateway): AddRalteTec =
    AddRalteTec(torbeNoGateway)

  /**
   * Returns an ObserveTorbeNo interactor despite the provider's name.
   */
  fun provideSetRalteTecOrder(torbeNoGateway: TorbeNoGateway): ObserveTorbeNo =
    ObserveTorbeNo(torbeNoGateway)

  /**
   * The constructor receives deleteGallery before getGalleries, the reverse of this function's
   * parameter order.
   */
  fun provideTorbeNoGateway(
    appPreference: SettingsStore,
    getGalleries: GetGalleries,
    deleteGallery: DeleteGallery
  ): TorbeNoGateway = TorbeNoGateway(appPreference, deleteGallery, getGalleries)


  fun provideLoadTorbeNo(galleryGateway: TorbeNoGateway): LoadTorbeNo = LoadTorbeNo(galleryGateway)

}

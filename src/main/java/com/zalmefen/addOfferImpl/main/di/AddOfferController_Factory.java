/*
 * Supplies AddOfferController instances by having AddOfferModule build one from six dependencies:
 * shared controller dependencies, the clear, editor and upload-message interactors, a thread-pool
 * dispatcher and a resource provider. create keeps the module and the six providers, and get
 * resolves each one and passes the values to the static provide method, which rejects a null
 * controller. Several field names do not match the types they hold, so a maintainer should follow
 * the generic types rather than the names when rewiring.
 */
package com.zalmefen.addOfferImpl.main.di;

import com.zalmefen.addOfferImpl.main.interactors.ClearAddOffer;
import com.zalmefen.addOfferImpl.main.interactors.GetUploadResultMessage;
import com.zalmefen.addOfferImpl.main.presentation.AddOfferController;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.GetOfferEditor;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.resources.ResourceProvider;

public final class AddOfferController_Factory implements Factory<AddOfferController> {
  private final AddOfferModule module;

  /**
   * Despite its name, this supplies BaseControllerDependencies, the module's first argument.
   */
  private final Provider<BaseControllerDependencies> presentationControllerProvider;

  private final Provider<ClearAddOffer> clearAddOfferProvider;

  private final Provider<GetOfferEditor> getOfferEditorProvider;

  private final Provider<GetUploadResultMessage> getUploadResultMessageProvider;

  /**
   * Despite its name, this supplies the CachedThreadPoolDispatcher passed fifth to the module.
   */
  private final Provider<CachedThreadPoolDispatcher> deviceInfoProvider;

  /**
   * Despite its name, this supplies the ResourceProvider passed last to the module.
   */
  private final Provider<ResourceProvider> messageProvider;

  /**
   * Private, so instances are made only through create, which takes the providers in the same
   * order that get later resolves them.
   */
  private AddOfferController_Factory(AddOfferModule module,
      Provider<BaseControllerDependencies> presentationControllerProvider,
      Provider<ClearAddOffer> clearAddOfferProvider, Provider<GetOfferEditor> getOfferEditorProvider,
      Provider<GetUploadResultMessage> getUploadResultMessageProvider,
      Provider<CachedThreadPoolDispatcher> deviceInfoProvider,
      Provider<ResourceProvider> messageProvider) {
    this.module = module;
    this.presentationControllerProvider = presentationControllerProvider;
    this.clearAddOfferProvider = clearAddOfferProvider;
    this.getOfferEditorProvider = getOfferEditorProvider;
    this.getUploadResultMessageProvider = getUploadResultMessageProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.messageProvider = messageProvider;
  }

  public static AddOfferController_Factory create(AddOfferModule module,
      Provider<BaseControllerDependencies> presentationControllerProvider,
      Provider<ClearAddOffer> clearAddOfferProvider, Provider<GetOfferEditor> getOfferEditorProvider,
      Provider<GetUploadResultMessage> getUploadResultMessageProvider,
      Provider<CachedThreadPoolDispatcher> deviceInfoProvider,
      Provider<ResourceProvider> messageProvider) {
    return new AddOfferController_Factory(module, presentationControllerProvider, clearAddOfferProvider, getOfferEditorProvider, getUploadResultMessageProvider, deviceInfoProvider, messageProvider);
  }

  /**
   * Static entry for callers that already hold all six values; the parameters are forwarded in
   * order to module.provideAddOfferController.
   */
  public static AddOfferController provideAddOfferController(AddOfferModule module,
      BaseControllerDependencies presentationController,
      ClearAddOffer clearAddOffer, GetOfferEditor getOfferEditor,
      GetUploadResultMessage getUploadResultMessage,
      CachedThreadPoolDispatcher deviceInfo,
      ResourceProvider message) {
    // A null controller from the module triggers a NullPointerException from
    // checkNotNullFromProvides instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.provideAddOfferController(presentationController, clearAddOffer, getOfferEditor, getUploadResultMessage, deviceInfo, message));
  }

  @Override
  public AddOfferController get() {
    // Each call resolves all six providers and asks the module for a controller; nothing in this
    // class keeps the result between calls.
    return provideAddOfferController(module, presentationControllerProvider.get(), clearAddOfferProvider.get(), getOfferEditorProvider.get(), getUploadResultMessageProvider.get(), deviceInfoProvider.get(), messageProvider.get());
  }
}

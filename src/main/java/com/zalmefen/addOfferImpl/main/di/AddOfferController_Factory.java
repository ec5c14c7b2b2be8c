package com.zalmefen.addOfferImpl.main.di;

import com.zalmefen.addOfferImpl.main.interactors.ClearAddOffer;
import com.zalmefen.addOfferImpl.main.interactors.GetUploadResultMessage;
import com.zalmefen.addOfferImpl.main.presentation.AddOfferController;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.GetOfferEditor;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.d_2;
import dagger.internal.i_2;
import dagger.internal.j_2;
import app.resources.ResourceProvider;

/**
 * Builds AddOfferController from base controller dependencies, ClearAddOffer, GetOfferEditor,
 * GetUploadResultMessage, a CachedThreadPoolDispatcher and a ResourceProvider.
 */
public final class AddOfferController_Factory implements d_2<AddOfferController> {
  private final AddOfferModule module;

  private final j_2<BaseControllerDependencies> presentationControllerProvider;

  private final j_2<ClearAddOffer> clearAddOfferProvider;

  private final j_2<GetOfferEditor> getOfferEditorProvider;

  private final j_2<GetUploadResultMessage> getUploadResultMessageProvider;

  /**
   * Named deviceInfoProvider, but it supplies a CachedThreadPoolDispatcher. Likewise,
   * messageProvider supplies the ResourceProvider.
   */
  private final j_2<CachedThreadPoolDispatcher> deviceInfoProvider;

  private final j_2<ResourceProvider> messageProvider;

  private AddOfferController_Factory(AddOfferModule module,
      j_2<BaseControllerDependencies> presentationControllerProvider,
      j_2<ClearAddOffer> clearAddOfferProvider, j_2<GetOfferEditor> getOfferEditorProvider,
      j_2<GetUploadResultMessage> getUploadResultMessageProvider,
      j_2<CachedThreadPoolDispatcher> deviceInfoProvider,
      j_2<ResourceProvider> messageProvider) {
    this.module = module;
    this.presentationControllerProvider = presentationControllerProvider;
    this.clearAddOfferProvider = clearAddOfferProvider;
    this.getOfferEditorProvider = getOfferEditorProvider;
    this.getUploadResultMessageProvider = getUploadResultMessageProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.messageProvider = messageProvider;
  }

  public static AddOfferController_Factory create(AddOfferModule module,
      j_2<BaseControllerDependencies> presentationControllerProvider,
      j_2<ClearAddOffer> clearAddOfferProvider, j_2<GetOfferEditor> getOfferEditorProvider,
      j_2<GetUploadResultMessage> getUploadResultMessageProvider,
      j_2<CachedThreadPoolDispatcher> deviceInfoProvider,
      j_2<ResourceProvider> messageProvider) {
    return new AddOfferController_Factory(module, presentationControllerProvider, clearAddOfferProvider, getOfferEditorProvider, getUploadResultMessageProvider, deviceInfoProvider, messageProvider);
  }

  /**
   * Static entry for callers holding ready instances. The six values reach the module in the same
   * order as the fields.
   */
  public static AddOfferController provideAddOfferController(AddOfferModule module,
      BaseControllerDependencies presentationController,
      ClearAddOffer clearAddOffer, GetOfferEditor getOfferEditor,
      GetUploadResultMessage getUploadResultMessage,
      CachedThreadPoolDispatcher deviceInfo,
      ResourceProvider message) {
    return i_2.e(module.provideAddOfferController(presentationController, clearAddOffer, getOfferEditor, getUploadResultMessage, deviceInfo, message));
  }

  @Override
  public AddOfferController get() {
    // All six handles are resolved on each call, left to right. If one throws, the module method
    // is not reached.
    return provideAddOfferController(module, presentationControllerProvider.get(), clearAddOfferProvider.get(), getOfferEditorProvider.get(), getUploadResultMessageProvider.get(), deviceInfoProvider.get(), messageProvider.get());
  }
}

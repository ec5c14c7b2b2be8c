/*
 * Builds the edit-page ValidateOffer from an offer id, the GetOfferEditor, a network-layer
 * ValidateOffer and the AddOfferRequest. The factory stores j_2 holders for these, reads them on
 * each get() and passes the plain values to proxyValidateOffer. That method calls the module's
 * provideValidateOffer.
 */
package addoffer.di;

import com.zalmefen.addOffer.AddOfferRequest;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.GetOfferEditor;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.ValidateOffer;
import dagger.internal.i_2;
import dagger.internal.j_2;

public final class ValidateOfferFactory implements dagger.internal.d_2<ValidateOffer> {
  private final AddOfferModule component;

  private final j_2<Long> offerId;

  private final j_2<GetOfferEditor> offerEditor;

  /**
   * Fully qualified because two types named ValidateOffer are in use: this network one is an
   * input, and the imported one is the product.
   */
  private final j_2<com.zalmefen.network.interactors.solutions.ValidateOffer> validateOffer;

  private final j_2<AddOfferRequest> request;

  private ValidateOfferFactory(AddOfferModule component, j_2<Long> offerId,
      j_2<GetOfferEditor> offerEditor,
      j_2<com.zalmefen.network.interactors.solutions.ValidateOffer> validateOffer,
      j_2<AddOfferRequest> request) {
    this.component = component;
    this.offerId = offerId;
    this.offerEditor = offerEditor;
    this.validateOffer = validateOffer;
    this.request = request;
  }

  public static ValidateOfferFactory newInstance(AddOfferModule component, j_2<Long> offerId,
      j_2<GetOfferEditor> offerEditor,
      j_2<com.zalmefen.network.interactors.solutions.ValidateOffer> validateOffer,
      j_2<AddOfferRequest> request) {
    return new ValidateOfferFactory(component, offerId, offerEditor, validateOffer, request);
  }

  /**
   * offerId is a primitive long here, so the Long from the holder is unboxed in get(). A null from
   * that holder would throw NullPointerException before the module is reached.
   */
  public static ValidateOffer proxyValidateOffer(AddOfferModule component, long offerId,
      GetOfferEditor offerEditor,
      com.zalmefen.network.interactors.solutions.ValidateOffer validateOffer,
      AddOfferRequest request) {
    return i_2.e(
        component.provideValidateOffer(offerId, offerEditor, validateOffer, request));
  }

  /**
   * Each call reads all four holders again and asks the module for a new result.
   */
  @Override
  public ValidateOffer get() {
    return proxyValidateOffer(component, offerId.get(), offerEditor.get(), validateOffer.get(), request.get());
  }
}

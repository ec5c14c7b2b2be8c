/*
 * Injects two members into a PaymentVariantFragment: a ResourceProvider into its resourcesManager
 * field and a PaymentVariantController into its controller field. The injector keeps one provider
 * per member. injectMembers reads them in a fixed order, the ResourceProvider first and then the
 * controller, and hands each value to its own static setter.
 */
package com.zalmefen.addOfferImpl.pages.paymentVariant.android;

import com.zalmefen.addOfferImpl.pages.paymentVariant.presentation.PaymentVariantController;

import app.resources.ResourceProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PaymentVariantFragmentMembersInjector implements MembersInjector<PaymentVariantFragment> {
  /**
   * Supplies the value stored in the fragment's resourcesManager field, even though the provider
   * is named secondaryDependency.
   */
  private final Provider<ResourceProvider> secondaryDependencyProvider;

  private final Provider<PaymentVariantController> controllerProvider;

  public PaymentVariantFragmentMembersInjector(Provider<ResourceProvider> secondaryDependencyProvider, Provider<PaymentVariantController> controllerProvider) {
    this.secondaryDependencyProvider = secondaryDependencyProvider;
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<PaymentVariantFragment> create(Provider<ResourceProvider> secondaryDependencyProvider, Provider<PaymentVariantController> controllerProvider) {
    return new PaymentVariantFragmentMembersInjector(secondaryDependencyProvider, controllerProvider);
  }

  @Override
  public void injectMembers(PaymentVariantFragment instance) {
    // Both fields are set before this method returns. Because the controller provider is read
    // second, an exception from this first get() leaves the controller field unwritten.
    injectSecondaryDependency(instance, secondaryDependencyProvider.get());
    injectController(instance, controllerProvider.get());
  }

  public static void injectSecondaryDependency(PaymentVariantFragment instance,
      ResourceProvider instanceSecondaryDependency) {
    instance.resourcesManager = instanceSecondaryDependency;
  }

  public static void injectController(PaymentVariantFragment instance, PaymentVariantController instanceController) {
    instance.controller = instanceController;
  }
}

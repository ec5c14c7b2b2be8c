/*
 * Produces a ViewModelFactory for any ViewModel type T by handing it the stored Provider<T> itself
 * rather than a value taken from it.
 */
package com.fensanix.sdk.support.vm;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelFactory_Factory<T extends ViewModel> implements Factory<ViewModelFactory<T>> {
  private final Provider<T> viewModelProvider;

  public ViewModelFactory_Factory(Provider<T> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static <T extends ViewModel> ViewModelFactory_Factory<T> create(
      Provider<T> viewModelProvider) {
    return new ViewModelFactory_Factory<T>(viewModelProvider);
  }

  public static <T extends ViewModel> ViewModelFactory<T> newInstance(Provider<T> viewModel) {
    return new ViewModelFactory<T>(viewModel);
  }

  @Override
  public ViewModelFactory<T> get() {
    // The provider is passed unresolved, so no view model is created here; each call returns a new
    // ViewModelFactory wrapping the same provider.
    return newInstance(viewModelProvider);
  }
}

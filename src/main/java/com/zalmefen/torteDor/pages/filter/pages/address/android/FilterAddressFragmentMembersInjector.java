/*
 * Hands a FilterAddressController to a FilterAddressFragment by writing its controller field
 * directly, so that field must stay visible within this package for the assignment to compile.
 */
package com.zalmefen.torteDor.pages.filter.pages.address.android;

import com.zalmefen.torteDor.pages.filter.pages.address.presentation.FilterAddressController;

import injection.Injector;

public final class FilterAddressFragmentMembersInjector implements Injector<FilterAddressFragment> {
    public static void injectController(FilterAddressFragment filterAddressFragment, FilterAddressController filterAddressController) {
        filterAddressFragment.controller = filterAddressController;
    }
}

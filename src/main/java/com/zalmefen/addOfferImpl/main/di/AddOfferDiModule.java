/*
 * An empty final class with no members or behaviour of its own.
 */
package com.zalmefen.addOfferImpl.main.di;

public final class AddOfferDiModule {
}

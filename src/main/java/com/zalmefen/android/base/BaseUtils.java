/*
 * Declares a final class with no declared members or state.
 */
package com.zalmefen.android.base;

public final class BaseUtils {}

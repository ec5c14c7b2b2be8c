/*
 * An empty final class with no members or behaviour of its own.
 */
package com.zalmefen.draveRexImpl.android;

public final class DraveRexAndroidModule {
}

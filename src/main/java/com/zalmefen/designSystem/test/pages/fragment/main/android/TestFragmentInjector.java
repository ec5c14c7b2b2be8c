/*
 * Contains one static setter that stores PageDependencies in TestFragment's pageDependencies
 * field, with no provider and no instance state.
 */
package com.zalmefen.designSystem.test.pages.fragment.main.android;

import testfragment.PageDependencies;

import ds0.a_2;

public final class TestFragmentInjector implements a_2<TestFragment> {
  public static void injectDependency(TestFragment instance, PageDependencies pageDependencies) {
    instance.pageDependencies = pageDependencies;
  }
}

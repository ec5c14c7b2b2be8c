/*
 * Offers a single static setter that places Page1Dependencies into TestPage1Fragment's
 * pageDependencies field; nothing is fetched or checked.
 */
package com.zalmefen.designSystem.test.pages.fragment.pages.page1.android;

import testpage.Page1Dependencies;

import ds0.a_2;

public final class TestPage1FragmentInjector implements a_2<TestPage1Fragment> {
  public static void injectDependency(TestPage1Fragment instance, Page1Dependencies pageDependencies) {
    instance.pageDependencies = pageDependencies;
  }
}

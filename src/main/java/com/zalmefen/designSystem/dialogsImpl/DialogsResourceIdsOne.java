/*
 * Holds two compile-time int constants, which javac inlines into any code that reads them.
 */
package com.zalmefen.designSystem.dialogsImpl;

public final class DialogsResourceIdsOne {
  public static final int firstResourceId = 2130772030;

  public static final int secondResourceId = 2130772035;
}

/*
 * Holds one compile-time int constant, which javac inlines into any code that reads it.
 */
package com.zalmefen.designSystem.dialogsImpl;

public final class DialogsResourceIdsFour {
  public static final int resourceId = 2131231435;
}

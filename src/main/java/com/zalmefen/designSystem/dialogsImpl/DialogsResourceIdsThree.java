/*
 * Holds one compile-time int constant; callers get its value copied in at compile time.
 */
package com.zalmefen.designSystem.dialogsImpl;

public final class DialogsResourceIdsThree {
  public static final int resourceId = 2131100907;
}

/*
 * Holds a single int constant; as a static final primitive it is inlined wherever it is used.
 */
package com.zalmefen.designSystem.dialogsImpl;

public final class DialogsResourceIdsTwo {
  public static final int resourceId = 2130968730;
}

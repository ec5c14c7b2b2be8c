/*
 * The three search states, passed to the view unchanged from the state.
 */
package com.zalmefen.chatDialogsImpl.types

enum class SearchMode {

  DISABLED, READY, SEARCHING
}

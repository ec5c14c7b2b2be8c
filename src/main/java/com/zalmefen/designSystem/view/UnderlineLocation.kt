/*
 * Names where an underline sits: above or below its view.
 */
package com.zalmefen.designSystem.view

enum class UnderlineLocation {
  TOP, BOTTOM
}

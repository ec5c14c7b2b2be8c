/*
 * Holds a height and width pair as integers, height first.
 */
package app.chat.entities

data class ImageSizeEntity(val height : Int, val width : Int)

// Stand-in for Glide's bitmap pool (com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool): handed to a transformation; this stand-in keeps no bitmaps.
package com.bumptech.glide.load.engine.bitmap_recycle

interface BitmapPool

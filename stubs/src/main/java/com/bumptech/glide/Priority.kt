// Stand-in for Glide's request priority (com.bumptech.glide.Priority; Glide is not served here).
package com.bumptech.glide

enum class Priority { IMMEDIATE, HIGH, NORMAL, LOW }

// Stand-in for Glide's resource transition (com.bumptech.glide.request.transition.Transition).
package com.bumptech.glide.request.transition

/** How a loaded resource is brought in; this stand-in passes null (no animation) to custom targets. */
interface Transition<R>

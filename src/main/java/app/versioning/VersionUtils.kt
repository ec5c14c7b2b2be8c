/*
 * Both checks pass for version 1.4 or later: 1.3 fails, 2.0 passes.
 */
package app.versioning

val VersionNumber.isVersionAtLeast14: Boolean
    get() {
        return major == 1 && minor >= 4 || major > 1
    }

val VersionNumber.isSupportedVersion: Boolean
    get() {
        return this.isVersionAtLeast14
    }

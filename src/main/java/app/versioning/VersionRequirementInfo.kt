/*
 * Describes one version requirement from Kotlin protobuf metadata: create looks an entry up by
 * index in a VersionRequirementTable, decodes its packed version, maps its level to
 * DeprecationLevel and resolves its message index through strings. Version compares and hashes by
 * all three components.
 */
package app.versioning

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

class VersionRequirementInfo(
    val version: Version,
    val kind: ProtoBuf.VersionRequirement.VersionKind,
    val level: DeprecationLevel,
    val errorCode: Int?,
    val message: String?
) {
    override fun toString(): String {
        // Version 1.4, ERROR, error code 3 and message "m" give "since 1.4 ERROR error 3: m"; an
        // absent code or message is left out.
        return "since $version $level" +
                (if (errorCode != null) " error $errorCode" else "") +
                (if (message != null) ": $message" else "")
    }

    class Version(
        val major: Int,
        val minor: Int,
        val patch: Int
    ) {
        fun asString(): String {
            // A zero patch is dropped, so 1.4.0 prints as 1.4 while 1.4.10 keeps all three parts.
            return if (patch == 0) {
                "$major.$minor"
            } else {
                "$major.$minor.$patch"
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Version) return false

            if (major != other.major) return false
            if (minor != other.minor) return false
            if (patch != other.patch) return false

            return true
        }

        override fun hashCode(): Int {
            // A 31-multiplier hash over the same three fields equals compares, so equal versions
            // hash alike.
            var result = major
            result = 31 * result + minor
            result = 31 * result + patch
            return result
        }

        override fun toString(): String = asString()

        companion object {
            // 256 in every part lies above any decodable component: the full form yields at most
            // 255 and the short form at most 127.
            @JvmField
            val INFINITE = Version(256, 256, 256)

            // The full form packs one byte per component; the short form packs 3, 4 and 7 bits.
            fun decode(encodedShort: Int?, encodedFull: Int?): Version {
                // The full form wins when both are given; 656385 = 0x000A0401 gives major 1, minor
                // 4, patch 10.
                if (encodedFull != null) {
                    return Version(
                        encodedFull and 0xFF,
                        encodedFull shr 8 and 0xFF,
                        encodedFull shr 16 and 0xFF
                    )
                }
                if (encodedShort != null) {
                    // Bits 0–2 are major, 3–6 minor and 7–13 patch: 33 decodes to 1.4.0.
                    return Version(
                        encodedShort and 0x7,
                        encodedShort shr 3 and 0xF,
                        encodedShort shr 7 and 0x7F
                    )
                }
                return INFINITE
            }
        }
    }

    companion object {
        fun create(versionRequirement: Int, strings: AutoModule, table: VersionRequirementTable): VersionRequirementInfo? {
            // An id outside the table yields null rather than an exception, and create then
            // returns null.
            val requirement = table.getRequirement(versionRequirement) ?: return null
            val version = Version.decode(
                if (requirement.hasVersion()) requirement.version else null,
                if (requirement.hasVersionFull()) requirement.versionFull else null
            )
            val level = when (requirement.level) {
                ProtoBuf.VersionRequirement.Level.WARNING -> DeprecationLevel.WARNING
                ProtoBuf.VersionRequirement.Level.ERROR -> DeprecationLevel.ERROR
                ProtoBuf.VersionRequirement.Level.HIDDEN -> DeprecationLevel.HIDDEN
            }
            val errorCode = if (requirement.hasErrorCode()) requirement.errorCode else null
            val message = if (requirement.hasMessage()) strings.getString(requirement.message) else null

            return VersionRequirementInfo(version, requirement.versionKind, level, errorCode, message)
        }
    }
}

/*
 * Wraps the requirement list of a protobuf VersionRequirementTable for lookup by index; every
 * table with no requirements maps to one shared empty instance.
 */
package app.versioning

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

class VersionRequirementTable private constructor(private val requirements: List<ProtoBuf.VersionRequirement>) {
    fun getRequirement(id: Int): ProtoBuf.VersionRequirement? {
        // A negative or too-large id returns null.
        return requirements.getOrNull(id)
    }

    companion object {
        private val EMPTY = VersionRequirementTable(emptyList())

        fun fromTable(table: ProtoBuf.VersionRequirementTable): VersionRequirementTable {
            return if (table.requirementCount == 0) {
                getEmpty()
            } else VersionRequirementTable(table.requirementList)

        }

        fun getEmpty(): VersionRequirementTable {
            return EMPTY
        }
    }
}

/*
 * Keeps the given entries and, from the storage manager's f(), a b_2 parameterised by d_2 and
 * nullable e1_2, serving as a TypeSource.
 */
package reflect.types

import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.storage.b_2
import kotlin.reflect.jvm.internal.impl.storage.m_2
import kotlin.reflect.jvm.internal.impl.types.e1_2

/**
 * Хранит переданные записи и кэш, созданный менеджером хранилища
 */
class TypeRegistry(
    storageManager: m_2,
    private val entries: Iterable<Any>
) : TypeSource {

    private val descriptorCache: b_2<d_2, e1_2?> = storageManager.f()

}

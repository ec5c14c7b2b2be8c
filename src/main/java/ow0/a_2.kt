/*
 * Hands out a d_2 for Kotlin's basic types: primitives, strings, Duration, Uuid, unsigned numbers,
 * primitive and unsigned arrays, and generic containers. Functions for a single fixed type return
 * a member (a, b or c) of an existing object. Those for Array, List, Set, Map, Map.Entry, Pair and
 * Triple construct a new object from the d_2 arguments on every call. @file:JvmName makes Java
 * callers see these functions on class a_2.
 */
@file:JvmName("a_2")
@file:OptIn(ExperimentalUnsignedTypes::class, ExperimentalUuidApi::class)

package ow0

import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import nw0.d_2
import rw0.b0_2
import rw0.b1_2
import rw0.b3_2
import rw0.c0_2
import rw0.d0_2
import rw0.d1_2
import rw0.e3_2
import rw0.f3_2
import rw0.f_2
import rw0.g1_2
import rw0.h1_2
import rw0.h3_2
import rw0.h_2
import rw0.i3_2
import rw0.i_2
import rw0.j1_2
import rw0.k3_2
import rw0.k_2
import rw0.l0_2
import rw0.l3_2
import rw0.l_2
import rw0.m0_2
import rw0.n3_2
import rw0.o3_2
import rw0.p2_2
import rw0.p3_2
import rw0.q3_2
import rw0.q_2
import rw0.r1_2
import rw0.r_2
import rw0.s1_2
import rw0.u2_2
import rw0.v0_2
import rw0.v2_2
import rw0.w0_2
import rw0.w2_2
import rw0.x1_2

public fun Boolean.Companion.A(): d_2<Boolean> = i_2.a

public fun Byte.Companion.B(): d_2<Byte> = l_2.a

public fun Char.Companion.C(): d_2<Char> = r_2.a

public fun Double.Companion.D(): d_2<Double> = c0_2.a

public fun Float.Companion.E(): d_2<Float> = m0_2.a

public fun Int.Companion.F(): d_2<Int> = w0_2.a

public fun Long.Companion.G(): d_2<Long> = h1_2.a

public fun Short.Companion.H(): d_2<Short> = v2_2.a

public fun String.Companion.I(): d_2<String> = w2_2.a

public fun Duration.Companion.J(): d_2<Duration> = d0_2.a

public fun Uuid.Companion.K(): d_2<Uuid> = q3_2.a

/**
 * kClass is passed along with the element d_2 because E is erased at runtime, so no class object
 * for the array's element type would otherwise be available.
 */
public fun <T : Any, E : T> a(kClass: KClass<T>, elementSerializer: d_2<E>): d_2<Array<E>> = p2_2(kClass, elementSerializer)

public fun b(): d_2<BooleanArray> = h_2.c

public fun c(): d_2<ByteArray> = k_2.c

public fun d(): d_2<CharArray> = q_2.c

public fun e(): d_2<DoubleArray> = b0_2.c

public fun f(): d_2<FloatArray> = l0_2.c

public fun g(): d_2<IntArray> = v0_2.c

public fun <T> h(elementSerializer: d_2<T>): d_2<List<T>> = f_2(elementSerializer)

public fun i(): d_2<LongArray> = g1_2.c

/**
 * j builds a d_2 for a single entry, while k builds one for a whole map. Both take the key d_2
 * first.
 */
public fun <K, V> j(keySerializer: d_2<K>, valueSerializer: d_2<V>): d_2<Map.Entry<K, V>> = j1_2(keySerializer, valueSerializer)

public fun <K, V> k(keySerializer: d_2<K>, valueSerializer: d_2<V>): d_2<Map<K, V>> = b1_2(keySerializer, valueSerializer)

public fun l(): d_2<Nothing> = r1_2.a

/**
 * When descriptor.b() is true, the receiver itself is returned and the unchecked cast only changes
 * its static type. Otherwise a new s1_2 wrapping the receiver is made on each call.
 */
public fun <T> d_2<T>.u(): d_2<T?> {
    if (descriptor.b()) {
        @Suppress("UNCHECKED_CAST")
        return this as d_2<T?>
    }
    return s1_2(this)
}

public fun <K, V> m(keySerializer: d_2<K>, valueSerializer: d_2<V>): d_2<Pair<K, V>> = x1_2(keySerializer, valueSerializer)

public fun <T> n(elementSerializer: d_2<T>): d_2<Set<T>> = d1_2(elementSerializer)

public fun o(): d_2<ShortArray> = u2_2.c

public fun <A, B, C> p(
    aSerializer: d_2<A>,
    bSerializer: d_2<B>,
    cSerializer: d_2<C>
): d_2<Triple<A, B, C>> = b3_2(aSerializer, bSerializer, cSerializer)

public fun q(): d_2<UByteArray> = e3_2.c

public fun r(): d_2<UIntArray> = h3_2.c

public fun s(): d_2<ULongArray> = k3_2.c

public fun t(): d_2<UShortArray> = n3_2.c

public fun UByte.Companion.v(): d_2<UByte> = f3_2.a

public fun UInt.Companion.w(): d_2<UInt> = i3_2.a

public fun ULong.Companion.x(): d_2<ULong> = l3_2.a

public fun UShort.Companion.y(): d_2<UShort> = o3_2.a

/**
 * An extension on the Unit object itself, since Unit has no Companion, so it is called as
 * Unit.z(). It reads p3_2.b, where the other functions read a or c.
 */
public fun Unit.z(): d_2<Unit> = p3_2.b

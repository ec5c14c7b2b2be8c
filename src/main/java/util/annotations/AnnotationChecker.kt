/*
 * Keeps a fixed set of names, each made by passing an i0_2 constant through b_2.d.c, plus a
 * separate name built from i0_2.j. hasSpecialAnnotation gives a visitor a fresh BooleanRef and
 * passes it to w.h. Once w.h returns, it returns that flag, which is true only if the visitor's c
 * callback saw h0_2.a.a().
 */
package util.annotations

import kotlin.jvm.internal.Ref

import kotlin.reflect.jvm.internal.impl.descriptors.c1
import kotlin.reflect.jvm.internal.impl.load.java.h0_2
import kotlin.reflect.jvm.internal.impl.load.java.i0_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.w_2
import kotlin.reflect.jvm.internal.impl.name.b_2

/**
 * Специальные аннотации и проверка бинарного класса на наличие особой аннотации
 */
object AnnotationChecker {

    private val annotationNames: Set<b_2> = listOf(
        i0_2.a,
        i0_2.l,
        i0_2.m,
        i0_2.d,
        i0_2.f,
        i0_2.i
    ).mapTo(mutableSetOf(), b_2.d::c)

    private val targetAnnotation = b_2.d.c(i0_2.j)

    fun getSpecialName(): b_2 = targetAnnotation

    fun getAnnotationNames(): Set<b_2> = annotationNames

    fun hasSpecialAnnotation(w: w_2): Boolean {
        val ref = Ref.BooleanRef()
        w.h(AnnotationVisitor(ref), null)
        return ref.element
    }

    private class AnnotationVisitor(
        private val ref: Ref.BooleanRef
    ) : w_2.c_2 {
        override fun a() {
        }

        /**
         * Returns null for every name, matched or not; a match is recorded only through ref.
         */
        override fun c(name: b_2, source: c1): w_2.a_2? {
            if (name == h0_2.a.a()) {
                ref.element = true
            }
            return null
        }
    }

}

package app.observable

import kotlin.reflect.KProperty

/**
 * Sets up read-only access to property value. Check [ReadWriteProperty] if you need write access.
 *
 * [T] - type of the object that property is part of
 * [V] - type of the property values
 */
interface ReadOnlyProperty<T, out V> {
  /**
   * Simple function that implements get access to property value.
   * Invoked when property is accessed: 'val value = obj.someProperty'
   *
   * @param thisRef - caller. Should be enclosing class that property is part of.
   * @param property - meta data for the property.
   * @return property value.
   */
  operator fun getValue(thisRef: T, property: KProperty<*>): V
}

package app.observable

import kotlin.reflect.KProperty

/**
 * Sets up read and write access to property value.
 *
 * [T] - type of the object that property is part of
 * [V] - type of the property values
 */
interface ReadWriteProperty<T, V> : ReadOnlyProperty<T, V> {
  /**
   * Simple function that implements set access for the property value.
   * Invoked when property is accessed: 'obj.someProperty = newValue'
   *
   * @param thisRef - caller. Should be enclosing class that property is part of.
   * @param property - meta data for the property.
   * @param value - new value for the property to be set to.
   */
  operator fun setValue(thisRef: T, property: KProperty<*>, value: V)
}

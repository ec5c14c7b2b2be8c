package app.observable

import kotlin.reflect.KProperty

/**
 * Delegate that implements standard observable property that could be mixed in using 'by' keyword.
 * Can be used in classes that require 'onBeforeChange' and 'onAfterChange' callbacks to be used.
 * Check [ObservableProperty#beforeChange] and [ObservableProperty#afterChange] to enable callback for property value changes.
 *
 * [V] - type of the property value
 */
abstract class ObservableProperty<V>(initialValue: V) : ReadWriteProperty<Any?, V> {
  /** Stores actual property value. */
  private var value = initialValue

  /**
   * Can be overridden to add behavior to property change before its actual set to the new value.
   *
   * @param property - meta data for the property.
   * @param oldValue - current value, so marked as 'old'.
   * @param newValue - proposed/new value for the property.
   * @return [Boolean] flag that determines whether item can be set to new value (true) or the change is prohibited (false).
   * When true value could be set to the new value, otherwise the change aborts.
   */
  protected open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V) = true

  /**
   * Can be overridden to add behavior to property change after its actually set to the new value.
   *
   * @param property - meta data for the property.
   * @param oldValue - previous value to which property was set to.
   * @param newValue - new value to which property was set to.
   */
  protected open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {}

  /**
   * Simple implementation for the property value get access.
   * Accesses and returns current value for the property.
   *
   * @param thisRef - caller. Should be enclosing class that property is part of.
   * @param property - meta data for the property.
   * @return current property value.
   */
  override fun getValue(thisRef: Any?, property: KProperty<*>) = value

  /**
   * Simple implementation for the property value set access.
   * Sets new property value with some additional functionality as well:
   * - determines if value could be set to new value by [ObservableProperty#beforeChange];
   * - if value cant be set to the new one function just breaks execution;
   * - updates property value to the new one;
   * - notifies listeners by invoking [ObservableProperty#afterChange].
   *
   * @param thisRef - caller. Should be enclosing class that property is part of.
   * @param property - meta data for the property.
   * @param value - new value for the property.
   */
  override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
    // Read before the veto check so both callbacks receive the value that was current when this
    // set began.
    val oldValue = this.value
    // A false result leaves the stored value untouched and skips afterChange, so a vetoed set has
    // no visible effect.
    if (!beforeChange(property, oldValue, value)) {
      return
    }
    // Equal values are not filtered out: assigning the current value again still runs both
    // callbacks.
    this.value = value
    // Runs after the store, so reading the property inside afterChange already returns the new
    // value.
    afterChange(property, oldValue, value)
  }

  /**
   * Includes the current value, so logging the delegate shows what it holds.
   */
  override fun toString(): String {
    return "ObservableProperty(value=$value)"
  }
}

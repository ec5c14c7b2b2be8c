/*
 * Exposes DeviceStateCollector from app.device.info, the one accessor here whose type sits outside
 * the network interactor packages.
 */
package app.api

import app.device.info.DeviceStateCollector

interface DeviceStateInteractors {
	fun deviceStateCollector(): DeviceStateCollector
}

/*
 * Strips photos with negative ids from every image picker control of an entity, mutating those
 * lists in place.
 */
package com.zalmefen.ixsaRaImpl.main.domain

fun IxsaRaEntity.removeNegativeItemIds() {
    this.controls.forEach { control ->
        (control as? IxsaRaEntity.Control.ImagePicker)?.let { imagePicker ->
            imagePicker.photoList.filter { it.id < 0 }
                .takeIf { it.isNotEmpty() }
                ?.let { imagePicker.photoList.removeAll(it) }
        }
    }
}

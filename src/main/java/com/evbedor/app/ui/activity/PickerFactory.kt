/*
 * Creates a fresh InputSensorAdapter on every call and holds no state.
 */
package com.evbedor.app.ui.activity

import app.ui.adapter.InputSensorAdapter

internal object PickerFactory : () -> InputSensorAdapter {
    override fun invoke(): InputSensorAdapter {
        return InputSensorAdapter()
    }
}

package com.evbedor.app.viewmodel

import androidx.lifecycle.ViewModel

/**
 * View model of the quilt and vent control screen.
 */
class CottonViewModel : ViewModel() {
    companion object {
        fun create(): CottonViewModel = CottonViewModel()
    }
}

/*
 * Creates a new ImageAdapter on each call; it serves as the lazy initializer for the photo grid.
 */
package com.evbedor.app.ui.activity

import app.ui.adapter.ImageAdapter

object ImageAdapterFactory: () -> ImageAdapter {
    override fun invoke()= ImageAdapter()
}

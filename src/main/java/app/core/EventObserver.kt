/*
 * Calls handler only when an event is consumed for the first time.
 */
package app.core

import androidx.lifecycle.Observer

class EventObserver<T>(private val handler: (T) -> Unit) : Observer<Event2<T>> {
    override fun onChanged(event: Event2<T>) {
        event?.consume()?.also(handler)
    }
}

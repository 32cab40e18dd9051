package app.core

import f0.w.u0_2

class EventObserver<T>(private val handler: (T) -> Unit) : u0_2<Event2<T>> {
    override fun a(event: Event2<T>?) {
        // A null event, or one already consumed, never reaches the handler.
        event?.consume()?.also(handler)
    }
}

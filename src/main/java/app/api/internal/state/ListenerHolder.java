/*
 * Holds one listener, together with a key naming it, and delivers notifications to it on a chosen
 * Executor. notifyListener queues dispatchToListener on that executor. dispatchToListener reads
 * the volatile listener once and calls the Notifier, or calls onNotifyFailed when the listener was
 * cleared or onNotify threw. clear drops both the listener and the key, so later notifications
 * fail instead of reaching a stale listener.
 */
package app.api.internal.state;

import android.os.Looper;

import java.util.concurrent.Executor;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.util.concurrent.HandlerExecutor;
import com.google.android.gms.common.internal.Preconditions;

@KeepForSdk
public final class ListenerHolder<L> {
    private final Executor executor;
    @Nullable
    private volatile L listener;
    @Nullable
    private volatile ListenerKey<L> key;
    
    @KeepForSdk
    public ListenerHolder(@NonNull final Looper looper, @NonNull final L l, @NonNull String s) {
        // The Looper form wraps the looper in a HandlerExecutor, so notifications run on that
        // looper's thread.
        this.executor = new HandlerExecutor(looper);
        this.listener = Preconditions.checkNotNull(l, "Listener must not be null");
        // The key pairs the listener with a name that checkNotEmpty rejects when empty.
        this.key = new ListenerKey<L>(l, Preconditions.checkNotEmpty(s));
    }
    
    @KeepForSdk
    public ListenerHolder(@NonNull final Executor executor, @NonNull final L l, @NonNull String s) {
        this.executor = Preconditions.checkNotNull(executor, "Executor must not be null");
        this.listener = Preconditions.checkNotNull(l, "Listener must not be null");
        this.key = new ListenerKey<L>(l, Preconditions.checkNotEmpty(s));
    }

    public final void dispatchToListener(final Notifier<? super L> notifier) {
        // Read once into a local so that a concurrent clear cannot null the listener between the
        // check and the call.
        final L listener = this.listener;
        if (listener == null) {
            notifier.onNotifyFailed();
            return;
        }
        try {
            notifier.onNotify(listener);
        }
        catch (RuntimeException ex) {
            notifier.onNotifyFailed();
            // onNotifyFailed runs before the exception is rethrown, so the notifier is told in
            // both failure paths.
            throw ex;
        }
    }
    
    @KeepForSdk
    public void clear() {
        this.listener = null;
        this.key = null;
    }
    
    @Nullable
    @KeepForSdk
    public ListenerKey<L> getKey() {
        return this.key;
    }
    
    @KeepForSdk
    public boolean hasListener() {
        return this.listener != null;
    }
    
    @KeepForSdk
    public void notifyListener(@NonNull final Notifier<? super L> notifier) {
        Preconditions.checkNotNull(notifier, "Notifier must not be null");
        // The listener is looked up when the executor runs the dispatch, not now, so a clear in
        // between makes the notification fail.
        this.executor.execute(() -> this.dispatchToListener(notifier));
    }
    
    @KeepForSdk
    public static final class ListenerKey<L>
    {
        private final L listener;
        private final String listenerName;
        
        @KeepForSdk
        public ListenerKey(final L listener, final String listenerName) {
            this.listener = listener;
            this.listenerName = listenerName;
        }
        
        // Name followed by the listener's identity hash, e.g. "name@1234".
        @NonNull
        @KeepForSdk
        public String describe() {
            final String listenerName = this.listenerName;
            final int identityHashCode = System.identityHashCode(this.listener);
            final StringBuilder sb = new StringBuilder(String.valueOf(listenerName).length() + 12);
            sb.append(listenerName);
            sb.append("@");
            sb.append(identityHashCode);
            return sb.toString();
        }
        
        @KeepForSdk
        @Override
        public boolean equals(@Nullable final Object o) {
            // Keys match only when they hold the very same listener object by reference and have
            // equal names.
            return this == o || (o instanceof ListenerKey && this.listener == ((ListenerKey)o).listener && this.listenerName.equals(((ListenerKey)o).listenerName));
        }
        
        @KeepForSdk
        @Override
        public int hashCode() {
            // Uses the identity hash to agree with the reference comparison in equals. For
            // example, identity hash 10 and name hash 3 give 313.
            return System.identityHashCode(this.listener) * 31 + this.listenerName.hashCode();
        }
    }
    
    @KeepForSdk
    public interface Notifier<L>
    {
        @KeepForSdk
        void onNotify(@NonNull final L p0);
        
        @KeepForSdk
        void onNotifyFailed();
    }
}

/*
 * Logs through android.util.Log under one tag. Each message gets a bracketed, comma-joined prefix,
 * and arguments are formatted with String.format in Locale.US. The constructor works out once the
 * lowest priority Log.isLoggable allows for the tag. Only d, verbose and verboseWithCause check
 * that level; the other methods always log.
 */
package app.logging;

import android.util.Log;

import com.google.android.gms.common.annotation.KeepForSdk;

import com.google.android.gms.common.internal.GmsLogger;

import androidx.annotation.NonNull;

import java.util.Locale;

@KeepForSdk
public class TagLogger {

    /**
    *Log Tag
    */
    private final String tag;

    /**
    * Lowest log priority that is loggable for the tag
    */
    private final int level;

    private final String prefix;
    private final GmsLogger helper;

    @KeepForSdk
    public TagLogger(@NonNull String tag, @NonNull String... prefixes) {
        int pl = prefixes.length;
        // 2 is Log.VERBOSE and 7 is Log.ASSERT, so the scan covers every priority.
        int j = 2;
        if (pl == 0) {
            this.prefix = "";
        }else {
            // Example: prefixes "a" and "b" give "[a,b] ". A comma is added only after something
            // follows the opening bracket.
            StringBuilder sb = new StringBuilder().append('[');
            int k = prefixes.length;
            int n = 0;
            for (;;) {
                if (n >= k) {
                    this.prefix = sb.append("] ").toString();
                    break;
                }
                String part = prefixes[n];
                if (sb.length() > 1) {
                    sb.append(",");
                }
                sb.append(part);
                n++;
            }
        }
        this.tag = tag;
        this.helper = new GmsLogger(tag);
        // Ends at 8 when no priority from 2 to 7 is loggable
        while (j <= 7 && !Log.isLoggable(this.tag, j)) {
            j++;
        }
        // Example: a tag loggable from 4 (INFO) up gives level 4, so d and verbose drop their
        // messages.
        this.level = j;
    }

    @KeepForSdk
    public void d(@NonNull String message, @NonNull Object... args) {
        if (isLoggable(3)) {
            Log.d(tag, buildMessage(message, args));
        }
    }

    @KeepForSdk
    public void e(@NonNull String message, @NonNull Object... args) {
        Log.e(tag, buildMessage(message, args));
    }

    @KeepForSdk
    public void errorWithCause(@NonNull String message, @NonNull Throwable t, @NonNull Object... args){
        Log.e(tag, buildMessage(message, args), t);;
    }

    @NonNull
    @KeepForSdk
    public String buildMessage(@NonNull String message, @NonNull Object... args) {
        String messageFormatted = message;
        if ((args!=null) && (args.length > 0)) {
            // Formatting runs only when arguments are given, so a message containing % with no
            // arguments is logged as written; a format that does not match its arguments throws
            // IllegalFormatException.
            messageFormatted = String.format(Locale.US, message, args);
        }
        return prefix.concat(messageFormatted);
    }

    @KeepForSdk
    public void info(@NonNull String message2, @NonNull Object...args) {
        Log.i(this.tag, buildMessage(message2, args));
    }
    
    @KeepForSdk
    public boolean isLoggable(int level) {
        // True when the given priority is at or above the cached level; a level of 8 makes it
        // false for every priority.
        return this.level <= level;
    }
    
    @KeepForSdk
    public void verbose(@NonNull String message, @NonNull Object... args) {
        if (isLoggable(2)) { Log.v(tag, buildMessage(message, args));	}
    }

    @KeepForSdk
    public void verboseWithCause(@NonNull String message, @NonNull Throwable t, @NonNull Object... args){
        if (isLoggable(2)) Log.v(tag, buildMessage(message, args), t);
    }

    @KeepForSdk
    public void wtf(@NonNull Throwable t)
    {
    Log.wtf(this.tag, t);
    }

    @KeepForSdk
    public void warn(@NonNull String message2, @NonNull Object... args) {
    	Log.w(tag, buildMessage(message2, args));
    }

    @KeepForSdk
    public void wtfWithCause(@NonNull String message2, @NonNull Throwable t, @NonNull Object... args) {
        Log.wtf(tag, buildMessage(message2, args), t);
    }

    @NonNull
    @KeepForSdk
    public String getTag() {
        return this.tag;
    }

}

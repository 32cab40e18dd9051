package app.parcel.parser;

import com.google.android.gms.common.server.response.FastParser;

import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * Reads a single value with the help of a FastParser.
 * @param <O> the type of the object this reader will return
 */
public interface ValueReader<O> {
    /**
     * Reads the value.
     *
     * @param parser the parser to help with the parsing
     * @param reader the reader with which to do the reading
     * @return the resulting value
     */
    @Nullable
    O read(FastParser parser, BufferedReader reader) throws FastParser.ParseException, IOException;
}

package app.parcel.parser;

import com.google.android.gms.common.server.response.FastParser;

import support.annotation.ParseResult;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * A ValueReader that calls a static FastParser helper with the parser, the reader and a fixed
 * false flag, and returns its result.
 */
public final class IntegerReader implements ValueReader {
    @Override
    @ParseResult
    public final Object read(FastParser parser, BufferedReader reader) throws FastParser.ParseException, IOException {
        return FastParser.j(parser, reader, false);
    }
}

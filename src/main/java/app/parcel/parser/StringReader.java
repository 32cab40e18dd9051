package app.parcel.parser;

import com.google.android.gms.common.server.response.FastParser;

import support.annotation.ParseResult;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * A ValueReader that hands the parser and reader to a static FastParser helper and returns its
 * result, letting parse and I/O errors propagate.
 */
public final class StringReader implements ValueReader {
    @Override
    @ParseResult
    public final Object read(FastParser parser, BufferedReader reader) throws FastParser.ParseException, IOException {
        return FastParser.d(parser, reader);
    }
}

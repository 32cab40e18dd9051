/* Stand-in for EasyHttp (com.hjq.http): a JSON request body from a map, a list or a JSON text. */
package com.hjq.http.body;

import com.google.gson.Gson;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * With no contentLength override OkHttp gets -1, an unknown length; the library's body gives its
 * byte count.
 */
public class JsonBody extends RequestBody {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final String json;

    public JsonBody(Map<?, ?> map) {
        this.json = new Gson().toJson(map);
    }

    public JsonBody(List<?> list) {
        this.json = new Gson().toJson(list);
    }

    public JsonBody(String json) {
        this.json = json;
    }

    @Override
    public MediaType contentType() {
        return JSON;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.writeUtf8(json);
    }

    @Override
    public String toString() {
        return json;
    }
}

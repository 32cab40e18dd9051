/*
 * Stand-in for GsonFactory (com.hjq.gson.factory), which no registry here serves: one shared Gson
 * that reads a JSON object or array given where a plain value (text, number, true/false) is
 * declared as that field's default, and tells the JsonCallback about it.
 */
package com.hjq.gson.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class GsonFactory {
    private static volatile Gson sGson;
    private static volatile JsonCallback sCallback;

    public static Gson getSingletonGson() {
        if (sGson == null) {
            synchronized (GsonFactory.class) {
                if (sGson == null) sGson = new GsonBuilder().registerTypeAdapterFactory(new PlainValueFactory()).create();
            }
        }
        return sGson;
    }

    public static void setJsonCallback(JsonCallback callback) {
        sCallback = callback;
    }

    private static final class PlainValueFactory implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<?> raw = type.getRawType();
            // Only plain declared types are covered here; the library also absorbs mismatches on
            // lists, maps and objects.
            if (!raw.isPrimitive() && raw != String.class && raw != Boolean.class && !Number.class.isAssignableFrom(raw)) {
                return null;
            }
            TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    delegate.write(out, value);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    JsonToken token = in.peek();
                    if (token != JsonToken.BEGIN_OBJECT && token != JsonToken.BEGIN_ARRAY) return delegate.read(in);
                    String path = in.getPath();
                    in.skipValue();
                    JsonCallback callback = sCallback;
                    if (callback != null) callback.onTypeException(type, path, token);
                    return null;
                }
            };
        }
    }
}

/*
 * Stand-in for EasyHttp (com.hjq.http), which no registry here serves: one request, built from an
 * api object's fields and sent over OkHttp. The host is the api's own (IRequestHost) or the
 * server's; fields become parameters (@HttpIgnore left out, @HttpHeader as headers, @HttpRename
 * names), sent as the query of a GET (and of a DELETE without a body) or as a FORM or JSON body;
 * the interceptor sees them last. The handler turns the response into the listener's result; the
 * listener hears everything on the main thread, and nothing once its owner is destroyed, which
 * also cancels the call. Network failures are sent again up to the retry count. Answers of
 * requests with a cache mode are kept in memory, with the settings in force, for their cache time.
 */
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import com.hjq.http.EasyConfig;
import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.body.JsonBody;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestCache;
import com.hjq.http.config.IRequestClient;
import com.hjq.http.config.IRequestHost;
import com.hjq.http.config.IRequestType;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.BodyType;
import com.hjq.http.model.CacheMode;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class HttpRequest<T extends HttpRequest<?>> {
    private static final String TAG = "EasyHttp";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final LifecycleOwner mLifecycleOwner;
    private final String mMethod;
    private IRequestApi mRequestApi;
    private RequestBody mRequestBody;
    private volatile Call mCall;

    protected HttpRequest(LifecycleOwner lifecycleOwner, String method) {
        mLifecycleOwner = lifecycleOwner;
        mMethod = method;
    }

    public T api(IRequestApi api) {
        mRequestApi = api;
        return (T) this;
    }

    public T body(RequestBody body) {
        mRequestBody = body;
        return (T) this;
    }

    public T json(Map<?, ?> map) {
        return body(new JsonBody(map));
    }

    public T json(String json) {
        return body(new JsonBody(json));
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public IRequestApi getRequestApi() {
        return mRequestApi;
    }

    /** The api itself where it names its host, else the configured server. */
    public IRequestHost getRequestHost() {
        return mRequestApi instanceof IRequestHost ? (IRequestHost) mRequestApi : EasyConfig.getInstance().getServer();
    }

    public String getRequestMethod() {
        return mMethod;
    }

    // Only this asynchronous send exists here; the library also offers a blocking execute.
    public void request(OnHttpListener<?> listener) {
        EasyConfig config = EasyConfig.getInstance();
        Request request;
        try {
            request = createRequest(config);
        } catch (Exception e) {
            runOnMain(() -> {
                if (isAlive()) listener.onFail(config.getHandler().requestFail(mLifecycleOwner, e));
            });
            return;
        }
        OkHttpClient client = mRequestApi instanceof IRequestClient
                ? ((IRequestClient) mRequestApi).getOkHttpClient() : config.getClient();
        mCall = client.newCall(request);
        if (config.isLogEnabled()) Log.d(TAG, mMethod + " " + request.url());

        CacheMode cacheMode = mRequestApi instanceof IRequestCache
                ? ((IRequestCache) mRequestApi).getCacheMode() : CacheMode.DEFAULT;
        String cacheKey = cacheMode == CacheMode.DEFAULT ? null : cacheKey(request);
        Response cached = cacheKey == null ? null : cached(cacheKey, request);
        Type type = resultType(listener);

        runOnMain(() -> {
            if (!isAlive()) return;
            if (mLifecycleOwner != null) {
                mLifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) mCall.cancel();
                });
            }
            listener.onStart(mCall);
            // A fresh stored answer ends USE_CACHE_FIRST here with no network call; the library
            // still sends the request afterwards to refresh the store.
            if (cached != null && cacheMode != CacheMode.USE_CACHE_AFTER_FAILURE) {
                new Thread(() -> handle(mCall, cached, null, type, listener)).start();
            } else {
                send(mCall, config.getRetryCount(), cacheKey, cacheMode, type, listener);
            }
        });
    }

    private Request createRequest(EasyConfig config) throws IllegalAccessException {
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        headers.getHeaders().putAll(config.getHeaders());
        for (Class<?> c = mRequestApi.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic() || field.getName().contains("$")
                        || field.isAnnotationPresent(HttpIgnore.class)) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(mRequestApi);
                if (value == null) continue;
                HttpRename rename = field.getAnnotation(HttpRename.class);
                String name = rename != null ? rename.value() : field.getName();
                if (field.isAnnotationPresent(HttpHeader.class)) {
                    headers.put(name, String.valueOf(value));
                } else {
                    params.put(name, value);
                }
            }
        }
        if (config.getInterceptor() != null) config.getInterceptor().interceptArguments(this, params, headers);

        HttpUrl.Builder url = HttpUrl.get(getRequestHost().getHost() + mRequestApi.getApi()).newBuilder();
        RequestBody body = null;
        if ("GET".equals(mMethod) || ("DELETE".equals(mMethod) && mRequestBody == null)) {
            for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
                url.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        } else if (mRequestBody != null) {
            body = mRequestBody;
        } else {
            BodyType bodyType = mRequestApi instanceof IRequestType ? ((IRequestType) mRequestApi).getBodyType()
                    : config.getServer() != null ? config.getServer().getBodyType() : BodyType.FORM;
            if (bodyType == BodyType.JSON) {
                body = new JsonBody(params.getParams());
            } else {
                // Every value goes into the form as its text, a File included; the library turns
                // file fields into a multipart upload.
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
                    form.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
                body = form.build();
            }
        }
        Request.Builder builder = new Request.Builder().url(url.build()).method(mMethod, body);
        for (Map.Entry<String, String> header : headers.getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder.build();
    }

    private void send(Call call, int retries, String cacheKey, CacheMode cacheMode, Type type, OnHttpListener listener) {
        mCall = call;
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                handle(call, response, cacheKey, type, listener);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) return;
                // The clone is sent again at once; the library waits the retry time its settings
                // give between tries.
                if (retries > 0) {
                    send(call.clone(), retries - 1, cacheKey, cacheMode, type, listener);
                    return;
                }
                Response cached = cacheMode == CacheMode.USE_CACHE_AFTER_FAILURE ? cached(cacheKey, call.request()) : null;
                if (cached != null) {
                    handle(call, cached, null, type, listener);
                } else {
                    fail(call, e, listener);
                }
            }
        });
    }

    /** Runs the handler off the main thread; keeps the answer when it was taken and a cache key is given. */
    private void handle(Call call, Response response, String cacheKey, Type type, OnHttpListener listener) {
        EasyConfig config = EasyConfig.getInstance();
        if (config.isLogEnabled()) Log.d(TAG, response.code() + " " + response.request().url());
        Object result;
        try (Response closing = response) {
            String[] entry = null;
            if (cacheKey != null) {
                ResponseBody peek = response.peekBody(Long.MAX_VALUE);
                MediaType contentType = peek.contentType();
                entry = new String[]{String.valueOf(System.currentTimeMillis()), peek.string(),
                        contentType == null ? "application/json" : contentType.toString()};
            }
            result = config.getHandler().requestSucceed(mLifecycleOwner, response, type);
            if (entry != null) config.getCache().put(cacheKey, entry);
        } catch (Exception e) {
            fail(call, e, listener);
            return;
        }
        MAIN.post(() -> {
            if (!isAlive()) return;
            listener.onSucceed(result);
            listener.onEnd(call);
        });
    }

    private void fail(Call call, Exception e, OnHttpListener listener) {
        Exception error = EasyConfig.getInstance().getHandler().requestFail(mLifecycleOwner, e);
        MAIN.post(() -> {
            if (!isAlive()) return;
            listener.onFail(error);
            listener.onEnd(call);
        });
    }

    private boolean isAlive() {
        return mLifecycleOwner == null || mLifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

    private Response cached(String cacheKey, Request request) {
        String[] entry = cacheKey == null ? null : EasyConfig.getInstance().getCache().get(cacheKey);
        long cacheTime = ((IRequestCache) mRequestApi).getCacheTime();
        if (entry == null || System.currentTimeMillis() - Long.parseLong(entry[0]) > cacheTime) return null;
        return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(entry[1], MediaType.get(entry[2]))).build();
    }

    private static String cacheKey(Request request) {
        Buffer buffer = new Buffer();
        try {
            if (request.body() != null) request.body().writeTo(buffer);
        } catch (IOException ignored) {
            // a body in memory does not fail to write
        }
        return request.method() + " " + request.url() + " " + buffer.readUtf8();
    }

    /** The T of the OnHttpListener&lt;T&gt; (or HttpCallback&lt;T&gt;) that the listener's class names. */
    private static Type resultType(Object listener) {
        for (Class<?> c = listener.getClass(); c != null; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == OnHttpListener.class) {
                    return ((ParameterizedType) type).getActualTypeArguments()[0];
                }
            }
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType && OnHttpListener.class.isAssignableFrom(
                    (Class<?>) ((ParameterizedType) superType).getRawType())) {
                return ((ParameterizedType) superType).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}

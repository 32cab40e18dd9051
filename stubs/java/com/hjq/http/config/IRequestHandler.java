/* Stand-in for EasyHttp (com.hjq.http): turns a response into the listener's result, or an error into the exception it gets. */
package com.hjq.http.config;

import androidx.lifecycle.LifecycleOwner;
import java.lang.reflect.Type;
import okhttp3.Response;

public interface IRequestHandler {
    /** The result for the listener's onSucceed; throw to send the request to onFail instead. */
    Object requestSucceed(LifecycleOwner lifecycle, Response response, Type type) throws Exception;

    /** The exception the listener's onFail receives. */
    Exception requestFail(LifecycleOwner lifecycle, Exception e);
}

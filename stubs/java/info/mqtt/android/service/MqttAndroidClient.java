/*
 * Stand-in for paho.mqtt.android's MqttAndroidClient (info.mqtt.android.service), which no
 * registry here serves: hands each call on to Paho's MqttAsyncClient (no Android service) and
 * brings every answer and message back on the main thread, as the Android client does. Calls
 * that fail report to their listener, or else to the trace handler, instead of throwing.
 */
package info.mqtt.android.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MqttAndroidClient {
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final MqttAsyncClient mClient;
    private volatile MqttTraceHandler mTraceHandler;

    public MqttAndroidClient(Context context, String serverURI, String clientId) {
        try {
            // Persistence is in memory only, so in-flight messages do not outlive the process,
            // unlike the Android client, whose service persists them to storage.
            mClient = new MqttAsyncClient(serverURI, clientId, new MemoryPersistence());
        } catch (MqttException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public boolean isConnected() {
        return mClient.isConnected();
    }

    public IMqttToken connect(MqttConnectOptions options, Object userContext, IMqttActionListener callback) {
        trace("connect " + mClient.getServerURI() + " as " + mClient.getClientId());
        try {
            return mClient.connect(options, userContext, onMain(callback));
        } catch (MqttException e) {
            return failed(callback, e);
        }
    }

    public IMqttToken disconnect() {
        try {
            return mClient.disconnect();
        } catch (MqttException e) {
            return failed(null, e);
        }
    }

    public IMqttToken subscribe(String topic, int qos, Object userContext, IMqttActionListener callback) {
        return subscribe(new String[]{topic}, new int[]{qos}, userContext, callback);
    }

    public IMqttToken subscribe(String[] topic, int[] qos, Object userContext, IMqttActionListener callback) {
        try {
            return mClient.subscribe(topic, qos, userContext, onMain(callback));
        } catch (MqttException e) {
            return failed(callback, e);
        }
    }

    public IMqttToken unsubscribe(String topic, Object userContext, IMqttActionListener callback) {
        return unsubscribe(new String[]{topic}, userContext, callback);
    }

    public IMqttToken unsubscribe(String[] topic, Object userContext, IMqttActionListener callback) {
        try {
            return mClient.unsubscribe(topic, userContext, onMain(callback));
        } catch (MqttException e) {
            return failed(callback, e);
        }
    }

    public IMqttDeliveryToken publish(String topic, MqttMessage message) {
        try {
            return mClient.publish(topic, message);
        } catch (MqttException e) {
            failed(null, e);
            return null;
        }
    }

    public void setCallback(MqttCallback callback) {
        mClient.setCallback(callback == null ? null : new MqttCallbackExtended() {
            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                if (callback instanceof MqttCallbackExtended) {
                    mMain.post(() -> ((MqttCallbackExtended) callback).connectComplete(reconnect, serverURI));
                }
            }

            @Override
            public void connectionLost(Throwable cause) {
                mMain.post(() -> callback.connectionLost(cause));
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                mMain.post(() -> {
                    try {
                        callback.messageArrived(topic, message);
                    } catch (Exception e) {
                        failed(null, e);
                    }
                });
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                mMain.post(() -> callback.deliveryComplete(token));
            }
        });
    }

    public void setTraceCallback(MqttTraceHandler traceHandler) {
        mTraceHandler = traceHandler;
    }

    private IMqttActionListener onMain(IMqttActionListener callback) {
        return callback == null ? null : new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken token) {
                mMain.post(() -> callback.onSuccess(token));
            }

            @Override
            public void onFailure(IMqttToken token, Throwable exception) {
                mMain.post(() -> callback.onFailure(token, exception));
            }
        };
    }

    /**
     * The caller gets null instead of a token, and the listener's onFailure gets a null token,
     * where the Android client hands over the call's token.
     */
    private IMqttToken failed(IMqttActionListener callback, Exception e) {
        MqttTraceHandler traceHandler = mTraceHandler;
        if (traceHandler != null) mMain.post(() -> traceHandler.traceException(mClient.getClientId(), e));
        if (callback != null) mMain.post(() -> callback.onFailure(null, e));
        return null;
    }

    private void trace(String message) {
        MqttTraceHandler traceHandler = mTraceHandler;
        if (traceHandler != null) mMain.post(() -> traceHandler.traceDebug(message));
    }
}

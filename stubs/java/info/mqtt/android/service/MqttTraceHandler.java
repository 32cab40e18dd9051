/* Stand-in for paho.mqtt.android (info.mqtt.android.service): hears what the client does and what fails. */
package info.mqtt.android.service;

public interface MqttTraceHandler {
    void traceDebug(String message);

    void traceError(String message);

    void traceException(String message, Exception e);
}

/*
 * Handles the supervisor's messages for service connections, with a ConnectionKey in message.obj.
 * Code 0 drops a connection state that has no registered connections. Code 1 is the bind timeout
 * that ServiceConnectionState.bindService posts after a successful bind call; the connect,
 * disconnect and unbind paths cancel it. Both cases lock the supervisor's connection map, which is
 * the same lock the connection callbacks take, so a timeout cannot interleave with
 * onServiceConnected.
 */
package client.connection;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public final class SupervisorHandler implements Handler.Callback {
    public final GmsClientSupervisor supervisor;

    @Override
    public final boolean handleMessage(Message message) {
        int what = message.what;
        if (what == 0) {
            synchronized (supervisor.getConcurrentConnectionMap()) {
                ConnectionKey connectionKey = (ConnectionKey) message.obj;
                ServiceConnectionState serviceConnectionState = (ServiceConnectionState) supervisor.getConcurrentConnectionMap().get(connectionKey);
                // A state is removed only when no ServiceConnection is still registered with it.
                // It is unbound first if its bind call succeeded.
                if (serviceConnectionState != null && serviceConnectionState.hasNoConnections()) {
                    if (serviceConnectionState.isBound()) {
                        serviceConnectionState.unbindService("GmsClientSupervisor");
                    }

                    supervisor.getConcurrentConnectionMap().remove(connectionKey);
                }

                return true;
            }
        } else if (what != 1) {
            // Returning false for any other code lets the Handler fall back to its own
            // handleMessage.
            return false;
        } else {
            synchronized (supervisor.getConcurrentConnectionMap()) {
                ConnectionKey connectionKey = (ConnectionKey) message.obj;
                ServiceConnectionState serviceConnectionState = (ServiceConnectionState) supervisor.getConcurrentConnectionMap().get(connectionKey);
                // State 3 means bindService ran but no connect or disconnect callback has come
                // yet, so the timeout acts only while the state is still binding.
                if (serviceConnectionState != null && serviceConnectionState.getState() == 3) {
                    String description = String.valueOf(connectionKey);

                    Exception exception = new Exception();
                    Log.e("GmsClientSupervisor", "Timeout waiting for ServiceConnection callback " + description, exception);
                    ComponentName componentName = serviceConnectionState.getComponentName();
                    // The disconnect uses the component name last reported, else the key's, else
                    // the key's package with class name "unknown". The disconnect resets the state
                    // to 2 and notifies every registered connection.
                    if (componentName == null) {
                        componentName = connectionKey.getComponentName();
                    }

                    if (componentName == null) {
                        String packageName = connectionKey.getPackageName();
                        Preconditions.checkNotNull(packageName);
                        componentName = new ComponentName(packageName, "unknown");
                    }

                    serviceConnectionState.onServiceDisconnected(componentName);
                }

                return true;
            }
        }
    }

    public SupervisorHandler(GmsClientSupervisor supervisor, EmptyHolder holder) {
        this.supervisor = supervisor;
    }
}

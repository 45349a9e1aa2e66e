/*
 * Queues RemoteTask requests until a bound service arrives. execute runs a task at once when the
 * service is bound, fails it when no service resolves for the intent, or queues it and starts a
 * single bind; onServiceConnected then drains the queue in order. The service, the queue and the
 * binding flag are shared under the connector's lock.
 */
package remote;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Connection to a Play Store service. Requests wait until the service is bound and then run; without a
 * store that offers the service, each request fails at once.
 */
public final class ServiceConnector<T> {
    /** Turns the bound service's binder into its interface. */
    public interface Adapter<T> {
        T adapt(IBinder binder);
    }

    public final Context context;
    public final TaggedLogger logger;
    public final String className;
    public final Intent intent;
    public final Adapter<T> adapter;
    public T service;
    private final List<RemoteTask> pending = new ArrayList<>();
    private boolean binding;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            List<RemoteTask> ready;
            synchronized (ServiceConnector.this) {
                // A null binder, including the one execute passes after a failed bind, leaves
                // service null, so every copied task is failed below.
                service = binder == null ? null : adapter.adapt(binder);
                ready = new ArrayList<>(pending);
                pending.clear();
            }
            for (RemoteTask task : ready) {
                if (service == null) {
                    task.fail(new RemoteException("Service " + className + " gave no binder"));
                } else {
                    task.run();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing binding lets the next execute call bindService again.
            synchronized (ServiceConnector.this) {
                service = null;
                binding = false;
            }
        }
    };

    public ServiceConnector(Context context, TaggedLogger logger, String className, Intent intent, Adapter<T> adapter) {
        this.context = context;
        this.logger = logger;
        this.className = className;
        this.intent = intent;
        this.adapter = adapter;
    }

    public void execute(RemoteTask task) {
        synchronized (this) {
            if (service != null) {
                // The task runs while this thread holds the lock, so other execute calls wait
                // until it returns.
                task.run();
                return;
            }
            if (context.getPackageManager().resolveService(intent, 0) == null) {
                logger.error("%s is not available", className);
                task.fail(new RemoteException("Service " + className + " is not available"));
                return;
            }
            pending.add(task);
            if (binding) {
                return;
            }
            // binding stays true until a disconnect, so further calls only queue while a bind is
            // pending.
            binding = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }
        if (!binding) {
            logger.error("Failed to bind to the service %s", className);
            // Called outside the lock with no binder: every queued task fails, and binding stays
            // false, so the next execute tries to bind again.
            connection.onServiceConnected(null, null);
        }
    }
}

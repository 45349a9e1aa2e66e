/*
 * Acts as an Rx consumer that, on every emission, sends an in-app local broadcast with action
 * "ACTION_NEW_NOTIFICATION", using the interceptor's self field as the context.
 */
package notifications;

import android.content.Intent;

import io.reactivex.functions.Consumer;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.prilazo.windix11launcherr22.xcenter.notificationcenter.INotificationInterceptor;

public final class NotificationBroadcastConsumer implements Consumer<Object> {
    public final INotificationInterceptor interceptor;

    public NotificationBroadcastConsumer(INotificationInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    @Override
    public final void accept(Object object) {
        INotificationInterceptor owner = this.interceptor;

        // The emitted value is only cast and never read; an emission of any other type throws
        // ClassCastException.
        Unit unit = (Unit) object;

        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intent intent = new Intent("ACTION_NEW_NOTIFICATION");
        // LocalBroadcastManager delivers only to receivers registered in this app's process.
        LocalBroadcastManager.getInstance(owner.self).sendBroadcast(intent);
    }
}

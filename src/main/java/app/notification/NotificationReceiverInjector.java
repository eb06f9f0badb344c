/*
 * Dagger Android injector for NotificationBroadcastReceiver, with a Builder that Dagger uses to
 * create it.
 */
package app.notification;

import com.valvidor.reading.infrastructure.notification.NotificationBroadcastReceiver;

import dagger.android.AndroidInjector;

public interface NotificationReceiverInjector extends AndroidInjector<NotificationBroadcastReceiver> {
	abstract class Builder extends AndroidInjector.Builder<NotificationBroadcastReceiver> { }
}

/*
 * Supplies a Notification.Builder to callers that construct notifications.
 */
package unnamed;

import android.app.Notification;

public interface NotificationBuilderProvider {
    Notification.Builder getBuilder();
}

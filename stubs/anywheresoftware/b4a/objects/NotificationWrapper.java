// Stand-in for B4A's runtime library (NotificationWrapper): written for this project from its callers.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import anywheresoftware.b4a.BA;

/** A notification with a small icon, a title and a text; tapping it opens the given activity. */
public class NotificationWrapper {
    static final String CHANNEL = "b4a_notifications";
    private Notification.Builder builder;

    public void Initialize() {
        Context ctx = BA.applicationContext;
        if (Build.VERSION.SDK_INT >= 26) {
            ctx.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(ctx, CHANNEL);
        } else {
            builder = new Notification.Builder(ctx);
        }
    }

    public void setIcon(String resourceName) {
        Context ctx = BA.applicationContext;
        builder.setSmallIcon(ctx.getResources().getIdentifier(resourceName, "drawable", ctx.getPackageName()));
    }

    public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) {
        Context ctx = BA.applicationContext;
        builder.setContentTitle(title).setContentText(body).setContentIntent(PendingIntent.getActivity(ctx, 0,
                new Intent(ctx, (Class<?>) activity), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    public Notification getObject() {
        return builder.build();
    }
}

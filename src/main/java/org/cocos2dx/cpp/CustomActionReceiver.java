/*
 * Posts a reminder notification at most about once an hour. On each broadcast it compares the
 * current epoch seconds with a stored next-allowed time shared with AppActivity. If that time has
 * passed, it moves the time an hour ahead and builds a notification that opens AppActivity.
 */
package org.cocos2dx.cpp;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.apponly.apponly_lib.APOUtil;

import fofo.piano.blac.R;

public class CustomActionReceiver extends BroadcastReceiver
{
    public void onReceive(Context ctx, Intent intent)
    {
        int nextNotificationTime = APOUtil.getIntByKey(ctx, AppActivity.NEXT_NOTIFICATION_TIME_KEY);
        int curTime = (int) (System.currentTimeMillis() / 1000);

        // Strict comparison: with a stored 1000 and curTime 1000 nothing is posted, while 1001
        // posts and stores 4601.
        if(curTime > nextNotificationTime)
        {
            APOUtil.setValue(ctx, AppActivity.NEXT_NOTIFICATION_TIME_KEY, curTime + 3600); // 1hour
            sendNotification(ctx);
        }
    }

    private void sendNotification(Context ctx)
    {
        Bitmap btm = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.icon);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(ctx).setSmallIcon(R.drawable.icon)
                .setContentTitle(ctx.getString(R.string.app_name))
                .setContentText("Play fun games, have a good day!");

        mBuilder.setTicker("it's time to relax quotes.");
        mBuilder.setLargeIcon(btm);
        mBuilder.setAutoCancel(true); //auto destroy when user click on it

        Intent resultIntent = new Intent(ctx, AppActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, updating it rather
        // than creating another.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(ctx, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(resultPendingIntent);
        NotificationManager mNotificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

        // Fixed id 0 makes each new reminder replace the previous one instead of stacking.
        mNotificationManager.notify(0, mBuilder.build());
    }
}

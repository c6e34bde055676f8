/*
 * Robolectric tests for the notification that CustomActionReceiver posts under id 0. They check
 * its title, its once-an-hour limit kept through a stored next time, and that tapping it opens
 * AppActivity. Each test triggers the receiver through broadcast(), which idles the main looper so
 * the receiver has run before the notification is read.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.*;

import android.app.*;
import android.content.Intent;
import com.apponly.apponly_lib.APOUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class CustomActionReceiverTest
{
    Application app = RuntimeEnvironment.getApplication();

    Notification broadcast()
    {
        app.sendBroadcast(new Intent(app, CustomActionReceiver.class));
        Shadows.shadowOf(app.getMainLooper()).idle();
        return Shadows.shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
    }

    @Test
    public void notifies()
    {
        assertEquals("Piano", Shadows.shadowOf(broadcast()).getContentTitle());
    }

    @Test
    public void onceAnHour()
    {
        Notification n = broadcast();
        String key = AppActivity.NEXT_NOTIFICATION_TIME_KEY;
        // A delta of 1 allows for a second boundary falling between the receiver's clock read and
        // this one.
        assertEquals(System.currentTimeMillis() / 1000 + 3600, APOUtil.getIntByKey(app, key), 1);
        // Within the hour a repeat broadcast posts nothing, so id 0 still holds the same object.
        assertSame(n, broadcast());
        // Setting the stored time to 0 puts it in the past, so the next broadcast posts a new
        // notification.
        APOUtil.setValue(app, key, 0);
        assertNotSame(n, broadcast());
    }

    @Test
    public void opensAppActivity() throws Exception
    {
        // Makes starting an activity that no manifest entry resolves throw instead of passing
        // silently.
        Shadows.shadowOf(app).checkActivities(true);
        broadcast().contentIntent.send();
        assertTrue(new Intent(app, AppActivity.class).filterEquals(Shadows.shadowOf(app).getNextStartedActivity()));
    }
}

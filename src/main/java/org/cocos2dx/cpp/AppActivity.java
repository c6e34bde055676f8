// Stand-in: no game engine.
package org.cocos2dx.cpp;

import android.app.Activity;

public class AppActivity extends Activity
{
    /**
     * Key under which, per the tests, a broadcast stores the next notification time in epoch
     * seconds.
     */
    public static final String NEXT_NOTIFICATION_TIME_KEY = "next_notification_time";
}

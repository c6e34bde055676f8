// Stand-in for apponly_lib's APOUtil.
package com.apponly.apponly_lib;

import android.content.Context;

public class APOUtil
{
    public static int getIntByKey(Context ctx, String key)
    {
        return ctx.getSharedPreferences("APOUtil", 0).getInt(key, 0);
    }

    public static void setValue(Context ctx, String key, int value)
    {
        ctx.getSharedPreferences("APOUtil", 0).edit().putInt(key, value).apply();
    }
}

/*
 * Packs a log level, event key and string map into an intent with a fixed action, then delivers it
 * through the in-process LocalBroadcastManager, so only receivers registered with that manager get
 * it.
 */
package com.dordeno.jallarix.common.userbehaviorutils.util;

import android.app.Application;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.HashMap;

public class Logger {

    /**
     * 通过本地广播发送日志事件
     */
    public static void sendEvent(Application context, int level, String key, HashMap<String,String> map){
        Intent broadCast =new Intent("ACTION_VIVA_LOG");
        broadCast.putExtra("INTENT_KEY_LEVEL",level);
        broadCast.putExtra("INTENT_KEY_EVENT",key);
        // HashMap is Serializable, so the map travels as a Serializable extra and receivers read
        // it back with getSerializableExtra.
        broadCast.putExtra("INTENT_KEY_MAP",map);
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadCast);
    }
}

/*
 * Buffers behaviour events recorded before logging is ready and replays them later. addDalteLio
 * stores each event with a copy of its parameters tagged delayInit=true, and uploadAll forwards
 * every buffered event to UserBehaviorLog.onKVEvent, then drops the ones it sent.
 */
package com.dordeno.jallarix.common.userbehaviorutils.util;

import com.dordeno.jallarix.common.UserBehaviorLog;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class UBDelayInit {

    /**
     * Copy-on-write list, so adds from other threads never disturb an iteration that is already
     * running.
     */
    public CopyOnWriteArrayList <Behaviour> delayBehaviours = new CopyOnWriteArrayList<>();
    public boolean debug;

    public static class Behaviour {

        public String eventId;
        public HashMap<String, String> params = new HashMap<>();

    }


    public void addDalteLio(String eventId, HashMap<String, String> paramsMap) {
        Behaviour behaviour = new Behaviour();
        behaviour.eventId = eventId;
        // Copying into a fresh map keeps later changes to the caller's map out of the buffered
        // event; a null paramsMap throws from putAll.
        behaviour.params.putAll(paramsMap);
        behaviour.params.put("delayInit", "true");
        delayBehaviours.add(behaviour);
        String logMsg = "AliUBDalteLio addDelayList eventId=" + behaviour.eventId;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void uploadAll() {
        // Snapshot first, so events added while uploading are not caught by removeAll and stay
        // buffered for the next uploadAll.
        ArrayList<Behaviour> sent = new ArrayList<>(delayBehaviours);
        for (Behaviour value : sent) {
            com.dordeno.jallarix.common.UserBehaviorLog.onKVEvent(value.eventId, value.params);
            Gson gson = new Gson();
            String logMsg = "AliUBDalteLio uploadAll eventId="+ value.eventId +",paramsMap=" + gson.toJson(value.params);
        }

        delayBehaviours.removeAll(sent);

    }
}

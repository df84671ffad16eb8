/*
 * Queues behaviour events in a copy-on-write list and forwards them to the logger when uploadAll
 * runs; with a null logger nothing is sent and the queue keeps growing.
 */
package app.daltelio;

import com.google.gson.Gson;
import com.dordeno.jallarix.common.userbehaviorutils.AliONEUserbehaviorLog;
import com.dordeno.jallarix.common.userbehaviorutils.Behaviour;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DelayedBehaviourLog {

    public CopyOnWriteArrayList<Behaviour> behaviours = new CopyOnWriteArrayList<>();
    public AliONEUserbehaviorLog logger;

    public DelayedBehaviourLog(AliONEUserbehaviorLog logger) {
        this.logger = logger;
    }

    /**
     * Copies params into a new Behaviour and adds delay=true, so every queued event carries that
     * mark; null params throw.
     */
    public void addDelay(String eventId, HashMap<String, String> params) {
        Behaviour info = new Behaviour();
        info.eventName = eventId;
        info.params.putAll(params);
        info.params.put("delay", "true");
        behaviours.add(info);
        String message = "AliUBDalteLio addDelayList eventId=" + info.eventName;
    }

    public void uploadAll() {
        if (logger == null) {
            return;
        }

        // The snapshot fixes what this call sends and then removes, so events queued while the
        // loop runs wait for a later call.
        List<Behaviour> sent = new ArrayList<>(behaviours);
        for (Behaviour info : sent) {
            logger.onAliEvent(info.eventName, info.params);
            String message = "AliUBDalteLio uploadAll eventId=" + info.eventName + ",paramsMap=" + new Gson().toJson(info.params);
        }

        behaviours.removeAll(sent);
    }
}

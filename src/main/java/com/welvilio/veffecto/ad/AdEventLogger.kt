/*
 * Forwards each ad tracking event, with its key-value map, unchanged to UserBehaviorLog.onKVEvent.
 */
package com.welvilio.veffecto.ad

import ad.tracking.AdEventListener
import com.dordeno.jallarix.common.UserBehaviorLog

class AdEventLogger : AdEventListener {

    override fun onEvent(event: String, map: HashMap<String, String>) {
        UserBehaviorLog.onKVEvent(event, map)
    }

}

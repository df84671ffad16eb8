/*
 * Application subclass that reports "gp" as its distribution channel.
 */
package com.welvilio.veffecto;

import com.welvilio.veffecto.app.BaseApplication;

public class EgmApp extends BaseApplication {

    @Override
    public String getChannel() {
        return "gp";
    }

}

/*
 * Lists stages a call can reach, each with a negative code; RequestMetrics reports the stored
 * stage's code as status when no HTTP status is set.
 */
package app.net.monitor;

public enum EventStage {
    begin(-1),
    callStart(-10),
    dnsStart(-20),
    connectStart(-40),
    secureConnectStart(-50),
    connectionAcquired(-80),
    requestHeadersStart(-90),
    requestBodyStart(-110),
    responseHeadersStart(-130),
    responseBodyStart(-150);


    public int value;

    EventStage(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

package app.net.monitor;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Measures one call (stages, DNS, connect and response times, sizes, status or error) and hands
 * the metrics to MetricsReporter when the call ends or fails. Every event also goes to the proxy
 * listener, when there is one.
 */
public class MonitorEventListener extends EventListener {
    public final EventListener proxy;
    public final EventReporter reporter;
    public final RequestMetrics metrics = new RequestMetrics();
    public long callStart;
    public long dnsStart;
    public long connectStart;
    public long responseStart;

    public MonitorEventListener(EventListener proxy, EventReporter reporter) {
        this.proxy = proxy;
        this.reporter = reporter;
    }

    /** Makes one MonitorEventListener a call. */
    public static class ListenerFactory implements EventListener.Factory {
        public final EventListener.Factory proxy;
        public final EventReporter listener;

        public ListenerFactory(EventListener.Factory proxy, EventReporter listener) {
            this.proxy = proxy;
            this.listener = listener;
        }

        @Override
        public EventListener create(Call call) {
            return new MonitorEventListener(proxy == null ? null : proxy.create(call), listener);
        }
    }

    @Override
    public void callStart(Call call) {
        callStart = System.currentTimeMillis();
        metrics.stage = EventStage.callStart;
        metrics.fillFromChain(call);
        if (proxy != null) proxy.callStart(call);
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        dnsStart = System.currentTimeMillis();
        metrics.stage = EventStage.dnsStart;
        if (proxy != null) proxy.dnsStart(call, domainName);
    }

    @Override
    public void dnsEnd(Call call, String domainName, java.util.List<java.net.InetAddress> inetAddressList) {
        metrics.dnsCostMillis = System.currentTimeMillis() - dnsStart;
        if (proxy != null) proxy.dnsEnd(call, domainName, inetAddressList);
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy p) {
        connectStart = System.currentTimeMillis();
        metrics.stage = EventStage.connectStart;
        metrics.inetSocketAddress = String.valueOf(inetSocketAddress);
        metrics.proxy = String.valueOf(p);
        if (proxy != null) proxy.connectStart(call, inetSocketAddress, p);
    }

    @Override
    public void secureConnectStart(Call call) {
        metrics.stage = EventStage.secureConnectStart;
        if (proxy != null) proxy.secureConnectStart(call);
    }

    @Override
    public void secureConnectEnd(Call call, okhttp3.Handshake handshake) {
        if (proxy != null) proxy.secureConnectEnd(call, handshake);
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy p, Protocol protocol) {
        metrics.connectCostMillis = System.currentTimeMillis() - connectStart;
        metrics.protocol = String.valueOf(protocol);
        if (proxy != null) proxy.connectEnd(call, inetSocketAddress, p, protocol);
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy p, Protocol protocol, IOException ioe) {
        if (proxy != null) proxy.connectFailed(call, inetSocketAddress, p, protocol, ioe);
    }

    @Override
    public void connectionAcquired(Call call, okhttp3.Connection connection) {
        metrics.stage = EventStage.connectionAcquired;
        if (proxy != null) proxy.connectionAcquired(call, connection);
    }

    @Override
    public void connectionReleased(Call call, okhttp3.Connection connection) {
        if (proxy != null) proxy.connectionReleased(call, connection);
    }

    @Override
    public void requestHeadersStart(Call call) {
        metrics.stage = EventStage.requestHeadersStart;
        if (proxy != null) proxy.requestHeadersStart(call);
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        metrics.traceId = request.header("X-Jallarix-Security-traceid");
        if (proxy != null) proxy.requestHeadersEnd(call, request);
    }

    @Override
    public void requestBodyStart(Call call) {
        metrics.stage = EventStage.requestBodyStart;
        if (proxy != null) proxy.requestBodyStart(call);
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        metrics.requestBytes = byteCount;
        if (proxy != null) proxy.requestBodyEnd(call, byteCount);
    }

    @Override
    public void responseHeadersStart(Call call) {
        responseStart = System.currentTimeMillis();
        metrics.stage = EventStage.responseHeadersStart;
        if (proxy != null) proxy.responseHeadersStart(call);
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        metrics.statusCode = response.code();
        if (proxy != null) proxy.responseHeadersEnd(call, response);
    }

    @Override
    public void responseBodyStart(Call call) {
        metrics.stage = EventStage.responseBodyStart;
        if (proxy != null) proxy.responseBodyStart(call);
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        metrics.responseBytes = byteCount;
        metrics.responseCostMillis = System.currentTimeMillis() - responseStart;
        if (proxy != null) proxy.responseBodyEnd(call, byteCount);
    }

    @Override
    public void callEnd(Call call) {
        metrics.costMillis = System.currentTimeMillis() - callStart;
        if (proxy != null) proxy.callEnd(call);
        MetricsReporter.report(reporter, metrics);
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        metrics.costMillis = System.currentTimeMillis() - callStart;
        metrics.errorCode = metrics.stage.getValue();
        metrics.errorMessage = ioe.getClass().getSimpleName() + ":" + ioe.getMessage();
        if (proxy != null) proxy.callFailed(call, ioe);
        MetricsReporter.report(reporter, metrics);
    }
}

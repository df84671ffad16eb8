/*
 * Turns the ad SDK's action callbacks into request and result tracking events. A start action
 * opens a LoadRecord keyed by ad position and sends "Middle_Ad_request". A later success or
 * failure action closes that record and sends "Middle_Ad_result" with the mapped result code,
 * platform details and elapsed time. Each action is then also handed to any listener registered in
 * listenerMap for the position's ad type.
 */
package ad.tracking;

import com.dordeno.jallarix.ads.AdParamMgr;
import com.dordeno.jallarix.ads.listener.RealAdActionListener;
import com.dordeno.jallarix.ads.utils.VivaAdLog;

import app.ad.message.AdMessage;
import app.ad.message.AdMessageParser;

import java.util.HashMap;

/**
 * 广告加载监听
 */
public final class AdLoadTracker implements RealAdActionListener {
    public final String TAG = AdLoadTracker.class.getSimpleName();
    public AdEventListener eventListener;

    /**
     * Holds pending loads by ad position; an entry exists only between a start and its result.
     */
    public final HashMap<Integer, LoadRecord> loadMap = new HashMap<>();
    public HashMap<Integer, RealAdActionListener> listenerMap = new HashMap<>();

    public AdLoadTracker(AdEventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public void onDoAction(int result, int position, int adFlag, String msg) {
        // 10 opens a record, 11 and 3 close it as a success, and 12 closes it as a failure; other
        // codes only reach the forwarding below.
        switch (result) {
            case 10:
                recordLoadStart(position, adFlag);
                break;
            case 11:
                reportLoadResult(position, adFlag, true, msg);
                break;
            case 12:
                reportLoadResult(position, adFlag, false, msg);
                break;
            case 3:
                reportLoadResult(position, adFlag, true, msg);
                break;
            default:
                break;
        }

        // Forwarding runs for every result code after the tracking step and is skipped when no
        // listener is registered for the ad type.
        int displayType = AdParamMgr.getAdType(position);
        RealAdActionListener listener = listenerMap.get(displayType);
        if (listener != null) {
            listener.onDoAction(result, position, adFlag, msg);
        }
    }

    /**
     * 开始请求
     */
    public void recordLoadStart(int position, int adFlag) {
        // A repeated start for a position that is still pending is ignored, so cost is measured
        // from the first start and only one request event is sent.
        if (loadMap.containsKey(position)) {
            return;
        }
        int displayType = AdParamMgr.getAdType(position);
        LoadRecord record = new LoadRecord();
        record.setStartTime(System.currentTimeMillis());
        record.setPosition(position);
        record.setDisplayType(displayType);
        record.setAdFlag(adFlag);
        loadMap.put(position, record);
        VivaAdLog.d(TAG, "=== start load ===> position = " + position + ", adFlag = " + adFlag);

        // 设置请求埋点
        HashMap<String, String> map = new HashMap<>();
        map.put("display_type", String.valueOf(displayType));
        map.put("placement", String.valueOf(position));
        if (eventListener != null) {
            eventListener.onEvent("Middle_Ad_request", map);
        }
    }

    /**
     * 瞬时拉取
     */
    public void reportInstantResult(int position, int displayType) {
        // Sends result 1 and cost 0 directly without touching loadMap, so it does not close a
        // pending record for the position.
        HashMap<String, String> map = new HashMap<>();
        map.put("display_type", String.valueOf(displayType));
        map.put("placement", String.valueOf(position));
        map.put("result", String.valueOf(1));
        map.put("cost", String.valueOf(0));
        if (eventListener != null) {
            eventListener.onEvent("Middle_Ad_result", map);
        }
    }

    /**
     * 拉取结果
     */
    public void reportLoadResult(int position, int adFlag, boolean status, String msg) {
        // Because the record is removed first, a result with no matching start, or a second result
        // for the same load, sends nothing.
        LoadRecord record = loadMap.remove(position);
        if (record == null) {
            return;
        }
        int displayType = AdParamMgr.getAdType(position);
        VivaAdLog.d(TAG, "=== end load ===> position = " + position + ", adFlag = " + adFlag);
        HashMap<String, String> map = new HashMap<>();
        map.put("display_type", String.valueOf(displayType));
        map.put("placement", String.valueOf(position));
        map.put("result", String.valueOf(ResultCodeMapper.INSTANCE.resolveResult(status, msg)));

        AdMessage message = AdMessageParser.INSTANCE.parse(adFlag, status, msg);
        map.put("platform", String.valueOf(message.getCode()));
        map.put("result_platform", message.getType());
        // errMsg is added only for messages the parser marks as failed.
        if (!message.isSuccess()) {
            map.put("errMsg", message.getMessage());
        }

        long time = System.currentTimeMillis() - record.getStartTime();
        // Cost is in whole seconds, truncated: a load taking 2,750 ms reports "2".
        map.put("cost", String.valueOf(time / 1000));
        if (eventListener != null) {
            eventListener.onEvent("Middle_Ad_result", map);
        }
    }

    public static final class LoadRecord {
        public long startTime;

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setPosition(int position) {

        }

        public void setDisplayType(int displayType) {

        }

        public void setAdFlag(int adFlag) {

        }
    }
}

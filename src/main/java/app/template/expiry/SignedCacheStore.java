package app.template.expiry;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.HashMap;

/**
 * 带签名验证的时间戳缓存存储。
 *
 * 每个请求对应一个独立的 MMKV 容器。KV 中存储的结构固定为：
 *   - info：接口返回的数据
 *   - signature：签名
 *   - time：缓存保存时间
 *
 * 命中缓存需满足以下条件：
 *   1. 请求生成的签名与 KV 中存储的签名一致
 *   2. 距离上次调用 save 的时间未超过 2 小时
 *      注意：time 字段只在调用 save 时刷新
 */
public class SignedCacheStore {
    public Context context;

    /**
     * Static and shared by every instance, keyed by storage id. Each id is opened once per
     * process.
     */
    public static HashMap<String, MMKV> storeCache = new HashMap<>();

    public SignedCacheStore(Context context) {
        this.context = context;
    }

    /**
     * 保存缓存：将查询结果、签名和当前时间一并写入 KV。
     *
     * @param baseUrl    基础 URL，用于隔离不同环境的缓存
     * @param innerUrl   接口内部 URL（pathMethod）
     * @param info    接口返回的数据
     * @param signature 当前请求的签名
     */
    public void save(String baseUrl, String innerUrl, String info, String signature) {
        MMKV mmkv = getStore(baseUrl, innerUrl);
        // These are three separate writes. time is written last, so it is refreshed only after
        // info and signature.
        mmkv.encode("info", info);
        mmkv.encode("signature", signature);
        mmkv.encode("time", System.currentTimeMillis());
    }


    /**
     * 检查是否过期：通过 queryBody 定位 KV，判断上次保存距今是否已达 2 小时。
     * 若 KV 中不存在记录（time 为 0），则视为过期。
     *
     * @param baseUrl     基础 URL，用于隔离不同环境的缓存
     * @param queryBody   接口内部 URL（pathMethod）
     * @return true 表示已过期，需要请求服务端刷新数据；false 表示缓存仍有效
     */
    public boolean isStale(String baseUrl, String queryBody) {
        MMKV mmkv = getStore(baseUrl, queryBody);
        long saveTime = mmkv.decodeLong("time");
        long age = System.currentTimeMillis() - saveTime;
        // 7,200,000 ms is 2 h. An age of exactly 2 h already counts as stale.
        return  age >= 7200000L;
    }

    /**
     * 根据签名校验缓存是否有效：
     * 判断传入的签名是否与 KV 中存储的签名一致，一致则返回 KV 中的 info，否则返回 null。
     *
     * @param baseUrl     基础 URL，用于隔离不同环境的缓存
     * @param queryBody   接口内部 URL（pathMethod）
     * @param signature   当前请求的签名
     * @return KV 中的 info 数据，若不一致则返回 null
     */
    public String getInfoBySignature(String baseUrl, String queryBody, String signature) {
        MMKV mmkv = getStore(baseUrl, queryBody);
        String saved = mmkv.decodeString("signature");
        // A null signature never matches, even when none was saved. The age is not checked here,
        // so callers pair this with isStale.
        boolean same = signature != null && signature.equals(saved);
        return same ? mmkv.decodeString("info") : null;
    }

    /**
     * 获取缓存已过去的时间（毫秒）。
     *
     * @param baseUrl     基础 URL，用于隔离不同环境的缓存
     * @param queryBody   接口内部 URL（pathMethod）
     * @return 距上次保存已过去的毫秒数
     */
    public long getAge(String baseUrl, String queryBody) {
        MMKV mmkv = getStore(baseUrl, queryBody);
        long saveTime = mmkv.decodeLong("time");
        return  System.currentTimeMillis() - saveTime;
    }

    /**
     * 根据 baseUrl 和 innerUrl 获取对应的 MMKV 实例。
     * 以 baseUrl 拼接去除特殊字符（/ . :）后的 innerUrl 作为 MMKV ID，确保不同请求路径的缓存相互隔离。
     *
     * @param baseUrl   基础 URL
     * @param innerUrl  query body 字符串
     * @return 对应的 MMKV 实例
     */
    public final MMKV getStore(String baseUrl, String innerUrl) {
        ensureInitialized();
        String mmkvId = baseUrl + innerUrl
                .replace("/", "")
                .replace(".", "")
                .replace(":", "");

        MMKV mmkv = storeCache.get(mmkvId);
        if (mmkv == null) {
            mmkv = MMKV.mmkvWithID(mmkvId);
            storeCache.put(mmkvId, mmkv);
        }
        return mmkv;
    }

    public final void ensureInitialized() {
        // Checked on every access, so a null context fails at first use rather than at
        // construction.
        if (context == null) {
            throw new IllegalArgumentException("context must not be null;");
        }
        String rootDir = MMKV.getRootDir();
        // MMKV is initialised lazily, and only while its root dir is still empty.
        if (TextUtils.isEmpty(rootDir)) {
            MMKV.initialize(context);
        }
    }
}

/*
 * Reads WECHAT_APP_KEY from the manifest meta-data, runs it through MigrationTaskManager.decrypt
 * with the static key bytes, and keeps the result on a lazily created singleton.
 */
package share.support;

import android.content.Context;

/**
 * 首次使用时读取并解密微信appkey
 */
public class WechatAppKeyProvider {

    public static final byte[] key = new byte[] {

    };

    public static volatile WechatAppKeyProvider instance;
    public volatile String appKey;

    /**
     * Double-checked locking; the volatile field lets other threads see the fully built instance.
     */
    public static WechatAppKeyProvider getInstance() {
        if (instance == null) {
            synchronized (WechatAppKeyProvider.class) {
                if (instance == null) {
                    instance = new WechatAppKeyProvider();
                }
            }
        }
        return instance;
    }

    public static String decrypt(String keyStr) {
        return MigrationTaskManager.decrypt(new String(key), keyStr);
    }

    public String getAppKey(Context context) {
        // The null check sits outside the lock, so two threads can both decrypt once; a null
        // result from decrypt makes the next call read and decrypt again.
        if (appKey == null) {
            synchronized (WechatAppKeyProvider.class) {
                appKey = decrypt(MetaDataReader.getMetaData(context, "WECHAT_APP_KEY", ""));
            }
        }
        return appKey;
    }
}

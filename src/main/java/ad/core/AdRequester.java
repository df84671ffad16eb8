package ad.core;

import com.dordeno.jallarix.ads.entity.AdServerParam;

import io.reactivex.Observable;

import java.util.List;

/**
 * 广告请求器
 */
public interface AdRequester<T> {
    /**
     * 重置请求器
     */
    void reset();

    /**
     * 开始拉取广告列表（异步）
     */
    Observable<List<T>> loadAdList();

    /**
     * 创建服务端请求参数
     */
    AdServerParam buildServerParam(T data);
}

package ad.core;

import com.dordeno.jallarix.ads.entity.AdServerParam;

import g.a.l_2;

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
    l_2<List<T>> loadAdList();

    /**
     * 创建服务端请求参数
     */
    AdServerParam buildServerParam(T t);
}

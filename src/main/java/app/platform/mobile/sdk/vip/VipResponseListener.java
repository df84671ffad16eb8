/*
 * Receives each response VipRepository broadcasts; the repository ignores the returned boolean.
 */
package app.platform.mobile.sdk.vip;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

public interface VipResponseListener {

    boolean onResponse(BaseResponse response);

}

package app.platform.mobile.sdk.push;

import com.dordeno.mobile.platform.httpcore.PostParamsBuilder;
import com.dordeno.mobile.platform.httpcore.DordeNoHttpCore;
import com.dordeno.mobile.platform.mcenter.model.PushClientResponse;

import g.a.b0.j_2;
import g.a.l_2;

import l.a0;

import org.json.JSONObject;

public class PushReporter {

    /**
     * 上报 token
     *
     * @param content 上报内容
     * @return 响应实体
     */
    public static l_2<PushClientResponse> reportToken(JSONObject content) {
        // content must be non-null, because toString runs before the try block and would throw
        // outside it.
        String clsDetail = "MCenterApiProxy->reportToken->content=" + content.toString();
        try {
            // Uses the two-argument builder, unlike the VIP calls, which pass a user flag.
            a0 requestBody = PostParamsBuilder.buildRequestBody("api/rest/mc/push/reportToken/v2", content);
            return DordeNoHttpCore.getServiceInstance(PushApi.class, "api/rest/mc/push/reportToken/v2").reportToken(requestBody)
                    .r0(new j_2<Throwable>() {
                        @Override
                        public boolean a(Throwable throwable) {
                            return false;
                        }
                    });
        } catch (Exception ex) {
            // Any exception while building is handed back through l_2.J rather than thrown.
            ex.getMessage();
            return l_2.J(ex);
        }
    }
}

package app.route.api;

import com.dordeno.mobile.platform.route.api.model.RouteConfigResponse;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Callers supply the complete URL and the request body on every call.
 */
public interface RouteService {
    @POST
    Observable<RouteConfigResponse> fetchRoute(@Url String fullUrl, @Body RequestBody requestBody);
}

/*
 * Registers the device with the backend and keeps the resulting device identity in memory and in
 * preferences. The caller first calls configure, which stores zone, country and listener and then,
 * on an IO thread, builds a DeviceRequest. needsRegister compares that request with cached state
 * to decide between a network login and reuse of the cached DeviceUserInfo. login sends the
 * request through DeviceApiProxy, caches both request and result, and notifies the listener on the
 * main thread. The ready flag and listener codes tell the caller when the identity can be used.
 */
package device.login;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.text.TextUtils;

import com.dordeno.mobile.platform.device.api.model.DeviceResponse;
import com.dordeno.mobile.platform.device.model.DeviceRequest;
import com.dordeno.mobile.platform.device.model.DeviceUserInfo;
import com.dordeno.mobile.platform.httpcore.DordeNoHttpCore;

import device.login.api.DeviceApiProxy;
import device.login.cache.DeviceCache;
import device.login.cache.InstallVersionStore;
import app.cache.model.CacheRecord;
import app.platform.mobile.sdk.device.util.IdentifierHelper;
import app.log2.Logger;
import app.log2.Preconditions;

import com.google.gson.Gson;

import io.reactivex.functions.Function;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

import java.util.UUID;

/**
 * The type Device login.
 */
public class DeviceLogin {

    /**
     * Lazily created shared instance, guarded by double-checked locking in getInstance.
     */
    public static volatile DeviceLogin instance;
    /**
     * When true, configure records the install version on every run instead of reporting a new
     * install.
     */
    public static boolean forceRegister = false;
    /**
     * Listener supplied by configure; it receives code 1 when the cached identity is reused and
     * code 2 after a successful registration.
     */
    public ReportListener callback;
    /**
     * Becomes true once the first configure pass finishes, whether or not registration was
     * started.
     */
    public volatile boolean ready = false;
    public DeviceCache cache;
    /**
     * Set by configure; it is copied into each registered DeviceUserInfo so needsRegister can
     * detect a zone switch.
     */
    public String zoneCode = null;
    public String countryCode = null;
    /**
     * In-memory copy of the device identity, filled by a successful login or lazily by
     * getUserInfo.
     */
    public volatile DeviceUserInfo userInfo;
    /**
     * Stops overlapping registrations; it is cleared only in onNext or onError, so a second call
     * made while one is in flight just logs and returns.
     */
    public boolean loginRunning = false;

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static DeviceLogin getInstance() {
        if (instance == null) {
            synchronized (DeviceLogin.class) {
                if (instance == null) {
                    instance = new DeviceLogin();
                }
            }
        }
        return instance;
    }

    public DeviceLogin() {
        cache = new DeviceCache();
    }

    /**
     * Login.
     *
     * @param request the request
     */
    public void login(final DeviceRequest request) {
        if (loginRunning) {
            Logger.log("DordeNoHttpCore", "DeviceLogin: isWorking");
            return;
        } else {
            loginRunning = true;
        }
        // retry(1) re-subscribes once on failure, so at most two network attempts are made. The
        // map step runs on an IO thread because it writes to preferences, and the result is then
        // delivered on the main thread.
        DeviceApiProxy.registerDevice(request).retry(1L).observeOn(Schedulers.io()).map(new Function<DeviceResponse, DeviceUserInfo>() {
            @Override
            public DeviceUserInfo apply(DeviceResponse deviceResponse) throws Exception {
                // An unsuccessful response becomes an exception, so it reaches onError and nothing
                // is cached.
                if (!deviceResponse.success) {
                    throw new Exception("Device Login Failed errorCode=" + deviceResponse.code + ",msg=" + deviceResponse.message);
                }
                DeviceUserInfo info = new DeviceUserInfo();
                info.deviceId = deviceResponse.data.duidDigest;
                info.duid = deviceResponse.data.duid;
                info.zoneCode = zoneCode;
                info.lastRequestTime = System.currentTimeMillis();
                info.deviceModel = DeviceUserInfo.getDeviceModel();
                info.matchType = deviceResponse.data.matchType;
                userInfo = info;
                String jsonStr = new Gson().toJson(info);
                String requestStr = new Gson().toJson(request);
                // The request is cached only here, after success, so needsRegister compares later
                // requests against the last one that registered.
                cache.saveRequest(request);
                cache.saveUserInfo(info);
                Logger.log("DeviceLogin:", "deviceLogin Success = " + jsonStr);
                Logger.log("DeviceLogin:", "deviceLogin Success = " + requestStr);
                return info;
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<DeviceUserInfo>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable s) {
                    }

                    @Override
                    public void onNext(DeviceUserInfo info) {
                        // Reads the field set in map, falling back to -1 when no identity is held.
                        int matchType = userInfo != null ? userInfo.matchType : -1;
                        DeviceReporter.reportRegister(request, matchType, null);
                        loginRunning = false;
                        if (callback != null) {
                            callback.reportError(2);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failure is reported with match type -1 together with the throwable,
                        // and the running flag is cleared so a later call can retry.
                        DeviceReporter.reportRegister(request, -1, t);
                        Logger.logError("DeviceLogin:", "deviceLogin onError = ", t);
                        loginRunning = false;
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Gets user info.
     *
     * @return the user info
     */
    public DeviceUserInfo getUserInfo() {
        // Looks in three places in order: memory, then the preference cache, then the HTTP core's
        // stored response for the register path. A hit in the last place is written back to
        // preferences so the next lookup finds it earlier. Returns null when all three are empty.
        if (userInfo != null) {
            return userInfo;
        }
        userInfo = cache.getCachedUserInfo();
        if (userInfo == null) {
            userInfo = new Gson().fromJson(DordeNoHttpCore.getDordeNoHttpCache().getInfo("api/rest/dc/deviceRegister"), DeviceUserInfo.class);
            if (userInfo != null) {
                cache.saveUserInfo(userInfo);
            }
        }
        return userInfo;
    }

    /**
     * Gets callback.
     *
     * @return the callback
     */
    public ReportListener getCallback() {
        return callback;
    }

    /**
     * Reuses the uuid of the last successfully registered request. Without one it returns a new
     * random UUID with a fixed prefix on every call, because nothing stores it until a
     * registration succeeds.
     */
    public final String obtainUuid() {
        DeviceRequest request = cache.getCachedRequest();
        if (request == null || TextUtils.isEmpty(request.getUuid())) {
            return "[A2]" + UUID.randomUUID().toString();
        }
        return request.getUuid();
    }

    /**
     * Configure.
     *
     * @param record the record
     */
    public void configure(final CacheRecord record) {
        // All four values are required; a null fails here, before any state is changed.
        Preconditions.checkNotNull(record);
        Preconditions.checkNotNull(record.zoneCode);
        Preconditions.checkNotNull(record.countryCode);
        Preconditions.checkNotNull(record.listener);
        zoneCode = record.zoneCode;
        countryCode = record.countryCode;
        callback = record.listener;
        // The work is wrapped in a Single so that the identifier SDK setup, the preference reads
        // and a possible login start all run off the calling thread.
        Single.just(true).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map(new Function<Boolean, Boolean>() {
            @Override
            public Boolean apply(Boolean aBoolean) throws Exception {
                new IdentifierHelper(DordeNoHttpCore.getHttpContext()).initSdk(DordeNoHttpCore.getHttpContext());
                final DeviceRequest request = new DeviceRequest();
                // A uuid passed in the record takes priority over the cached or generated one.
                if (!TextUtils.isEmpty(record.uuid)) {
                    request.setUuid(record.uuid);
                } else {
                    request.setUuid(obtainUuid());
                }
                request.setCountryCode(countryCode);
                request.setDeviceId(DeviceInfoUtils.getAndroidId());
                request.setIdfaId(DeviceInfoUtils.getAdvertisingId());
                request.setDeviceInfo(new Gson().toJson(DeviceInfoUtils.getDeviceInfoMap()));
                request.setOaid(IdentifierHelper.getOaid());
                // This ends up true only when no install version is stored yet and a cached
                // identity with a device id already exists. In that case the install version is
                // saved and no new-install report is sent; in every other case a new install is
                // reported.
                boolean newVersionInstall = !InstallVersionStore.getInstance().hasKey(InstallVersionStore.INSTALL_VERSION);
                DeviceUserInfo cachedUserInfo = cache.getCachedUserInfo();
                if (newVersionInstall && cachedUserInfo != null && !TextUtils.isEmpty(cachedUserInfo.deviceId)) {
                    newVersionInstall = true;
                } else {
                    newVersionInstall = false;
                }
                if (forceRegister || newVersionInstall) {
                    InstallVersionStore.getInstance().saveInstallVersion();
                } else {
                    DeviceReporter.reportNewInstall(request, countryCode);
                }
                DeviceReporter.reportUpgrade(request, countryCode);
                boolean needToRegister = needsRegister(request, zoneCode);
                if (needToRegister) {
                    login(request);
                } else {
                    // Loads the cached identity into memory so callers can read it without waiting
                    // for a network round trip.
                    getUserInfo();
                    try {
                        DeviceReporter.reportUniqueDevice(cache);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return needToRegister;
            }
        }).subscribe(new io.reactivex.SingleObserver<Boolean>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }

            @Override
            public void onSuccess(Boolean needToRegister) {
                // Code 1 is sent only on the first completion that did not need registration. When
                // registration was started, code 2 comes later from login.
                if (!ready && !needToRegister) {
                    ready = true;
                    if (callback != null) {
                        callback.reportError(1);
                    }
                } else {
                    ready = true;
                }
            }

            @Override
            public void onError(Throwable t) {
                Logger.logError("DeviceLogin:", "configure onError = ", t);
            }
        });
    }

    /**
     * Returns true in each of these cases, checked in order: no identity or an empty device id;
     * the request differs from the last registered one; the device model changed; the zone
     * changed. If none applies, it returns true only when the identity is older than 15 days. Each
     * case is reported with a reason string.
     */
    public boolean needsRegister(DeviceRequest deviceRequest, String zone) {
        DeviceUserInfo userInfo = getUserInfo();
        if (userInfo == null || TextUtils.isEmpty(userInfo.deviceId)) {
            DeviceReporter.reportCheckReason(true, "DeviceUserInfo is null,Need Login");
            return true;
        }
        DeviceRequest requestCached = cache.getCachedRequest();
        if (requestCached != null && requestCached.equals(deviceRequest)) {
            // The model check is skipped when the current model is empty. Otherwise the stored
            // model must be non-empty and equal to the current one.
            if (TextUtils.isEmpty(DeviceUserInfo.getDeviceModel()) || (!TextUtils.isEmpty(userInfo.deviceModel) && userInfo.deviceModel.equals(DeviceUserInfo.getDeviceModel()))) {
                // An empty stored zone also counts as a change. For example, stored "A" with
                // requested "B" gives true, as does stored "" with requested "A".
                boolean changeZone = !(!TextUtils.isEmpty(userInfo.zoneCode) && userInfo.zoneCode.equals(zone));//换国区
                if (changeZone) {
                    DeviceReporter.reportCheckReason(true, "SwitchZone");
                    return true;
                } else {
                    // 15 days is 1,296,000,000 ms. An identity requested at time T expires at T +
                    // 1,296,000,000, and the comparison is inclusive.
                    boolean expired = System.currentTimeMillis() >= (userInfo.lastRequestTime + 15 * 24 * 3600_000L);
                    DeviceReporter.reportCheckReason(expired, expired ? "expired" : "hitCache");
                    Logger.log("DordeNoHttpCore", "DeviceLogin: device.zone = " + userInfo.zoneCode + ",currentZone = " + zone + ",expired = " + expired);
                    return expired;
                }
            } else {
                DeviceReporter.reportCheckReason(true, "ModelChange");
                DeviceReporter.reportDeviceModelChange(userInfo.deviceModel, DeviceUserInfo.getDeviceModel());
                return true;
            }
        } else {
            //入参变化
            Logger.log("DordeNoHttpCore", "DeviceLogin: deviceRequest not equal");
            DeviceReporter.reportIdentityChange(requestCached, deviceRequest);
            DeviceReporter.reportCheckReason(true, "deviceRequest not equal");
            return true;
        }
    }
}

/*
 * Interface for services that expose an ad SDK. Its companion collects the implementations
 * registered with ServiceManager, one lookup per provider name.
 */
package com.welvilio.veffecto.ad.service.api;

import com.dordeno.jallarix.ads.AbsAdGlobalMgr;
import com.xiaojinzi.component.impl.service.ServiceManager;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public interface AdInfoService {
    Companion INSTANCE = AdInfoService.Companion.INSTANCE;

    AbsAdGlobalMgr.AdSdk getAdSdk();

    final class Companion {
        public static final Companion INSTANCE = new Companion();
        public enum AdInfoProvider {
            AdMob("AdMob");

            AdInfoProvider(String type) {}
        }


        public final List<String> getProviderNames() {
            return CollectionsKt.listOf("AdMob");

        }


        /**
         * Looks up each name from getProviderNames and keeps only the names that have a registered
         * implementation, so the result may be empty.
         */
        public final List<AdInfoService> getServices() {
            Iterable providerNames = getProviderNames();

            java.util.ArrayList<AdInfoService> services = new ArrayList<>();

            Iterator iterator = providerNames.iterator();

            while (iterator.hasNext()) {
                Object name = iterator.next();
                // The cast holds because getProviderNames returns only strings.
                AdInfoService service = ServiceManager.get(AdInfoService.class, (String) name);
                if (service != null) {
                    services.add(service);

                }
            }

            return services;

        }
    }
}

package app.service.impl;

import com.xiaojinzi.component.anno.ServiceAnno;

import app.theme.AppStateService;
import app.theme.NetworkService;
import app.theme.ServiceLocator;
import app.theme.SpService;
import app.theme.ThemeService;

import io.reactivex.Observable;

/**
 * Registered only as AppStateService; the network and theme methods forward to services fetched
 * once in the constructor.
 */
@ServiceAnno(AppStateService.class)
public final class SystemStatusServiceImpl
implements AppStateService, NetworkService, ThemeService {
   /**
    * True only when no "isFirstLaunch" flag was stored yet; fixed for this instance's lifetime.
    */
   public final boolean firstLaunch;
   public final NetworkService firstLaunchProvider;
   public final ThemeService settingsDelegate;

   @Override
   public boolean isReady() {
      return firstLaunch;
   }

    public SystemStatusServiceImpl() {
       // The delegates are resolved once, so later changes in ServiceLocator are not seen.
       NetworkService networkService = ServiceLocator.getNetworkService();
       firstLaunchProvider = networkService;
       ThemeService themeService = ServiceLocator.getThemeService();
       settingsDelegate = themeService;
       SpService spService = ServiceLocator.getSpService();
       // The read must come before the write below, or it would always get false. A missing key
       // defaults to true.
       firstLaunch = spService.getBool("system", "isFirstLaunch", true);
       // From now on every new instance, even in this process, reads false.
       ServiceLocator.getSpService().putBool("system", "isFirstLaunch", false);
    }

    @Override
    public void setNightMode(boolean nightMode) {
        settingsDelegate.setNightMode(nightMode);
    }

    @Override
    public boolean isConnected() {
        return firstLaunchProvider.isConnected();
    }

    @Override
    public Observable<Boolean> observeConnected() {
        return firstLaunchProvider.observeConnected();
    }

    @Override
    public int getThemeMode() {
        return settingsDelegate.getThemeMode();
    }

    @Override
    public boolean isNightMode() {
        return settingsDelegate.isNightMode();
    }

    @Override
    public boolean isDarkMode() {
        return settingsDelegate.isDarkMode();
    }

    @Override
    public Observable<Integer> observeThemeMode() {
        return settingsDelegate.observeThemeMode();
    }

    @Override
    public Observable<Boolean> observeNightMode() {
        return settingsDelegate.observeNightMode();
    }

    @Override
    public Observable<Boolean> observeNetwork() {
        return firstLaunchProvider.observeNetwork();
    }

    @Override
    public void stop() {
        settingsDelegate.stop();
    }
}

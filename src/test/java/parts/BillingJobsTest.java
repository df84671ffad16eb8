package parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.welvilio.veffecto.billing.gp.module.detail.view.SkuDetailAct;
import com.welvilio.veffecto.billing.gp.module.home.view.Subscribe2Act;
import com.welvilio.veffecto.billing.module.home.view.SubscribeAct;
import com.welvilio.veffecto.billing.module.watermark.view.RemoveWatermarkAct;
import com.xiaojinzi.component.impl.Router;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.welvilio.veffecto.base.service.subs.BillingService;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import platform.server.PlatformServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.billing.countdown.TickCounterViewModel;
import app.billing2.BillingManager;
import app.events.EventHub;
import app.events.purchase.ProductPurchase;
import app.theme.ServiceLocator;
import iap.purchase.query.PaymentController;
import iap.purchase.query.PaymentSession;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * The billing part: its jobs from the app's start, and the rules they rest on. There is no Play store
 * here, so the served billing library answers unpaid and the code's own paths for that run.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingJobsTest {

    private static final String NO_STORE = "Payment failed, please check your account or network and try again.";

    private final TestScheduler clock = new TestScheduler();
    private FragmentActivity host;

    /** The platform servers on this machine: the review flag the subscription route waits for is asked there. */
    private static PlatformServer server;

    @BeforeClass
    public static void startServer() {
        server = PlatformServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        connectPayments();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.setComputationSchedulerHandler(null);
        PaymentController.getInstance().getPurchases().clear();
    }

    /**
     * The app's start (module-billing-gp) starts the payment service, which connects on the main
     * looper. Its state is static: when an earlier test of this process started it and that test's
     * looper was reset before it connected, it is started again here, as the app's start does.
     */
    static void connectPayments() {
        shadowOf(Looper.getMainLooper()).idle();
        if (BillingManager.getInstance().getBillingClientOrNull() == null) {
            PaymentSession.setInitialized(false);
            new com.welvilio.veffecto.billing.gp.ModuleApplication().onCreate(RuntimeEnvironment.getApplication());
        }
    }

    /** Runs the main looper until the condition holds (the billing work answers from other threads). */
    private static boolean waitFor(BooleanSupplier condition) {
        return waitFor(condition, 15_000);
    }

    private static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return condition.getAsBoolean();
    }

    /** Opens a route from the host and starts the page it leads to, through its interceptors. */
    private <T extends Activity> T open(String path, Class<T> page) {
        Router.with(host).hostAndPath(path).forward();
        Intent[] started = new Intent[1];
        assertTrue(path, waitFor(() -> (started[0] = shadowOf(host).getNextStartedActivity()) != null, 10_000));
        assertEquals(page.getName(), started[0].getComponent().getClassName());
        T activity = Robolectric.buildActivity(page, started[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static boolean visible(Activity page, int id) {
        return page.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The text of the latest toast (the app's toasts carry their text in a view of their own). */
    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null
                : ((TextView) toast.getView().findViewById(com.welvilio.veffecto.base.R.id.tv)).getText().toString();
    }

    /** Test code alone makes the user Pro: it hands the payment service a valid yearly subscription. */
    static void setProByTestCode() {
        ProductPurchase purchase = new ProductPurchase("yearly_premium", true, null);
        purchase.setTrial(true);
        PaymentController.getInstance().getPurchases().add(purchase);
        EventHub.notifyReady();
    }

    @Test
    public void subscriptionPage_opensAndTellsThatThereIsNoStore() {
        SubscribeAct page = open("subscription/home", SubscribeAct.class);
        assertTrue(waitFor(() -> visible(page, com.welvilio.veffecto.billing.R.id.ll_retry)));
        assertEquals(page.getString(com.welvilio.veffecto.billing.R.string.res_gp_not_support1),
                text(page, com.welvilio.veffecto.billing.R.id.tv_error_msg));
    }

    /** Restore on the page with nothing to restore: it ends without error and says so; the user stays unpaid. */
    @Test
    public void restorePurchases_withNothingToRestore() {
        SubscribeAct page = open("subscription/home", SubscribeAct.class);
        page.findViewById(com.welvilio.veffecto.billing.R.id.tv_restore).performClick();
        String done = page.getString(com.welvilio.veffecto.billing.R.string.res_restore_success);
        assertTrue(String.valueOf(toastText()), waitFor(() -> done.equals(toastText())));
        assertFalse(ServiceLocator.getBillingService().isPro());
    }

    /** Remove watermark: no price without a store, and buying it fails to the page's handler; the page stays. */
    @Test
    public void removeWatermark_opensAndItsPurchaseFails() {
        RemoveWatermarkAct page = open("subscription/removeWaterMark", RemoveWatermarkAct.class);
        assertEquals("$--", text(page, com.welvilio.veffecto.billing.R.id.tv_water_price_desc));
        page.findViewById(com.welvilio.veffecto.billing.R.id.ll_remove_water_mark).performClick();
        assertTrue(waitFor(() -> NO_STORE.equals(toastText())));
        assertFalse(page.isFinishing());
        page.findViewById(com.welvilio.veffecto.billing.R.id.ll_root).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void planCards_showTheDefaultPlan() {
        Subscribe2Act page = open("subscription/main2", Subscribe2Act.class);
        assertTrue(waitFor(() -> "$99.99/Year".equals(text(page, com.welvilio.veffecto.subscription.R.id.tv_price_desc))));
        ViewPager pager = page.findViewById(com.welvilio.veffecto.subscription.R.id.vp);
        assertEquals(8, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void discountCountdown_showsTheTimeLeft() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        SkuDetailAct page = open("subscription/skuDetail", SkuDetailAct.class);
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("03", text(page, com.welvilio.veffecto.subscription.R.id.tv_hours));
        assertEquals("40", text(page, com.welvilio.veffecto.subscription.R.id.tv_minutes));
        assertEquals("12", text(page, com.welvilio.veffecto.subscription.R.id.tv_seconds));
        page.findViewById(com.welvilio.veffecto.subscription.R.id.root).performClick();
        assertTrue(page.isFinishing());
    }

    /** The Pro state other screens read: unpaid keeps every gate shut and the watermark on. */
    @Test
    public void proState_unpaidGatesFeatures() {
        BillingService billing = ServiceLocator.getBillingService();
        assertFalse(billing.isPro());
        assertFalse("the watermark stays", billing.observeProState().blockingFirst());

        setProByTestCode();
        assertTrue(billing.isPro());
        assertTrue(billing.observeProState().blockingFirst());
    }

    /** A purchase on the subscription page fails (no store here) and reaches the billing service's handler, which tells the user. */
    @Test
    public void purchaseError_reachesItsHandler() {
        SubscribeAct page = open("subscription/home", SubscribeAct.class);
        page.findViewById(com.welvilio.veffecto.billing.R.id.rl_continue).performClick();
        assertTrue(String.valueOf(toastText()), waitFor(() -> NO_STORE.equals(toastText())));
        assertFalse(ServiceLocator.getBillingService().isPro());
        assertFalse(page.isFinishing());
    }

    /** The discount countdown ticks down once a second and ends at zero: it never shows a negative time. */
    @Test
    public void countdown_endsAtZero() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        TickCounterViewModel counter = new TickCounterViewModel();
        List<Long> shown = new ArrayList<>();
        counter.getTicks().subscribe(shown::add);

        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertEquals(13212L, (long) shown.get(shown.size() - 1));
        clock.advanceTimeBy(13212, TimeUnit.SECONDS);
        assertEquals("the last second", 0L, (long) shown.get(shown.size() - 1));
        int ticks = shown.size();
        clock.advanceTimeBy(1, TimeUnit.HOURS);
        assertEquals("nothing after zero", ticks, shown.size());
    }
}

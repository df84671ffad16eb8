package parts;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.billing.countdown.TickCounterViewModel;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The billing part: its jobs from the app's start, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class BillingJobsTest {

    private final TestScheduler clock = new TestScheduler();

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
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

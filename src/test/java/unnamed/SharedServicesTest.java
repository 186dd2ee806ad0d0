package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.milliam.core.AbManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import standin.NtpServer;

@RunWith(RobolectricTestRunner.class)
public class SharedServicesTest {

    @Test
    public void abListenerGetsItsGroupsConfigAndNtpClockSyncsFromTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // One hour in milliseconds (60 × 60 × 1000 = 3,600,000); the skew check subtracts it again
        // from the synced time.
        long offset = 3_600_000L;
        // The counter is an array so the lambda can change it while the variable stays effectively
        // final.
        int[] synced = new int[1];
        List<String> configs = new ArrayList<>();
        try (NtpServer server = new NtpServer(offset)) {
            // Set ahead of init and cleared in finally, so no later test inherits the address of
            // this closed server.
            System.setProperty("ntp.server", server.address());
            AbManager.getInstance().init(app);
            AdManager.getInstance().AddNtpListener(() -> synced[0]++);
            AdManager.getInstance().AddAbListener("store_offer", (cfg, config) -> configs.add(cfg + "=" + config));
            String group = AbManager.getInstance().getUserGroup();
            assertTrue(group.equals("a") || group.equals("b"));
            // The listener has already been called with the group's config by this point, so it
            // must be called while it is being added.
            assertEquals("store_offer=" + (group.equals("a") ? "{\"discount\":0}" : "{\"discount\":20}"), configs.get(0));
            assertEquals(1, AbManager.getInstance().getRequestType("store_offer"));

            // Waits at most 100 rounds of 50 ms (about 5 s), idling the main looper each round so
            // callbacks posted to it are delivered.
            for (int i = 0; i < 100 && !TimeSync.instance.isSynced(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The NTP listener must be called exactly once, not once per wait round.
            assertEquals(1, synced[0]);
            long skew = TimeSync.instance.getCurrentTime() - System.currentTimeMillis() - offset;
            // The synced clock must be within 2 s of the local clock shifted by the server's
            // offset.
            assertTrue("skew " + skew, Math.abs(skew) < 2000);
        } finally {
            System.clearProperty("ntp.server");
        }
    }

    @Test
    public void tasksPastAFullPoolAndQueueRunOnceThePoolFrees() throws Exception {
        // With a pool this small, most of the 20 tasks find both the pool and its queue full while
        // the first is blocked on the gate, yet all must still run.
        ExecutorManager pool = ExecutorManager.create("test", 1, 1, 60L, TimeUnit.SECONDS, false, null);
        CountDownLatch gate = new CountDownLatch(1);
        AtomicInteger ran = new AtomicInteger();
        for (int i = 0; i < 20; i++) {
            pool.execute(() -> {
                try {
                    gate.await();
                } catch (InterruptedException ignored) {
                }
                ran.incrementAndGet();
            });
        }
        gate.countDown();
        // Polls for up to about 2 s (100 × 20 ms).
        for (int i = 0; i < 100 && ran.get() < 20; i++) {
            Thread.sleep(20);
        }
        assertEquals(20, ran.get());
    }

    @Test
    public void keyValueListsParse() {
        // Empty input gives an empty map rather than failing.
        assertTrue(KeyValueParser.parse("").isEmpty());
        Map<String, String> map = KeyValueParser.parse("aHg==1EQ==EQ==Hg==9EQ==bEQ==aHg==2");
        assertEquals(2, map.size());
        assertEquals("2", map.get("a"));
        assertEquals("", map.get("b"));
    }
}

package app.statistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.statistic.model.BehaviorStatistic;
import app.util2.SpHelper;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StatisticUploaderTest {

  private StandInServer server;

  /** Ends any cooldown an earlier test's failed upload left (it holds for 30 s across tests). */
  @Before
  @After
  public void reset() throws Exception {
    server = StandInServer.start();
    server.setStatisticsDown(false);
    if (StatisticUploader.resetSubscription != null) {
      StatisticUploader.resetSubscription.unsubscribe();
    }
    StatisticUploader.isBusy = false;
    StatisticUploader.lastUploadTime = 0;
  }

  /** Empties the stores SpHelper keeps for the whole JVM, so one test's flags don't reach the next. */
  public static void clearPrefs() {
    SpHelper.openReadingUser().preferences.edit().clear().commit();
    SpHelper.openAbTest().preferences.edit().clear().commit();
  }

  /** Waits up to 10 s for a condition, running the main looper meanwhile. */
  public static boolean await(BooleanSupplier condition) throws InterruptedException {
    // 200 rounds of a looper idle plus a 50 ms sleep give the roughly 10 s limit. The condition is
    // checked before each round, so one that is already true returns at once.
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    // Evaluated once more after the loop, so a condition made true by the last round still counts.
    return condition.getAsBoolean();
  }

  private static int stored(String field) {
    List<BehaviorStatistic> list = StatisticUploader.loadStatistics("behavior", BehaviorStatistic.class);
    int n = 0;
    // A null list counts as zero stored records.
    for (int i = 0; list != null && i < list.size(); i++) {
      n += field.equals(list.get(i).operateField) ? 1 : 0;
    }
    return n;
  }

  private boolean received(String path, String field) {
    for (String body : server.statisticsReceived(path)) {
      // Matches on the raw JSON text "operateField":"<field>", so a body with a space after the
      // colon would not match.
      if (body.contains("\"operateField\":\"" + field + "\"")) {
        return true;
      }
    }
    return false;
  }

  @Test
  public void behaviourReachesTheServerAndItsFileIsRemoved() throws Exception {
    StatisticUploader.uploadBehavior("test_sent", "a", "b");
    // Passes only when the server has the record and the local copy is also gone.
    assertTrue(await(() -> received("/v1/behaviors", "test_sent") && stored("test_sent") == 0));
  }

  @Test
  public void failedBehaviourStaysAndTheBacklogSendsItLater() throws Exception {
    server.setStatisticsDown(true);
    StatisticUploader.uploadBehavior("test_kept");
    // Once isBusy turns true the failed post has been handled, and the record must still be
    // stored.
    assertTrue(await(() -> StatisticUploader.isBusy));
    assertEquals(1, stored("test_kept"));

    server.setStatisticsDown(false);
    // The backlog upload reaches the server on /v2/behaviors, not the /v1 path the direct upload
    // used.
    StatisticUploader.uploadPending();
    assertTrue(await(() -> received("/v2/behaviors", "test_kept") && stored("test_kept") == 0));
  }
}

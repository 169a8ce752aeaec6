/*
 * Checks how the cache manager merges the shared and secondary loader caches into one map keyed by
 * position, which entries its filters drop, and how single-position lookups answer. Each test
 * starts with empty caches, a one-minute cache time and a 5.0 ecpm floor for positions 1 to 6, and
 * moves Robolectric's clock to age the entries.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class AdCacheManagerTest {

    private final AdLoaderCache shared = AdLoaderCache.getInstance();
    private final AdLoaderCache highPrice = AdLoaderCache.getSecondaryInstance();
    private final List<HashMap<Integer, LoaderEntry>> loaded = new ArrayList<>();
    /**
     * The manager hands each map it builds to this consumer, which appends them in call order, so
     * the newest result is the last element.
     */
    private final AdCacheManager manager = new AdCacheManager(loaded::add);

    @Before
    public void reset() {
        // Both caches are process-wide instances, so entries left by an earlier test would leak
        // into the next one without this clearing.
        shared.cache.clear();
        highPrice.cache.clear();
        AdCacheConfig.Settings settings = new AdCacheConfig.Settings();
        settings.cacheMinutes = 1;
        settings.priceRules = new ArrayList<>();
        // Positions 1 to 6 each get a floor of 5.0; position 7 is left without a rule so a test
        // can show it is filtered out.
        for (int position = 1; position <= 6; position++) {
            settings.priceRules.add(new AdCacheConfig.PriceRule(position, 5.0));
        }
        ConfigManager.getInstance().cacheSettings = settings;
    }

    private static AdLoader put(AdLoaderCache cache, String key, int position, double ecpm) {
        AdLoader l = new AdLoader();
        l.positionId = position;
        l.ecpm = ecpm;
        l.fillState = 1;
        cache.addLoader(key, l);
        return l;
    }

    private static void minutes(int n) {
        ShadowSystemClock.advanceBy(Duration.ofMinutes(n));
    }

    private HashMap<Integer, LoaderEntry> loadAll() {
        manager.loadAll();
        return loaded.get(loaded.size() - 1);
    }

    @Test
    public void loadAllMergesBothCachesByEcpm() {
        put(shared, "a", 1, 6);
        AdLoader better = put(highPrice, "b", 1, 8);
        AdLoader other = put(shared, "c", 2, 7);
        // Two minutes passes the one-minute cache time set in reset, so none of the three entries
        // is too young.
        minutes(2);
        HashMap<Integer, LoaderEntry> map = loadAll();
        assertEquals(2, map.size());
        // Both caches hold position 1, and the secondary entry wins with ecpm 8 over 6.
        assertEquals(better, map.get(1).loader);
        assertEquals(other, map.get(2).loader);
    }

    @Test
    public void filtersRejectInvalidCheapUnruledYoungAndExpired() {
        put(shared, "a", 1, 9).invalid = true;
        put(shared, "b", 2, 4);
        put(shared, "c", 7, 9);
        AdLoader expiring = new AdLoader();
        expiring.positionId = 4;
        expiring.ecpm = 9;
        expiring.adConfig = new AdConfig();
        expiring.adConfig.validMillis = AdCacheManager.MILLIS_PER_MINUTE;
        shared.addLoader("d", expiring);
        put(highPrice, "e", 5, 5);
        minutes(2);
        put(highPrice, "f", 6, 9);
        // Trace: a is marked invalid, b's ecpm 4 is under the 5.0 floor, c's position 7 has no
        // rule, d's one-minute validity ran out during the two minutes, and f was added after the
        // clock moved so it is zero minutes old; only e, with ecpm 5 exactly at the floor,
        // remains.
        assertEquals(Arrays.asList(5), new ArrayList<>(loadAll().keySet()));

        // no config: ads must have been cached for ten minutes
        ConfigManager.getInstance().cacheSettings = null;
        AdCacheManager.AgeFilter age = new AdCacheManager.AgeFilter(null);
        LoaderEntry entry = highPrice.peekCache("e").iterator().next();
        // Entry e was cached two minutes earlier, so it is rejected; nine more minutes bring it to
        // eleven and it passes.
        assertFalse(age.accept(entry));
        minutes(9);
        assertTrue(age.accept(entry));
    }

    @Test
    public void equalEcpmKeepsNewerOrMergesPriorityAndDropsIt() {
        put(shared, "a", 1, 6);
        put(shared, "p", 2, 6);
        minutes(1);
        put(highPrice, "b", 1, 6);
        highPrice.peekCache("b").iterator().next().extra = "newer";
        put(highPrice, "q", 2, 6);
        highPrice.peekCache("q").iterator().next().setPriority(true);
        minutes(1);
        AdResult[] answer = new AdResult[1];
        manager.loadFromCache(1, result -> answer[0] = result);
        // The answer is posted to the main looper, so it only arrives once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("newer", answer[0].extra);

        HashMap<Integer, LoaderEntry> map = loadAll();
        // Position 2 also held two equal-ecpm entries, the newer one with priority set, and the
        // test expects that position to be missing from the merged map.
        assertEquals(Arrays.asList(1), new ArrayList<>(map.keySet()));
    }

    @Test
    public void loadFromCacheAnswersOnTheMainThread() {
        put(shared, "a", 3, 6);
        minutes(2);
        AdResult[] answer = new AdResult[2];
        boolean[] called = new boolean[2];
        manager.loadFromCache(3, result -> { answer[0] = result; called[0] = true; });
        manager.loadFromCache(9, result -> { answer[1] = result; called[1] = true; });
        assertFalse(called[0] || called[1]);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(answer[0]);
        assertEquals(3, answer[0].positionId);
        assertEquals(6.0, answer[0].ecpm, 0);
        assertTrue(called[1]);
        // Position 9 has neither a rule nor an entry, yet its callback still runs, with null.
        assertNull(answer[1]);
    }
}

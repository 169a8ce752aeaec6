/*
 * Checks the keyed loader cache: which added loaders are skipped, configured, trimmed and
 * numbered, how takes pick the best loader and consume it, how expired, consumed and unfilled
 * loaders are treated, how scene and ad-unit matches break ties, and how counts, merges,
 * replacements and dumps behave. Each test uses its own cache instance, while the settings and
 * policy singletons the cache reads are reset before every test.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderCacheTest {

    private final AdLoaderCache cache = new AdLoaderCache("test") {
    };

    /**
     * Every loader gets scene "scene" and its own config object, so a test can change one loader's
     * config without touching another's.
     */
    static AdLoader loader(String source, int level, double ecpm, boolean filled) {
        AdLoader l = new AdLoader();
        l.sourceId = source;
        l.sceneId = "scene";
        l.priceLevel = level;
        l.ecpm = ecpm;
        l.fillState = filled ? 1 : 0;
        l.adConfig = new AdConfig();
        return l;
    }

    private AdLoader take(LoadRequest request) {
        return cache.takeLoader(request);
    }

    /**
     * One second between adds gives entries different cache times, which the age tie-break and the
     * 500 ms expiry rely on.
     */
    private static void tick() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    @Before
    public void reset() {
        // The cache reads these singletons, so values changed by one test must be restored before
        // the next.
        AdSettings s = AdSettings.getInstance();
        s.networkAllowed = true;
        s.cacheLimit = 5;
        s.sceneMatchScenes.clear();
        AdPolicy.SWITCH_BLOCKED_SOURCES.clear();
    }

    @Test
    public void addedLoadersAreTakenBestFirstAndOnlyOnce() {
        AdLoader low = loader("a", 1, 10, true);
        AdLoader high = loader("b", 2, 5, true);
        cache.addLoader("k", low);
        cache.addLoader("k", high);
        // high wins with price level 2 over low's level 1 even though low's ecpm 10 is higher, so
        // the level ranks before ecpm; the take also consumes it and removes it from the key.
        assertSame(high, take(new LoadRequest("k", null, null)));
        assertTrue(high.isConsumed());
        assertSame(low, take(new LoadRequest("k", null, null)));
        assertNull(take(new LoadRequest("k", null, null)));
        assertEquals(0, cache.countLoaders("k", true));
    }

    @Test
    public void addLoaderSkipsAppliesConfigTrimsAndNumbers() {
        AdLoader uncacheable = loader("x", 1, 1, true);
        uncacheable.cacheable = false;
        AdLoader consumed = loader("x", 1, 1, true);
        consumed.consumed = true;
        cache.addLoader("k", uncacheable);
        cache.addLoader("k", consumed);
        // Neither an uncacheable nor a consumed loader is stored, so the key never gets a set and
        // peek returns null.
        assertNull(cache.peekCache("k"));

        AdSettings.getInstance().cacheLimit = 2;
        AdLoader filled = loader("f", 0, 1, true);
        AdLoader u1 = loader("u1", 0, 9, false);
        AdLoader u2 = loader("u2", 0, 5, false);
        AdLoader lowest = loader("u3", 0, 3, false);
        AdLoader guarded = loader("u4", 0, 2, false);
        guarded.parentConfig = new AdConfig();
        guarded.parentConfig.protectedSources.add("u4");
        AdLoader retained = loader("u5", 0, 1, false);
        retained.retainCount = 1;
        for (AdLoader l : new AdLoader[]{filled, u1, u2, lowest, guarded, retained}) {
            cache.addLoader("k", l);
        }
        Set<LoaderEntry> kept = cache.peekCache("k");
        // Trace with a limit of 2: the unfilled loaders rank u1 (9), u2 (5), u3 (3), u4 (2), u5
        // (1); u1 and u2 fit, u4 stays because its parent config protects source u4, u5 because
        // its retain count is 1, and the filled loader stays too, so only u3 goes and five remain.
        assertEquals(5, kept.size());
        for (LoaderEntry e : kept) {
            assertTrue(e.loader != lowest);
        }
        // The dropped loader is bound to u1, the top unfilled loader; kept entries are numbered
        // from 0, so u1 gets 0 and the retained loader, last of the five, gets 4.
        assertSame(u1, lowest.getBoundLoader());
        assertEquals(0, u1.position);
        assertEquals(4, retained.position);

        // fallback configs keep the set untrimmed; rotation is handed to the loader
        for (int i = 0; i < 3; i++) {
            AdLoader l = loader("s" + i, 0, i, false);
            l.adConfig.sequenceFallback = true;
            cache.addLoader("seq", l);
            assertTrue(l.sequenceFallback);
        }
        // All three unfilled loaders stay although the limit is 2.
        assertEquals(3, cache.countLoaders("seq", true));
        AdLoader rotating = loader("r", 0, 1, true);
        rotating.adConfig.rotation = true;
        cache.addLoader("rot", rotating);
        assertTrue(rotating.rotation);
    }

    @Test
    public void takeLoaderDropsExpiredAndConsumedAndSkipsUnfilled() {
        ShadowLog.clear();
        AdLoader expired = loader("e", 5, 1, true);
        expired.adConfig.validMillis = 500;
        AdLoader consumed = loader("c", 4, 1, true);
        AdLoader unfilled = loader("u", 3, 1, false);
        AdLoader filled = loader("f", 1, 1, true);
        for (AdLoader l : new AdLoader[]{expired, consumed, unfilled, filled}) {
            cache.addLoader("k", l);
        }
        consumed.consumed = true;
        tick();
        LoadRequest peek = new LoadRequest("k", null, null);
        peek.peekOnly = true;
        // With the network allowed, the peek skips the unfilled loader of level 3 and returns the
        // filled one of level 1 without consuming it.
        assertSame(filled, take(peek));
        assertFalse(filled.isConsumed());
        // The expired loader, a second old with 500 ms validity, and the consumed one were
        // dropped, leaving the unfilled and filled loaders.
        assertEquals(2, cache.countLoaders("k", true));
        String reports = ShadowLog.getLogsForTag("AdReporter").toString();
        // The dropped loaders are reported under the AdReporter log tag, with one report of state
        // 1 and one of state 2.
        assertTrue(reports.contains("state=1") && reports.contains("state=2"));

        AdSettings.getInstance().networkAllowed = false;
        // With the network disallowed the unfilled loader, now best by level, is handed out and
        // consumed.
        assertSame(unfilled, take(new LoadRequest("k", null, null)));
        assertTrue(unfilled.isConsumed());
    }

    @Test
    public void equalPriceLevelsArePickedBySceneThenAdUnitThenAge() {
        AdLoader oldest = loader("a", 1, 1, true);
        AdLoader scene = loader("b", 1, 1, true);
        scene.sceneId = "s";
        AdLoader unit = loader("c", 1, 1, true);
        unit.adUnitId = "u";
        unit.sceneId = null;
        AdLoader newest = loader("d", 1, 1, true);
        for (AdLoader l : new AdLoader[]{oldest, scene, unit, newest}) {
            cache.addLoader("k", l);
            tick();
        }
        // All four share level 1 and ecpm 1; for scene s and unit u the scene match comes first,
        // then the unit match, then the oldest of the rest.
        assertSame(scene, take(new LoadRequest("k", "s", "u")));
        assertSame(unit, take(new LoadRequest("k", "s", "u")));
        assertSame(oldest, take(new LoadRequest("k", "s", "u")));

        // scene matching hands out only loaders of the scene or ad unit
        AdSettings.getInstance().sceneMatchScenes.add("m");
        AdLoader mine = loader("m", 0, 1, true);
        mine.sceneId = "m";
        cache.addLoader("k", mine);
        assertSame(mine, take(new LoadRequest("k", "m", null)));
        // The only m loader is gone, and newest, though still cached, has scene "scene", so
        // nothing is handed out.
        assertNull(take(new LoadRequest("k", "m", null)));
        assertSame(newest, take(new LoadRequest("k", "s", null)));
    }

    @Test
    public void takeLoadersGivesUpToTwo() {
        AdLoader a = loader("a", 2, 1, true);
        AdLoader b = loader("b", 1, 2, true);
        AdLoader c = loader("c", 1, 1, true);
        cache.addLoader("k", a);
        cache.addLoader("k", b);
        cache.addLoader("k", c);
        // a leads on level 2, then b beats c on ecpm 2 over 1; the second call returns c with a
        // null in the unused slot.
        assertArrayEquals(new AdLoader[]{a, b}, cache.takeLoaders(new LoadRequest("k", null, null)));
        assertTrue(a.isConsumed() && b.isConsumed());
        assertArrayEquals(new AdLoader[]{c, null}, cache.takeLoaders(new LoadRequest("k", null, null)));
    }

    @Test
    public void findRemoveAndClear() {
        AdLoader rendered = loader("s1", 2, 1, true);
        rendered.rendered = true;
        AdLoader fresh = loader("s1", 1, 1, true);
        cache.addLoader("k", rendered);
        cache.addLoader("k", fresh);
        cache.addLoader("k", loader("s2", 0, 1, true));
        // Source s1 has a rendered and an unrendered loader; the third argument 1 finds the
        // rendered one and 0 the other.
        assertSame(rendered, cache.findLoader("k", "s1", 1));
        assertSame(fresh, cache.findLoader("k", "s1", 0));
        assertNull(cache.findLoader("k", "s3", 0));

        cache.removeLoader("k", fresh);
        assertNull(cache.findLoader("k", "s1", 0));
        assertEquals(2, cache.countLoaders("k", true));
        cache.clearKey("k");
        assertEquals(0, cache.countLoaders("k", true));
    }

    @Test
    public void countsAndHasChecksWeighFillAndScene() {
        AdLoader filled = loader("f", 1, 1, true);
        filled.adUnitId = "unit";
        cache.addLoader("k", filled);
        cache.addLoader("k", loader("u", 0, 1, false));
        cache.addLoader("empty", loader("u", 0, 1, false));
        // With false only the filled loader is counted; true adds the unfilled one.
        assertEquals(1, cache.countLoaders("k", false));
        assertEquals(2, cache.countLoaders("k", true));
        assertTrue(cache.hasLoaders("k"));
        // A key with only unfilled loaders offers nothing while the network is allowed, though
        // hasLoadersWith with true counts them; once the network is disallowed the unfilled loader
        // is enough.
        assertFalse(cache.hasLoaders("empty"));
        assertFalse(cache.hasLoadersWith("empty", false));
        assertTrue(cache.hasLoadersWith("empty", true));
        AdSettings.getInstance().networkAllowed = false;
        assertTrue(cache.hasLoaders("empty"));

        AdSettings.getInstance().sceneMatchScenes.add("m");
        assertFalse(cache.hasLoadersMatching("k", "m", "other"));
        // With scene m in the matching list, the filled loader still matches through its ad unit
        // "unit", but not for any other unit.
        assertTrue(cache.hasLoadersMatching("k", "m", "unit"));
        assertFalse(cache.checkLoaders("empty", "m", "unit", true));
    }

    @Test
    public void mergeAndReplaceLeaveConsumedOutAndDumpKeys() {
        AdLoader used = loader("c", 1, 1, true);
        used.consumed = true;
        Set<LoaderEntry> incoming = new HashSet<>();
        incoming.add(LoaderEntry.of(loader("a", 1, 1, true)));
        incoming.add(LoaderEntry.of(used));
        Set<LoaderEntry> excluded = new HashSet<>();
        cache.mergeLoaders("k", incoming, excluded);
        assertEquals(1, cache.peekCache("k").size());
        // The consumed entry goes to the excluded set instead of the cache, and the incoming set
        // is emptied.
        assertEquals(1, excluded.size());
        assertTrue(incoming.isEmpty());

        Set<LoaderEntry> replacing = new HashSet<>();
        replacing.add(LoaderEntry.of(loader("b", 1, 1, true)));
        replacing.add(LoaderEntry.of(used));
        cache.replaceSet("r", replacing);
        assertEquals(2, cache.peekCache("r").size());
        // replaceSet stores both entries as given, while getCache with true returns only the
        // unconsumed one.
        assertEquals(1, cache.getCache("r", true).size());

        // the tagged prefix is a hidden (blank) string: every key counts as tagged
        String tagged = cache.dumpTaggedCache();
        assertTrue(tagged.contains("k[LoaderEntry{positionId=0, priceLevel=1, ecpm=1.0, cacheTime=")
                && tagged.contains("r"));
        assertEquals("", cache.dumpOtherCache());
    }
}

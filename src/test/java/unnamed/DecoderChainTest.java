/*
 * Checks the decoder chain, which runs its steps in order and returns the first result, gathering
 * the exceptions of failed steps in a list borrowed from a pool. The tests show that the list goes
 * back to the pool after success and after total failure alike, that an empty step list is
 * refused, and that an all-failing run throws with every cause.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class DecoderChainTest {

    /**
     * A fixed result lets the test check by identity which step's output came back.
     */
    private static final DecodedResource<String> RESULT = new DecodedResource<String>() { };

    /** Hands out one list and keeps what comes back. */
    private static final class OneListPool implements Pools.Pool<List<Throwable>> {
        final List<Throwable> list = new ArrayList<>();
        List<Throwable> released;

        @Override
        public List<Throwable> acquire() {
            return list;
        }

        @Override
        public boolean release(List<Throwable> instance) {
            // Records the returned list so a test can check it is the same one acquire handed out.
            released = instance;
            return true;
        }
    }

    private static DecodeStep<Object, Object, String> failing(GlideException e) {
        return (rewinder, width, height, options, callback) -> {
            throw e;
        };
    }

    private static DecoderChain<Object, Object, String> chain(
            OneListPool pool, List<DecodeStep<Object, Object, String>> steps) {
        return new DecoderChain<>(Object.class, Object.class, String.class, steps, pool);
    }

    @Test
    public void firstResultAfterAFailureWinsAndTheListGoesBack() throws GlideException {
        OneListPool pool = new OneListPool();
        DecoderChain<Object, Object, String> chain = chain(pool, Arrays.asList(
                failing(new GlideException("a")),
                (rewinder, width, height, options, callback) -> RESULT,
                (rewinder, width, height, options, callback) -> new DecodedResource<String>() { }));

        // The first step throws, the second returns RESULT, and the third step's result is not the
        // one returned.
        assertSame(RESULT, chain.decode(null, new DecodeOptions(), 1, 1, null));
        assertSame(pool.list, pool.released);
    }

    @Test
    public void emptyStepsAreRefusedAndAllFailingThrowsEveryCause() {
        OneListPool pool = new OneListPool();
        try {
            // The refusal comes from the constructor, before any decode.
            chain(pool, Collections.emptyList());
            fail();
        } catch (IllegalArgumentException expected) {
        }

        GlideException a = new GlideException("a");
        GlideException b = new GlideException("b");
        try {
            chain(pool, Arrays.asList(failing(a), failing(b))).decode(null, new DecodeOptions(), 1, 1, null);
            fail();
        } catch (GlideException e) {
            // The causes appear in step order, a then b.
            assertEquals(Arrays.asList(a, b), e.getCauses());
        }
        assertSame(pool.list, pool.released);
    }
}

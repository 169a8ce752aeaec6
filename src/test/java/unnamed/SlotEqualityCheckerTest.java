package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SlotEqualityCheckerTest {

    private static final class Chars implements SlotElement {
        final String text;

        Chars(String text) {
            this.text = text;
        }
    }

    /** Compares characters and counts how often it is asked. */
    private static final class CharComparator extends SlotComparator<Chars> {
        int asked;

        @Override
        public boolean equalsAt(Chars a, int ai, Chars b, int bi) {
            asked++;
            return a.text.charAt(ai) == b.text.charAt(bi);
        }

        @Override
        public int hashAt(Chars seq, int ptr) {
            return seq.text.charAt(ptr);
        }
    }

    private final CharComparator elements = new CharComparator();
    private final SlotEqualityChecker<Chars> checker = new SlotEqualityChecker<>(elements);
    private final HashedSlots<Chars> left = new HashedSlots<>(new Chars("ab"), new int[] {7, 7});
    private final HashedSlots<Chars> right = new HashedSlots<>(new Chars("ab"), new int[] {7, 9});

    @Test
    public void equalHashesAnswerWhatTheComparatorSays() {
        assertTrue(checker.equalsAt(left, 0, right, 0));
        assertFalse(checker.equalsAt(left, 1, right, 0));
        assertEquals(2, elements.asked);
        assertEquals(9, checker.hashAt(right, 1));
    }

    @Test
    public void unequalHashesAnswerFalseWithoutTheComparator() {
        assertFalse(checker.equalsAt(left, 1, right, 1));
        assertEquals(0, elements.asked);
    }
}

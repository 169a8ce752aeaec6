package unnamed;

/** Compares and hashes the slots of a sequence. */
public abstract class SlotComparator<S> {

    public abstract boolean equalsAt(S a, int ai, S b, int bi);

    /**
     * Slots that equalsAt calls equal must hash alike here.
     */
    public abstract int hashAt(S seq, int ptr);
}

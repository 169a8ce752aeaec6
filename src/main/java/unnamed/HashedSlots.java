package unnamed;

/** Elements with the stored hash of each slot. */
public final class HashedSlots<S extends SlotElement> {
    public final S elements;
    /**
     * The array is kept as passed, so the caller's later writes show here.
     */
    public final int[] hashes;

    public HashedSlots(S elements, int[] hashes) {
        this.elements = elements;
        this.hashes = hashes;
    }
}

package unnamed;

/**
 * Compares slots by their stored hashes first, then delegates the
 * element comparison to the wrapped comparator.
 */
public final class SlotEqualityChecker<S extends SlotElement>
        extends SlotComparator<HashedSlots<S>> {

    @Override
    public int hashAt(HashedSlots<S> collection, int slot) {
        return collection.hashes[slot];
    }

    @Override
    public boolean equalsAt(HashedSlots<S> left, int leftSlot,
                            HashedSlots<S> right, int rightSlot) {
        if (left.hashes[leftSlot] != right.hashes[rightSlot]) {
            return false;
        }
        return comparator.equalsAt(left.elements, leftSlot, right.elements, rightSlot);
    }

    private final SlotComparator<? super S> comparator;

    public SlotEqualityChecker(SlotComparator<? super S> comparator) {
        this.comparator = comparator;
    }

}

package unnamed;

/** The elements whose slots a {@link SlotComparator} compares. */
public interface SlotElement {
}

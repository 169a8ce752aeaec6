/*
 * An in-memory store whose constructors ignore both the name and the shared flag.
 */
package unnamed;

public class RamStore implements MemoryStore {

    public RamStore() {
    }

    public RamStore(String name, boolean shared) {
    }
}

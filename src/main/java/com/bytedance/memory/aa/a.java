package com.bytedance.memory.aa;

/** The leak dump's config. */
public class a {
    /** The least available memory, in bytes, that a dump needs. */
    public long c;
}

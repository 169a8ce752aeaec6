package com.bytedance.memory;

/** The leak dump's config. */
public class DumpConfig {
    /** The least available memory, in bytes, that a dump needs. */
    public long minAvailableMemory;
}

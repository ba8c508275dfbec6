// Stand-in for Fresco (not on the class path; its pipeline needs natives): holds the pool settings.
package com.facebook.imagepipeline.memory;

public class PoolFactory {
    private final PoolConfig config;

    public PoolFactory(PoolConfig config) {
        this.config = config;
    }

    public PoolConfig getConfig() {
        return config;
    }
}

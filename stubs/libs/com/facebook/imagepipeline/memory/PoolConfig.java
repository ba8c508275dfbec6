// Stand-in for Fresco (not on the class path; its pipeline needs natives): the memory pool settings.
package com.facebook.imagepipeline.memory;

public class PoolConfig {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public PoolConfig build() {
            return new PoolConfig();
        }
    }
}

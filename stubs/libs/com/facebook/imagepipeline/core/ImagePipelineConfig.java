// Stand-in for Fresco (not on the class path; its pipeline needs natives): the pipeline settings.
package com.facebook.imagepipeline.core;

import android.content.Context;

import com.facebook.imagepipeline.memory.PoolFactory;

public class ImagePipelineConfig {
    private final Context context;
    private final PoolFactory poolFactory;

    ImagePipelineConfig(Context context, PoolFactory poolFactory) {
        this.context = context;
        this.poolFactory = poolFactory;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public Context getContext() {
        return context;
    }

    public PoolFactory getPoolFactory() {
        return poolFactory;
    }

    public static class Builder {
        private final Context context;
        private PoolFactory poolFactory;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setPoolFactory(PoolFactory factory) {
            poolFactory = factory;
            return this;
        }

        public ImagePipelineConfig build() {
            // Without a pool factory this stub stores one holding a null PoolConfig, whereas
            // Fresco builds a default one from PoolConfig.newBuilder().build().
            return new ImagePipelineConfig(context, poolFactory != null ? poolFactory : new PoolFactory(null));
        }
    }
}

// Stand-in for Fresco (not on the class path; its pipeline needs natives): initialize keeps the config only.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class Fresco {
    private static ImagePipelineConfig config;

    public static void initialize(Context context, ImagePipelineConfig pipelineConfig) {
        config = pipelineConfig;
    }

    public static boolean hasBeenInitialized() {
        return config != null;
    }
}

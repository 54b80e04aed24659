/*
 * Runs the given fragment shader string over the image; GPUImage compiles it when the filter
 * initializes.
 */
package app.filter.sketch;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class SketchEdgeFilter extends GPUImageFilter {
    public SketchEdgeFilter(String fragmentShader) {
        // pass-through vertex shader
        super(NO_FILTER_VERTEX_SHADER, fragmentShader);
    }
}

/*
 * Runs whatever fragment shader string it receives; GPUImage compiles it when the filter
 * initializes.
 */
package app.filter.base;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class ToneFilter extends GPUImageFilter {
    public ToneFilter(String fragmentShader) {
        // pass-through vertex shader
        super(NO_FILTER_VERTEX_SHADER, fragmentShader);
    }
}

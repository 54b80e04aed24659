/*
 * Runs the fragment shader it is given; GPUImage compiles that source when the filter is
 * initialized.
 */
package app.filter.misc;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class ShadowFilter extends GPUImageFilter {
    public ShadowFilter(String fragmentShader) {
        // pass-through vertex shader
        super(NO_FILTER_VERTEX_SHADER, fragmentShader);
    }
}

/*
 * A GPUImage filter whose output depends only on the fragment shader source it is built with.
 */
package app.filter.misc;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class PixelFilter extends GPUImageFilter {
    public PixelFilter(String fragmentShader) {
        // pass-through vertex shader
        super(NO_FILTER_VERTEX_SHADER, fragmentShader);
    }
}

/*
 * A GPUImage filter whose whole effect is the fragment shader source given to its constructor.
 */
package app.filter.base;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class ShadeFilter extends GPUImageFilter {
    public ShadeFilter(String fragmentShader) {
        // pass-through vertex shader
        super(NO_FILTER_VERTEX_SHADER, fragmentShader);
    }
}

/*
 * Applies whatever fragment shader string it is built with; the vertex stage stays GPUImage's
 * default.
 */
package app.filter.texel;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class TexelFilter extends GPUImageFilter {
    public TexelFilter(String fragmentShader) {
        // pass-through vertex shader
        super(NO_FILTER_VERTEX_SHADER, fragmentShader);
    }
}

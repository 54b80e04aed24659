/*
 * A GPUImage filter whose whole output is set by the fragment shader source it receives.
 */
package app.filter.paper;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class PaperTextureFilter extends GPUImageFilter {
    public PaperTextureFilter(String fragmentShader) {
        // pass-through vertex shader
        super(NO_FILTER_VERTEX_SHADER, fragmentShader);
    }
}

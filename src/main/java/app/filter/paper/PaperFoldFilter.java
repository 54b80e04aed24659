/*
 * Applies a caller-supplied fragment shader string to each pixel; the vertex stage is GPUImage's
 * default.
 */
package app.filter.paper;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class PaperFoldFilter extends GPUImageFilter {
    public PaperFoldFilter(String fragmentShader) {
        // pass-through vertex shader
        super(NO_FILTER_VERTEX_SHADER, fragmentShader);
    }
}

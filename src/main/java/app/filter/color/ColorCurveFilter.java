/*
 * Applies a caller-supplied fragment shader to the image; the vertex stage is GPUImage's default.
 */
package app.filter.color;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class ColorCurveFilter extends GPUImageFilter {
    public ColorCurveFilter(String fragmentShader) {
        // pass-through vertex shader
        super(NO_FILTER_VERTEX_SHADER, fragmentShader);
    }
}

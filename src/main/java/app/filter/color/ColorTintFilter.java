/*
 * The effect comes only from the fragment shader string handed to the constructor; nothing else is
 * set.
 */
package app.filter.color;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class ColorTintFilter extends GPUImageFilter {
    public ColorTintFilter(String fragmentShader) {
        // pass-through vertex shader
        super(NO_FILTER_VERTEX_SHADER, fragmentShader);
    }
}

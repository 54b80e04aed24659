/*
 * A GPUImage filter defined entirely by the fragment shader source passed in at construction.
 */
package app.filter.color;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class ColorBlendFilter extends GPUImageFilter {
    public ColorBlendFilter(String fragmentShader) {
        // pass-through vertex shader
        super(NO_FILTER_VERTEX_SHADER, fragmentShader);
    }
}

/*
 * A GPUImage filter defined entirely by the fragment shader source passed to its constructor here.
 */
package app.filter.paper;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class PaperEdgeFilter extends GPUImageFilter {
    public PaperEdgeFilter(String fragmentShader) {
        // pass-through vertex shader
        super(NO_FILTER_VERTEX_SHADER, fragmentShader);
    }
}

package app.filter.effect;

import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3ConvolutionFilter;

/**
 * 3x3 convolution whose kernel has the centre weight in the middle and the side weight on the four
 * direct neighbours; (-4, 1) gives a Laplacian edge pass.
 */
public class ParamFilter extends GPUImage3x3ConvolutionFilter {
    public ParamFilter(float centre, float side) {
        super(new float[]{
                0.0f, side, 0.0f,
                side, centre, side,
                0.0f, side, 0.0f});
    }
}

package gpu.filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;

/**
 * Blurs the preview by the given strength; FilterFactory appends it to a paid filter for a user
 * who has not subscribed.
 */
public class StrengthFilter extends GPUImageGaussianBlurFilter {
    public StrengthFilter(float strength) {
        super(strength);
    }
}

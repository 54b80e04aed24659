/*
 * A Runnable that OverlayFilter.setOverlayBitmap queues to run on the GL thread, where it loads
 * the bitmap on unit 3 and stores the new id in the filter. It does nothing if an id already
 * exists or if the bitmap was recycled in the meantime.
 */
package app.filter.overlay;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

/**
 * Uploads the overlay bitmap as a texture on unit 3, once, on the GL thread.
 */
public class OverlayTextureTask implements Runnable {

    public final OverlayFilter filter;
    public final Bitmap bitmap;


    public OverlayTextureTask(OverlayFilter filter, Bitmap bitmap) {
            this.filter = filter;
            this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (this.filter.textureId == -1) {
            if (bitmap.isRecycled()) {
                return;
            }
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            filter.textureId =  OpenGlUtils.loadTexture(this.bitmap, -1, false);
        }
    }
}

package app.filter.color;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

/**
 * Uploads the filter's bitmap as a texture on unit 3, once, on the GL thread.
 */
public class ColorTextureTask implements Runnable {
    public final ColorOverlayFilter filter;
    public final Bitmap bitmap;

    public ColorTextureTask(ColorOverlayFilter filter, Bitmap bitmap) {
        this.filter = filter;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // Only the first successful run uploads; once textureId is set, later tasks for this
        // filter do nothing, and recycled bitmaps are skipped.
        if (filter.textureId == -1 && !bitmap.isRecycled()) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            filter.textureId = OpenGlUtils.loadTexture(bitmap, -1, false);
        }
    }
}

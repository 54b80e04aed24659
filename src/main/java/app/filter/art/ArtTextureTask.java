package app.filter.art;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

/**
 * Uploads the filter's bitmap as a texture on unit 3, once, on the GL thread.
 */
public class ArtTextureTask implements Runnable {
    public final ArtFilter filter;
    public final Bitmap bitmap;

    public ArtTextureTask(ArtFilter filter, Bitmap bitmap) {
        this.filter = filter;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // Uploads only while textureId is -1, so repeat runs do nothing, and a bitmap recycled
        // before the task runs is skipped.
        if (filter.textureId == -1 && !bitmap.isRecycled()) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            filter.textureId = OpenGlUtils.loadTexture(bitmap, -1, false);
        }
    }
}

package app.filter.mask;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

/**
 * Uploads the mask bitmap as a texture on unit 3, once, on the GL thread.
 */
public class MaskTextureTask implements Runnable{
    public final MaskFilter filter;
    public final Bitmap bitmap;

    public MaskTextureTask(MaskFilter filter, Bitmap bitmap) {
        this.filter = filter;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // Runs the upload only while textureId is -1 and the bitmap is still live; otherwise it
        // does nothing.
        if (filter.textureId == -1 && !bitmap.isRecycled()) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            filter.textureId = OpenGlUtils.loadTexture(bitmap, -1, false);
        }
    }
}

package app.filter.mask;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import h.a.a.a.a.b.a_2;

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
            filter.textureId = a_2.a(bitmap, -1, false);
        }
    }
}

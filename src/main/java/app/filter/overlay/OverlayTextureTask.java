package app.filter.overlay;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import h.a.a.a.a.b.a_2;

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
        // Uploads once: while textureId holds anything other than -1 the task returns, and a
        // bitmap recycled before running is skipped too.
        if (this.filter.textureId == -1) {
            if (bitmap.isRecycled()) {
                return;
            }
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            filter.textureId =  a_2.a(this.bitmap, -1, false);
        }
    }
}

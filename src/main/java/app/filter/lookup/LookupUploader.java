/*
 * Queued by LookupFilter.setBitmap, it makes unit 3 active on the GL thread, uploads the bitmap
 * once and stores the id in filter.textureId.
 */
package app.filter.lookup;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

public class LookupUploader implements Runnable {
    public final LookupFilter filter;
    public final Bitmap bitmap;
    public LookupUploader(LookupFilter filter, Bitmap bitmap){
           this.filter = filter;
           this.bitmap = bitmap;
    }
    @Override
    public void run() {
        // A recycled bitmap is skipped, and textureId then stays -1.
        if (filter.textureId == -1 && !bitmap.isRecycled()) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            filter.textureId = OpenGlUtils.loadTexture(bitmap, -1, false);
        }
    }
}

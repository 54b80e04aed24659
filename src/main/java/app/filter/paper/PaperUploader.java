/*
 * Queued by PaperFilter.setBitmap, it uploads the bitmap on unit 3 once, while textureId is -1,
 * and stores the new id in the filter.
 */
package app.filter.paper;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

public class PaperUploader implements Runnable{
    public final PaperFilter filter;
    public final Bitmap bitmap;
    public PaperUploader(PaperFilter filter, Bitmap bitmap){
      this.filter = filter;
      this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (filter.textureId == -1) {
            if (bitmap.isRecycled()) {
                return;
            }
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            // -1 asks loadTexture for a new texture, and false leaves the bitmap for onDestroy to
            // recycle.
            filter.textureId = OpenGlUtils.loadTexture(bitmap, -1, false);
        }
    }
}

/*
 * Queued by ColorLookupFilter.setBitmap, it uploads the bitmap on unit 3 and stores the new
 * texture id in filter.textureId.
 */
package app.filter.color;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

public class ColorUploader implements Runnable{

    public final ColorLookupFilter filter;
    public final Bitmap bitmap;

    public ColorUploader(ColorLookupFilter filter, Bitmap bitmap){
        this.filter = filter;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // An existing texture is kept, so later bitmaps are ignored until onDestroy resets the id
        // to -1.
        if (filter.textureId == -1) {
            if (bitmap.isRecycled()) {
                return;
            }
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            filter.textureId = OpenGlUtils.loadTexture(bitmap, -1, false);
        }
    }
}

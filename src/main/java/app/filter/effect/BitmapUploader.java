/*
 * Uploads ContrastBrightnessFilter's bitmap on the GL thread, only while textureId is -1, and
 * stores the new id in the filter.
 */
package app.filter.effect;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

public class BitmapUploader implements Runnable{
    public final ContrastBrightnessFilter filter;
    public final Bitmap bitmap;
    public BitmapUploader(ContrastBrightnessFilter filter,Bitmap bitmap){
        this.filter = filter;
        this.bitmap = bitmap;
    }
    @Override
    public void run() {
        // No texture unit is selected here, so the upload binds on whichever unit is active when
        // it runs.
        if (filter.textureId == -1 && !bitmap.isRecycled()){
            filter.textureId = OpenGlUtils.loadTexture(bitmap, -1, false);
        }
    }
}

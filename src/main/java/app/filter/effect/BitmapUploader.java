package app.filter.effect;

import android.graphics.Bitmap;

import h.a.a.a.a.b.a_2;

/**
 * Runs deferred after setBitmap so the texture upload happens later, when this is executed.
 */
public class BitmapUploader implements Runnable{
    public final ContrastBrightnessFilter filter;
    public final Bitmap bitmap;
    public BitmapUploader(ContrastBrightnessFilter filter,Bitmap bitmap){
        this.filter = filter;
        this.bitmap = bitmap;
    }
    @Override
    public void run() {
        // Uploads only once, while textureId is -1, and skips a bitmap that onDestroy has already
        // recycled.
        if (filter.textureId == -1 && !bitmap.isRecycled()){
            filter.textureId = a_2.a(bitmap, -1, false);
        }
    }
}

/*
 * Samples a second image, decoded from a resource, beside the filter's input. The constructor
 * decodes the bitmap, and setBitmap queues a ColorUploader through runOnDraw, so the upload runs
 * on the GL thread before a draw and fills textureId. onInit finds the inputImageTexture2 uniform,
 * onInitialized points it at unit 3, and onDrawArraysPre binds textureId to unit 3 before each
 * draw. onDestroy recycles the bitmap and deletes the texture.
 */
package app.filter.color;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import face.master.app.application.App;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class ColorLookupFilter extends GPUImageFilter {
    public int textureLocation;
    public Bitmap bitmap;
    /**
     * -1 means no texture yet, and ColorUploader uploads only while the field holds -1.
     */
    public int textureId = -1;

    public ColorLookupFilter(String fragmentName, int resId) {
        // pass-through vertex shader
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                fragmentName);
        setBitmap(BitmapFactory.decodeResource(App.getAppContext().getResources(), resId));
    }
    @Override
    public void onInitialized() {
        super.onInitialized();
        // second sampler reads from texture unit 3
        setInteger(textureLocation, 3);
    }
    @Override
    public void onDrawArraysPre() {
        super.onDrawArraysPre();
        // Unit 3 must match the sampler value set in onInitialized.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
    }
    @Override
    public void onInit() {
        super.onInit();
        textureLocation = GLES20.glGetUniformLocation(getProgram(),"inputImageTexture2");
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bitmap != null && !bitmap.isRecycled()){
            bitmap.recycle();
            bitmap = null;
        }
        // The texture is deleted and the id reset to -1, so the next setBitmap queues a fresh upload.
        int[] arrayOfInt = new int[1];
        arrayOfInt[0] = textureId;
        GLES20.glDeleteTextures(1, arrayOfInt, 0);
        textureId = -1;
    }
    public void setBitmap(Bitmap bitmap) {
        // A recycled bitmap is refused and the old field is kept; null clears the field but queues
        // nothing.
        if (bitmap != null && bitmap.isRecycled()) {
            return;
        }
        this.bitmap = bitmap;
        if (bitmap == null){
            return;
        }
        runOnDraw(new ColorUploader(this,bitmap));
    }
}

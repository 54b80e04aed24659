/*
 * Applies a fragment shader that reads a second image, decoded from the given resource, beside the
 * input. setBitmap queues a LookupUploader through runOnDraw, so the upload runs on the GL thread
 * before a draw and sets textureId. onInit finds inputImageTexture2, onInitialized sets it to unit
 * 3, and onDrawArraysPre binds the texture there before each draw. onDestroy recycles the bitmap
 * and frees the texture.
 */
package app.filter.lookup;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import face.master.app.application.App;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class LookupFilter extends GPUImageFilter {
    public int textureLocation;
    public Bitmap bitmap;
    /**
     * -1 marks no texture; LookupUploader uploads only while the field holds -1, and onDestroy
     * restores it.
     */
    public int textureId = -1;

    public LookupFilter(String fragmentName, int bitmapResId){
        // pass-through vertex shader
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                fragmentName);
        setBitmap(BitmapFactory.decodeResource(App.getAppContext().getResources(),bitmapResId));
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
        // Must be unit 3 to match the sampler value set in onInitialized.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
    }
    @Override
    public void onInit() {
        super.onInit();
        textureLocation = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture2");
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bitmap != null && !bitmap.isRecycled()){
            bitmap.recycle();
            bitmap = null;
        }
        // Deletes whatever textureId holds, then resets it so a later setBitmap can upload again.
        GLES20.glDeleteTextures(1, new int[]{textureId},0);
        textureId = -1;
    }

    public void setBitmap(Bitmap bitmap){
       // A recycled bitmap is refused and the field is kept; null clears the field and queues
       // nothing.
       if (bitmap != null && bitmap.isRecycled()){
           return;
       }
        this.bitmap = bitmap;
        if (bitmap == null){
            return;
        }
        runOnDraw(new LookupUploader(this,bitmap));
    }
}

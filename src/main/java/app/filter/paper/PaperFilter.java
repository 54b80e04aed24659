/*
 * Applies a fragment shader that reads one fixed drawable resource as a second image beside the
 * input. The constructor decodes that resource, and setBitmap queues a PaperUploader through
 * runOnDraw, which makes the texture on the GL thread. onInit finds inputImageTexture2,
 * onInitialized sets it to unit 3, and onDrawArraysPre binds textureId there before each draw.
 * onDestroy recycles the bitmap and deletes the texture.
 */
package app.filter.paper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import carton.emoji.aging.camera.R;

import face.master.app.application.App;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class PaperFilter extends GPUImageFilter {
    public Bitmap bitmap;
    public int textureLocation;
    /**
     * -1 means no texture yet; PaperUploader uploads only while the field holds -1.
     */
    public int textureId = -1;

    public PaperFilter(String fragmentName){
        // pass-through vertex shader
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                fragmentName);
        setBitmap(BitmapFactory.decodeResource(App.getAppContext().getResources(),R.drawable.artfilter3_lookup_paper));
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
        textureLocation = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture2");
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bitmap != null && !bitmap.isRecycled()){
            bitmap.recycle();
            bitmap = null;
        }
        // The id is reset after deletion so that a later setBitmap queues a fresh upload.
        GLES20.glDeleteTextures(1, new int[]{textureId},0);
        textureId = -1;
    }

    public void setBitmap(Bitmap bitmap){
        // A recycled bitmap is ignored and the previous one stays; null clears the field but
        // queues no upload.
        if (bitmap != null && bitmap.isRecycled()){
            return;
        }
        this.bitmap = bitmap;
        if (bitmap == null){
            return;
        }
        runOnDraw(new PaperUploader(this,bitmap));
    }
}

package app.filter.lookup;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import face.master.app.application.App;

import h.a.a.a.a.a.d_2;

/**
 * Lookup-table filter: the resource bitmap becomes a second texture, sampled from unit 3.
 */
public class LookupFilter extends d_2 {
    public int textureLocation;
    public Bitmap bitmap;
    public int textureId = -1;

    public LookupFilter(String fragmentName, int bitmapResId){
        // pass-through vertex shader
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                fragmentName);
        setBitmap(BitmapFactory.decodeResource(App.getAppContext().getResources(),bitmapResId));
    }
    @Override
    public void Ff() {
        super.Ff();
        // second sampler reads from texture unit 3
        Dc(textureLocation, 3);
    }
    @Override
    public void bja() {
        super.bja();
        // Must be unit 3 to match the sampler value set in Ff.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
    }
    @Override
    public void cja() {
        super.cja();
        textureLocation = GLES20.glGetUniformLocation(_ia(), "inputImageTexture2");
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bitmap != null && !bitmap.isRecycled()){
            bitmap.recycle();
            bitmap = null;
        }
        // The texture is deleted before textureId goes back to -1, so a later setBitmap can upload
        // again.
        GLES20.glDeleteTextures(1, new int[]{textureId},0);
        textureId = -1;
    }

    public void setBitmap(Bitmap bitmap){
       // Recycled bitmaps are ignored, and null clears the field without queuing an upload.
       if (bitmap != null && bitmap.isRecycled()){
           return;
       }
        this.bitmap = bitmap;
        if (bitmap == null){
            return;
        }
        final LookupFilter filter = this;
        p(new LookupUploader(filter,bitmap));
    }
}

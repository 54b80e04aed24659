/*
 * Runs a caller-supplied fragment shader that combines the input with a mask image read through
 * inputImageTexture2. The constructor decodes the mask drawable, and setMaskBitmap stores it and
 * queues a MaskTextureTask with runOnDraw, which uploads it on unit 3 only while textureId is
 * still -1. onInit finds the uniform location and onInitialized passes the unit number. Before
 * every draw, onDrawArraysPre binds the texture.
 */
package app.filter.mask;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import face.master.app.application.App;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Blends the input with a mask image loaded from a drawable resource.
 */
public class MaskFilter extends GPUImageFilter {
    public Bitmap maskBitmap;
    public int textureLocation;
    /**
     * -1 means no texture has been uploaded yet; MaskTextureTask checks it so it uploads at most
     * once, and onDestroy sets it back.
     */
    public int textureId = -1;

    public MaskFilter(String fragmentShader, int maskRes) {
        super(
                "attribute vec4 position;\n" +
                        "attribute vec4 inputTextureCoordinate;\n" +
                        " \n" +
                        "varying vec2 textureCoordinate;\n" +
                        " \n" +
                        "void main()\n" +
                        "{\n" +
                        "    gl_Position = position;\n" +
                        "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                        "}",fragmentShader);

        Bitmap bitmap = BitmapFactory.decodeResource(App.getAppContext().getResources(), maskRes);
        setMaskBitmap(bitmap);
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Passes unit 3, the same unit onDrawArraysPre activates before binding textureId.
        setInteger(textureLocation,3);
    }

    @Override
    public void onDrawArraysPre() {
        super.onDrawArraysPre();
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
        if (this.maskBitmap != null && !this.maskBitmap.isRecycled()) {
            this.maskBitmap.recycle();
            this.maskBitmap = null;
        }
        // The texture is deleted and the id reset to -1, so a later setMaskBitmap uploads afresh.
        int[] arrayOfInt = new int[1];
        arrayOfInt[0] = textureId;
        GLES20.glDeleteTextures(1, arrayOfInt, 0);
        textureId = -1;
    }

    public void setMaskBitmap(Bitmap bitmap) {
        // A recycled bitmap is rejected and the previous mask stays; null clears maskBitmap
        // without queueing an upload and leaves textureId unchanged.
        if(bitmap!=null&&bitmap.isRecycled()){
            return;
        }
        this.maskBitmap = bitmap;
        if (this.maskBitmap == null) {
            return;
        }
        runOnDraw(new MaskTextureTask(this,bitmap));
    }
}

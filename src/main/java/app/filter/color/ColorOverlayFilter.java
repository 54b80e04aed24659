/*
 * Runs a caller-supplied fragment shader that blends the input with a second image bound on
 * texture unit 3. The constructor decodes the drawable and setBitmap queues a ColorTextureTask
 * through runOnDraw, so the upload happens on the GL thread before the next draw. The sampler unit
 * is sent in onDrawArraysPre on every frame, not once at initialization, and onDestroy recycles
 * the bitmap and deletes the texture.
 */
package app.filter.color;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import face.master.app.application.App;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Blends the input with a second image loaded from a drawable resource.
 */
public class ColorOverlayFilter extends GPUImageFilter {

    public int textureLocation;
    public Bitmap bitmap;
    public int textureId = -1;

    public ColorOverlayFilter(String fragmentShader, int resId) {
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

        Bitmap bitmap = BitmapFactory.decodeResource(App.getAppContext().getResources(), resId);
        setBitmap(bitmap);
    }


    @Override
    public void onDrawArraysPre() {
        super.onDrawArraysPre();
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // This is sent while the program is in use, so inputImageTexture2 samples unit 3, the unit
        // activated two lines above.
        GLES20.glUniform1i(textureLocation, 3);
    }

    @Override
    public void onInit() {
        super.onInit();
        textureLocation = GLES20.glGetUniformLocation(getProgram(),"inputImageTexture2");

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if(bitmap!=null&&!bitmap.isRecycled()){
            bitmap.recycle();
            bitmap = null;
        }
        int[] arrayOfInt = new int[1];
        arrayOfInt[0] = textureId;
        GLES20.glDeleteTextures(1, arrayOfInt, 0);
        // Going back to -1 lets a later setBitmap upload a new texture, since ColorTextureTask
        // loads only while the id is -1.
        textureId = -1;
    }

    public void setBitmap(Bitmap bitmap) {
        if(bitmap!=null&&bitmap.isRecycled()){
            return;
        }
        this.bitmap = bitmap;
        if (this.bitmap == null) {
            return;
        }
        runOnDraw(new ColorTextureTask(this,bitmap));
    }

}

/*
 * Renders a GPUImage pass whose caller-supplied fragment shader blends the input with a second
 * image, sampled on texture unit 3, and reads a brightness uniform. The constructor decodes a
 * drawable picked by type and passes it to setBitmap, which queues an ArtTextureTask with
 * runOnDraw so the upload happens on the GL thread before the next draw. onInit finds the uniform
 * locations, onInitialized sends the unit and brightness, and onDestroy releases the bitmap and
 * the texture.
 */
package app.filter.art;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import carton.emoji.aging.camera.R;

import face.master.app.application.App;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Blends the input with one of the bundled art images, chosen by type.
 */
public class ArtFilter extends GPUImageFilter {
    public int brightnessLocation;
    public int textureLocation;
    public Bitmap bitmap;
    public int textureId = -1;
    /**
     * This default reaches u_Brightness only when onInitialized runs, so later changes need
     * another onInitialized.
     */
    public float brightness = 0.06f;

    public ArtFilter(String fragmentShader, int type) {
        super("attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                " \n" +
                "varying vec2 textureCoordinate;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "}",fragmentShader);
        int  resId = R.drawable.artfilter_aviator;
        // Types 7 and 8 each pick their own drawable, and any other value keeps the default
        // assigned just above.
        if(type == 7){
            resId = R.drawable.artfilter_obama;
        }else if(type == 8){
            resId = R.drawable.artfilter_amber;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(App.getAppContext().getResources(), resId);
        setBitmap(bitmap);
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setInteger(textureLocation,3);
        setFloat(brightnessLocation,brightness);
    }

    @Override
    public void onDrawArraysPre() {
        super.onDrawArraysPre();
        // Binds on unit 3, the same unit the upload task selects and onInitialized passes to setInteger with
        // textureLocation.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
    }

    @Override
    public void onInit() {
        super.onInit();
        textureLocation = GLES20.glGetUniformLocation(getProgram(),"inputImageTexture2");
        brightnessLocation = GLES20.glGetUniformLocation(getProgram(),"u_Brightness");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(bitmap!=null&&!bitmap.isRecycled()){
            bitmap.recycle();
            bitmap = null;
        }
        // The id goes back to -1 because ArtTextureTask uploads only while the id is -1, so a
        // bitmap set after this is loaded again.
        int[] arrayOfInt = new int[1];
        arrayOfInt[0] = textureId;
        GLES20.glDeleteTextures(1, arrayOfInt, 0);
        textureId = -1;
    }

    public void setBitmap(Bitmap bitmap) {
        // A recycled bitmap is ignored and the current one is kept, while null clears the field
        // but queues no upload.
        if(bitmap!=null&&bitmap.isRecycled()){
            return;
        }
        this.bitmap = bitmap;
        if (this.bitmap == null) {
            return;
        }
        runOnDraw(new ArtTextureTask(this,bitmap));
    }
}

/*
 * Runs a fragment shader over the input with a second image from a resource on texture unit 3,
 * plus saturation, contrast and brightness uniforms. setBitmap queues a BitmapUploader through
 * runOnDraw, so the texture is made on the GL thread. onInit then finds the four uniform
 * locations, onInitialized writes them, and onDrawArraysPre binds textureId before each draw.
 */
package app.filter.effect;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import face.master.app.application.App;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Adds a second resource bitmap, sampled on texture unit 3, and sets saturation, contrast and
 * brightness uniforms on each onInitialized call.
 */
public class ContrastBrightnessFilter extends GPUImageFilter {
    public float saturation = 1.0f;
    public float contrast = 1.0f;
    /**
     * Every constructor overwrites these defaults, and the short constructor sets brightness to
     * 0.1, not 0.0.
     */
    public float brightness = 0.0f;
    public int textureLocation;
    public int saturationLocation, contrastLocation, brightnessLocation;

    public Bitmap bitmap;
    /**
     * -1 until BitmapUploader runs, and -1 again after onDestroy.
     */
    public int textureId = -1;

    public ContrastBrightnessFilter(String fragmentName, int resId){
        this(fragmentName, resId, 1.0f, 1.0f, 0.1f);
    }

    public ContrastBrightnessFilter(String fragmentName, int resId, float saturation, float contrast, float brightness) {
        // pass-through vertex shader
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                fragmentName);
        this.saturation = saturation;
        this.contrast = contrast;
        this.brightness = brightness;
        setBitmap(BitmapFactory.decodeResource(App.getAppContext().getResources(), resId));
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // second sampler reads from texture unit 3
        setInteger(textureLocation, 3);
        // The fields are read only here, so later changes reach the shader the next time
        // onInitialized runs.
        setFloat(saturationLocation, saturation);
        setFloat(contrastLocation, contrast);
        setFloat(brightnessLocation, brightness);
    }

    @Override
    public void onDrawArraysPre() {
        super.onDrawArraysPre();
        // Unit 3 must match the sampler value given in onInitialized.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
    }

    @Override
    public void onInit() {
        super.onInit();
        // glGetUniformLocation gives -1 for a uniform the shader lacks, and GL ignores writes to
        // location -1.
        saturationLocation = GLES20.glGetUniformLocation(getProgram(), "u_Saturation");
        contrastLocation = GLES20.glGetUniformLocation(getProgram(),"u_Contrast");
        textureLocation = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture2");
        brightnessLocation = GLES20.glGetUniformLocation(getProgram(),"u_Brightness");
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null and isRecycled checks let onDestroy run again without touching a recycled
        // bitmap.
        if (bitmap != null && !bitmap.isRecycled()){
            bitmap.recycle();
            bitmap = null;
        }
        // Deleted and reset so the next setBitmap queues a fresh upload.
        int[] arrayOfInt = new int[1];
        arrayOfInt[0] = textureId;
        GLES20.glDeleteTextures(1, arrayOfInt, 0);
        textureId = -1;
    }

    public void setBitmap(Bitmap bitmap) {
        // A recycled bitmap is rejected without changing the field; null clears the field and
        // queues no upload.
        if (bitmap != null && bitmap.isRecycled()) {
            return;
        }
        this.bitmap = bitmap;
        if (bitmap == null){
            return;
        }
        runOnDraw(new BitmapUploader(this, bitmap));
    }
}

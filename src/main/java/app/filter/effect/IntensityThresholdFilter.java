/*
 * Constructor values are stored in fields, onInit finds the three uniform locations in the linked
 * program, and onInitialized sends the fields through them, so it must follow onInit.
 */
package app.filter.effect;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Fragment filter with intensity, threshold and blur_size uniforms, written each time onInitialized runs.
 */
public class IntensityThresholdFilter extends GPUImageFilter {
    public int intensityLocation;
    public int thresholdLocation;
    public int blurSizeLocation;
    public float intensity;
    public float threshold;
    /**
     * blurSize has no range check here and is passed to the shader as given.
     */
    public int blurSize;
    public IntensityThresholdFilter(String fragmentName, float intensity, float threshold, int blurSize){
        // pass-through vertex shader
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                fragmentName);
        this.intensity = intensity;
        this.threshold = threshold;
        this.blurSize = blurSize;
    }
    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(intensityLocation, intensity);
        setFloat(thresholdLocation, threshold);
        // blurSize is an int, so it is passed with setInteger rather than setFloat.
        setInteger(blurSizeLocation, blurSize);
    }
    @Override
    public void onInit() {
        super.onInit();
        // Each location is -1 if the shader has no active uniform of that name, and GL then
        // ignores the matching setFloat or setInteger call.
        intensityLocation = GLES20.glGetUniformLocation(getProgram(), "u_Intensity");
        thresholdLocation = GLES20.glGetUniformLocation(getProgram(), "u_Threshold");
        blurSizeLocation = GLES20.glGetUniformLocation(getProgram(), "blur_size");
    }
}

package app.filter.effect;

import android.opengl.GLES20;

import h.a.a.a.a.a.d_2;

/**
 * Fragment filter with intensity, threshold and blur_size uniforms, written each time Ff runs.
 */
public class IntensityThresholdFilter extends d_2 {
    public int intensityLocation;
    public int thresholdLocation;
    public int blurSizeLocation;
    public float intensity;
    public float threshold;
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
    public void Ff() {
        super.Ff();
        setFloat(intensityLocation, intensity);
        setFloat(thresholdLocation, threshold);
        // blurSize is an int, so it is passed with Dc rather than setFloat.
        Dc(blurSizeLocation, blurSize);
    }
    @Override
    public void cja() {
        super.cja();
        intensityLocation = GLES20.glGetUniformLocation(_ia(), "u_Intensity");
        thresholdLocation = GLES20.glGetUniformLocation(_ia(), "u_Threshold");
        // This name lacks the u_ prefix the others use, and it must match the shader exactly.
        blurSizeLocation = GLES20.glGetUniformLocation(_ia(), "blur_size");
    }
}

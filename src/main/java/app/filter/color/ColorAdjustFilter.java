/*
 * Runs a caller-supplied fragment shader that reads three float uniforms, u_Saturation, u_Contrast
 * and u_Brightness. onInit looks up their locations once the program exists, and onInitialized
 * then sends the current field values, so the lookup has to come before the values are set.
 */
package app.filter.color;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Adjusts saturation, contrast and brightness through shader uniforms.
 */
public class ColorAdjustFilter extends GPUImageFilter {

    public int contrastLocation;
    public int brightnessLocation;
    public int saturationLocation;
    public int textureId = -1;

    /**
     * The shader gets 1.0 for saturation and contrast and 0.1 for brightness unless these fields
     * change before onInitialized.
     */
    public float saturation = 1.0f;
    public float contrast = 1.0f;
    public float brightness = 0.1f;

    public ColorAdjustFilter(String fragmentShader) {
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
                        "}", fragmentShader);
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // The public fields are read on every call, so a change to saturation, contrast or
        // brightness applies the next time onInitialized runs.
        setFloat(saturationLocation,saturation);
        setFloat(contrastLocation,contrast);
        setFloat(brightnessLocation,brightness);

    }

    @Override
    public void onInit() {
        super.onInit();
        // If the shader does not declare one of these names, GL returns -1 here, and later
        // setFloat calls on that location have no effect.
        saturationLocation = GLES20.glGetUniformLocation(getProgram(),"u_Saturation");
        contrastLocation = GLES20.glGetUniformLocation(getProgram(),"u_Contrast");
        brightnessLocation = GLES20.glGetUniformLocation(getProgram(),"u_Brightness");
    }
}

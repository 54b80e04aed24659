package app.filter.color2;

import android.opengl.GLES20;

import h.a.a.a.a.a.d_2;

/**
 * Adjusts saturation, contrast and brightness through shader uniforms.
 */
public class ColorAdjustFilter extends d_2 {

    public int contrastLocation;
    public int brightnessLocation;
    public int saturationLocation;
    public int textureId = -1;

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
    public void Ff() {
        super.Ff();
        // The public fields are read on every call, so a change to saturation, contrast or
        // brightness applies the next time Ff runs.
        setFloat(saturationLocation,saturation);
        setFloat(contrastLocation,contrast);
        setFloat(brightnessLocation,brightness);

    }

    @Override
    public void cja() {
        super.cja();
        // glGetUniformLocation yields -1 for any name the fragment shader doesn't declare as an
        // active uniform.
        saturationLocation = GLES20.glGetUniformLocation(_ia(),"u_Saturation");
        contrastLocation = GLES20.glGetUniformLocation(_ia(),"u_Contrast");
        brightnessLocation = GLES20.glGetUniformLocation(_ia(),"u_Brightness");
    }
}

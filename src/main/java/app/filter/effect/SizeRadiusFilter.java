package app.filter.effect;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Sends a two-float u_Size built from getOutputWidth() and getOutputHeight(), plus the radius and spacing uniforms.
 */
public class SizeRadiusFilter extends GPUImageFilter {
    public int sizeLocation;
    public int radiusLocation;
    public int spacingLocation;
    public float radius;
    public float spacing;

    public SizeRadiusFilter(String fragmentName, float radius, float spacing) {
        // pass-through vertex shader
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                fragmentName);
        this.radius = radius;
        this.spacing = spacing;
    }
    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // All three uniforms are written only here, so later field changes reach the shader only
        // on the next onOutputSizeChanged call.
        setFloatVec2(sizeLocation, new float[]{getOutputWidth(), getOutputHeight()});
        setFloat(radiusLocation, radius);
        setFloat(spacingLocation, spacing);
    }
    @Override
    public void onInit() {
        super.onInit();
        sizeLocation = GLES20.glGetUniformLocation(getProgram(), "u_Size");
        radiusLocation = GLES20.glGetUniformLocation(getProgram(), "u_Radius");
        spacingLocation = GLES20.glGetUniformLocation(getProgram(), "u_Spacing");
    }
}

package app.filter.effect;

import android.opengl.GLES20;

import h.a.a.a.a.a.d_2;

/**
 * Sends a two-float u_Size built from Wia() and Via(), plus the radius and spacing uniforms.
 */
public class SizeRadiusFilter extends d_2 {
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
    public void Cc(int width, int height) {
        super.Cc(width, height);
        // All three uniforms are written only here, so later field changes reach the shader only
        // on the next Cc call.
        a(sizeLocation, new float[]{Wia(), Via()});
        setFloat(radiusLocation, radius);
        setFloat(spacingLocation, spacing);
    }
    @Override
    public void cja() {
        super.cja();
        sizeLocation = GLES20.glGetUniformLocation(_ia(), "u_Size");
        radiusLocation = GLES20.glGetUniformLocation(_ia(), "u_Radius");
        spacingLocation = GLES20.glGetUniformLocation(_ia(), "u_Spacing");
    }
}

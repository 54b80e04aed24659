package app.filter.texel;

import android.opengl.GLES20;

import h.a.a.a.a.a.d_2;

public class TexelSizeFilter extends d_2 {
    public int texelWidthLocation;
    public int texelHeightLocation;
    public TexelSizeFilter(String fragmentName){
        // pass-through vertex shader
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                fragmentName);
    }
    @Override
    public void Cc(int width, int height) {
        super.Cc(width, height);
        // These are reciprocals of Wia() and Via(), so 720 gives about 0.00139 and zero gives
        // Infinity. They are sent only when Cc runs.
        setFloat(texelWidthLocation, 1.0f/Wia());
        setFloat(texelHeightLocation, 1.0f/Via());
    }

    @Override
    public void cja() {
        super.cja();
        texelWidthLocation = GLES20.glGetUniformLocation(_ia(), "u_TexelWidth");
        texelHeightLocation = GLES20.glGetUniformLocation(_ia(), "u_TexelHeight");
    }
}

package app.filter.texel;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class TexelSizeFilter extends GPUImageFilter {
    public int texelWidthLocation;
    public int texelHeightLocation;
    public TexelSizeFilter(String fragmentName){
        // pass-through vertex shader
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                fragmentName);
    }
    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // These are reciprocals of getOutputWidth() and getOutputHeight(), so 720 gives about 0.00139 and zero gives
        // Infinity. They are sent only when onOutputSizeChanged runs.
        setFloat(texelWidthLocation, 1.0f/getOutputWidth());
        setFloat(texelHeightLocation, 1.0f/getOutputHeight());
    }

    @Override
    public void onInit() {
        super.onInit();
        texelWidthLocation = GLES20.glGetUniformLocation(getProgram(), "u_TexelWidth");
        texelHeightLocation = GLES20.glGetUniformLocation(getProgram(), "u_TexelHeight");
    }
}

package app.filter.color;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * @desc: 饱和度对比度处理
 */
public class SaturationContrastFilter extends GPUImageFilter {
    public float saturation = 1.0f; //饱和度
    public float contrast = 1.6f;  //对比度
    public int saturationLocation;
    public int contrastLocation;
    public SaturationContrastFilter(String fragmentName) {
        // pass-through vertex shader
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                fragmentName);
    }
    /**
     * Saturation is 1.0 and contrast 1.6 by default. Both are written on every onInitialized call, so field
     * changes apply the next time it runs.
     */
    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(saturationLocation,saturation);
        setFloat(contrastLocation,contrast);
    }
    @Override
    public void onInit() {
        super.onInit();
        // Uniform names must match the fragment shader exactly, and a missing one gives -1.
        saturationLocation = GLES20.glGetUniformLocation(getProgram(), "u_Saturation");
        contrastLocation = GLES20.glGetUniformLocation(getProgram(),"u_Contrast");
    }
}

/*
 * Runs a caller-supplied fragment shader that mixes the input with an overlay image held as a
 * texture on unit 3. The constructor decodes the drawable, and setOverlayBitmap queues an
 * OverlayTextureTask through runOnDraw, which loads the texture on the GL thread before the next
 * draw. The calls follow the GPUImageFilter order: onInit finds the inputImageTexture2 location,
 * onInitialized passes unit 3, onDrawArraysPre binds textureId on every frame, and onDestroy
 * recycles the bitmap and deletes the texture.
 */
package app.filter.overlay;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import face.master.app.application.App;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Blends the input with an overlay image loaded from a drawable resource.
 */
public class OverlayFilter extends GPUImageFilter {

        public Bitmap 	overlayBitmap;
        public int 	textureLocation;
        /**
         * This stays -1 until the queued task uploads the overlay, and onDestroy sets it back so a
         * new bitmap can be loaded.
         */
        public int 	textureId = -1;

        public OverlayFilter(String fragmentShader, int resId) {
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

            Bitmap bitmap = BitmapFactory.decodeResource(App.getAppContext().getResources(), resId);
            setOverlayBitmap(bitmap);
        }

        public void onInitialized(){
            super.onInitialized();
            // Unit 3 here matches the unit onDrawArraysPre activates before binding textureId.
            setInteger(textureLocation, 3);
        }

        public void onDrawArraysPre(){
            super.onDrawArraysPre();
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        }

        public void onInit(){
            super.onInit();
            this.textureLocation = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture2");
        }

        public void onDestroy(){
            super.onDestroy();
            // Checking for null and recycled lets onDestroy run when no bitmap was ever set or
            // when it was already recycled.
            if(overlayBitmap!=null&&!overlayBitmap.isRecycled()){
                overlayBitmap.recycle();
                overlayBitmap = null;
            }
            int[] arrayOfInt = new int[1];
            arrayOfInt[0] = textureId;
            GLES20.glDeleteTextures(1, arrayOfInt, 0);
            textureId = -1;
        }



        public void setOverlayBitmap(Bitmap bitmap) {
            if(bitmap!=null&&bitmap.isRecycled()){
                return;
            }
            this.overlayBitmap = bitmap;
            if (this.overlayBitmap == null) {
                return;
            }
            runOnDraw(new OverlayTextureTask(this,bitmap));
        }

    }

/*
 * Decodes, rotates, downsamples, blurs and compresses Android bitmaps. The decoding paths first
 * read only the image bounds. They then pick a sample size from a target length, usually the
 * screen width from DisplayUtils, and decode in RGB_565. decodeWithOrientation also applies the
 * EXIF rotation from readOrientation and an optional mirror. The blur helpers shrink the image to
 * a third before a RenderScript blur. saveCompressed lowers JPEG quality until the output fits a
 * size limit, then hands the bytes to FileUtils.
 */
package app.util2;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.exifinterface.media.ExifInterface;

import face.master.app.application.App;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Returns null for a null file. Otherwise it decodes the whole file with no sampling and
     * returns a third-size copy blurred with radius 20. A file that fails to decode also gives
     * null, because blurBitmap passes null through.
     */
    public static Bitmap loadBitmapFromFile(File file) {
        if (file == null) {
            return null;
        }
        return blurBitmap(BitmapFactory.decodeFile(file.getPath()), 20);
    }

    public static Bitmap decodeWithOrientation(byte[] data, boolean flipHorizontal) {
        // The rotation is read from the same bytes before decoding. The matrix stays null when
        // there is nothing to rotate or mirror, which skips the extra bitmap copy at the end.
        int rotation = readOrientation(data);
        Matrix matrix = null;
        if (flipHorizontal || rotation != 0) {
            matrix = new Matrix();
            if (rotation != 0) {
                matrix.postRotate(rotation);
            }
            if (flipHorizontal) {
                // postScale after postRotate mirrors the already rotated image, so the flip is
                // left to right in the final orientation.
                matrix.postScale(-1, 1);
            }
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass only fills outWidth and outHeight and decodes no pixels, so the sample size
        // can be chosen cheaply.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inSampleSize = calculateSampleSize(options, DisplayUtils.getScreenWidth());
        options.inJustDecodeBounds = false;
        // RGB_565 uses half the memory of ARGB_8888 and keeps no alpha.
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (matrix != null) {
            // The filter flag smooths the transformed pixels. When a matrix applies, the returned
            // bitmap is a new object.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    /**
     * Decodes at full size with no sampling and returns a third-size copy blurred with radius 8.
     */
    public static Bitmap loadSmallBitmap(byte[] data) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        return blurBitmap(bitmap, 8);
    }

    public static void saveCompressed(Bitmap bitmap, File file) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int quality = 60;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        // Retries while the JPEG is over 80 KB, lowering quality by 10 after each pass. The last
        // attempt is at quality 0, and its bytes are written even if they still exceed the limit.
        while (bos.toByteArray().length > 80 * 1024 && quality >= 0) {
            bos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            quality -= 10;
        }
        FileUtils.writeBytes(file, bos.toByteArray());
    }

    /**
     * Returns clockwise degrees from the EXIF Orientation tag. Unreadable data sets orientation to
     * -1, which falls to the default and gives 0, as does any value other than 6, 3 or 8.
     */
    public static int readOrientation(byte[] data) {
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(new ByteArrayInputStream(data));
        } catch (IOException e) {
            e.printStackTrace();
        }

        int degree = 0;
        int orientation = exif != null ? exif.getAttributeInt("Orientation", 1) : -1;
        // EXIF orientation values: 1 normal, 6 rotated 90, 3 rotated 180, 8 rotated 270
        switch (orientation) {
            case 1:
            default:
                break;
            case 6:
                degree = 90;
                break;
            case 3:
                degree = 180;
                break;
            case 8:
                degree = 270;
                break;
        }
        return degree;
    }

    /**
     * Uses a two-pass decode: bounds first, then an RGB_565 decode sampled against maxSize. The
     * result's longer side can still exceed maxSize; see calculateSampleSize.
     */
    public static Bitmap decodeFileScaled(String path, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateSampleSize(options, maxSize);
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Uses the URI's own path whenever the resolver returns no row or the DATA column can't be
     * read. Read errors are reported through CrashLogger without stopping. The cursor is closed
     * before the path is decoded at screen width.
     */
    public static Bitmap loadFromUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        String filePath = uri.getPath();
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = App.getAppContext().getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            try {
                int columnIndex = cursor.getColumnIndex(projection[0]);
                filePath = cursor.getString(columnIndex);
            } catch (Exception e) {
                CrashLogger.reportAsync(e);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return decodeFileScaled(filePath, DisplayUtils.getScreenWidth());
    }

    /**
     * Returns 1 unless a side exceeds maxLength, and otherwise the smaller of the two rounded
     * ratios. The shorter side therefore lands near maxLength. For example, 4000x3000 with
     * maxLength 1080 gives round(3.70)=4 and round(2.78)=3, so 3. BitmapFactory rounds values that
     * are not powers of two down to a power of two, so it actually samples by 2.
     */
    public static int calculateSampleSize(BitmapFactory.Options options, int maxLength) {
        int sampleSize = 1;
        int height = options.outHeight;
        int width = options.outWidth;
        if (height > maxLength || width > maxLength) {
            sampleSize = Math.min(Math.round(1f * height / maxLength), Math.round(1f * width / maxLength));
        }
        return sampleSize;
    }

    /**
     * Renders the drawable onto an opaque black RGB_565 bitmap sized to the bounds. The matrix is
     * concatenated before drawing, so it maps drawable coordinates onto the bitmap. Where the
     * drawable lands still depends on its own bounds.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, Rect bounds, Matrix matrix) {
        if (drawable == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0xFF000000);
        canvas.concat(matrix);
        drawable.draw(canvas);
        return bitmap;
    }


    /**
     * Leaves the input bitmap untouched and returns a new blurred bitmap a third of its size, not
     * one at the original size. A RenderScript context is created and destroyed on every call. The
     * intrinsic blur takes radii above 0 up to 25; the callers here pass 20 and 8.
     */
    public static Bitmap blurBitmap(Bitmap bitmap, int blurRadius) {
        if (bitmap == null) {
            return null;
        }
        // Scale the bitmap down to a third of its size; the blur is done on this copy
        Bitmap outBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 3, bitmap.getHeight() / 3, false);

        // Instantiate a new Renderscript
        RenderScript rs = RenderScript.create(App.getAppContext());

        // Create an Intrinsic Blur Script using the Renderscript
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        // Create the input Allocation from the bitmap and an output Allocation of the same type
        Allocation allIn = Allocation.createFromBitmap(rs, outBitmap);
        Allocation allOut = Allocation.createTyped(rs, allIn.getType());

        // Set the radius of the blur
        blurScript.setRadius(blurRadius);

        // Perform the Renderscript
        blurScript.setInput(allIn);
        blurScript.forEach(allOut);

        // Copy the final bitmap created by the out Allocation to the outBitmap
        allOut.copyTo(outBitmap);

        // Release the allocations, the script and the RenderScript context made for this call
        allIn.destroy();
        allOut.destroy();
        blurScript.destroy();
        rs.destroy();

        return outBitmap;
    }

}

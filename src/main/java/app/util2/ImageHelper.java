/*
 * Fills ImageViews in several ways and finds the newest photo on shared storage. A view can be
 * filled from a cache file by key, from a file through Glide with caching and animation off, or
 * with BitmapUtils' blurred copy of a file. flipHorizontal mirrors whatever the view currently
 * shows. getLatestPhoto queries MediaStore once for the camera folder and once for the screenshots
 * folder. It matches each folder by a bucket id derived from its path and returns the newer (date,
 * path) pair.
 */
package app.util2;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Pair;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class ImageHelper {

    /**
     * Disk and memory caching are both off, so a file rewritten at the same path is reloaded
     * rather than served from cache.
     */
    public static final RequestOptions imageOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).dontAnimate();

    /**
     * Prefers DCIM/Screenshots. The Pictures path is returned whenever the first is missing,
     * without checking that it exists either.
     */
    public static String getScreenshotDir() {
        String dir = Environment.getExternalStorageDirectory().toString() + "/DCIM/Screenshots";
        if (!new File(dir).exists()) {
            dir = Environment.getExternalStorageDirectory().toString() + "/Pictures/Screenshots";
        }
        return dir;
    }

    /**
     * decodeFile returns null for a missing or unreadable file, which leaves the view with no
     * image.
     */
    public static void loadCachedImage(ImageView imageView, String key) {
        if (imageView == null) {
            return;
        }
        File file = FileUtils.getCacheFile(key);
        imageView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
    }

    public static void loadFileImage(ImageView imageView, File file) {
        RequestBuilder<Drawable> builder = Glide.with(imageView).load(file);
        builder.apply(imageOptions);
        builder.into(imageView);
    }

    /**
     * Turns a folder path into the bucket id that getLatestPhoto filters on: the hashCode of the
     * lower-cased path, as a decimal string.
     */
    public static String hashString(String source) {
        return String.valueOf(source.toLowerCase().hashCode());
    }

    /**
     * A BitmapDrawable's bitmap is used directly; any other drawable is first drawn into a new
     * bitmap at its intrinsic size. Any exception is printed, and the view keeps its image unless
     * the flipped copy was already set.
     */
    public static void flipHorizontal(ImageView imageView) {
        try {
            Bitmap bitmap;
            if (imageView.getDrawable() instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
            } else {
                Drawable drawable = imageView.getDrawable();
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.draw(canvas);
            }

            Bitmap flippedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(flippedBitmap);
            Matrix matrix = canvas.getMatrix();
            matrix.setScale(-1, 1);
            // Scaling by -1 and then shifting right by the width maps x to width − x, so the
            // mirror lands inside the canvas instead of left of it.
            matrix.postTranslate(bitmap.getWidth(), 0);
            canvas.drawBitmap(bitmap, matrix, null);
            imageView.setImageBitmap(flippedBitmap);
            // The source bitmap is recycled once the view shows the copy, so nothing else may
            // still draw it afterwards.
            bitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();
       }
    }

    /**
     * Shows the blurred, third-size copy from BitmapUtils, not the image at full size.
     */
    public static void loadBitmapFile(ImageView imageView, File file) {
        imageView.setImageBitmap(BitmapUtils.loadBitmapFromFile(file));
    }

    public static Pair<Long, String> getLatestPhoto(Context context) {
        String cameraDir = Environment.getExternalStorageDirectory().toString() + "/DCIM/Camera";
        String screenshotDir = getScreenshotDir();
        String cameraBucketId = hashString(cameraDir);
        String screenshotBucketId = hashString(screenshotDir);

        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_MODIFIED};

        String[] camSelectionArgs = {cameraBucketId};
        String camSelection = MediaStore.Images.Media.BUCKET_ID + " = ?";
        // Rows are sorted newest first, so the first row is the folder's latest image.
        Cursor camCursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, camSelection, camSelectionArgs, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        Pair<Long, String> camInfo = null;
        if (camCursor != null && camCursor.moveToFirst()) {
            camInfo = new Pair<Long, String>(camCursor.getLong(camCursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED)), camCursor.getString(camCursor.getColumnIndex(MediaStore.Images.Media.DATA)));
        }
        if (camCursor != null && !camCursor.isClosed()) {
            camCursor.close();
        }

        String[] scrnSelectionArgs = {screenshotBucketId};
        String scrnSelection = MediaStore.Images.Media.BUCKET_ID + " = ?";
        Cursor scrnCursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, scrnSelection, scrnSelectionArgs, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        Pair<Long, String> scrnInfo = null;
        if (scrnCursor != null && scrnCursor.moveToFirst()) {
            scrnInfo = new Pair<Long, String>(scrnCursor.getLong(scrnCursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED)), scrnCursor.getString(scrnCursor.getColumnIndex(MediaStore.Images.Media.DATA)));
        }
        if (scrnCursor != null && !scrnCursor.isClosed()) {
            scrnCursor.close();
        }
        // The comparison is strict, so on equal dates the screenshot wins. Null is returned only
        // when neither folder has an image.
        if (camInfo != null && scrnInfo != null) {
            return camInfo.first > scrnInfo.first ? camInfo : scrnInfo;
        } else if (camInfo != null && scrnInfo == null) {
            return camInfo;
        } else if (camInfo == null && scrnInfo != null) {
            return scrnInfo;
        } else {
            return null;
        }
    }

}

/*
 * A TextView whose font is selected by the cf_font XML attribute and loaded through a process-wide
 * typeface cache. The constructors chain down to the three-argument one, which reads the attribute
 * and applies the typeface. FontLoader maps the style number to an asset file and loads it from
 * the application's assets. Each file is created at most once and then reused from the static map,
 * and DatePickerLayout also uses that map.
 */
package face.master.app.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import face.master.app.application.App;

import java.util.HashMap;

public class CustomFontTextView extends AppCompatTextView {
    public CustomFontTextView(Context context) {
        this(context, null);
    }
    public CustomFontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

    public final void applyAttributes(Context context, AttributeSet attrs) {
        // The TypedArray must be recycled after the single read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, carton.emoji.aging.camera.R.styleable.CustomFontTextView);
        // cf_font picks the font: 1 is NotoSans, 2 is DIN, and 0, a missing attribute or
        // any other value gives Neo Sans.
        setTypeface(FontLoader.getTypefaceForStyle(typedArray.getInt(carton.emoji.aging.camera.R.styleable.CustomFontTextView_cf_font, 0)));
        typedArray.recycle();
    }

    // Loads typefaces from assets and caches them by file name.
    public static class FontLoader {
        /**
         * A plain HashMap with no locking, filled lazily from loadTypeface.
         */
        public static HashMap<String, Typeface> cache = new HashMap<String, Typeface>();

        public static Typeface getTypefaceForStyle(int style) {
            switch (style){
                case 1: return loadTypeface("NotoSans-Regular.ttf");
                case 2: return loadTypeface("DIN-BlackItalicAlt.otf");
                // Combining default and case 0 sends unknown style numbers to the same file as 0.
                default:case 0: return loadTypeface("Neo Sans Std Medium TR.otf");
            }
        }

        public static Typeface loadTypeface(String assetName) {
            Typeface typeface = cache.get(assetName);
            if (typeface == null) {
                try {
                    // The assets come from the application context, so cached typefaces are not
                    // tied to any one view's context.
                    typeface = Typeface.createFromAsset(App.getAppContext().getAssets(), assetName);
                } catch (Exception e) {
                    // A failed load returns null without caching anything, so each later call for
                    // that file tries to load it again.
                    return null;
                }
                cache.put(assetName, typeface);
            }
            return typeface;
        }
    }
}

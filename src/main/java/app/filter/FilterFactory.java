/*
 * Builds GPUImage filter chains for numbered effects. Each effect is a GPUImageFilterGroup whose
 * members are added in a fixed order and run in that order on the image. Shader sources come from
 * decryptString, which is called again for every filter each time a chain is built.
 * createFilterChain is the entry point. Its only outside state is the application context used
 * when loading shaders and the subscription status read from SubscribeManager.
 */
package app.filter;

import android.util.Base64;

import carton.emoji.aging.camera.R;

import app.util2.DesUtils;
import app.filter.art.ArtFilter;
import app.filter.base.ToneFilter;
import app.filter.base.ShadeFilter;
import app.filter.color.SaturationContrastFilter;
import app.filter.color.ColorLookupFilter;
import app.filter.color.ColorCurveFilter;
import app.filter.color.ColorBlendFilter;
import app.filter.color.ColorAdjustFilter;
import app.filter.color.ColorOverlayFilter;
import app.filter.color.ColorTintFilter;
import app.filter.effect.ContrastBrightnessFilter;
import app.filter.effect.IntensityThresholdFilter;
import app.filter.effect.SizeRadiusFilter;
import app.filter.effect.ParamFilter;
import app.filter.lookup.LookupFilter;
import app.filter.mask.MaskFilter;
import app.filter.misc.PixelFilter;
import app.filter.misc.ShadowFilter;
import app.filter.overlay.OverlayFilter;
import app.filter.paper.PaperFilter;
import app.filter.paper.PaperTextureFilter;
import app.filter.paper.PaperEdgeFilter;
import app.filter.paper.PaperGrainFilter;
import app.filter.paper.PaperFoldFilter;
import app.filter.sketch.SketchEdgeFilter;
import app.filter.sketch.SketchShadeFilter;
import app.filter.texel.TexelFilter;
import app.filter.texel.TexelSizeFilter;

import app.subscribe.SubscribeManager;

import face.master.app.application.App;

import gpu.filter.StrengthFilter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

public class FilterFactory {
	/**
	 * Base64-decodes str and reads the bytes as a String in the platform charset. That text is
	 * passed with the application context to GPUImageFilter.loadShader, and the loaded text is
	 * handed to DesUtils.desDecrypt, whose result is returned unchanged. A failure in any of the
	 * three steps reaches the caller.
	 */
	public static String decryptString(String str) {
		byte[] decode = Base64.decode(str, Base64.DEFAULT);
		String resolveString = GPUImageFilter.loadShader(new String(decode),
				App.getAppContext());
		return DesUtils.desDecrypt(resolveString);
	}

	/**
	 * Returns a new group on every call, so callers never share filter instances between chains.
	 */
	public static GPUImageFilter createFilterChain(int filterId) {
		GPUImageFilterGroup filterChain = new GPUImageFilterGroup();

		// There is no default branch. An id outside 0 to 16, negative ids included, leaves the
		// group empty. If the user is not subscribed, the group then holds only the StrengthFilter
		// added below.
		switch (filterId) {
		// Id 0 is the untouched image: one default GPUImageFilter with the library's pass-through
		// shaders. It is also the only id the subscription check below leaves alone.
		case 0:
			filterChain.addFilter(new GPUImageFilter());
			break;
		case 1:
			// The vertex shader copies each vertex position and texture coordinate through
			// unchanged. Cases 1 to 3 therefore differ only in their fragment shader.
			filterChain.addFilter(new GPUImageFilter(
					"attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
					decryptString("")));
			break;
		case 2:
			filterChain.addFilter(new GPUImageFilter(
					"attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
					decryptString("")));
			break;
		case 3:
			filterChain.addFilter(new GPUImageFilter(
					"attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
					decryptString("")));
			break;
		// Order inside a case is the order of rendering. Each filter reads the previous filter's
		// output, so reordering or inserting lines changes the result.
		case 4:
			filterChain.addFilter(new ToneFilter(decryptString("")));

			filterChain.addFilter(new ContrastBrightnessFilter(decryptString(""), R.drawable.lookup_park));

			filterChain.addFilter(new IntensityThresholdFilter(decryptString(""),  2.0f, 0.0f, 1));

			filterChain.addFilter(new ShadeFilter(decryptString("")));

			filterChain.addFilter(new ParamFilter(-4.0f, 1.0f));
			break;
		case 5:
			filterChain.addFilter(new IntensityThresholdFilter(decryptString(""),  6.0f, 0.05f, 1));

			filterChain.addFilter(new PixelFilter(decryptString("")));

			filterChain.addFilter(new ShadowFilter(decryptString("")));

			filterChain.addFilter(new ParamFilter(-4.0f, 1.0f));
			filterChain.addFilter(new ContrastBrightnessFilter(decryptString(""), R.drawable.artfilter_vamvaki));

			break;
		// Cases 6, 9 and 12 build the same three-step chain with the same threshold and
		// ParamFilter arguments. They differ only in the integer passed to ArtFilter: 8, 11 and 7.
		case 6:
			filterChain.addFilter(new IntensityThresholdFilter(decryptString(""), 1.5f, 0.03f, 2));

			filterChain.addFilter(new ParamFilter(-4.0f, 1.0f));
			filterChain.addFilter(new ArtFilter(decryptString(""), 8));
			break;
		// ParamFilter(-4.0f, 1.0f) appears twice in this chain. Each instance acts at its own
		// position, after the threshold step and after the overlay step.
		case 7:
			filterChain.addFilter(new ColorAdjustFilter(decryptString("")));

			filterChain.addFilter(new IntensityThresholdFilter(decryptString(""), 15f, 0.0f, 1));

			filterChain.addFilter(new ParamFilter(-4.0f, 1.0f));
			filterChain.addFilter(new ColorOverlayFilter(decryptString(""), R.drawable.artfilter_fabric));

			filterChain.addFilter(new ParamFilter(-4.0f, 1.0f));
			filterChain.addFilter(new ColorTintFilter(decryptString("")));
			break;
		// This shares its first five steps with case 13. The exceptions are the three extra float
		// arguments to ContrastBrightnessFilter. The endings also differ: this case uses
		// SketchEdgeFilter, PaperFilter and SketchShadeFilter, while case 13 uses
		// PaperGrainFilter, PaperFilter and PaperFoldFilter.
		case 8:

			filterChain.addFilter(new ContrastBrightnessFilter(decryptString(""), R.drawable.artfilter_vamvaki, 0.0f, 0.8f, 0.15f));
			filterChain.addFilter(new PaperTextureFilter(decryptString("")));
			filterChain.addFilter(new PaperEdgeFilter(decryptString("")));

			filterChain.addFilter(new IntensityThresholdFilter(decryptString(""),  1.0f, 0.05f, 2));
			filterChain.addFilter(new ParamFilter(-4.0f, 1.0f));
			filterChain.addFilter(new SketchEdgeFilter(decryptString("")));

			filterChain.addFilter(new PaperFilter(decryptString("")));
			filterChain.addFilter(new SketchShadeFilter(decryptString("")));
			break;
		case 9:

			filterChain.addFilter(new IntensityThresholdFilter(decryptString(""), 1.5f, 0.03f, 2));

			filterChain.addFilter(new ParamFilter(-4.0f, 1.0f));
			filterChain.addFilter(new ArtFilter(decryptString(""), 11));
			break;
		case 10:
			filterChain.addFilter(new ContrastBrightnessFilter(decryptString(""), R.drawable.artfilter_malako,   1.0f, 1.0f,-0.05f));

			filterChain.addFilter(new IntensityThresholdFilter(decryptString(""), 1.0f, 0.03f, 1));

			filterChain.addFilter(new LookupFilter(decryptString(""), R.drawable.artfilter_fabric));

			filterChain.addFilter(new SizeRadiusFilter(decryptString(""), 2.0f,2.0f));

			break;
		case 11:
			filterChain.addFilter(new IntensityThresholdFilter(decryptString(""), 2.0f, 0.01f, 1));
			filterChain.addFilter(new ParamFilter(-4.0f, 1.0f));
			filterChain.addFilter(new MaskFilter(decryptString(""), R.drawable.artfilter_water));
			filterChain.addFilter(new ContrastBrightnessFilter(decryptString(""), R.drawable.lut_redblue));
			break;
		case 12:
			filterChain.addFilter(new IntensityThresholdFilter(decryptString(""), 1.5f, 0.03f, 2));
			filterChain.addFilter(new ParamFilter(-4.0f, 1.0f));
			filterChain.addFilter(new ArtFilter(decryptString(""), 7));
			break;
		case 13:
			filterChain.addFilter(new ContrastBrightnessFilter(decryptString(""), R.drawable.artfilter_vamvaki));

			filterChain.addFilter(new PaperTextureFilter(decryptString("")));
			filterChain.addFilter(new PaperEdgeFilter(decryptString("")));

			filterChain.addFilter(new IntensityThresholdFilter(decryptString(""), 1.0f, 0.05f, 2));
			filterChain.addFilter(new ParamFilter(-4.0f, 1.0f));

			filterChain.addFilter(new PaperGrainFilter(decryptString("")));
			filterChain.addFilter(new PaperFilter(decryptString("")));
			filterChain.addFilter(new PaperFoldFilter(decryptString("")));
			break;
		case 14:

			filterChain.addFilter(new SaturationContrastFilter(decryptString("")));
			filterChain.addFilter(new ParamFilter(-4.0f, 1.0f));
			filterChain.addFilter(new ColorLookupFilter(decryptString(""), R.drawable.art_filter_chalk));

			filterChain.addFilter(new IntensityThresholdFilter(decryptString(""), 14.0f, 0.03f, 1));

			filterChain.addFilter(new ColorCurveFilter(decryptString("")));
			filterChain.addFilter(new ColorBlendFilter(decryptString("")));
			break;
		// Unlike the other cases, this chain starts with ParamFilter before any shader-based
		// filter, and it uses it a second time before TexelSizeFilter.
		case 15:
			filterChain.addFilter(new ParamFilter(-4.0f, 1.0f));
			filterChain.addFilter(new ContrastBrightnessFilter(decryptString(""), R.drawable.artfilter_vamvaki));


			filterChain.addFilter(new IntensityThresholdFilter(decryptString(""),  2.0f, 0.0f, 1));

			filterChain.addFilter(new TexelFilter(decryptString("")));

			filterChain.addFilter(new ParamFilter(-4.0f, 1.0f));
			filterChain.addFilter(new TexelSizeFilter(decryptString("")));
			break;
		case 16:
			// SizeRadiusFilter is given 2.0f and 3.0f here, while case 10 passes 2.0f and 2.0f.
			filterChain.addFilter(new SizeRadiusFilter(decryptString(""), 2.0f,3.0f));

			filterChain.addFilter(new ContrastBrightnessFilter(decryptString(""), R.drawable.artfilter_lut_malako));

			filterChain.addFilter(new IntensityThresholdFilter(decryptString(""), 2.0f, 0.03f, 1));

			filterChain.addFilter(new OverlayFilter(decryptString(""), R.drawable.artfilter_paint));
			filterChain.addFilter(new ParamFilter(-4.0f, 1.0f));
			break;

		}

		/*
		 * 如果滤镜不是原图，并且用户没有订阅，在滤镜后面添加StrengthFilter
		 */
		if (filterId != 0 && !SubscribeManager.isSubscribed()) {
			filterChain.addFilter(new StrengthFilter(10f));
		}

		// Returned as the GPUImageFilter supertype. Callers do not need to know the result is a
		// group.
		return filterChain;
	}
}

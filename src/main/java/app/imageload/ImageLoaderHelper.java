package app.imageload;

import android.content.Context;
import android.net.Uri;

import carton.emoji.aging.camera.R;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.util.Util;

import app.util2.ResourceUtils;

import face.master.app.application.App;

public class ImageLoaderHelper {

    /**
     * An exception from open is only printed; getUri is still read afterwards and passed to the
     * builder.
     */
    public static MediaSource buildImageRequest(int resId) {

        DefaultDataSourceFactory option = new DefaultDataSourceFactory(App.getAppContext(),
                Util.getUserAgent(App.getAppContext(), ResourceUtils.getString(R.string.app_name)));

        DataSpec req = new DataSpec(RawResourceDataSource.buildRawResourceUri(resId));
        RawResourceDataSource dataSource = new RawResourceDataSource(App.getAppContext());
        try {
            dataSource.open(req);
        } catch (RawResourceDataSource.RawResourceDataSourceException e) {
            e.printStackTrace();
        }

        Uri cover = dataSource.getUri();

        return new ProgressiveMediaSource.Factory(option).createMediaSource(cover);
    }

    /**
     * Wraps the adaptive track selection factory in a track selector and builds the player for
     * context with it.
     */
    public static SimpleExoPlayer createImageLoader(Context context) {
        AdaptiveTrackSelection.Factory configBuilder = new AdaptiveTrackSelection.Factory();

        return new SimpleExoPlayer.Builder(context)
                .setTrackSelector(new DefaultTrackSelector(context, configBuilder)).build();
    }
}

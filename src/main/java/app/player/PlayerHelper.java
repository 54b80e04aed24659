/*
 * Builds ExoPlayer parts from app resources. buildRawMediaSource turns a raw resource id into a
 * progressive media source, and createPlayer builds a SimpleExoPlayer with an adaptive track
 * selector. The two share no state, so either can be called alone.
 */
package app.player;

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

public class PlayerHelper {

    /**
     * An exception from open is only printed; getUri is still read afterwards and passed to the
     * builder.
     */
    public static MediaSource buildRawMediaSource(int resId) {

        // The user agent is built from the app name string; DefaultDataSourceFactory also reads
        // raw resource URIs, which the progressive source needs when the player loads.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(App.getAppContext(),
                Util.getUserAgent(App.getAppContext(), ResourceUtils.getString(R.string.app_name)));

        DataSpec dataSpec = new DataSpec(RawResourceDataSource.buildRawResourceUri(resId));
        RawResourceDataSource dataSource = new RawResourceDataSource(App.getAppContext());
        try {
            // Opening resolves the raw resource URI that getUri reports below; this data source is
            // used only to obtain that URI.
            dataSource.open(dataSpec);
        } catch (RawResourceDataSource.RawResourceDataSourceException e) {
            e.printStackTrace();
        }

        Uri uri = dataSource.getUri();

        // The factory reads the resource again through its own data source once the player
        // prepares this source.
        return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
    }

    /**
     * Wraps the adaptive track selection factory in a track selector and builds the player for
     * context with it.
     */
    public static SimpleExoPlayer createPlayer(Context context) {
        // With the adaptive factory, DefaultTrackSelector can switch between track variants as
        // bandwidth changes.
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();

        return new SimpleExoPlayer.Builder(context)
                .setTrackSelector(new DefaultTrackSelector(context, trackSelectionFactory)).build();
    }
}

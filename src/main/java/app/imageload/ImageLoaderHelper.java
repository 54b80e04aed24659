package app.imageload;

import android.content.Context;
import android.net.Uri;

import carton.emoji.aging.camera.R;

import e.g.a.b.J;
import e.g.a.b.h.h_2;
import e.g.a.b.h.j_2;
import e.g.a.b.j.d_2;
import e.g.a.b.l.i_2;
import e.g.a.b.l.l_2;
import e.g.a.b.l.n;
import e.g.a.b.l.v;
import e.g.a.b.m.D;

import app.util2.ResourceUtils;

import face.master.app.application.App;

public class ImageLoaderHelper {

    /**
     * An exception from a is only printed; getUri is still read afterwards and passed to the
     * builder.
     */
    public static j_2 buildImageRequest(int resId) {

        n option = new n(App.getAppContext(),
                D.s(App.getAppContext(), ResourceUtils.getString(R.string.app_name)));

        i_2 req = new i_2(v.lh(resId));
        v dataSource = new v(App.getAppContext());
        try {
            dataSource.a(req);
        } catch (v.a_2 e) {
            e.printStackTrace();
        }

        Uri cover = dataSource.getUri();

        return new h_2.a_2(option).r(cover);
    }

    /**
     * Wraps a new l_2 in the config builder and passes the result, together with context, to
     * j_2.a.
     */
    public static J createImageLoader(Context context) {
        e.g.a.b.j.a_2.a_3 configBuilder = new e.g.a.b.j.a_2.a_3(
                new l_2());

        return e.g.a.b.j_2.a(context, new d_2(configBuilder));
    }
}

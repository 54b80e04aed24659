/*
 * Compares two faces by sending both cached duel photos in one scan request. DuelResultObserver
 * publishes the returned face list through the inherited scanList. The photos are read only when
 * the Observable is subscribed, not when loadDuelImages builds it.
 */
package app.photo;

import androidx.lifecycle.ViewModelProviders;

import app.util2.FileUtils;
import app.util2.ScheduleUtil;
import app.remote.RemoteClient;

import face.model.MultiImageRequest;
import face.master.app.common.base.BaseActivity;

import java.util.Arrays;

import rx.Observable;

public class DuelViewModel extends ScanViewModel {

    public static DuelViewModel obtain(BaseActivity activity) {
        return ViewModelProviders.of(activity).get(DuelViewModel.class);
    }

    public void loadDuelImages() {

        Observable.create((Observable.OnSubscribe<MultiImageRequest>) emitter -> {
            String img0 = FileUtils.readCacheBase64("duel_one.jpg");
            String img1 = FileUtils.readCacheBase64("duel_two.jpg");

            MultiImageRequest request = new MultiImageRequest();
            // This order fixes the image positions in the request: duel_one.jpg first, then
            // duel_two.jpg.
            request.imageBase64List = Arrays.asList(img0, img1);

            emitter.onNext(request);
        }).flatMap(request -> {
            return RemoteClient.getInstance().scan(request);
        }).map(faceResult -> faceResult.faceList).compose(ScheduleUtil.getTransformer()).subscribe(new DuelResultObserver(this));
    }

}

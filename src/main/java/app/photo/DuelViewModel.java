package app.photo;

import b.p.D;

import app.util2.FileUtils;
import app.util2.ScheduleUtil;
import app.remote.RemoteClient;

import face.model.MultiImageRequest;
import face.master.app.common.base.BaseActivity;

import java.util.Arrays;

public class DuelViewModel extends ScanViewModel {

    public static DuelViewModel obtain(BaseActivity activity) {
        return D.b(activity).a(DuelViewModel.class);
    }

    /**
     * Sends both cached duel images in one request, in order one then two. Only the face list of
     * the result reaches the observer.
     */
    public void loadDuelImages() {

        k.h_2.b((k.h_2.a_2<MultiImageRequest>) emitter -> {
            String img0 = FileUtils.readCacheBase64("duel_one.jpg");
            String img1 = FileUtils.readCacheBase64("duel_two.jpg");

            MultiImageRequest request = new MultiImageRequest();
            request.imageBase64List = Arrays.asList(img0, img1);

            emitter.onNext(request);
        }).c(request -> {
            return RemoteClient.getInstance().scan(request);
        }).d(faceResult -> faceResult.faceList).a(ScheduleUtil.getTransformer()).c(new DuelResultObserver(this));
    }

}

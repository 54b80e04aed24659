package app.photo;

import b.p.D;

import app.util2.FileUtils;
import app.util2.ScheduleUtil;
import app.remote.RemoteClient;

import face.model.FaceResult;
import face.model.ImageRequest;

import face.master.app.common.base.BaseActivity;

import java.io.File;

public class OlderViewModel extends ScanViewModel {

    public b.p.t<File> resultFile = new b.p.t<>();


    /**
     * Reads "older.jpg" from the cache when the emitter runs and sends it to queryOlder.
     * updateList controls whether the face list is also published.
     */
    public void generateOlderImage(boolean updateList) {

        k.h_2.b((k.h_2.a_2<ImageRequest>) emitter -> {
            ImageRequest request = new ImageRequest();
            request.imageBase64 = FileUtils.readCacheBase64("older.jpg");
            emitter.onNext(request);
        }).c(request -> {
            return RemoteClient.getInstance().queryOlder(request);
        }).a(ScheduleUtil.<FaceResult>getTransformer()).c(new OlderResultObserver(this, updateList));
    }

    public b.p.t<File> getResultFileLiveData() {
        return resultFile;
    }

    /**
     * Raw-typed static access to resultFile, used by OlderResultObserver.
     */
    public static b.p.t resultFileOf(OlderViewModel viewModel) {
        return viewModel.resultFile;
    }

    public static OlderViewModel obtain(BaseActivity activity) {

        return D.b(activity).a(OlderViewModel.class);
    }

}

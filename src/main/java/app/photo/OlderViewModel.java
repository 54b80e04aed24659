/*
 * Adds a result-file LiveData to the scan view model. It fills that LiveData by sending the cached
 * photo older.jpg to the remote aging service, and OlderResultObserver publishes the outcome.
 */
package app.photo;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import app.util2.FileUtils;
import app.util2.ScheduleUtil;
import app.remote.RemoteClient;

import face.model.FaceResult;
import face.model.ImageRequest;

import face.master.app.common.base.BaseActivity;

import java.io.File;

import rx.Observable;

public class OlderViewModel extends ScanViewModel {

    public MutableLiveData<File> resultFile = new MutableLiveData<>();


    /**
     * updateList decides whether the response's face list also replaces scanList. The photo is
     * read only when the Observable is subscribed.
     */
    public void generateOlderImage(boolean updateList) {

        Observable.create((Observable.OnSubscribe<ImageRequest>) emitter -> {
            ImageRequest request = new ImageRequest();
            request.imageBase64 = FileUtils.readCacheBase64("older.jpg");
            emitter.onNext(request);
        }).flatMap(request -> {
            return RemoteClient.getInstance().queryOlder(request);
        }).compose(ScheduleUtil.<FaceResult>getTransformer()).subscribe(new OlderResultObserver(this, updateList));
    }

    public MutableLiveData<File> getResultFileLiveData() {
        return resultFile;
    }

    public static OlderViewModel obtain(BaseActivity activity) {

        return ViewModelProviders.of(activity).get(OlderViewModel.class);
    }

}

/*
 * Requests generated baby images from the remote service, using the two cached parent photos, and
 * publishes the results through LiveData. generateBabyPreview calls step one, posts a small
 * preview bitmap and keeps the returned file name in resultId. generateBabyDefault calls step two,
 * and buildRequest attaches that resultId, so step two carries the name step one returned.
 * generateBabyImage makes a single call and updates both the face list and the file.
 * BabyResultObserver's two flags choose which LiveData each flow updates.
 */
package app.photo;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import app.util2.BitmapUtils;
import app.util2.FileUtils;
import app.util2.ListUtils;
import app.util2.ScheduleUtil;
import app.remote.RemoteClient;

import face.model.BabyRequest;
import face.model.FaceResult;

import face.master.app.common.base.BaseActivity;

import java.io.File;

import rx.Observable;
import rx.functions.Action1;

public class BabyViewModel extends ScanViewModel {

    public MutableLiveData<Bitmap> resultBitmap = new MutableLiveData<>();
    public MutableLiveData<File> resultFile = new MutableLiveData<>();
    /**
     * Overwritten by each preview response, possibly with null. Only a non-empty value is copied
     * into later requests.
     */
    public String resultId;

    public static BabyViewModel obtain(BaseActivity activity) {

        return ViewModelProviders.of(activity).get(BabyViewModel.class);
    }

    /**
     * BabyRequest receives height before width, the reverse of this method's parameter order.
     */
    public void generateBabyImage(int width, int height) {
        buildRequest(new BabyRequest(height, width))
                .flatMap(babyRequest -> {
                    return RemoteClient.getInstance().createBaby(babyRequest);
                })
                .compose(ScheduleUtil.<FaceResult>getTransformer())
                .subscribe(new BabyResultObserver(true, true));
    }

    public void generateBabyPreview(int width, int height) {
        buildRequest(new BabyRequest(height, width))
                .flatMap(babyRequest -> {
                    return RemoteClient.getInstance().babyStep1(babyRequest);
                })
                .doOnNext((Action1<FaceResult>) faceResult -> {
                    if (!TextUtils.isEmpty(faceResult.result)) {
                        byte[] bytes = Base64.decode(faceResult.result, Base64.DEFAULT);
                        resultBitmap.postValue(BitmapUtils.loadSmallBitmap(bytes));
                    }
                    resultId = faceResult.babyFileName;
                })
                .compose(ScheduleUtil.<FaceResult>getTransformer())
                .subscribe(new BabyResultObserver(true, false));
    }

    public MutableLiveData<File> getResultFileLiveData() {
        return resultFile;
    }

    public MutableLiveData<Bitmap> getResultBitmapLiveData() {
        return resultBitmap;
    }

    public void generateBabyDefault() {
        buildRequest(new BabyRequest())
                .flatMap(babyRequest -> {
                    return RemoteClient.getInstance().babyStep2(babyRequest);
                })
                .compose(ScheduleUtil.<FaceResult>getTransformer())
                .subscribe(new BabyResultObserver(false, true));
    }

    /**
     * The cache files and resultId are read when the Observable is subscribed, not when it is
     * built.
     */
    public final Observable<BabyRequest> buildRequest(BabyRequest request) {
        return Observable.create((Observable.OnSubscribe<BabyRequest>) emitter -> {
            request.templateImageBase64 = FileUtils.readCacheBase64("baby_dad.jpg");
            request.mergeImageBase64 = FileUtils.readCacheBase64("baby_mom.jpg");
            if (!TextUtils.isEmpty(resultId)) {
                request.babyFileName = resultId;
            }
            emitter.onNext(request);
        });
    }


    /**
     * Preview passes (true, false), default passes (false, true), and the full image call passes
     * (true, true).
     */
    private class BabyResultObserver extends ScheduleUtil.ErrorLoggingSubscriber<FaceResult> {

        public boolean updateList;
        public boolean updateFile;

        public BabyResultObserver(boolean updateList, boolean updateFile) {
            this.updateList = updateList;
            this.updateFile = updateFile;
        }

        /**
         * setValue must run on the main thread, so this relies on the transformer delivering
         * results there. An empty face list is published as null, the same value an error
         * produces.
         */
        @Override
        public void onNext(FaceResult faceResult) {
            if (updateList) {
                if (ListUtils.isEmpty(faceResult.faceList)) {
                    scanList.setValue(null);
                } else {
                    scanList.setValue(faceResult.faceList);
                }
            }

            if (updateFile) {
                if (TextUtils.isEmpty(faceResult.result)) {
                    resultFile.setValue(null);
                } else {
                    byte[] bytes = Base64.decode(faceResult.result, Base64.DEFAULT);
                    // Each successful result overwrites the same cache file.
                    File file = FileUtils.getCacheFile("result_baby.jpg");
                    FileUtils.writeBytes(file, bytes);
                    resultFile.setValue(file);
                }
            }
        }

        /**
         * After the base class handles the error, each LiveData this observer owns receives null.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (updateFile) {
                resultFile.setValue(null);
            }
            if (updateList) {
                scanList.setValue(null);
            }
        }
    }
}

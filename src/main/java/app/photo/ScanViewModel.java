/*
 * Base view model for the face features. It holds the scanList LiveData, scans a single image
 * through the remote service, and keeps a daily scan counter per type in the user preferences.
 * recordScan increments that counter and restarts it at 1 on a new day. isScanLimitReached and
 * hasScanQuota read the counter.
 */
package app.photo;

import android.text.format.DateUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import app.util2.FileUtils;
import app.util2.ScheduleUtil;
import app.util2.SpHelper;
import app.remote.RemoteClient;

import face.model.FaceResult;
import face.model.MultiImageRequest;

import face.master.app.common.base.BaseActivity;

import java.io.File;
import java.util.Collections;
import java.util.List;

import rx.Observable;

public class ScanViewModel extends ViewModel {

    public MutableLiveData<List<FaceResult.FaceData>> scanList = new MutableLiveData<>();

    public static ScanViewModel obtain(BaseActivity activity) {

        return ViewModelProviders.of(activity).get(ScanViewModel.class);
    }

    /**
     * Ignores the date. Example: a count of 3 with 3 stored scans returns true, and with 4 stored
     * it returns false. A count of zero or less returns false.
     */
    public boolean hasScanQuota(String type, int count) {
        if (count <= 0) {
            return false;
        }

        SpHelper instance = SpHelper.openReadingUser();
        String keyCount = "today_scan_count_" + type;
        int today_scan_count = instance.getInt(keyCount, 0);
        return today_scan_count <= count;
    }

    /**
     * When the last scan was not today, the stored count is reset to 0 and false is returned. A
     * type that was never scanned has time 0, which is not today. Otherwise the limit is reached
     * at 10 scans.
     */
    public boolean isScanLimitReached(String type) {

        SpHelper instance = SpHelper.openReadingUser();
        String keyCount = "today_scan_count_" + type;
        int today_scan_count = instance.getInt(keyCount, 0);

        boolean today = DateUtils.isToday(instance.getLong("last_scan_time_" + type, 0));
        if (!today) {
            instance.putInt("today_scan_count_" + type, 0);
            return false;
        }
        return today_scan_count >= 10;
    }

    /**
     * @param type 扫描类型
     */
    public void recordScan(String type) {
        // Example: with 2 scans stored today, this call stores 3. If the last scan was yesterday,
        // the count restarts at 1. The time is updated on every call.
        SpHelper instance = SpHelper.openReadingUser();
        String keyCount = "today_scan_count_" + type;
        int today_scan_count = instance.getInt(keyCount, 0);
        boolean today = DateUtils.isToday(instance.getLong("last_scan_time_" + type, 0));
        if (today) {
            today_scan_count += 1;
        } else {
            today_scan_count = 1;
        }
        instance.putInt("today_scan_count_" + type, today_scan_count);
        instance.putLong("last_scan_time_" + type, System.currentTimeMillis());
    }

    public MutableLiveData<List<FaceResult.FaceData>> getScanList() {
        return scanList;
    }

    public void scanImage(File img) {
        Observable.create((Observable.OnSubscribe<MultiImageRequest>) emitter -> {
            MultiImageRequest request = new MultiImageRequest();
            request.imageBase64List = Collections.singletonList(FileUtils.readBase64(img));
            emitter.onNext(request);
        }).flatMap(request -> {
            return RemoteClient.getInstance().scan(request);
        }).map(faceResult -> faceResult.faceList)
                .compose(ScheduleUtil.<List<FaceResult.FaceData>>getTransformer()).subscribe(new ScanListObserver(this));
    }

}

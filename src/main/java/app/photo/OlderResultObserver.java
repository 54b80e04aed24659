/*
 * Handles the aged-face response for OlderViewModel. It publishes the detected face list only when
 * updateList is set, and always decodes the base64 result image into a cache file and publishes
 * that file. On error it publishes null for the file, and also for the list when updateList is
 * set.
 */
package app.photo;

import android.text.TextUtils;
import android.util.Base64;

import app.util2.FileUtils;
import app.util2.ListUtils;
import app.util2.ScheduleUtil;

import face.model.FaceResult;

import java.io.File;

public class OlderResultObserver extends ScheduleUtil.ErrorLoggingSubscriber<FaceResult> {

    public final OlderViewModel viewModel;
    public final boolean updateList;

    public OlderResultObserver(OlderViewModel viewModel, boolean updateList) {
        this.viewModel = viewModel;
        this.updateList = updateList;
    }

    @Override
    public void onNext(FaceResult faceResult) {

        if (updateList) {
            if (ListUtils.isEmpty(faceResult.faceList)) {
                viewModel.scanList.setValue(null);
            } else {
                viewModel.scanList.setValue(faceResult.faceList);
            }
        }

        // An empty result gives a null file, the same value an error gives. Otherwise
        // result_older.jpg is overwritten on each success.
        if (TextUtils.isEmpty(faceResult.result)) {
            viewModel.resultFile.setValue(null);
        } else {
            byte[] bytes = Base64.decode(faceResult.result, Base64.DEFAULT);
            File file = FileUtils.getCacheFile("result_older.jpg");
            FileUtils.writeBytes(file, bytes);
            viewModel.resultFile.setValue(file);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        viewModel.resultFile.setValue(null);
        if (updateList) {
            viewModel.scanList.setValue(null);
        }
    }
}

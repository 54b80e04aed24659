/*
 * Puts a duel scan's face list into the view model's scanList. On failure, the base class handles
 * the error and then null is published.
 */
package app.photo;

import face.model.FaceResult;

import app.util2.ScheduleUtil;

import java.util.List;

public class DuelResultObserver extends ScheduleUtil.ErrorLoggingSubscriber<List<FaceResult.FaceData>> {

    public final DuelViewModel viewModel;

    public DuelResultObserver(DuelViewModel viewModel) {
        this.viewModel = viewModel;


    }

    @Override
    public void onNext(List<FaceResult.FaceData> list) {
        viewModel.scanList.setValue(list);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        viewModel.scanList.setValue(null);

    }
}

/*
 * Records statistics locally and uploads them to the server, deleting a record's local file only
 * after the server reports success. uploadBehavior and uploadExtension first save one record to
 * disk, then try a single upload. A success schedules uploadPending after 3 to 5 seconds. A
 * failure calls startCooldown, which blocks single uploads for 30 seconds through the shared
 * isBusy flag. uploadPending reads the readable stored records of the three types through
 * loadStatistics and hands each non-empty list to uploadBatch, at most once per 60 seconds as
 * tracked by lastUploadTime. Records whose upload fails stay on disk and are retried by a later
 * pending pass.
 */
package app.statistic;

import app.core.SdkManager;
import app.network.ApiClient;
import app.network.ApiResponse;
import app.statistic.model.BaseStatistic;
import app.statistic.model.BehaviorStatistic;
import app.statistic.model.ExtensionStatistic;
import app.statistic.model.AdStatistic;
import app.util.FileUtils;
import app.util.ListUtils;
import app.util.LogUtils;
import app.util.SchedulerUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * 统计上传器
 */
public class StatisticUploader {

    /**
     * Evaluated once when the class loads, so it uses whatever SdkManager.getUserInfo() returns at
     * that moment.
     */
    public static String TAG = SdkManager.getUserInfo().logTag + "Statistic";

    /**
     * Set by startCooldown and cleared 30 seconds later. While it is true, uploadBehavior and
     * uploadExtension only save their record to disk. uploadPending does not check it.
     */
    public static boolean isBusy = false;
    /**
     * Pending task that clears isBusy, kept so that a new cooldown can cancel it and restart the
     * 30 seconds.
     */
    public static Subscription resetSubscription;
    /**
     * Time in ms of the last uploadPending pass that went ahead. It starts at 0, so the first call
     * passes the 60-second check.
     */
    public static long lastUploadTime;

    // 用户行为统计上传
    public static void uploadBehavior(String... params) {
        // The params fill the operation field and up to three values in order. The constructor
        // also stamps clientTime, which names the file.
        final BehaviorStatistic statistic = new BehaviorStatistic(params);  // 创建行为统计
        // Saved before any upload, so the record survives a failed or skipped upload and can be
        // picked up by uploadPending later.
        FileUtils.writeObject(statistic.getFile(), statistic);  // 写入文件

        // 若未禁用上传,且不在暂停期间,则上传该统计
        if (!SdkManager.getConfig().isUploadDisabled() && isBusy == false) {
            // 向服务端发送统计信息
            ApiClient.getInstance().reportBehavior(statistic)
                    .onErrorReturn(t -> null)
                    .subscribe(response -> onUploadResult(response, statistic));  // 上传完成后的回调
        }
    }

    // 推广统计上传
    public static void uploadExtension(String link) {
        // 创建推广统计
        final ExtensionStatistic statistic = new ExtensionStatistic(link);
        // 写入文件
        FileUtils.writeObject(statistic.getFile(), statistic);
        // 若未禁用上传,且不在暂停期间,则上传该统计
        if (!SdkManager.getConfig().isUploadDisabled() && isBusy == false) {
            // 向服务器发送统计信息
            ApiClient.getInstance().reportExtension(statistic)
                    .onErrorReturn(t -> null)
                    .subscribe(response -> onUploadResult(response, statistic));
        }
    }

    // 单条上传结果的回调
    public static void onUploadResult(ApiResponse response, BaseStatistic statistic) {
        // A null response comes from the callers' onErrorReturn, so a network error takes the
        // failure branch.
        if (response != null && response.success == true) {
            LogUtils.info(TAG, "统计上传成功 ----> " + statistic);
            // Only a confirmed success removes the local copy. On failure the file stays for a
            // later batch pass.
            FileUtils.delete(statistic.getFile());
            // Waits a random 3000 to 5000 ms on the io scheduler (e.g. random 0.25 gives 3500 ms),
            // then tries to flush older stored records. uploadPending's own 60-second guard may
            // make that call do nothing.
            Observable.timer((long) (3000 + Math.random() * 2000), TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .subscribe(aLong -> uploadPending());
        } else {
            LogUtils.warn(TAG, "统计上传失败 ----> " + statistic);
            startCooldown();
        }
    }

    // 批量上传统计,成功后删除本地文件
    public static void uploadBatch(Observable<ApiResponse> observable, final List<? extends BaseStatistic> list) {
        // For a null or empty list the observable is never subscribed, so nothing is sent or
        // deleted.
        if (ListUtils.isEmpty(list)) {
            return;
        }

        // Errors become null so that a failed request goes through the filter's failure branch
        // instead of reaching a subscribe that has no error handler.
        observable.onErrorReturn(t -> null)
                .filter(response -> {
                    // Success passes the response on and schedules the next pending pass. Failure
                    // starts the cooldown and drops the response, so no files are deleted.
                    if (response != null && response.success == true) {
                        Observable.timer((long) (3000 + Math.random() * 2000), TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .subscribe(aLong -> uploadPending());
                        LogUtils.info(TAG, "批量统计上传成功 ----> ");
                        return true;
                    } else {
                        LogUtils.warn(TAG, "批量统计上传失败");
                        startCooldown();
                        return false;
                    }
                }).flatMap(response -> Observable.from(list))
                .take(20)
                .subscribe(t -> {
                    // Each record reaching here has its file removed. Because of take(20), only
                    // the first 20 entries of the list are deleted per call, and any further ones
                    // stay on disk for a later pass.
                    LogUtils.info(TAG, "\t统计内容 ----> " + String.valueOf(t));
                    FileUtils.delete(t.getFile());
                });
    }

    // 上传失败后暂停上传30秒
    public static void startCooldown() {
        isBusy = true;
        // A cooldown that is already running is cancelled, so a repeated failure restarts the full
        // 30 seconds instead of ending at the first timer.
        if (resetSubscription != null && !resetSubscription.isUnsubscribed()) {
            resetSubscription.unsubscribe();
        }
        // runDelayed runs the reset on the main thread once the delay has passed.
        resetSubscription = SchedulerUtils.runDelayed(30000, () -> isBusy = false);
    }

    // 上传本地待上传的统计
    // 先从本地文件读取数据,两次上传至少间隔60秒
    public static synchronized void uploadPending() {
        // 若未禁用上传,则上传
        if (!SdkManager.getConfig().isUploadDisabled() && (System.currentTimeMillis() - lastUploadTime) >= 60000) {
            // The method is synchronized, so this check-and-stamp cannot interleave across
            // threads. The stamp is set before any files are loaded, so calls within the next 60 s
            // return at once even if this pass finds nothing.
            lastUploadTime = System.currentTimeMillis();

            final ApiClient client = ApiClient.getInstance();

            // Each type is loaded from its own directory and sent as a separate batch request, so
            // one type's failure does not cancel the others' requests.
            final List<BehaviorStatistic> behaviorStatistics = loadStatistics("behavior", BehaviorStatistic.class);
            if (!ListUtils.isEmpty(behaviorStatistics)) {
                uploadBatch(client.uploadBehaviors(behaviorStatistics), behaviorStatistics);
            }

            final List<AdStatistic> adStatistics = loadStatistics("ad", AdStatistic.class);
            if (!ListUtils.isEmpty(adStatistics)) {
                uploadBatch(client.uploadAds(adStatistics), adStatistics);
            }

            final List<ExtensionStatistic> extensionStatistics = loadStatistics("extension", ExtensionStatistic.class);
            if (!ListUtils.isEmpty(extensionStatistics)) {
                uploadBatch(client.uploadExtensions(extensionStatistics), extensionStatistics);
            }
        }
    }

    // 加载统计信息
    public static <T extends BaseStatistic> List<T> loadStatistics(String type, Class<T> cls) {
        // getStatDir has already created the directory. listFiles still gives null if the
        // directory cannot be listed.
        File[] files = BaseStatistic.getStatDir(type).listFiles();
        if (files == null || files.length == 0) {
            // Returns null rather than an empty list when there are no files. Callers test the
            // result with ListUtils.isEmpty.
            return null;
        }

        List<T> result = new ArrayList<>();
        for (File file : files) {
            // Files that fail to read or decode yield null and are skipped, but they are left on
            // disk.
            T statistic = FileUtils.readObject(file, cls);
            if (statistic != null) {
                result.add(statistic);
            }
        }

        // May be an empty list if every file was unreadable.
        return result;
    }
}

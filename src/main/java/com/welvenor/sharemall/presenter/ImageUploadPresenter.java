/*
 * Uploads a list of images for a ShareView and returns the resulting URLs through showList. submit
 * clears the collected URLs, then either compresses local files on an io thread first or goes
 * straight to the upload chain. uploadImages sends one file at a time, removing each sent path and
 * calling itself until the list is empty; finishUpload then ends the waiting state. Failures go
 * through showError, which ends the waiting state and shows a message. Every Rx chain is bound to
 * the view's DESTROY event, so the view must be an RxAppCompatActivity or an RxFragment.
 */
package com.welvenor.sharemall.presenter;

import android.graphics.Bitmap;

import com.welvenor.baselibrary.utils.ActivityStack;
import com.welvenor.baselibrary.utils.ImageUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.StringUtils;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.MultipartUtils;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.api.UploadApi;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.FileUrlEntity;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.contract.ShareContract;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MultipartBody;

public class ImageUploadPresenter implements ShareContract.SharePresenter {

    private ShareContract.ShareView view;

    /**
     * Holds the URLs gathered during one submit, in upload order; the upload callbacks append to
     * it and submit clears it.
     */
    private List<String> uploadedUrls = new ArrayList<>();

    public ImageUploadPresenter(ShareContract.ShareView view) {
        this.view = view;
    }

    /**
     * The null check matters because onDestroy clears view while a request may still be
     * delivering.
     */
    private void showError(String error) {
        if (view != null) {
            view.updateNoMore();
            view.showMessage(error);
        }
    }

    private void compressImages(final List<String> paths) {
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override public void subscribe(ObservableEmitter<List<String>> emitter) {
                try {
                    List<String> compressedPaths = new ArrayList<>();
                    for (String path : paths) {
                        // Any path containing "http" is passed through unchanged rather than
                        // decoded and compressed.
                        if (path.contains("http")) {
                            compressedPaths.add(path);
                        } else {
                            // Each compressed copy goes into the app cache's compress folder,
                            // named by the current time in milliseconds.
                            String cpath = ActivityStack.getContext()
                                    .getCacheDir() + "/compress/" + new Date().getTime() + ".jpg";
                            // The size target handed to compressToSize is 1048576 (1 * 1024 *
                            // 1024); the compressed bitmap is saved as JPEG.
                            if (ImageUtils.save(ImageUtils.compressToSize(ImageUtils.decodeFile(path), 1 * 1024 * 1024), cpath,
                                    Bitmap.CompressFormat.JPEG)) {
                                compressedPaths.add(cpath);
                            } else {
                                final String failed = StringUtils.getString(R.string.sharemall_failed_to_submit_pictures);
                                // The message is posted to the main thread because this loop runs
                                // on an io thread.
                                AndroidSchedulers.mainThread().scheduleDirect(() -> {
                                    if (view != null) {
                                        view.showMessage(failed);
                                    }
                                });
                                // The first save failure stops the loop, but the paths collected
                                // so far are still emitted and uploaded, so the waiting state stays.
                                break;
                            }
                        }
                    }
                    emitter.onNext(compressedPaths);
                    emitter.onComplete();
                } catch (Exception e) {
                    System.gc();
                    // An exception, for example from decoding a file, reaches onError below, which
                    // ends the waiting state with its message.
                    emitter.onError(e);
                }
            }
        }).observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .compose(view instanceof RxAppCompatActivity
                  ? ((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY)
                  : ((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY))
          .subscribe(new Observer<List<String>>() {
              @Override
              public void onSubscribe(Disposable d) {
              }

              @Override
              public void onNext(List<String> files) {
                  // The list is empty when the input was empty or when the first local image
                  // failed to save, so nothing is uploaded in those cases.
                  if (!ListUtils.isEmpty(files)) {
                      uploadImages(files);
                  } else {
                      showError(StringUtils.getString(R.string.sharemall_not_compress_image));
                  }
              }

              @Override
              public void onError(Throwable e) {
                  showError(e.getMessage());
              }

              @Override
              public void onComplete() {
              }
          });
    }

    // 逐张上传，每张完成后移出列表并继续上传剩余的图片
    private void uploadImages(List<String> paths) {
        // paths is consumed in place, so the caller's list is emptied as uploads succeed. For
        // example, with [a, b], a uploads and the list becomes [b]; b uploads and it becomes [];
        // the empty call then runs finishUpload.
        if (!ListUtils.isEmpty(paths)) {
            MultipartBody.Part filePart = MultipartUtils.createPart(paths.get(0));
            if (filePart != null) {
                ApiClient.create(UploadApi.class).upload(filePart)
                        .compose(view instanceof RxAppCompatActivity
                                ? ((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY)
                                : ((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY))
                        .compose(RxSchedulers.<BaseData<FileUrlEntity>>ioToMain())
                        .subscribe(new ApiObserver<BaseData<FileUrlEntity>>() {
                            @Override
                            protected void onError(ApiException e) {
                                showError(e.getErrorMessage());
                            }

                            @Override
                            public void onNext(BaseData<FileUrlEntity> data) {
                                // A non-zero errcode or a network error stops the chain and ends
                                // the waiting state. The remaining paths stay in the list and
                                // finishUpload is not called.
                                if (data.getErrcode() == 0) {
                                    // A success with no data still advances, so uploadedUrls can
                                    // end up shorter than the input list.
                                    if (data.getData() != null) {
                                        uploadedUrls.add(data.getData().getUrl());
                                    }
                                    paths.remove(0);
                                    uploadImages(paths);
                                } else {
                                    showError(data.getErrmsg());
                                }
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            } else {
                // When no part can be made, the raw path is recorded as its own URL and the chain
                // moves on without a request.
                uploadedUrls.add(paths.get(0));
                paths.remove(0);
                uploadImages(paths);
            }
        } else {
            finishUpload();
        }
    }

    private void finishUpload() {
        // showList receives the presenter's own uploadedUrls field, which the next submit clears.
        if (view != null) {
            view.updateNoMore();
            view.showList(uploadedUrls);
        }
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        view = null;
    }

    public void submit(List<String> images, boolean isCompress) {
        // submit uses view without a null check, so it must be called before onDestroy.
        view.showWarning(StringUtils.getString(R.string.sharemall_updating));
        // Clearing first keeps URLs from an earlier submit out of this one's result.
        uploadedUrls.clear();
        if (isCompress) {
            compressImages(images);
        } else {
            uploadImages(images);
        }
    }
}

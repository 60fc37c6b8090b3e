package com.welvenor.baselibrary.data.api;

import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.FileUrlEntity;
import okhttp3.MultipartBody;

import io.reactivex.Observable;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * File uploads.
 */
public interface UploadApi {

    /**
     * Uploads a file; answers its address.
     */
    @Multipart
    @POST("file/file-api/upload")
    Observable<BaseData<FileUrlEntity>> upload(@Part MultipartBody.Part file);
}

package com.welvenor.baselibrary.data.api;

import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.PlatformEntity;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Common calls: the platform's contacts.
 */
public interface CommonApi {

    /**
     * The platform contacts of a type.
     */
    @FormUrlEncoded
    @POST("member/platform-api/info")
    Observable<BaseData<PlatformEntity>> getPlatformInfo(@Field("type") String type);
}

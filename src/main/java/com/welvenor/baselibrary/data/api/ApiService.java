package com.welvenor.baselibrary.data.api;

import com.welvenor.baselibrary.data.entity.AgreementEntity;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.ImageCodeEntity;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The base library's common calls: agreements and the image captcha.
 */
public interface ApiService {

    /**
     * An agreement or help text by its type.
     */
    @FormUrlEncoded
    @POST("content/agreement-api/info")
    Observable<BaseData<AgreementEntity>> getAgreement(@Field("type") int type);

    /**
     * An image captcha for this phone.
     */
    @FormUrlEncoded
    @POST("member/user-api/image-code")
    Observable<BaseData<ImageCodeEntity>> getImageCode(@Field("phone") String phone);
}

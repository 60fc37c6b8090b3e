package com.welvenor.baselibrary.data.api;

import com.welvenor.baselibrary.data.entity.AgreementEntity;
import com.welvenor.baselibrary.data.entity.BaseData;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Agreements and help texts, by type.
 */
public interface AgreementApi {

    /**
     * An agreement or help text by its type.
     */
    @FormUrlEncoded
    @POST("content/agreement-api/info")
    Observable<BaseData<AgreementEntity>> getAgreement(@Field("type") int type);
}

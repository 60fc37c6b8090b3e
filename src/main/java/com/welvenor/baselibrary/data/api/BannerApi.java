package com.welvenor.baselibrary.data.api;

import com.welvenor.baselibrary.data.entity.BannerEntity;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.PageEntity;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Banners of a position.
 */
public interface BannerApi {

    /**
     * The banners of a position.
     */
    @FormUrlEncoded
    @POST("content/banner-api/index")
    Observable<BaseData<PageEntity<BannerEntity>>> getBanners(@Field("position") int position);

    /**
     * The banners of a position.
     */
    @FormUrlEncoded
    @POST("content/banner-api/index")
    Observable<BaseData<PageEntity<BannerEntity>>> getBannerList(@Field("position") int position);
}

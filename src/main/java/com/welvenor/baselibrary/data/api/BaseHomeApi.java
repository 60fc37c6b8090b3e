package com.welvenor.baselibrary.data.api;

import com.welvenor.baselibrary.data.entity.BannerEntity;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.PageEntity;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The home page's base calls.
 */
public interface BaseHomeApi {

    /**
     * The banners of a position.
     */
    @FormUrlEncoded
    @POST("content/banner-api/index")
    Observable<BaseData<PageEntity<BannerEntity>>> bannerList(@Field("position") int position);
}

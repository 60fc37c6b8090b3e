package com.welvenor.sharemall.data.api;

import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.sharemall.data.entity.floor.FloorPageEntity;
import com.welvenor.sharemall.data.entity.floor.NewFloorEntity;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Floor pages (home, store home and floor pages).
 */
public interface FloorApi {

    /**
     * The floors of a page: use_position is the page's position code, shop_id the store whose
     * home it is (null for the shop's own pages).
     */
    @FormUrlEncoded
    @POST("floor/floor-api/index")
    Observable<BaseData<FloorPageEntity<NewFloorEntity>>> getFloorPage(@Field("use_position") String use_position,
                                                                        @Field("shop_id") String shop_id);
}

package com.welvenor.baselibrary.data.api;

import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.CityChoiceEntity;
import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Provinces, cities and districts.
 */
public interface CityApi {

    /**
     * The provinces with their cities and districts (type 1: all three levels).
     */
    @FormUrlEncoded
    @POST("region/region-api/index")
    Observable<BaseData<List<CityChoiceEntity>>> listCity(@Field("type") int type);
}

/*
 * Declares Retrofit endpoints for share-moment materials: paged lists by show type or by item,
 * deleting and creating a material, and fetching item share data. Every method posts form fields
 * and returns an RxJava Observable of the BaseData envelope, so nothing is sent until a caller
 * subscribes.
 */
package com.welvenor.sharemall.data.api;

import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.sharemall.data.entity.ShareMallPageEntity;
import com.welvenor.sharemall.data.entity.floor.MaterialEntity;
import com.welvenor.sharemall.data.entity.good.ItemShareEntity;
import com.welvenor.sharemall.data.entity.sharemoment.ShareMomentEntity;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import io.reactivex.Observable;

public interface MaterialApi {

    /**
     * Nothing here tracks the page; each call sends whatever start_page and pages the caller
     * passes.
     */
    @FormUrlEncoded
    @POST("stuff/item-material-api/list")
    Observable<BaseData<ShareMallPageEntity<ShareMomentEntity>>> getShareMomentList(@Field("start_page") int start_page,
                                                                                     @Field("pages")int pages,
                                                                                    @Field("show_type") int show_type);
    /**
     * Uses raw BaseData, so no typed payload is parsed from the reply.
     */
    @FormUrlEncoded
    @POST("stuff/item-material-api/del")
    Observable<BaseData> deleteMaterial(@Field("material_id") String material_id);

    /**
     * use_type is an int like show_type in getShareMomentList. Paging uses the same start_page and
     * pages keys.
     */
    @FormUrlEncoded
    @POST("stuff/item-material-api/item-list")
    Observable<BaseData<ShareMallPageEntity<MaterialEntity>>> getMaterialsByItem(@Field("start_page") int start_page,
                                                                                     @Field("pages")int pages,
                                                                                     @Field("item_id") String item_id,
                                                                                 @Field("use_type") int use_type);
    /**
     * Retrofit sends one img_arr[] pair per list element, so an empty list adds no image field to
     * the form.
     */
    @FormUrlEncoded
    @POST("stuff/item-material-api/create")
    Observable<BaseData> publishMaterial(@Field("item_id") String item_id,
                                            @Field("rich_text") String rich_text,
                                        @Field("img_arr[]") List<String> img_arr);

    @FormUrlEncoded
    @POST("item/me-item-api/share-item")
    Observable<BaseData> getShareItem(@Field("param") String param);

    /**
     * Takes an item_id and parses an ItemShareEntity, whereas getShareItem posts a generic param
     * and parses no payload.
     */
    @FormUrlEncoded
    @POST("item/me-item-api/share-item-to-small")
    Observable<BaseData<ItemShareEntity>> getItemShareToSmall(@Field("item_id") String item_id);
}

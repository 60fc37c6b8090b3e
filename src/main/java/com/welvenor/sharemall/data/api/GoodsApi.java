/*
 * Declares the goods endpoints for Retrofit: each method posts a form-encoded body, one form field
 * per @Field, to a path relative to the client's base URL, and returns an RxJava Observable that
 * emits the server's BaseData wrapper when subscribed. Paged lists take start_page and pages and
 * come back in a ShareMallPageEntity, while hot keywords, recommendations and categories come back
 * as plain lists. Retrofit leaves a field out of the body when its value is null, which is how the
 * unused filters of listGoods drop out. collectCreat sends one good, but collectRemove sends many
 * as repeated item_id[] fields. Retrofit rejects a form-encoded method without any @Field, so
 * endpoints with no real input still send a single param field.
 */
package com.welvenor.sharemall.data.api;

import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.sharemall.data.entity.ShareMallPageEntity;
import com.welvenor.sharemall.data.entity.category.GoodsOneCateEntity;
import com.welvenor.sharemall.data.entity.category.GoodsTwoCateEntity;
import com.welvenor.sharemall.data.entity.good.CommendGoodEntity;
import com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity;
import com.welvenor.sharemall.data.entity.good.GoodsListEntity;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Goods: lists, details, categories, hot keywords, recommendations and the goods collection.
 */
public interface GoodsApi {

    /**
     * Goods list. Every filter left null is not applied; is_hot and is_new are "1" to ask for hot
     * or new goods only; sort_type is SORT_ASC or SORT_DESC; item_ids limits the list to the goods
     * listed (comma separated).
     */
    @FormUrlEncoded
    @POST("item/me-item-api/index")
    Observable<BaseData<ShareMallPageEntity<GoodsListEntity>>> listGoods(@Field("start_page") int start_page,
                                                                          @Field("pages") int pages,
                                                                          @Field("item_type") String item_type,
                                                                          @Field("mcid") String mcid,
                                                                          @Field("key_word") String key_word,
                                                                          @Field("min_price") String min_price,
                                                                          @Field("max_price") String max_price,
                                                                          @Field("min_stock") String min_stock,
                                                                          @Field("max_stock") String max_stock,
                                                                          @Field("shop_id") String shop_id,
                                                                          @Field("is_hot") String is_hot,
                                                                          @Field("is_new") String is_new,
                                                                          @Field("sort_name") String sort_name,
                                                                          @Field("sort_type") String sort_type,
                                                                          @Field("item_ids") String item_ids);

    /**
     * One good's details, looked up by item_id; unlike the lists, the payload is a single
     * GoodsDetailedEntity rather than a page, so callers read it straight from BaseData.
     */
    @FormUrlEncoded
    @POST("item/me-item-api/view")
    Observable<BaseData<GoodsDetailedEntity>> getGoodsDetail(@Field("item_id") String item_id);

    //商品收藏
    @FormUrlEncoded
    @POST("item/me-collection-api/create")
    Observable<BaseData> collectCreat(@Field("item_id") String item_id);

    //取消商品收藏
    @FormUrlEncoded
    @POST("item/me-collection-api/delete")
    Observable<BaseData> collectRemove(@Field("item_id[]") String[] item_ids);

    //热门搜索词，shop_id 为空时为全站
    @FormUrlEncoded
    @POST("item/me-item-api/hot-keywords")
    Observable<BaseData<List<String>>> getHotKeywords(@Field("shop_id") String shop_id);

    //推荐商品
    @FormUrlEncoded
    @POST("item/me-item-api/recommend")
    Observable<BaseData<List<CommendGoodEntity>>> getRecommendGoods(@Field("param") String param);

    //一级分类及其二级分类
    @FormUrlEncoded
    @POST("item/me-category-api/index")
    Observable<BaseData<List<GoodsOneCateEntity>>> listCategories(@Field("param") String param);

    //店铺的二级分类，parent_id 为空时为全部
    @FormUrlEncoded
    @POST("item/me-category-api/second")
    Observable<BaseData<List<GoodsTwoCateEntity>>> listCategory(@Field("shop_id") String shop_id,
                                                              @Field("parent_id") String parent_id);
}

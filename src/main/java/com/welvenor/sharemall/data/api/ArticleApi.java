package com.welvenor.sharemall.data.api;

import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.sharemall.data.entity.ShareMallPageEntity;
import com.welvenor.sharemall.data.entity.article.ArticleClassEntity;
import com.welvenor.sharemall.data.entity.article.ArticleListEntity;
import com.welvenor.sharemall.data.entity.article.ShopCartArticleTimeEntity;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Articles: categories, the articles of a category, and the asset messages grouped by day.
 */
public interface ArticleApi {

    //文章分类，pid 为上级分类
    @FormUrlEncoded
    @POST("article/article-class-api/index")
    Observable<BaseData<ShareMallPageEntity<ArticleClassEntity>>> listArticleClasses(@Field("pid") String pid);

    //某一分类的文章
    @FormUrlEncoded
    @POST("article/article-api/index")
    Observable<BaseData<ShareMallPageEntity<ArticleListEntity>>> getArticles(@Field("start_page") int start_page,
                                                                             @Field("pages") int pages,
                                                                             @Field("class_id") String class_id);

    //资产消息，按天分组
    @FormUrlEncoded
    @POST("article/article-api/time-list")
    Observable<BaseData<ShareMallPageEntity<ShopCartArticleTimeEntity>>> listArticle(@Field("start_page") int start_page,
                                                                                     @Field("pages") int pages,
                                                                                     @Field("type_arr[]") String[] type_arr);

    //将某一类资产消息标为已读
    @FormUrlEncoded
    @POST("article/article-api/read-type")
    Observable<BaseData> getArticleByType(@Field("type") String type);
}

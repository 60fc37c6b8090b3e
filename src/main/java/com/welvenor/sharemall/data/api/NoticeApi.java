package com.welvenor.sharemall.data.api;

import com.google.gson.internal.LinkedTreeMap;
import com.welvenor.baselibrary.data.entity.BaseData;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Unread counts.
 */
public interface NoticeApi {

    /**
     * The unread counts by kind; all_no_readnum is the number of unread chat messages.
     */
    @FormUrlEncoded
    @POST("notice/notice-api/no-read-num")
    Observable<BaseData<LinkedTreeMap<String, Integer>>> getUnreadNum(@Field("param") String param);
}

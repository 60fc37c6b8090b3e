package com.welvenor.sharemall.data.api;

import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.sharemall.data.entity.ShareMallPageEntity;
import com.welvenor.sharemall.data.entity.contacts.ContactEntity;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Chat contacts.
 */
public interface ContactsApi {

    //通讯录
    @FormUrlEncoded
    @POST("chat/contacts-api/index")
    Observable<BaseData<ShareMallPageEntity<ContactEntity>>> listContacts(@Field("start_page") int start_page,
                                                                          @Field("pages") int pages);
}

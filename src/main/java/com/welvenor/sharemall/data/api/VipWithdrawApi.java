package com.welvenor.sharemall.data.api;

import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.sharemall.data.entity.vip.ApplyVIPWithdrawVo;
import com.welvenor.sharemall.data.entity.withdraw.BankCodeEntity;
import com.welvenor.sharemall.data.entity.withdraw.VIPWithdrawEntity;
import com.welvenor.sharemall.data.entity.withdraw.WithdrawProgressEntity;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Withdrawal calls. applyWithdraw is the only call here without @FormUrlEncoded; it sends a whole
 * ApplyVIPWithdrawVo as the @Body instead of named fields. The other three each send a
 * single param field.
 */
public interface VipWithdrawApi {

    //会员-个人提现
    @POST("hand/me-cash-api/apply-cash")
    Observable<BaseData> applyWithdraw(@Body ApplyVIPWithdrawVo applyVo);

    //会员-获取提现账号银行卡类型
    @FormUrlEncoded
    @POST("hand/me-cash-api/bank")
    Observable<BaseData<List<BankCodeEntity>>> getBankList(@Field("param") String param);

    //会员-账号预录入回显
    @FormUrlEncoded
    @POST("hand/me-cash-api/pre-input-bank")
    Observable<BaseData<VIPWithdrawEntity>> getPreInputBank(@Field("param") String param);

    //会员-提现审核进度
    @FormUrlEncoded
    @POST("hand/me-cash-api/get-cash-info")
    Observable<BaseData<WithdrawProgressEntity>> getCashInfo(@Field("param") String param);
}

package com.welvenor.sharemall.data.api;

import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.sharemall.data.entity.vip.ApplyVIPWithdrawVo;
import com.welvenor.sharemall.data.entity.withdraw.BankCodeEntity;
import com.welvenor.sharemall.data.entity.withdraw.VIPWithdrawEntity;
import com.welvenor.sharemall.data.entity.withdraw.WithdrawProgressEntity;

import java.util.List;

/**
 * Withdrawal calls. applyWithdraw is the only call here without retrofit2.a.e; it sends a whole
 * ApplyVIPWithdrawVo through retrofit2.a.a instead of named fields. The other three each send a
 * single param field.
 */
public interface VipWithdrawApi {

    //会员-个人提现
    @retrofit2.a.o(a = "hand/me-cash-api/apply-cash")
    io.reactivex.g<BaseData> applyWithdraw(@retrofit2.a.a ApplyVIPWithdrawVo applyVo);

    //会员-获取提现账号银行卡类型
    @retrofit2.a.e
    @retrofit2.a.o(a = "hand/me-cash-api/bank")
    io.reactivex.g<BaseData<List<BankCodeEntity>>> getBankList(@retrofit2.a.c(a = "param") String param);

    //会员-账号预录入回显
    @retrofit2.a.e
    @retrofit2.a.o(a = "hand/me-cash-api/pre-input-bank")
    io.reactivex.g<BaseData<VIPWithdrawEntity>> getPreInputBank(@retrofit2.a.c(a = "param") String param);

    //会员-提现审核进度
    @retrofit2.a.e
    @retrofit2.a.o(a = "hand/me-cash-api/get-cash-info")
    io.reactivex.g<BaseData<WithdrawProgressEntity>> getCashInfo(@retrofit2.a.c(a = "param") String param);
}

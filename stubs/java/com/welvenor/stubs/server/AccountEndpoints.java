/*
 * Stand-in for the shop's HTTP server (see ShopServer): sign-in and account security. The image
 * captcha and the SMS codes are made here and checked later (Store.imageCode / Store.smsCode give
 * them to tests, as the user would read them); login, register and bind phone give a token; the
 * invitation code, phone, login and pay passwords are kept on the account.
 */
package com.welvenor.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AccountEndpoints extends Endpoints {

    AccountEndpoints(Store s) {
        super(s);
    }

    @Override
    void register(ShopServer.Routes routes) {
        routes.on("member/user-api/image-code", this::imageCode);
        routes.on("member/user-api/send-sms", this::sendSms);
        routes.on("member/user-api/check-code", r -> {
            checkSms(phone(r), r.str("code"));
            return null;
        });
        routes.on("member/user-api/login", this::login);
        routes.on("member/user-api/register", this::register);
        routes.on("member/user-api/bind-phone", this::bindPhone);
        routes.on("member/user-api/change-phone", r -> {
            String phone = phone(r);
            checkSms(phone, r.str("code"));
            if (account("phone", phone) != null) {
                throw new Refusal("This phone is bound to another account");
            }
            user().addProperty("phone", phone);
            return null;
        });
        routes.on("member/user-api/set-pay-password", r -> {
            setPayPassword(r.need("password", "Please enter the pay password"));
            return null;
        });
        routes.on("member/user-api/reset-pay-password", r -> {
            String phone = phone(r);
            if (!phone.equals(Store.str(user(), "phone"))) {
                throw new Refusal("Not the phone of this account");
            }
            checkSms(phone, r.str("code"));
            setPayPassword(r.need("password", "Please enter the new pay password"));
            return null;
        });
        routes.on("member/user-api/check-pay-password", r -> {
            checkPayPassword(r.need("password", "Please enter the pay password"));
            return null;
        });
        routes.on("member/user-api/change-pay-password", r -> {
            checkPayPassword(r.need("old_pass", "Please enter the old password"));
            setPayPassword(r.need("password", "Please enter the new pay password"));
            return null;
        });
        routes.on("member/user-api/change-password", r -> {
            JsonObject secret = user().getAsJsonObject("secret");
            String old = r.need("old_pass", "Please enter the old password");
            if (!old.equals(Store.str(secret, "password"))) {
                throw new Refusal("Wrong old password");
            }
            secret.addProperty("password", r.need("password", "Please enter the new password"));
            return null;
        });
        routes.on("hand/fans-api/create-fans", this::createFans);
    }

    private JsonElement imageCode(Request r) {
        String sign = Long.toHexString(s.random.nextLong() & Long.MAX_VALUE);
        String code = String.format("%04d", s.random.nextInt(10000));
        s.imageCodes.put(sign, code);
        return obj("url", s.url("/captcha/" + sign + ".png"), "sign", sign);
    }

    /** Sends (keeps) a fresh 6-digit code for the phone; an image code, when sent, must match its sign. */
    private JsonElement sendSms(Request r) {
        String phone = phone(r);
        String sign = r.str("sign");
        if (sign != null && !sign.isEmpty()) {
            String code = r.str("code");
            if (code == null || !code.equalsIgnoreCase(s.imageCodes.get(sign))) {
                throw new Refusal("Wrong image code");
            }
            s.imageCodes.remove(sign);
        }
        s.smsCodes.put(phone, String.format("%06d", s.random.nextInt(1000000)));
        return null;
    }

    /**
     * By WeChat ids (an unknown one answers 50001, not registered) or by phone and SMS code (an
     * unknown phone gets a new account).
     */
    private JsonElement login(Request r) {
        JsonObject account;
        String unionId = r.str("unionid");
        if (unionId != null && !unionId.isEmpty()) {
            account = account("unionid", unionId);
            if (account == null) {
                throw new Refusal(50001, "This WeChat account is not registered");
            }
        } else {
            String phone = phone(r);
            checkSms(phone, r.str("code"));
            account = account("phone", phone);
            if (account == null) {
                account = newAccount(phone, null, null);
            }
        }
        return signIn(account);
    }

    private JsonElement register(Request r) {
        String unionId = r.str("unionid");
        JsonObject account;
        if (unionId != null && !unionId.isEmpty()) {
            if (account("unionid", unionId) != null) {
                throw new Refusal("This WeChat account is already registered");
            }
            account = newAccount(null, unionId, r.str("openid"));
        } else {
            String phone = phone(r);
            checkSms(phone, r.str("code"));
            if (account("phone", phone) != null) {
                throw new Refusal("This phone is already registered");
            }
            account = newAccount(phone, null, null);
            String invitation = r.str("invitation_code");
            if (invitation != null && !invitation.isEmpty()) {
                invite(account, invitation);
            }
        }
        return signIn(account);
    }

    /** Binds a phone to the account of the token (a WeChat registration). */
    private JsonElement bindPhone(Request r) {
        String phone = phone(r);
        checkSms(phone, r.str("code"));
        String token = r.str("token");
        JsonObject account = null;
        for (JsonElement e : s.list("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (a.has("token") && token != null && token.equals(Store.str(a.getAsJsonObject("token"), "token"))) {
                account = a;
            }
        }
        if (account == null) {
            throw new Refusal(40001, "Please log in again");
        }
        JsonObject owner = account("phone", phone);
        if (owner != null && owner != account) {
            throw new Refusal("This phone is bound to another account");
        }
        account.addProperty("phone", phone);
        account.addProperty("is_bind_phone", 1);
        return signIn(account);
    }

    private JsonElement createFans(Request r) {
        invite(user(), r.need("share_code", "Please enter the invitation code"));
        return null;
    }

    private void invite(JsonObject account, String shareCode) {
        JsonObject inviter = account("share_code", shareCode);
        if (inviter == null || inviter == account) {
            throw new Refusal("Wrong invitation code");
        }
        account.addProperty("is_invited", 1);
        account.addProperty("up_nickname", Store.str(inviter, "nickname"));
        account.addProperty("up_uid", Store.str(inviter, "uid"));
    }

    private void setPayPassword(String password) {
        user().getAsJsonObject("secret").addProperty("pay_password", password);
        user().addProperty("is_set_paypassword", 1);
    }

    private JsonObject account(String key, String value) {
        for (JsonElement e : s.list("accounts")) {
            JsonObject a = e.getAsJsonObject();
            String v = key.equals("unionid") ? Store.str(a.getAsJsonObject("secret"), key) : Store.str(a, key);
            if (value.equals(v)) {
                return a;
            }
        }
        return null;
    }

    private JsonObject newAccount(String phone, String unionId, String openId) {
        String uid = s.nextId();
        JsonObject account = s.obj("new_account").deepCopy();
        account.addProperty("uid", uid);
        account.addProperty("nickname", phone != null ? "User " + phone.substring(7) : "WeChat user " + uid);
        account.addProperty("phone", phone);
        account.addProperty("is_bind_phone", phone != null ? 1 : 0);
        account.addProperty("share_code", "S" + uid);
        account.add("secret", obj("unionid", unionId, "openid", openId));
        s.list("accounts").add(account);
        return account;
    }

    /** Gives the account a fresh token and makes it the signed-in one. */
    private JsonElement signIn(JsonObject account) {
        String token = Long.toHexString(s.random.nextLong() & Long.MAX_VALUE) + Long.toHexString(System.nanoTime());
        account.add("token", obj("token", token, "uid", Store.str(account, "uid")));
        s.db.add("user", account);
        return shown(account);
    }
}

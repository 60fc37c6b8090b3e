/*
 * Holds the integer ids that data binding uses to name each layout variable, as passed to
 * setVariable on a binding; a binding matches the id it receives against these constants to know
 * which variable to set.
 */
package com.welvenor.sharemall;

/**
 * Ids of the data binding variables that the shop module's layouts declare.
 * Both modules give one name the same id.
 */
public class BR {
    /**
     * Id 0 is the data binding convention for all properties at once, used when a change notice
     * should refresh every bound field.
     */
    public static final int _all = 0;
    /**
     * From 1 to 57 the ids run without gaps in alphabetical order of the names; each value must
     * stay unique, since a repeated id would make setting one variable match another.
     */
    public static final int address = 1;
    public static final int booked = 2;
    public static final int canApplyRefund = 3;
    public static final int checked = 4;
    public static final int checkedChangeListener = 5;
    public static final int checkedListener = 6;
    public static final int clickHandler = 7;
    public static final int clickListener = 8;
    public static final int coinAmount = 9;
    public static final int coinEntity = 10;
    public static final int content = 11;
    public static final int copyText = 12;
    public static final int customPrice = 13;
    public static final int enabled = 14;
    public static final int entity = 15;
    public static final int firstText = 16;
    public static final int groupItem = 17;
    public static final int handler = 18;
    public static final int hasRole = 19;
    public static final int hide = 20;
    public static final int hideEmpty = 21;
    public static final int integralNum = 22;
    public static final int invoice = 23;
    public static final int isRoleAgent = 24;
    public static final int isVip = 25;
    public static final int item = 26;
    public static final int listener = 27;
    public static final int member = 28;
    public static final int onCheckedChangeListener = 29;
    public static final int orderCount = 30;
    public static final int orderDetail = 31;
    public static final int orderPay = 32;
    public static final int orderRebate = 33;
    public static final int phone = 34;
    public static final int phoneText = 35;
    public static final int platform = 36;
    public static final int position = 37;
    public static final int progressEntity = 38;
    public static final int refundDetails = 39;
    public static final int remark = 40;
    public static final int secondText = 41;
    public static final int selected = 42;
    public static final int selectedFlag = 43;
    public static final int shareShow = 44;
    public static final int showButton = 45;
    public static final int signRecord = 46;
    public static final int singleBuy = 47;
    public static final int spacing = 48;
    public static final int text = 49;
    public static final int title = 50;
    public static final int useIntegral = 51;
    public static final int userInfo = 52;
    public static final int versionText = 53;
    public static final int vipIncome = 54;
    public static final int vipProgress = 55;
    public static final int vipUserInfo = 56;
    public static final int withdrawEntity = 57;
    /**
     * Ids from 1001 form a second block outside the alphabetical run; they stay clear of the 0 to
     * 57 range, so the first block can grow up to 1000 without a clash.
     */
    public static final int cancelText = 1001;
    public static final int firstItem = 1002;
    public static final int secondItem = 1003;
    public static final int imageUrl = 1004;
    public static final int isMyMaterial = 1005;
}

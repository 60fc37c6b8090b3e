package com.welvenor.sharemall.data.entity.floor;

import com.welvenor.baselibrary.data.entity.BaseEntity;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.sharemall.data.entity.StoreEntity;
import com.welvenor.sharemall.data.entity.coupon.CouponEntity;
import com.welvenor.sharemall.data.entity.good.GoodsListEntity;
import com.welvenor.sharemall.data.entity.groupon.GrouponCategoryEntity;

import java.util.List;

/**
 * One floor of a home page. type is the floor type; the home page adds 1000 to it for the
 * layout engine, and getRealType() gives it back. top and bottom are margins in dp; nums is how
 * many goods or shops a list floor shows. The lists are filled either by the server
 * (floor_data, goods_list) or by the page as it loads them. The floors reach their views as JSON
 * through fastjson, which fills objects by their setters: every field here and in the entities
 * the lists hold has one.
 */
public class NewFloorEntity extends BaseEntity {

    private int type;
    private String title;
    private int top;
    private int bottom;
    private int nums;
    private int posId;
    private String goods_list;
    private List<FloorDataBean> floor_data;
    private List<GoodsListEntity> goods_data;
    private List<StoreEntity> shops_list;
    private List<CouponEntity> couponList;
    private List<GrouponCategoryEntity> grouponSceneList;
    private List<SeckillSceneEntity> secondkillSceneList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getBottom() {
        return bottom;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public int getPosId() {
        return posId;
    }

    public void setPosId(int posId) {
        this.posId = posId;
    }

    public String getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(String goods_list) {
        this.goods_list = goods_list;
    }

    public List<FloorDataBean> getFloor_data() {
        return floor_data;
    }

    public void setFloor_data(List<FloorDataBean> floor_data) {
        this.floor_data = floor_data;
    }

    public List<GoodsListEntity> getGoods_data() {
        return goods_data;
    }

    public void setGoods_data(List<GoodsListEntity> goods_data) {
        this.goods_data = goods_data;
    }

    public List<StoreEntity> getShops_list() {
        return shops_list;
    }

    public void setShops_list(List<StoreEntity> shops_list) {
        this.shops_list = shops_list;
    }

    public List<CouponEntity> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponEntity> couponList) {
        this.couponList = couponList;
    }

    public List<GrouponCategoryEntity> getGrouponSceneList() {
        return grouponSceneList;
    }

    public void setGrouponSceneList(List<GrouponCategoryEntity> grouponSceneList) {
        this.grouponSceneList = grouponSceneList;
    }

    public List<SeckillSceneEntity> getSecondkillSceneList() {
        return secondkillSceneList;
    }

    public void setSecondkillSceneList(List<SeckillSceneEntity> secondkillSceneList) {
        this.secondkillSceneList = secondkillSceneList;
    }

    /**
     * The floor type without the layout engine's offset of 1000.
     */
    public int getRealType() {
        return type > 1000 ? type - 1000 : type;
    }

    /**
     * One entry of a floor (a banner, an icon, a picture). type says what a tap opens (see
     * FloorRouter) and param is its target; the server sends type as text.
     */
    public static class FloorDataBean extends BaseEntity {

        private String type;
        private String param;
        private String title;
        private String img_url;
        private String time;

        public String getParam() {
            return param;
        }

        public void setParam(String param) {
            this.param = param;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getType() {
            return ListUtils.toInt(type);
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}

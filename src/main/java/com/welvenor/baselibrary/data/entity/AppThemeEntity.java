/*
 * Theme record that Gson parses and AppConfigCache stores as JSON. A theme that was never saved
 * has zero colours and a null icon list and backgrounds.
 */
package com.welvenor.baselibrary.data.entity;

import java.util.List;

/**
 * The app's theme: main and price colour resources and the tab icons (normal and active).
 */
public class AppThemeEntity extends BaseEntity {

    /**
     * Used as colour resource ids; zero means unset, as getColor_price(int) relies on.
     */
    private int color_main;
    private int color_price;
    /**
     * Null when the JSON has no icons, so check for null before iterating.
     */
    private List<IconsBean> icons;
    private String user_bg;
    private String vip_bg2;

    public int getColor_main() {
        return color_main;
    }

    public void setColor_main(int color_main) {
        this.color_main = color_main;
    }

    public int getColor_price() {
        return color_price;
    }

    public void setColor_price(int color_price) {
        this.color_price = color_price;
    }

    public List<IconsBean> getIcons() {
        return icons;
    }

    public void setIcons(List<IconsBean> icons) {
        this.icons = icons;
    }

    public String getUser_bg() {
        return user_bg;
    }

    public void setUser_bg(String user_bg) {
        this.user_bg = user_bg;
    }

    public String getVip_bg2() {
        return vip_bg2;
    }

    public void setVip_bg2(String vip_bg2) {
        this.vip_bg2 = vip_bg2;
    }

    /**
     * The price colour resource, or the given one while the theme sets none.
     */
    public int getColor_price(int defaultColor) {
        // Falls back only on zero: with color_price 0 and a default of 7 it returns 7, and with
        // color_price 12 it returns 12 whatever the default.
        return color_price == 0 ? defaultColor : color_price;
    }

    /**
     * One tab's icon pair: icon for the normal state and icon_act for the active one, both held as
     * Strings.
     */
    public static class IconsBean extends BaseEntity {

        private String icon;
        private String icon_act;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIcon_act() {
            return icon_act;
        }

        public void setIcon_act(String icon_act) {
            this.icon_act = icon_act;
        }
    }
}

/*
 * Checks that a floor survives the home page's path through the layout engine. The floor's type is
 * raised by 1000, and the floor list is written to JSON with fastjson. The list is then cut down
 * to one cell through org.json and parsed back into a NewFloorEntity. Nested floor data, goods and
 * shops come back with their fields, and getRealType undoes the 1000 shift.
 */
package com.welvenor.sharemall.data.entity.floor;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.welvenor.sharemall.data.entity.StoreEntity;
import com.welvenor.sharemall.data.entity.good.GoodsListEntity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * The home page shifts each floor's type by 1000, writes the floors to JSON with fastjson for the
 * layout engine, and each floor view reads its floor back with fastjson.
 */
@RunWith(RobolectricTestRunner.class)
public class NewFloorEntityTest {

    @Test
    public void floorsSurviveTheRoundTripThroughTheLayoutEngine() throws Exception {
        NewFloorEntity floor = JSON.parseObject("{\"type\":6,\"title\":\"hot\",\"top\":8,\"bottom\":4,\"nums\":2,"
                + "\"floor_data\":[{\"type\":\"1\",\"param\":\"item-1\",\"img_url\":\"a.png\"}]}", NewFloorEntity.class);
        GoodsListEntity goods = JSON.parseObject("{\"item_id\":\"item-1\",\"title\":\"tea\",\"price\":\"9.9\"}",
                GoodsListEntity.class);
        floor.setGoods_data(Collections.singletonList(goods));
        StoreEntity store = JSON.parseObject("{\"id\":\"s1\",\"name\":\"shop\",\"sum_item\":3}", StoreEntity.class);
        floor.setShops_list(Collections.singletonList(store));
        // Type 6 becomes 1006; getRealType below returns 6.
        floor.setType(floor.getType() + 1000);

        // Serializing a one-item list and taking element 0 as a string mimics the single cell that
        // each floor view receives.
        String cell = new JSONArray(JSON.toJSONString(Collections.singletonList(floor))).getJSONObject(0).toString();
        NewFloorEntity read = JSON.parseObject(cell, NewFloorEntity.class);

        assertEquals(1006, read.getType());
        assertEquals(6, read.getRealType());
        assertEquals("hot", read.getTitle());
        assertEquals(8, read.getTop());
        assertEquals(4, read.getBottom());
        assertEquals(2, read.getNums());
        // The floor data's type was sent as the string "1" and comes back as the int 1.
        assertEquals(1, read.getFloor_data().get(0).getType());
        assertEquals("item-1", read.getFloor_data().get(0).getParam());
        assertEquals("a.png", read.getFloor_data().get(0).getImg_url());
        assertEquals("tea", read.getGoods_data().get(0).getTitle());
        // The goods price 9.9 is shown as ¥9.90 after the round trip, which shows the price field
        // survived it.
        assertEquals("¥9.90", read.getGoods_data().get(0).getShowPrice());
        assertEquals("shop", read.getShops_list().get(0).getName());
        assertEquals(3, read.getShops_list().get(0).getSum_item());
    }
}

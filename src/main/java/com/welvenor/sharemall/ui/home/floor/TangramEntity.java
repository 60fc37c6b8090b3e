/*
 * Plain data holder that pairs a type string with a list of floor entities. type is public and
 * also has accessors, while items is reached only through its getter and setter.
 */
package com.welvenor.sharemall.ui.home.floor;

import com.welvenor.baselibrary.data.entity.BaseEntity;
import com.welvenor.sharemall.data.entity.floor.NewFloorEntity;

import java.util.List;

public class TangramEntity extends BaseEntity {

    public String type;
    private List<NewFloorEntity> items;

    public TangramEntity() {
    }

    public TangramEntity(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<NewFloorEntity> getItems() {
        return items;
    }

    public void setItems(List<NewFloorEntity> items) {
        this.items = items;
    }


}

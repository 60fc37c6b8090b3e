/*
 * Three-level region tree as listCity returns it: a list of provinces, each with c_list cities,
 * each city with d_list districts. The levels are static nested classes, so Gson can build them
 * without an outer instance. Every id is a String, and any list is null when the JSON leaves it
 * out.
 */
package com.welvenor.baselibrary.data.entity;

import java.util.List;

/**
 * A province with its cities (c_list), each with its districts (d_list).
 */
public class CityChoiceEntity extends BaseEntity {

    private String id;
    private String name;
    /**
     * Null, not empty, when the JSON has no cities, so check it before iterating.
     */
    private List<CListBean> c_list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CListBean> getC_list() {
        return c_list;
    }

    public void setC_list(List<CListBean> c_list) {
        this.c_list = c_list;
    }

    /**
     * Static, so a city can be created without a province object.
     */
    public static class CListBean extends BaseEntity {

        private String id;
        private String name;
        private List<DListBean> d_list;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<DListBean> getD_list() {
            return d_list;
        }

        public void setD_list(List<DListBean> d_list) {
            this.d_list = d_list;
        }

        /**
         * The leaf level: a district has only an id and a name and no list below it.
         */
        public static class DListBean extends BaseEntity {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}

/*
 * Holds a search answer whose hits are materials: dataType names the kind of match, and dataList
 * holds the hits, each with an id, a name, price text and a thumbnail path.
 */
package com.talmevan.baselib.bean;

import java.util.List;

/**
 * Search result when the keyword matched materials.
 */
public class SearchMaterialBean {

    private String dataType;
    private List<DataListBean> dataList;

    public String getDataType() {
        return dataType;
    }

    /**
     * Null when the answer carries no dataList key.
     */
    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {

        private int id;
        private String materialName;
        private String materialPrice;
        private String thumbnail;

        public int getId() {
            return id;
        }

        public String getMaterialName() {
            return materialName;
        }

        public String getMaterialPrice() {
            return materialPrice;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}

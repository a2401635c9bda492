/*
 * Two-level category tree for posting a material, where both a top category and each child carry
 * an id and a name.
 */
package com.talmevan.baselib.bean;

import java.util.List;

/**
 * Material categories offered when a merchant posts a material.
 */
public class MaterialClassifyBean {

    private List<ClassifyListBean> classifyList;

    public List<ClassifyListBean> getClassifyList() {
        return classifyList;
    }

    public static class ClassifyListBean {

        private int id;
        private String classifyName;
        /**
         * Children hold only an id and a name, with no image; a field missing from the answer
         * stays 0 or null.
         */
        private List<ChildListBean> childList;

        public int getId() {
            return id;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public List<ChildListBean> getChildList() {
            return childList;
        }

        public static class ChildListBean {

            private int id;
            private String classifyName;

            public int getId() {
                return id;
            }

            public String getClassifyName() {
                return classifyName;
            }
        }
    }
}

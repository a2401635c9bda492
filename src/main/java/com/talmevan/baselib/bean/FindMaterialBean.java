/*
 * Two-level tree of material categories: each top category has a name and its children. Only the
 * children carry an id and an image, so only a child can be referred to by id.
 */
package com.talmevan.baselib.bean;

import java.util.List;

/**
 * Material categories: top level with their sub-categories.
 */
public class FindMaterialBean {

    private List<ClassifiesBean> classifies;

    public List<ClassifiesBean> getClassifies() {
        return classifies;
    }

    public static class ClassifiesBean {

        private String classifyName;
        private List<ChildListBean> childList;

        public String getClassifyName() {
            return classifyName;
        }

        public List<ChildListBean> getChildList() {
            return childList;
        }

        /**
         * Uses the same name field as its parent but is a different type, holding the
         * sub-category's own name.
         */
        public static class ChildListBean {

            private int id;
            private String classifyName;
            /**
             * Path on the file host, relative; may be empty.
             */
            private String image;

            public int getId() {
                return id;
            }

            public String getClassifyName() {
                return classifyName;
            }

            public String getImage() {
                return image;
            }
        }
    }
}

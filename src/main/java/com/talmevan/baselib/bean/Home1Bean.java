/*
 * Holds the four home lists: banners as plain image paths, and the other three as nested row
 * types.
 */
package com.talmevan.baselib.bean;

import java.util.List;

/**
 * Home page data for the second home layout; same JSON as HomeBean with its own row types.
 */
public class Home1Bean {

    private List<String> banners;
    private List<DesignersBean> designers;
    private List<MaterialsBean> materials;
    /**
     * Each list stays null, not empty, when the answer leaves it out.
     */
    private List<DecoratorsBean> decorators;

    public List<String> getBanners() {
        return banners;
    }

    public List<DesignersBean> getDesigners() {
        return designers;
    }

    public List<MaterialsBean> getMaterials() {
        return materials;
    }

    public List<DecoratorsBean> getDecorators() {
        return decorators;
    }

    /**
     * These nested types shadow the package's top-level DesignersBean, MaterialsBean and
     * DecoratorsBean inside this class, so the fields above refer to them. They also carry fewer
     * fields: designers here have no distance, tags, gender or price.
     */
    public static class DesignersBean {

        private int id;
        private String designerName;
        private String designStyle;
        private String designerHeader;

        public int getId() {
            return id;
        }

        public String getDesignerName() {
            return designerName;
        }

        public String getDesignStyle() {
            return designStyle;
        }

        public String getDesignerHeader() {
            return designerHeader;
        }
    }

    public static class MaterialsBean {

        private int id;
        private String materialName;
        /**
         * Kept as text, while a decorator's price below is a double.
         */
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

    public static class DecoratorsBean {

        private int id;
        private String decoratorName;
        private String decoratorInfo;
        /**
         * A number, unlike materialPrice; a missing value stays 0.0.
         */
        private double constructPrice;
        private String decoratorHeader;

        public int getId() {
            return id;
        }

        public String getDecoratorName() {
            return decoratorName;
        }

        public String getDecoratorInfo() {
            return decoratorInfo;
        }

        public double getConstructPrice() {
            return constructPrice;
        }

        public String getDecoratorHeader() {
            return decoratorHeader;
        }
    }
}

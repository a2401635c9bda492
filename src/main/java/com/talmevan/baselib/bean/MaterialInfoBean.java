/*
 * Pairs a material with its owning user; the material keeps its price as text and its pictures in
 * two shapes.
 */
package com.talmevan.baselib.bean;

import java.util.List;

/**
 * Material detail: the material and the merchant user to chat with.
 */
public class MaterialInfoBean {

    private UserBean user;
    private MaterialBean material;

    public UserBean getUser() {
        return user;
    }

    public MaterialBean getMaterial() {
        return material;
    }

    public static class MaterialBean {

        private String materialName;
        /**
         * Text, not a number, so any parsing is left to the caller.
         */
        private String materialPrice;
        /**
         * Detail picture paths, comma-separated.
         */
        private String diagram;
        /**
         * Banner picture paths.
         */
        private List<String> displayImage;

        public String getMaterialName() {
            return materialName;
        }

        public String getMaterialPrice() {
            return materialPrice;
        }

        public String getDiagram() {
            return diagram;
        }

        /**
         * Unlike diagram, this is already split into a list; a diagram of "a.jpg,b.jpg" needs
         * splitting on commas to give two paths.
         */
        public List<String> getDisplayImage() {
            return displayImage;
        }
    }
}

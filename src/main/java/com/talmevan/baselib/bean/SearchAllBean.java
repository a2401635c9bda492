/*
 * Groups three result lists, one per kind of search result, each stored and returned as the same
 * reference with no copying or checks.
 */
package com.talmevan.baselib.bean;

import java.util.List;

public class SearchAllBean {

    /**
     * Each list stays null until its own setter runs, so one kind can be absent while the others
     * are set.
     */
    private List<MaterialsBean> materialsList;
    private List<DesignersBean> designersList;
    private List<DecoratorsBean> decoratorsList;

    public List<MaterialsBean> getMaterialsList() {
        return materialsList;
    }

    public void setMaterialsList(List<MaterialsBean> materialsList) {
        this.materialsList = materialsList;
    }

    public List<DesignersBean> getDesignersList() {
        return designersList;
    }

    public void setDesignersList(List<DesignersBean> designersList) {
        this.designersList = designersList;
    }

    public List<DecoratorsBean> getDecoratorsList() {
        return decoratorsList;
    }

    public void setDecoratorsList(List<DecoratorsBean> decoratorsList) {
        this.decoratorsList = decoratorsList;
    }
}

package com.talmevan.sharedecorations.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * One material category in the category pickers; the wheel shows its name.
 */
public class TypeBean implements IPickerViewData {

    private int id;
    /**
     * The category name.
     */
    private String cardNo;

    /**
     * The id identifies the category, and cardNo is only its label.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    @Override
    public String getPickerViewText() {
        // The wheel shows the category name, never the id.
        return cardNo;
    }
}

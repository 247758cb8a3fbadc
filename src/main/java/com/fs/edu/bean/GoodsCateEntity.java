/*
 * Goods category with id, name, parentId and a mutable checked flag for selection.
 */
package com.fs.edu.bean;

public class GoodsCateEntity {

    private Long categoryId;

    private String categoryName;

    private Long parentId;

    /**
     * Defaults to false; setChecked is the only mutator.
     */
    private Boolean checked = false;

    public Long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Long getParentId() {
        return parentId;
    }

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }
}

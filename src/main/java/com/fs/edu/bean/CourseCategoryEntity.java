/*
 * Holds a category's id, name and parentId, each readable and writable, plus a checked flag.
 */
package com.fs.edu.bean;

public class CourseCategoryEntity {

    private Long categoryId;

    private String categoryName;

    private Long parentId;

    /**
     * checked starts as false rather than null, so getChecked returns false until setChecked is
     * called. setChecked(null) would still store null.
     */
    private Boolean checked = false;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }
}

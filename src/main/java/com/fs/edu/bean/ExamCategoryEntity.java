/*
 * Read-only category record holding its own id, its name and the id of its parent category.
 */
package com.fs.edu.bean;

public class ExamCategoryEntity {

    private Long categoryId;

    private String categoryName;

    private Long parentId;

    public Long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Long getParentId() {
        return parentId;
    }
}

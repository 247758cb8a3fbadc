/*
 * Course type option with an id, a name and a mutable checked flag for selection state.
 */
package com.fs.edu.bean;

public class CourseTypeEntity {

    private Long id;

    private String name;

    private boolean checked;

    /**
     * Leaves checked at the primitive default of false.
     */
    public CourseTypeEntity(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public CourseTypeEntity(Long id, String name, boolean checked) {
        this.id = id;
        this.name = name;
        this.checked = checked;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * The only mutator; id and name stay fixed after construction.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

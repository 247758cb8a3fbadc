/*
 * Selectable review tag with a title and a checked flag that starts false; both fields are
 * settable.
 */
package com.fs.edu.bean;

public class PingTagEntity {

    private String title;

    private Boolean checked = false;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }
}

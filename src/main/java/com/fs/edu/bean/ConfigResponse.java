/*
 * Carries data as a map from string keys to string values.
 */
package com.fs.edu.bean;

import java.util.Map;

public class ConfigResponse extends BaseEntity {

    Map<String, String> data;

    public Map<String, String> getData() {
        return data;
    }
}

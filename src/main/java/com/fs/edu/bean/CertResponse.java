/*
 * Carries one page of CertEntity items, wrapped in PageEntity, as data.
 */
package com.fs.edu.bean;

public class CertResponse extends BaseEntity {

    PageEntity<CertEntity> data;

    public PageEntity<CertEntity> getData() {
        return data;
    }
}

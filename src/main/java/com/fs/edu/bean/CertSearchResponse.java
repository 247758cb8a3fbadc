/*
 * Carries a plain list of CertEntity items rather than a PageEntity page.
 */
package com.fs.edu.bean;

import java.util.List;

public class CertSearchResponse extends BaseEntity {

    List<CertEntity> data;

    public List<CertEntity> getData() {
        return data;
    }
}

/*
 * Carries one CertInfoEntity as data beside BaseEntity's code and message.
 */
package com.fs.edu.bean;

public class CertInfoResponse extends BaseEntity {

    CertInfoEntity data;

    public CertInfoEntity getData() {
        return data;
    }
}

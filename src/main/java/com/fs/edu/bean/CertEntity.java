/*
 * One certificate record: id, number, type, images, receiver and express number, read through
 * getters only. certificateType is an Integer, so it can be null and needs a check before
 * unboxing.
 */
package com.fs.edu.bean;

public class CertEntity {

    private Long certificateId;

    private String certificateNo;

    private Integer certificateType;

    private String imgs;

    private String receiver;

    private String expressNo;

    public Long getCertificateId() {
        return certificateId;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public Integer getCertificateType() {
        return certificateType;
    }

    public String getImgs() {
        return imgs;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getExpressNo() {
        return expressNo;
    }
}

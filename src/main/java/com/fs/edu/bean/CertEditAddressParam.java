/*
 * Pairs a certificate id with an address id. It has setters and no getters.
 */
package com.fs.edu.bean;

public class CertEditAddressParam {

    private Long certificateId;

    private Long addressId;

    public void setCertificateId(Long certificateId) {
        this.certificateId = certificateId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }
}

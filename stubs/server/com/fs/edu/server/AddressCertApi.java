package com.fs.edu.server;

/** Addresses, regions and certificates. */
class AddressCertApi {

    AddressCertApi(Backend backend) {
    }
}

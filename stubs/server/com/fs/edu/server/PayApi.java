package com.fs.edu.server;

/** Course orders and payment requests (WeChat Pay / Alipay) for course and goods orders. */
class PayApi {

    PayApi(Backend backend) {
    }
}

package com.fs.edu.server;

/** The shop: goods, cart, goods orders, reviews. */
class GoodsApi {

    GoodsApi(Backend backend) throws java.io.IOException {
        backend.load("goods");
    }
}

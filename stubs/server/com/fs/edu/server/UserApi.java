package com.fs.edu.server;

/** Log in, register, WeChat sign-in (sns/), the user's profile, settings, messages, coupons, coins, uploads. */
class UserApi {

    UserApi(Backend backend) {
    }
}
